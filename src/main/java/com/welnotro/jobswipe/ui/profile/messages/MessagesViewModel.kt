/*
 * Loads the user's message summaries over the network and exposes them to the messages screen,
 * together with a loading state and one-shot errors. Loading starts as soon as the view model is
 * created and can be repeated by calling loadMessages. Marking a message as read sends a request
 * and then refreshes the shared user model.
 */
package com.welnotro.jobswipe.ui.profile.messages

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.MessageSummary
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel // GLUE: restores what the first-commit MessagesViewModel_HiltModules was generated from
class MessagesViewModel @Inject constructor(
  val networkManager: NetworkManager,
  val userDataManager: UserDataManager,
) : ViewModel() {

  private val _uiState = MutableLiveData<UiState>()
  public val uiState: LiveData<UiState> = _uiState

  private val _messages: MutableLiveData<List<MessageSummary>> = MutableLiveData()
  public val messages: LiveData<List<MessageSummary>> = _messages

  public val error: SingleLiveEvent<Throwable> = SingleLiveEvent()

  init {
    loadMessages()
  }

  public fun loadMessages() {
    // Runs on the IO dispatcher, so every LiveData update below uses postValue.
    viewModelScope.launch(Dispatchers.IO) {
      _uiState.postValue(UiState.Loading)
      val response = networkManager.getMessages()
      // Normal is posted before the result is checked, so loading ends on both success and
      // failure.
      _uiState.postValue(UiState.Normal)
      val messages = response.getOrNull()
      if (response.isSuccess && messages != null) {
        _messages.postValue(messages.messageSummaries)
      } else {
        // A failed result that carries no exception still reports an UnknownError.
        error.postValue(response.exceptionOrNull() ?: UnknownError())
      }
    }
  }

  public fun markMessageAsRead(message: MessageSummary) {
    // A message without a userMessageId is skipped, and no request is sent.
    if (message.userMessageId == null) return
    viewModelScope.launch(Dispatchers.IO) {
      networkManager.markMessageAsRead(message.userMessageId)
      userDataManager.forceRefreshUserModel()
    }
  }

  public sealed class UiState {
    public object Normal : UiState()
    public object Loading : UiState()
  }

}
