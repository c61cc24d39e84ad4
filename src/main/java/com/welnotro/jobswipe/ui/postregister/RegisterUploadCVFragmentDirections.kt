/*
 * Builds the navigation directions that lead away from the CV upload screen. One direction
 * forwards to the shared finish-post-registration action. The other carries an optional
 * CVRegistrationPayload to the occupation screen. The outer class has a private constructor, so
 * these directions can only be created through the companion object.
 */
package com.welnotro.jobswipe.ui.postregister

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welnotro.jobswipe.NavPostRegistrationDirections
import com.welnotro.jobswipe.R
import java.io.Serializable

class RegisterUploadCVFragmentDirections private constructor() {
  private data class ActionRegisterCvUploadFragmentToPostRegistrationOccupationFragment(
    val cvRegistrationPayload: CVRegistrationPayload? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_register_cv_upload_fragment_to_post_registration_occupation_fragment

    override val arguments: Bundle
      @SuppressLint("NewApi")
      get() {
        val result = Bundle()
        // The payload type is checked at runtime: a Parcelable goes in with putParcelable,
        // otherwise a Serializable goes in with putSerializable. If it is neither, the bundle
        // stays empty. A null payload is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
          result.putParcelable("cv_registration_payload",
              this.cvRegistrationPayload as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
          result.putSerializable("cv_registration_payload",
              this.cvRegistrationPayload as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun finishPostRegistration(): NavDirections = NavPostRegistrationDirections.finishPostRegistration()

    fun actionRegisterCvUploadFragmentToPostRegistrationOccupationFragment(
      cvRegistrationPayload: CVRegistrationPayload? = null,
    ): NavDirections =
        ActionRegisterCvUploadFragmentToPostRegistrationOccupationFragment(cvRegistrationPayload)
  }
}
