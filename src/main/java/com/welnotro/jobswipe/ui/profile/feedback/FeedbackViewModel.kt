/*
 * Sends feedback through NetworkManager on a background coroutine and reports progress through two
 * LiveData streams: uiState moves to Sending, then to Completed on success or back to Normal on
 * failure, with the failure's Throwable also posted to error.
 */
package com.welnotro.jobswipe.ui.profile.feedback

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.util.error
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit FeedbackViewModel_HiltModules was generated from
class FeedbackViewModel @Inject constructor(
    private val networkManager: NetworkManager
) : ViewModel() {
    // <editor-fold desc="Properties and Fields">

    sealed class UiState {
        object Sending : UiState()
        object Completed : UiState()
        object Normal : UiState()
    }

    /**
     * Holds no value until the first send, so observers receive nothing before then.
     */
    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState
    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error
    // </editor-fold>

    fun sendFeedback(feedbackText: String, rating: Int, source: String) {
        // Off the main thread, so every update uses postValue; if several posts land before the
        // main thread runs, only the latest is delivered.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Sending)
            val sendFeedback = networkManager.sendFeedback(
                feedbackText = feedbackText,
                rating = rating,
                source = source,
            )

            if (sendFeedback.isSuccess) {
                _uiState.postValue(UiState.Completed)
            } else {
                _uiState.postValue(UiState.Normal)
                _error.postValue(sendFeedback.error())
            }
        }
    }
}
