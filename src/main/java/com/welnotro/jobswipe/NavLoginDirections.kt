/*
 * Builds the navigation actions that leave the login flow, one after login and one after
 * registration, each taking no arguments.
 */
package com.welnotro.jobswipe

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavLoginDirections private constructor() {
    companion object {
        fun actionLoggedIn(): NavDirections = ActionOnlyNavDirections(R.id.action_logged_in)

        fun actionRegistered(): NavDirections = ActionOnlyNavDirections(R.id.action_registered)
    }
}
