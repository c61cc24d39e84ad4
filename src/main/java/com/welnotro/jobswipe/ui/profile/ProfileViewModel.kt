/*
 * Exposes the current user's name, occupation, location and unread-message count as LiveData. A
 * collector started at construction follows userDataManager.user for the ViewModel's lifetime and
 * fills these values. Logout and account deletion run as coroutines, and deletion logs out only
 * after a successful network call. Occupation saving goes through OccupationSaveable, which gets
 * this ViewModel's scope and managers through the overridden properties, with the ViewModel itself
 * as listener.
 */
package com.welnotro.jobswipe.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.SessionManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.OccupationSaveable
import com.welnotro.jobswipe.util.PreferencesDatastore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies all four dependencies, and networkManager and userDataManager are declared
 * override because OccupationSaveable requires them.
 */
@HiltViewModel // GLUE: restores what the first-commit ProfileViewModel_HiltModules was generated from
class ProfileViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    override val networkManager: NetworkManager,
    override val userDataManager: UserDataManager,
    private val preferencesDatastore: PreferencesDatastore
) : ViewModel(), OccupationSaveable, OccupationSaveable.OccupationSaveableListener {

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName
    private val _occupation = MutableLiveData<String>()
    val occupation: LiveData<String> = _occupation
    private val _location = MutableLiveData<String>()
    val location: LiveData<String> = _location
    private val _messagesCount = MutableLiveData<Int>()
    val messagesCount: LiveData<Int> = _messagesCount

    /**
     * Backs OccupationSaveable's scope with viewModelScope, which ties anything launched on it to
     * this ViewModel's lifetime.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    init {
        // Mirror the current user's profile fields into the LiveData exposed to the UI
        viewModelScope.launch {
            userDataManager.user.collect { user ->
                user?.let {
                    _userName.postValue(it.name)
                    // Null optional fields become empty strings and a null unread count becomes 0,
                    // so observers never see null; a null user leaves all four values as they
                    // were.
                    _occupation.postValue(it.occupation ?: "")
                    _location.postValue(it.locationName ?: "")
                    _messagesCount.postValue(it.unreadMessages ?: 0)
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            sessionManager.logout()
        }
    }

    fun deleteAccount() {
        // On failure the session stays open and nothing is reported back.
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.deleteAccount()

            if (result.isSuccess) {
                sessionManager.logout()
            }
        }
    }

    fun saveOccupation(selectedOccupation: Occupation) {
        saveOccupation(selectedOccupation, this)
    }

    /**
     * Both callbacks are empty, so starting or ending a save changes no state here.
     */
    override fun onOccupationSaveStarted() {}

    override fun onOccupationSaveEnded() {}
}
