/*
 * Loads one message for the detail screen and exposes it as LiveData, together with a Loading or
 * ContentLoaded state and a one-shot error event for failures. It also saves an occupation through
 * OccupationSaveable, supplying the managers, its scope and itself as the listener. Save start and
 * end therefore switch the same state between Loading and ContentLoaded.
 */
package com.welnotro.jobswipe.ui.profile.messages

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.Message
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.OccupationSaveable
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit MessageDetailViewModel_HiltModules was generated from
class MessageDetailViewModel @Inject constructor(override val networkManager: NetworkManager,
                                                 override val userDataManager: UserDataManager) : ViewModel(), OccupationSaveable, OccupationSaveable.OccupationSaveableListener {

    /**
     * Using viewModelScope means work launched on this scope is cancelled when the view model is
     * cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    sealed class UiState {
        object Loading: UiState()
        object ContentLoaded: UiState()
    }

    val error = SingleLiveEvent<Throwable>()

    private val _message = MutableLiveData<Message>()
    val message: LiveData<Message> = _message

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState


    fun fetchMessageDetail(messageId: String) {

        // This runs on the IO dispatcher, so every LiveData update uses postValue, because
        // setValue must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading)

            val result = networkManager.getMessage(messageId)

            val message = result.getOrNull()

            // A successful result that carries a null message is handled the same way as a
            // failure.
            if(result.isSuccess && message != null) {
                _message.postValue(message)

                _uiState.postValue(UiState.ContentLoaded)
            } else {
                // UnknownError covers both a failed result with no exception and the
                // success-with-null case.
                error.postValue(result.exceptionOrNull() ?: UnknownError())

                _uiState.postValue(UiState.Loading)
            }
        }
    }

    fun saveOccupation(selectedOccupation: Occupation) {
        saveOccupation(selectedOccupation, this)
    }

    override fun onOccupationSaveStarted() {
        _uiState.postValue(UiState.Loading)
    }

    override fun onOccupationSaveEnded() {
        _uiState.postValue(UiState.ContentLoaded)
    }
}
