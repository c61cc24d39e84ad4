package com.welnotro.jobswipe.ui.uploadcv

import androidx.lifecycle.ViewModel
import com.welnotro.jobswipe.service.UserDataManager
import javax.inject.Inject

class UserUploadCVViewModel @Inject constructor(
    private val userDataManager: UserDataManager
) : ViewModel() {
    
    /**
     * An empty URL counts the same as a null user or no URL, so any of these give false.
     */
    fun hasUserUploadedCV(): Boolean {
        return !userDataManager.getUser().value?.cvFileUrl.isNullOrEmpty()
    }
}
