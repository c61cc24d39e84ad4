/*
 * Tells the upload screen whether the current user already has a CV file on record, reading the
 * shared user state.
 */
package com.welnotro.jobswipe.ui.uploadcv

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.welnotro.jobswipe.service.UserDataManager
import javax.inject.Inject

@HiltViewModel // GLUE: restores what the first-commit UserUploadCVViewModel_HiltModules was generated from
class UserUploadCVViewModel @Inject constructor(
    private val userDataManager: UserDataManager
) : ViewModel() {
    
    fun hasUserUploadedCV(): Boolean {
        // Returns false when no user is loaded or when cvFileUrl is null or empty.
        return !userDataManager.user.value?.cvFileUrl.isNullOrEmpty()
    }
}
