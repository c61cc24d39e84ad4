/*
 * Builds the two navigation actions that leave the apply screen. The CV action carries no
 * arguments. The confirmation action packs an optional copy message and optional similar jobs into
 * a Bundle each time its arguments are read.
 */
package com.welnotro.jobswipe.ui.apply

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Job

class ApplyFragmentDirections private constructor() {
  private data class ActionApplyFragmentToAppliedConfirmationFragment(
    val copyMessage: String?,
    val similarJobs: Array<Job>?
  ) : NavDirections {
    override val actionId: Int = R.id.action_applyFragment_to_appliedConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("copy_message", this.copyMessage)
        // Null values are still written under their keys, so the receiving screen always finds
        // both keys present.
        result.putParcelableArray("similar_jobs", this.similarJobs)
        return result
      }
  }

  companion object {
    fun actionApplyFragmentToJobSwipeCVFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_applyFragment_to_jobSwipeCVFragment)

    fun actionApplyFragmentToAppliedConfirmationFragment(copyMessage: String?,
        similarJobs: Array<Job>?): NavDirections =
        ActionApplyFragmentToAppliedConfirmationFragment(copyMessage, similarJobs)
  }
}
