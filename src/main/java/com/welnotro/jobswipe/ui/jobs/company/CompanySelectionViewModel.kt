package com.welnotro.jobswipe.ui.jobs.company

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit CompanySelectionViewModel_HiltModules was generated from
class CompanySelectionViewModel @Inject constructor(
        private val sessionManager: SessionManager,
        private val userDataManager: UserDataManager,
        private val networkManager: NetworkManager,
        private val resourceProvider: ResourceProvider
) : ViewModel() {

    // List of companies user wants to search jobs in
    private val _companies = MutableLiveData<List<String>>()
    val companies: LiveData<List<String>>
        get() = _companies

    // Error messages from failed saves
    val error = SingleLiveEvent<String>()

    // Status of saving the companies to the API
    enum class SavingState
    {
        Idle,
        Saving,
        Saved
    }
    private val _savingState = MutableLiveData(SavingState.Idle)
    val savingState : LiveData<SavingState>
        get() = _savingState

    // Appends the item if not already in the list
    fun addCompany(company: String) {
        var list = companies.value ?: listOf()

        // Matching ignores case, so "Acme" and "acme" count as one company and the first spelling
        // added is kept.
        if (list.any { it.equals(company, ignoreCase = true) }) {
            return
        }

        list = list + company

        _companies.value = list
    }

    // Remove an item from the list
    fun removeCompany(company: String) {
        val list = companies.value ?: listOf()

        // Drops every entry equal to the argument ignoring case, not just the first; removing an
        // absent name posts an unchanged copy.
        val removed = list.filter { !it.equals(company, ignoreCase = true)}

        _companies.value = removed
    }

    // Read the companies from the saved user state in UserDataManager
    fun updateCompanies() {
        // An unloaded user or a null company list gives an empty list, never null.
        val list = userDataManager.user.value?.search3Companies ?: listOf()
        _companies.postValue(list)
    }

    // Post the updates to the API backend
    fun save() {
        _savingState.postValue(SavingState.Saving)

        viewModelScope.launch(Dispatchers.IO) {
            // The list is read when the coroutine runs, so any edit posted before that point is
            // included in the request.
            val list = companies.value ?: listOf()
            val request = networkManager.updateCompanies(list)

            request.onFailure {
                error.postValue(networkErrorMessage(it))
                // Returning to Idle after a failure lets the user retry the save.
                _savingState.postValue(SavingState.Idle)
            }
            request.onSuccess {
                // The stored user is refreshed before Saved is posted, so observers reacting to
                // Saved can read the new companies from UserDataManager.
                userDataManager.forceRefreshUserModel()
                _savingState.postValue(SavingState.Saved)
            }
        }
    }

    init {
        this.updateCompanies()
    }
}
