/*
 * Builds the country list for the selection dialog from cached configuration, titles each country
 * in the user's interface language, and narrows the list by a search prefix. updateQuery filters
 * allCountries, so any query that runs before loadData has finished sees an empty list. Both
 * methods run on Dispatchers.IO and publish through postValue, which delivers values to observers
 * on the main thread.
 */
package com.welnotro.jobswipe.ui.profile.location

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.simplelist.SimpleItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit CountrySelectionViewModel_HiltModules was generated from
class CountrySelectionViewModel @Inject constructor(
    private val configManager: ConfigManager,
    private val userDataManager: UserDataManager,
) : ViewModel(), SimpleItemViewModel<SimpleCountry> {

    private var allCountries = emptyList<SimpleCountry>()
    val visibleList = MutableLiveData<List<SimpleCountry>>()
    override val isLoading = MutableLiveData<Boolean>()
    override val error = SingleLiveEvent<String>()

    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // With no loaded user the language falls back to en-GB. For example, fr-FR takes
            // translations.fr_FR, while a missing translation or any other language uses
            // country.name.
            val uiLanguage = userDataManager.user.value?.uiLanguage ?: "en-GB"
            // A null config, result or countries list produces an empty list instead of an
            // exception.
            allCountries = (configManager.cachedConfig()?.result?.countries ?: emptyList()).map { country ->
                val title = when (uiLanguage) {
                    "nl-NL" -> country.translations?.nl_NL ?: country.name
                    "fr-FR" -> country.translations?.fr_FR ?: country.name
                    "de-DE" -> country.translations?.de_DE ?: country.name
                    else -> country.name
                }
                SimpleCountry(country, title)
            }
            isLoading.postValue(false)
            visibleList.postValue(allCountries)
        }
    }

    override fun updateQuery(search: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val matches = when {
                // A blank query such as "  " returns the full list. Otherwise "ger" matches
                // "Germany" but not "Algeria", because the match is by prefix and ignores case.
                search.isBlank() -> allCountries
                else -> allCountries.filter { it.title.startsWith(search, ignoreCase = true) }
            }
            isLoading.postValue(false)
            // Shows an empty list when nothing matches
            visibleList.postValue(matches)
        }
    }
}
