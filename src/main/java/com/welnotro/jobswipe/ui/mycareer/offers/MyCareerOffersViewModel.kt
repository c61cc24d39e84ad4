/*
 * Loads the offer list from NetworkManager on the IO dispatcher as soon as the view model is
 * created and exposes it through LiveData, together with a Loading/Normal state and a one-shot
 * error event. Separately, setDeeplinkData turns an optional offer id from the fragment arguments
 * into a link. It adds the current user's id from UserDataManager and emits the link once through
 * openInitialOffer.
 */
package com.welnotro.jobswipe.ui.mycareer.offers

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.Offer
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit MyCareerOffersViewModel_HiltModules was generated from
class MyCareerOffersViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val userDataManager: UserDataManager
) : ViewModel() {
    private val _uiState = MutableLiveData<UiState>()
    val uiState : LiveData<UiState>
        get() = _uiState

    private val _offers = MutableLiveData<List<Offer>>()
    val offers : LiveData<List<Offer>>
        get() = _offers

    val error = SingleLiveEvent<Throwable>()

    val openInitialOffer = SingleLiveEvent<String>()

    init {
        loadOffers()
    }

    fun loadOffers() {
        // This runs on IO, so every update uses postValue rather than setting values directly. The
        // state goes back to Normal before the result is checked, whether the call succeeded or
        // failed.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading)
            val request = networkManager.getOffers()
            _uiState.postValue(UiState.Normal)

            val result = request.getOrNull()
            if(request.isSuccess && result != null) {
                _offers.postValue(result)
            } else {
                // A failure with no exception, or a success that carries null, falls back to
                // UnknownError.
                error.postValue(request.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    fun setDeeplinkData(args: MyCareerOffersFragmentArgs) {
        args.careerOfferId?.let {
            val userId = userDataManager.user.value?.userId
            val link = "https://www.offers-portal.example/exit/offer?offerId=${it}&userId=${userId ?: ""}&source=android"
            if(link != openInitialOffer.value) {
                openInitialOffer.postValue(link)
            }
        }
    }

    sealed class UiState{
        object Loading : UiState()
        object Normal : UiState()
    }

}
