/*
 * Forwards the login graph's registered and logged-in actions from NavLoginDirections; the private
 * constructor prevents instances.
 */
package com.welnotro.jobswipe.ui.login

import androidx.navigation.NavDirections
import com.welnotro.jobswipe.NavLoginDirections

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionRegistered(): NavDirections = NavLoginDirections.actionRegistered()
        fun actionLoggedIn(): NavDirections = NavLoginDirections.actionLoggedIn()
    }

}
