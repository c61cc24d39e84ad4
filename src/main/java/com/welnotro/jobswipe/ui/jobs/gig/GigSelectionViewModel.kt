/*
 * Holds the state of a screen for choosing gig job types. start stores an optional occupation and
 * builds the item list from the cached config, marking the types the user already has. itemUpdated
 * changes one item's flag in place and posts the list again. save sends the chosen ids, then
 * either updates the work profile with the stored occupation or refreshes the user, reporting
 * progress through savingState and failures through error.
 */
package com.welnotro.jobswipe.ui.jobs.gig

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.network.model.requests.GigSearchRequest
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit GigSelectionViewModel_HiltModules was generated from
class GigSelectionViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val userDataManager: UserDataManager,
    private val configManager: ConfigManager,
    private val networkManager: NetworkManager,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Set by start; when non-null, a successful gig save is followed by a work profile update, so
     * start must run before save.
     */
    private var registrationOccupation: Occupation? = null

    private val _gigItems = MutableLiveData<List<SelectableGigItem>>()
    val gigItems: LiveData<List<SelectableGigItem>> get() = _gigItems

    private val _savingState = MutableLiveData<SavingState>(SavingState.Idle)
    val savingState: LiveData<SavingState> get() = _savingState

    val error = SingleLiveEvent<String>()

    fun start(registrationOccupation: Occupation? = null) {
        this.registrationOccupation = registrationOccupation

        updateGigs()
    }

    private fun updateGigs() {

        val configModel = configManager.cachedConfig()
        val configGigs: List<ConfigModel.Result.GigJobType> = configModel?.result?.gigJobTypes ?: listOf()

        val user = userDataManager.user.value as User?
        // Without saved gig types every configured type starts out selected
        val userGigs: List<Int?> = user?.gigJobTypes.let {
            // let is not called with ?., so it also runs when user is null, and isNullOrEmpty
            // covers that case.
            return@let if (it.isNullOrEmpty())
                configGigs.map { gig -> gig.gigJobTypeId }
            else it
        }

        // Example: config types 1, 2 and 3 with saved ids [2] give items 1 false, 2 true and 3
        // false; saved ids absent from the config produce no item.
        _gigItems.postValue(configGigs.map { SelectableGigItem(it, userGigs.contains(it.gigJobTypeId)) })
    }

    fun itemUpdated(item: SelectableGigItem, newState: Boolean) {
        val itemList = gigItems.value ?: emptyList()
        // Matches by gigJobTypeId, because data class equality would include the mutable selected
        // flag.
        val updatedItem = itemList.firstOrNull { existingItem -> existingItem.gigType.gigJobTypeId == item.gigType.gigJobTypeId }
        // Mutates the shared object, so the same list instance is posted; when nothing matches,
        // the list is still posted unchanged.
        updatedItem?.selected = newState
        _gigItems.postValue(itemList)

    }

    fun save(selectableGigItems: List<SelectableGigItem>) {
        _savingState.postValue(SavingState.Saving)

        viewModelScope.launch(Dispatchers.IO) {
            // Reads the list passed in, not gigItems; items whose id is null are dropped by
            // mapNotNull.
            val request = GigSearchRequest(selectableGigItems.filter { it.selected }.mapNotNull { it.gigType.gigJobTypeId })
            val result = networkManager.updateGigSearch(request)

            if (!result.isSuccess) {
                error.postValue(networkErrorMessage(result.exceptionOrNull()))
                _savingState.postValue(SavingState.Idle)
            } else {
                // Copied to a local so the null check can smart cast a mutable property.
                val registrationOccupation = this@GigSelectionViewModel.registrationOccupation

                if (registrationOccupation != null) {
                    saveForRegistration(registrationOccupation)
                } else {
                    userDataManager.forceRefreshUserModel()
                    _savingState.postValue(SavingState.Saved)
                }
            }
        }
    }

    private suspend fun saveForRegistration(registrationOccupation: Occupation) {
        _savingState.postValue(SavingState.Saving)

        // Only the category and occupation ids are sent; every other argument is null.
        val result = networkManager.updateWorkProfile(jobCategoryId = registrationOccupation.jobCategoryId, occupationId = registrationOccupation.occupationId, null, null, null, null, null, null, null, null)
        if (!result.isSuccess) {
            error.postValue(networkErrorMessage(result.exceptionOrNull()))
            _savingState.postValue(SavingState.Idle)
        } else {
            userDataManager.forceRefreshUserModel()
            _savingState.postValue(SavingState.Saved)
        }
    }

    /**
     * Idle is posted again after any failed request.
     */
    enum class SavingState {
        Idle,
        Saving,
        Saved,
    }
}
