/*
 * Provides the single argument-free navigation action that finishes the post-registration flow.
 */
package com.welnotro.jobswipe

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavPostRegistrationDirections private constructor() {
    companion object {
        fun finishPostRegistration(): NavDirections = ActionOnlyNavDirections(R.id.finish_post_registration)
    }
}
