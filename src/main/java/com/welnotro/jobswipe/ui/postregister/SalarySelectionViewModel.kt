/*
 * Fetches the salary ranges held in ConfigManager's config for the salary dialog. The fetch runs
 * on a background coroutine, and loading state, a one-shot error message and the resulting list
 * are exposed through LiveData. Queries are not supported and are only logged.
 */
package com.welnotro.jobswipe.ui.postregister

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.simplelist.SimpleItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel // GLUE: restores what the first-commit SalarySelectionViewModel_HiltModules was generated from
class SalarySelectionViewModel @Inject constructor(
    private val configManager: ConfigManager
) : ViewModel(),
    SimpleItemViewModel<ConfigModel.Result.SalaryRange> {

    /**
     * Last loaded ranges; empty until the first loadData finishes, and replaced wholesale on each
     * call.
     */
    private var allRanges: List<ConfigModel.Result.SalaryRange> = emptyList()

    val visibleList = MutableLiveData<List<ConfigModel.Result.SalaryRange>>()
    override val isLoading = MutableLiveData<Boolean>()
    override val error = SingleLiveEvent<String>()

    override fun loadData() {
        // Because this runs on Dispatchers.IO, every LiveData update below uses postValue, which
        // hands the value to the main thread; setValue here would throw.
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // A failed config fetch and a config without salary ranges both leave an empty list;
            // a failed fetch also posts its message to error.
            val configResult = configManager.getConfig()
            allRanges = configResult.getOrNull()?.result?.salaryRanges().orEmpty()
            configResult.exceptionOrNull()?.let { error.postValue(it.networkErrorMessage()) }
            isLoading.postValue(false)
            visibleList.postValue(allRanges)
        }
    }

    override fun updateQuery(search: String) {
        // Logged rather than thrown, so a stray query reports the misuse without crashing the
        // dialog.
        Timber.e(IllegalStateException("Search not supported in Salary Selection"))
    }
}
