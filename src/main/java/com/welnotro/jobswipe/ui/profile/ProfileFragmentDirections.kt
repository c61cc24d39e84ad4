/*
 * Wraps three navigation actions as NavDirections for a NavController. The private constructor
 * blocks instances, so callers use the companion factories. Each returns a new
 * ActionOnlyNavDirections that holds only an action id and no arguments.
 */
package com.welnotro.jobswipe.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welnotro.jobswipe.R

class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionNavigationProfileToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_profile_to_settingsFragment)

        fun actionNavigateProfileToFeedbackFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_profile_to_feedbackFragment)

        fun actionNavigateProfileToMessagesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_profile_to_messagesFragment)
    }
}
