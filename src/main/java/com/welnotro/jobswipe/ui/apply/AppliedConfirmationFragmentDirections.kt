/*
 * Builds the navigation action from the confirmation screen to the apply screen. The companion's
 * factory returns NavDirections carrying the action id and a bundle with "job_hashes" and
 * "similar_jobs". The private constructor leaves the factory as the only entry point.
 */
package com.welnotro.jobswipe.ui.apply

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Job

class AppliedConfirmationFragmentDirections private constructor() {
  private data class ActionAppliedConfirmationFragmentToApplyFragment(
    val jobHashes: Array<String>,
    val similarJobs: Array<Job>?
  ) : NavDirections {
    override val actionId: Int = R.id.action_appliedConfirmationFragment_to_applyFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putStringArray("job_hashes", this.jobHashes)
        // A null similarJobs is still written, so the key is present with a null value.
        result.putParcelableArray("similar_jobs", this.similarJobs)
        return result
      }
  }

  companion object {
    fun actionAppliedConfirmationFragmentToApplyFragment(jobHashes: Array<String>,
        similarJobs: Array<Job>?): NavDirections =
        ActionAppliedConfirmationFragmentToApplyFragment(jobHashes, similarJobs)
  }
}
