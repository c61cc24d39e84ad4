/*
 * Fetches a CV as a PDF file and reports the outcome through one observable event. There are two
 * sources: the app-generated CV, which is read after forcing a refresh of the user model, and the
 * CV the user picked, which is read from the cached user. Both paths run on the IO dispatcher
 * inside viewModelScope and publish with postValue, because they run off the main thread. A blank
 * URL or file name becomes a typed failure before any download starts.
 */
package com.welnotro.jobswipe.ui.mycv

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit ViewCVViewModel_HiltModules was generated from
class ViewCVViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val userDataManager: UserDataManager
) : ViewModel() {

    class MissingCVDetailsError : Throwable()
    class UnableToGenerateCVError : Throwable()

    /**
     * Both load functions report here, and each call posts at most one value, either the
     * downloaded file or a failure.
     */
    val event = SingleLiveEvent<Result<File>>()

    fun loadJobSwipeCV() {
        viewModelScope.launch(Dispatchers.IO) {
            // The refresh fetches fresh user data first, so the generated-CV fields reflect the
            // latest server state rather than the cache.
            val result = userDataManager.forceRefreshUserModel()
            if (!result.isSuccess) {
                event.postValue(Result.failure(result.exceptionOrNull() ?: UnknownError()))
            } else {
                // If the refresh succeeds but holds a null user, this block is skipped and no
                // event is posted.
                result.getOrNull()?.let { user: User ->
                    val fileUrl = user.generatedCvFileUrl
                    val fileName = user.generatedCvFileName
                    if (fileName.isNullOrBlank() || fileUrl.isNullOrBlank()) {
                        event.postValue(Result.failure(UnableToGenerateCVError()))
                    } else {
                        event.postValue(loadCV(fileUrl, fileName))
                    }
                }
            }
        }
    }

    fun loadUserSelectedCV() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the cached user without refreshing, so the values are whatever was last
            // loaded.
            val user = userDataManager.user.value
            if (user != null) {
                val fileUrl = user.cvFileUrl
                val fileName = user.cvFileName
                if (fileUrl.isNullOrBlank() || fileName.isNullOrBlank()) {
                    event.postValue(Result.failure(MissingCVDetailsError()))
                } else {
                    event.postValue(loadCV(fileUrl, fileName))
                }
            } else {
                event.postValue(Result.failure(UnknownError()))
            }
        }
    }

    /**
     * Maps the download's success value and its error into a Kotlin Result, so callers see one
     * result type.
     */
    private suspend fun loadCV(url: String, filename: String): Result<File> =
        networkManager.downloadJobSwipeCVPDF(url, filename).fold({ Result.success(it) }, { Result.failure(it) })

}
