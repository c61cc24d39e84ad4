/*
 * Exposes the one action leaving this screen by delegating to the navigation graph's shared
 * finishPostRegistration action.
 */
package com.welnotro.jobswipe.ui.postregister

import androidx.navigation.NavDirections
import com.welnotro.jobswipe.NavPostRegistrationDirections

class PostRegistrationOccupationSelectionFragmentDirections private constructor() {
    companion object {
        fun finishPostRegistration(): NavDirections =
                NavPostRegistrationDirections.finishPostRegistration()
    }
}
