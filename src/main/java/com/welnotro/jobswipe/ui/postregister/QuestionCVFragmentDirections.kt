/*
 * Builds the navigation actions that leave the CV question screen. One is a plain action to CV
 * upload, one goes to the occupation screen with an optional CV registration payload in its
 * Bundle, and finishPostRegistration reuses the graph-level action from
 * NavPostRegistrationDirections. The private constructor leaves the companion functions as the
 * only way to get these directions.
 */
package com.welnotro.jobswipe.ui.postregister

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnotro.jobswipe.NavPostRegistrationDirections
import com.welnotro.jobswipe.R
import java.io.Serializable

class QuestionCVFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal payloads compare equal.
   */
  private data class ActionQuestionCvFragmentToPostRegistrationOccupationFragment(
    public val cvRegistrationPayload: CVRegistrationPayload? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_question_cv_fragment_to_post_registration_occupation_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle method from the payload type at runtime, checking Parcelable first and
        // then Serializable. If the type is neither, the bundle is returned empty. A null payload
        // is still written under the key, and the key must match the argument name the destination
        // reads.
        if (Parcelable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
          result.putParcelable("cv_registration_payload", this.cvRegistrationPayload as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
          result.putSerializable("cv_registration_payload",
              this.cvRegistrationPayload as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionQuestionCvFragmentToCvUploadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_question_cv_fragment_to_cv_upload_fragment)

    public fun actionQuestionCvFragmentToPostRegistrationOccupationFragment(cvRegistrationPayload:
        CVRegistrationPayload? = null): NavDirections =
        ActionQuestionCvFragmentToPostRegistrationOccupationFragment(cvRegistrationPayload)

    public fun finishPostRegistration(): NavDirections =
        NavPostRegistrationDirections.finishPostRegistration()
  }
}
