/*
 * Static factories for argument-free navigation actions that start either the login flow or the
 * post-registration setup flow.
 */
package com.welnotro.jobswipe

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavMainDirections private constructor() {
    companion object {
        fun actionStartLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_start_login)

        fun actionStartPostRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_start_post_registration)
    }
}
