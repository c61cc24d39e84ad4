/*
 * Builds the NavDirections for navigating from job detail to the apply screen. The action carries
 * the job hashes under "job_hashes" and an optional similar-jobs array under "similar_jobs". The
 * private constructor leaves the companion factory as the only way to get an instance, and that
 * factory returns the private action typed as NavDirections.
 */
package com.welnotro.jobswipe.ui.job

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Job

class JobDetailFragmentDirections private constructor() {
  private data class ActionJobDetailToApplyFragment(
    val jobHashes: Array<String>,
    val similarJobs: Array<Job>?
  ) : NavDirections {
    override val actionId: Int = R.id.action_job_detail_to_applyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("job_hashes", this.jobHashes)
        result.putParcelableArray("similar_jobs", this.similarJobs)
        return result
      }

    /**
     * Arrays compare by identity by default, so equality, hashing and toString use array contents
     * instead; a null similarJobs hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionJobDetailToApplyFragment

      if (!jobHashes.contentEquals(other.jobHashes)) return false
      if (!similarJobs.contentEquals(other.similarJobs)) return false

      return true
    }

    override fun hashCode(): Int {
      var result = jobHashes.contentHashCode()
      result = 31 * result + (similarJobs?.contentHashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionJobDetailToApplyFragment(jobHashes=${jobHashes.contentToString()}, similarJobs=${similarJobs.contentToString()})"
  }

  companion object {
    fun actionJobDetailToApplyFragment(jobHashes: Array<String>, similarJobs: Array<Job>?):
        NavDirections = ActionJobDetailToApplyFragment(jobHashes, similarJobs)
  }
}
