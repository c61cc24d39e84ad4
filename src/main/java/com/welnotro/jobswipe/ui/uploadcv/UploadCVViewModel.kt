/*
 * Backs a CV upload screen: it reads a picked document's name, size and MIME type through a
 * content resolver, then sends its bytes as a multipart part through the network manager. On
 * creation it fetches pending co-registrations in the background and keeps the first one's buyer
 * id. Callers set the file with updateSelectedFileDetails before calling uploadCVFile. Upload
 * progress is published through uploadingCVState and failures through the error event.
 */
package com.welnotro.jobswipe.ui.uploadcv

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

@HiltViewModel // GLUE: restores what the first-commit UploadCVViewModel_HiltModules was generated from
class UploadCVViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val userDataManager: UserDataManager
): ViewModel() {

    data class JobSwipeFileDetails(
        val uri: Uri,
        val filename: String?,
        val size: String?,
        val mimeType: String?,
    )

    private val CALLING_LOCATION = "CVUpload"

    private val MAX_FILE_SIZE = 2500000

    /**
     * Stays null until the background fetch succeeds with a non-empty list; an upload that
     * finishes before then skips co-registration.
     */
    private var coregistrationBuyerId: Int? = null

    /**
     * Starts from the loaded user's flag, or false when no user is loaded; it is sent with the
     * upload and also decides whether co-registration runs.
     */
    var requestCVQualityReview = userDataManager.user.value?.reviewCvByTalentInc ?: false
    var telephone: String = ""

    private val _selectedCVFile = MutableLiveData<JobSwipeFileDetails?>()
    val selectedCvFile: LiveData<JobSwipeFileDetails?> = _selectedCVFile

    sealed class UploadingFileState {
        object Idle: UploadingFileState()
        object Uploaded: UploadingFileState()
        object Uploading: UploadingFileState()
    }

    private val _uploadingCVState = MutableLiveData<UploadingFileState>()
    val uploadingCVState: LiveData<UploadingFileState> = _uploadingCVState

    val error = SingleLiveEvent<Throwable>()

    init {
        fetchCoRegistrationsData()
    }

    private fun fetchCoRegistrationsData() {
        // The result is only read on success; a failed fetch leaves the buyer id null and reports
        // no error.
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.getPendingCoRegistrations(null, CALLING_LOCATION)

            if (result.isSuccess) {
                coregistrationBuyerId = result.getOrNull()?.firstOrNull()?.applyGatewayBuyerId
            }
        }
    }

    fun updateSelectedFileDetails(data: Uri, contentResolver: ContentResolver) {
        // Runs on the main dispatcher, so the resolver query in extractFileDetails runs there too;
        // postValue then delivers the details to observers.
        viewModelScope.launch {
            val details = extractFileDetails(data, contentResolver)
            _selectedCVFile.postValue(details)
        }
    }

    fun uploadCVFile(contentResolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO) {
           // With no file selected, the coroutine ends here and the upload state is left
           // unchanged.
           val file = selectedCvFile.value ?: return@launch
           _uploadingCVState.postValue(UploadingFileState.Uploading)

            val fileBytes: ByteArray
            
            try {
                // Reads the whole file into memory; a null stream makes the !! throw, which the
                // generic catch turns into Idle plus an error.
                fileBytes = contentResolver.openInputStream(file.uri)!!.use { input -> input.readBytes() }

                val requestFile =
                    fileBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())

                // The part is sent under the form field "data", using the display name, when
                // known, as its filename.
                val body = MultipartBody.Part.createFormData("data", file.filename, requestFile)

                val cvResult = networkManager.uploadCv(requestCVQualityReview, file.filename ?: "", body)

                if (cvResult.isSuccess) {
                    // Co-registration needs both a buyer id and a requested review, so cvSearch is
                    // always true here; its result is not checked.
                    coregistrationBuyerId?.let {
                        if (requestCVQualityReview) {
                            networkManager.coregister(buyerId = it, emailAlerts = true, cvSearch = requestCVQualityReview, agreementSource = CALLING_LOCATION)
                        }
                    }

                    // Refreshes the user after a successful upload, then clears the selection, so
                    // a later uploadCVFile call returns without sending anything.
                    userDataManager.forceRefreshUserModel()
                    _uploadingCVState.postValue(UploadingFileState.Uploaded)
                    _selectedCVFile.postValue(null)
                } else {
                    _uploadingCVState.postValue(UploadingFileState.Idle)
                    // A failed result that carries no exception is still reported, as an
                    // UnknownError.
                    error.postValue(cvResult.exceptionOrNull() ?: UnknownError())
                }
            } catch (e: Exception) {
                _uploadingCVState.postValue(UploadingFileState.Idle)
                error.postValue(e)
            } catch (e: OutOfMemoryError) {
                _uploadingCVState.postValue(UploadingFileState.Idle)
                error.postValue(e)
            }
        }
    }

    /**
     * Looks up the MIME type, then queries the first row for display name and size; the size keeps
     * the column's string form, for example "204800" for a 200 KB file.
     */
    private fun extractFileDetails(data: Uri, contentResolver: ContentResolver): JobSwipeFileDetails {
        val mimeType = contentResolver.getType(data)

        var fileName: String? = null
        var fileSize: String? = null

        try {
            contentResolver.query(data, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                // An empty cursor or a missing column makes these reads throw; the exception
                // is caught, and then name and size stay null.
                cursor.moveToFirst()

                fileName = cursor.getString(nameIndex)
                fileSize = cursor.getString(sizeIndex)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            Timber.d("Failed to extract file details via ContentResolver")
        }

        return JobSwipeFileDetails(data, fileName, fileSize, mimeType)
    }
}
