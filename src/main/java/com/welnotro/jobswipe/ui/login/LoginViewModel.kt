package com.welnotro.jobswipe.ui.login

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * This has no dependencies and holds no state.
 */
@HiltViewModel // GLUE: restores what the first-commit LoginViewModel_HiltModules was generated from
class LoginViewModel @Inject constructor(

) : ViewModel() {
}
