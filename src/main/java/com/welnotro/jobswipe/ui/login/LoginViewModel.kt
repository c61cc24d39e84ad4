package com.welnotro.jobswipe.ui.login

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * This has no dependencies and holds no state.
 */
class LoginViewModel @Inject constructor(

) : ViewModel() {
}
