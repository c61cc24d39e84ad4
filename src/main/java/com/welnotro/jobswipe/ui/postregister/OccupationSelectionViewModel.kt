package com.welnotro.jobswipe.ui.postregister

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.JobId
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.simplelist.SimpleItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Backs an occupation picker: loads a default list, then filters it locally as the user types,
 * always keeping the four fixed entries reachable.
 */
@HiltViewModel // GLUE: restores what the first-commit OccupationSelectionViewModel_HiltModules was generated from
class OccupationSelectionViewModel @Inject constructor(
    private val configManager: ConfigManager,
    private val resourceProvider: ResourceProvider,
    private val userDataManager: UserDataManager,
) : ViewModel(), SimpleItemViewModel<Occupation> {

    val visibleList = MutableLiveData<List<Occupation>>()
    override val isLoading = MutableLiveData<Boolean>()
    override val error = SingleLiveEvent<String>()

    private var allOccupations: List<Occupation> = emptyList() // a complete list of occupations
    private var countryOccupationLanguageCode: String? = null // country language code
    private var queryJob: Job? = null // latest search job

    /**
     * load all possible occupations
     */
    override fun loadData() {

        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Falls back to "en-GB" when the user or their code is not yet available, so filtering
            // still matches some configured occupations.
            countryOccupationLanguageCode = userDataManager.user.value?.countryOccupationLanguageCode ?: "en-GB"
            // Must run before any search, since updateQuery filters this cached list; a query
            // typed earlier matches nothing and shows the defaults.
            allOccupations = getDefaultList()
            isLoading.postValue(false)
            visibleList.postValue(allOccupations)

        }

    }

    /**
     * perform the query to search occupations with title and keywords
     */
    override fun updateQuery(search: String) {
        queryJob?.cancel()
        queryJob = viewModelScope.launch(Dispatchers.IO) {
            // Lowercased once here; occupationMeetsSearch expects an already lowercased query and
            // only lowercases the occupation side.
            val searchLowercase = search.lowercase()
            var newOccupationList: List<Occupation>

            // start by filtering through all locally saved occupations
            newOccupationList = if (search.isNotBlank()) {
                allOccupations.filter { occupationMeetsSearch(it, searchLowercase) }
            } else {
                // A blank query rebuilds the defaults, which fetches config again instead of
                // reusing allOccupations.
                getDefaultList()
            }
            // if search produces no results, show user default list of occupations
            if (newOccupationList.isEmpty()) {
                // An empty result never reaches the UI; the user sees the full default list
                // instead.
                newOccupationList = getDefaultList()
            }
            ensureActive()
            isLoading.postValue(false)
            visibleList.postValue(newOccupationList)
        }

    }

    /**
     * check if a particular occupation meets search requirements
     */
    private fun occupationMeetsSearch(occupation: Occupation, query: String): Boolean {
        var canShowResult: Boolean = false

        // occupation matches user's country/language from profile
        if (countryOccupationLanguageCode.equals(
                occupation.languageCode,
                ignoreCase = true
            )
        ) {
            // occupation title
            if (occupation.title.lowercase().contains(query)) canShowResult = true

            // if no match, check for keywords too
            if (!canShowResult) {
                // Keywords are one comma separated string; each piece is matched as a substring,
                // so "nurse,care" matches the query "car".
                canShowResult =
                    occupation.keywords.split(",").any { it.lowercase().contains(query) }
            }
        }

        return canShowResult
    }

    /**
     * assemble a list of default occupations
     * list has the occupations provided from backend config api
     * matches the user's country/language code
     */
    private suspend fun getDefaultList(): List<Occupation> {
        // These four fixed entries always lead the list in this order, with blank keywords and
        // language code.
        val occupationList = mutableListOf(
            Occupation(
                JobId.OccupationId.NOT_LISTED,
                JobId.JOB_CATEGORY_ID,
                resourceProvider.getString(R.string.text_occupation_not_listed),
                "",
                "",
                null
            ),
            Occupation(
                JobId.OccupationId.FIRST_JOB,
                JobId.JOB_CATEGORY_ID,
                resourceProvider.getString(R.string.text_occupation_first_job),
                "",
                "",
                null
            ),
            Occupation(
                JobId.OccupationId.STUDENT,
                JobId.JOB_CATEGORY_ID,
                resourceProvider.getString(R.string.text_occupation_student),
                "",
                "",
                null
            ),
            Occupation(
                JobId.OccupationId.HOURLY,
                JobId.JOB_CATEGORY_ID,
                resourceProvider.getString(R.string.text_occupation_hourly_view_label),
                "",
                "",
                null
            )
        )

        // get occupations seeded from backend
        val configList = configManager.getConfig().getOrNull()?.result?.occupations

        // if list is available, append matching occupations to list.
        if (configList != null) {
            occupationList.addAll(configList.filter {
                // A null language code matches nothing, leaving only the four fixed entries; title
                // sort is case sensitive.
                countryOccupationLanguageCode?.equals(
                    it.languageCode,
                    ignoreCase = true
                ) == true
            }.sortedBy { it.title })
        }

        return occupationList
    }
}
