/*
 * Carries the single required argument, a job hash, to the job detail destination under the key
 * "job_hash". It converts that argument to and from a Bundle or a SavedStateHandle.
 * JobDetailBottomSheet uses toBundle to build the start arguments it passes to setGraph. The two
 * from methods read the hash back and throw IllegalArgumentException when the key is absent or
 * holds null, so an instance built from them always has a non-null hash.
 */
package com.welnotro.jobswipe.ui.job

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JobDetailFragmentArgs(
  val jobHash: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("job_hash", this.jobHash)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("job_hash", this.jobHash)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JobDetailFragmentArgs {
      bundle.setClassLoader(JobDetailFragmentArgs::class.java.classLoader)
      val __jobHash : String?
      if (bundle.containsKey("job_hash")) {
        __jobHash = bundle.getString("job_hash")
        // A key stored with a null value still passes containsKey, so the null case has its own
        // check and error.
        if (__jobHash == null) {
          throw IllegalArgumentException("Argument \"job_hash\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"job_hash\" is missing and does not have an android:defaultValue")
      }
      return JobDetailFragmentArgs(__jobHash)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobDetailFragmentArgs {
      val __jobHash : String?
      if (savedStateHandle.contains("job_hash")) {
        __jobHash = savedStateHandle["job_hash"]
        if (__jobHash == null) {
          throw IllegalArgumentException("Argument \"job_hash\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"job_hash\" is missing and does not have an android:defaultValue")
      }
      return JobDetailFragmentArgs(__jobHash)
    }
  }
}
