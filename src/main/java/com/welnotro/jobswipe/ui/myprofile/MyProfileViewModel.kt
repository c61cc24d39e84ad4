/*
 * Holds the state of the profile editing screen, mirroring the user stream from UserDataManager
 * into LiveData for the user and their profile image URI. Saves, password changes and image upload
 * or removal run on IO coroutines and call NetworkManager. Saving profile data is a chain:
 * updateMyProfile first, then updateWorkProfile only if that succeeds, and only then are the local
 * user data updated and refreshed. Results reach the screen through uiState and through one-shot
 * events for errors, validation message ids and password success. profileImageHasChanged links the
 * image methods to saveUserData, so an unchanged form still reports CompletedWithChanges after an
 * image edit.
 */
package com.welnotro.jobswipe.ui.myprofile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.isValidEmail

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

@HiltViewModel // GLUE: restores what the first-commit MyProfileViewModel_HiltModules was generated from
class MyProfileViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val userDataManager: UserDataManager
) : ViewModel() {

    /**
     * Saving is posted before each profile or password save. Normal is posted after a password
     * save or after any failed save. The two Completed states come only from the saveUserData path
     * and tell the screen whether anything was changed.
     */
    sealed class UiState {
        object Normal : UiState()
        object Saving : UiState()
        object CompletedWithChanges : UiState()
        object CompletedWithNoChanges : UiState()
    }

    /**
     * Set by a successful image upload or removal and never reset in this class. It lets
     * saveUserData report CompletedWithChanges when the form fields themselves are unchanged.
     */
    private var profileImageHasChanged = false

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    private val _user = MutableLiveData<User?>()
    var user: LiveData<User?> = _user

    private val _profileImageUri = MutableLiveData<Uri?>()
    var profileImageUri: LiveData<Uri?> = _profileImageUri

    val error = SingleLiveEvent<Throwable>()
    /**
     * Carries a string resource id, such as R.string.profile_validation_full_name_required, for
     * the screen to resolve into text.
     */
    val validationError = SingleLiveEvent<Int>()
    val passwordChanged = SingleLiveEvent<Boolean>()

    init {
        viewModelScope.launch {
            // Collects for the ViewModel's whole lifetime in viewModelScope, so every user
            // emission updates both the user and the image LiveData.
            userDataManager.user.collect { user ->
                _user.postValue(user)

                // A null user or a user without a picture URL clears the image URI. A URL is
                // posted only when its string differs from the URI already held, so re-emitting
                // the same user does not notify observers again.
                user?.profilePictureUrl?.let {
                    if (it.toString() != _profileImageUri.value?.toString()) {
                        _profileImageUri.postValue(Uri.parse(it.toString()))
                    }
                } ?: _profileImageUri.postValue(null)
            }
        }
    }

    fun saveNewPassword(newPassword: String) {
        // Nothing happens, not even Saving, when no user has been loaded yet.
        val user = _user.value ?: return

        _uiState.postValue(UiState.Saving)

        viewModelScope.launch(Dispatchers.IO) {
            // Resends every current profile field with the new password, because updateMyProfile
            // takes the full set. A null telephone is sent as an empty string.
            val result = networkManager.updateMyProfile(
                user.email,
                user.telephone ?: "",
                user.name,
                newPassword,
                user.linkedInUrl,
                user.salaryRange,
                user.addressPostcode,
                user.addressCountryCode,
                user.freelancer,
                user.diversityCandidate
            )

            // Normal is posted before the outcome event on both paths, so the screen always leaves
            // the saving state.
            _uiState.postValue(UiState.Normal)

            if (result.isSuccess) {
                passwordChanged.postValue(true)
            } else {
                error.postValue(result.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    fun saveUserData(
        name: String,
        email: String,
        telephone: String?,
        postcode: String?,
        countryCode: String?,
        freelancer: Boolean,
        diversityCandidate: Boolean
    ) {
        // todo - Not proper validation, but better than nothing
        if (name.isBlank() || !name.contains(" ")) {
            // Rough check: "Ana" fails for lacking a space, while "Ana Lee" passes. Both checks
            // run before the user check, so messages appear even when no user is loaded.
            validationError.postValue(R.string.profile_validation_full_name_required)
            return
        } else if (email.isBlank() || !email.isValidEmail()) {
            validationError.postValue(R.string.profile_validation_valid_email_required)
            return
        }
        // Without a loaded user this returns without posting any state.
        val currentUser = _user.value ?: return

        // If every editable field equals the current value, nothing is sent, and only the image
        // flag decides which Completed state is posted.
        if (name == currentUser.name &&
            email == currentUser.email &&
            telephone == currentUser.telephone &&
            postcode == currentUser.addressPostcode &&
            countryCode == currentUser.addressCountryCode &&
            freelancer == currentUser.freelancer &&
            diversityCandidate == currentUser.diversityCandidate
        ) {

            if (profileImageHasChanged) {
                _uiState.postValue(UiState.CompletedWithChanges)
            } else {
                _uiState.postValue(UiState.CompletedWithNoChanges)
            }

            return
        }

        // copy keeps the fields this form does not edit, such as linkedInUrl, salaryRange and the
        // work profile fields, from the current user.
        val updatedUser = currentUser.copy(
            name = name,
            email = email,
            telephone = telephone,
            addressPostcode = postcode,
            addressCountryCode = countryCode,
            freelancer = freelancer,
            diversityCandidate = diversityCandidate
        )

        _uiState.postValue(UiState.Saving)

        viewModelScope.launch(Dispatchers.IO) {
            // Same call as saveNewPassword, but with null in the password position.
            val result = networkManager.updateMyProfile(
                updatedUser.email,
                updatedUser.telephone ?: "",
                updatedUser.name,
                null,
                updatedUser.linkedInUrl,
                updatedUser.salaryRange,
                updatedUser.addressPostcode,
                updatedUser.addressCountryCode,
                updatedUser.freelancer,
                updatedUser.diversityCandidate
            )

            if (result.isSuccess) {
                // uiState stays Saving until saveWorkProfile posts its own outcome.
                saveWorkProfile(updatedUser)
            } else {
                _uiState.postValue(UiState.Normal)
                error.postValue(result.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    private fun saveWorkProfile(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends the work profile fields of the already-copied user, so freelancer and
            // diversityCandidate edits reach both endpoints.
            val result = networkManager.updateWorkProfile(
                user.jobCategoryId,
                user.occupationId,
                user.keywordPhrases,
                user.negativeKeywordPhrases,
                user.allowAgentContacts,
                user.salaryRange,
                user.diversityCandidate,
                user.freelancer,
                user.hasDrivingLicence,
                user.interestedInCareWork
            )

            if (result.isSuccess) {
                userDataManager.updateWithUserData(user)
                // The server fills in the country name for the saved country code.
                userDataManager.forceRefreshUserModel()
                // Posted without checking the result of the refresh.
                _uiState.postValue(UiState.CompletedWithChanges)
            } else {
                _uiState.postValue(UiState.Normal)
                error.postValue(result.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    fun uploadProfileImage(uri: Uri, context: Context) {
        // uiState is not touched during an upload. Failures are reported only through error, and a
        // URI that cannot be decoded ends the upload silently.
        viewModelScope.launch(Dispatchers.IO) {
            // Load the image from the URI into the bitmap
            val bitmap = uriToBitmap(uri, context) ?: return@launch

            // Convert the image to a byte array
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Re-encodes the image as JPEG at quality 70, whatever format the source had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            // The multipart part is named "data" and uses the filename that NetworkManager
            // supplies.
            val filename = networkManager.profileImageFilename()

            // Create a request body
            val fileData = MultipartBody.Part.createFormData(
                "data",
                filename,
                byteArray.toRequestBody("image/jpg".toMediaTypeOrNull())
            )

            val result = networkManager.uploadProfileImage(fileData)
            if (!result.isSuccess) {
                error.postValue(result.exceptionOrNull() ?: UnknownError())

                return@launch
            }

            // The local URI is shown only after the upload succeeds. The refresh below may replace
            // it through the collector in init if the server's picture URL differs.
            _profileImageUri.postValue(uri)
            profileImageHasChanged = true

            val refreshResult = userDataManager.forceRefreshUserModel()
            // A failed refresh is reported, but the uploaded image and the flag stay in place.
            if (refreshResult.isFailure) {
                error.postValue(refreshResult.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    fun removeProfileImage() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.removeProfileImage()
            if (result.isFailure) {
                error.postValue(result.exceptionOrNull() ?: UnknownError())

                return@launch
            }

            // Posted only after the network removal succeeds, so the image stays while a failed
            // request is reported through error.
            _profileImageUri.postValue(null)

            // Read from the LiveData, so it is null before the first user emission. In that case
            // only the image URI is cleared.
            val user = this@MyProfileViewModel.user.value

            if (user != null) {
                val updatedUser = user.copy(profilePictureUrl = null)
                profileImageHasChanged = true

                // Storing a user without a picture URL also passes through the collector in init,
                // which posts a null image URI again.
                userDataManager.updateWithUserData(updatedUser)
            }
        }
    }

    /**
     * Each call returns a new randomly named path in the temp_images folder of the cache. mkdirs
     * creates that folder on first use, but the file itself is not created here.
     */
    fun fileForTempImage(context: Context): File {
        val tempFolder = File(context.cacheDir, "temp_images")
        tempFolder.mkdirs()

        val outputFile = File(tempFolder, "${UUID.randomUUID()}.jpg")
        if (outputFile.exists()) {
            outputFile.delete()
        }

        return outputFile
    }

    /**
     * If the URI cannot be opened, the IOException is logged and null is returned, which makes
     * uploadProfileImage stop without reporting an error.
     */
    private fun uriToBitmap(
        selectedFileUri: Uri,
        context: Context
    ): Bitmap? {
        var image: Bitmap? = null

        try {
            val parcelFileDescriptor =
                context.contentResolver?.openFileDescriptor(selectedFileUri, "r")
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor

            image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            if (parcelFileDescriptor != null) {
                image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                parcelFileDescriptor.close()
            }
        } catch (e: IOException) {
            Timber.e(e, "Unable to convert uri to bitmap");
        }

        return image
    }
}
