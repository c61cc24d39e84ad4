/*
 * Holds this screen's two arguments, a nullable message and a nullable array of Job. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "copy_message" and
 * "similar_jobs". Both keys are required on the way in: a missing key throws
 * IllegalArgumentException, while a key that is present with a null value gives a null property.
 */
package com.welnotro.jobswipe.ui.apply

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.welnotro.jobswipe.network.model.Job

data class AppliedConfirmationFragmentArgs(
  val copyMessage: String?,
  val similarJobs: Array<Job>?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("copy_message", this.copyMessage)
    // putParcelableArray only accepts Parcelable elements, so Job must implement Parcelable.
    result.putParcelableArray("similar_jobs", this.similarJobs)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Values are stored as they are; the Job array goes in without conversion.
    result.set("copy_message", this.copyMessage)
    result.set("similar_jobs", this.similarJobs)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppliedConfirmationFragmentArgs {
      // Sets the class loader so the Job parcelables can be unmarshalled from the bundle.
      bundle.setClassLoader(AppliedConfirmationFragmentArgs::class.java.classLoader)
      val __copyMessage : String?
      if (bundle.containsKey("copy_message")) {
        // The containsKey check keeps an absent key, which is an error, separate from a stored
        // null, which is allowed.
        __copyMessage = bundle.getString("copy_message")
      } else {
        throw IllegalArgumentException("Required argument \"copy_message\" is missing and does not have an android:defaultValue")
      }
      val __similarJobs : Array<Job>?
      if (bundle.containsKey("similar_jobs")) {
        // The array is read back as Parcelable elements, and each one is cast to Job into a new
        // array; any non-Job element throws ClassCastException.
        __similarJobs = bundle.getParcelableArray("similar_jobs")?.map {
            it as com.welnotro.jobswipe.network.model.Job
        }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"similar_jobs\" is missing and does not have an android:defaultValue")
      }
      return AppliedConfirmationFragmentArgs(__copyMessage, __similarJobs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppliedConfirmationFragmentArgs {
      val __copyMessage : String?
      if (savedStateHandle.contains("copy_message")) {
        __copyMessage = savedStateHandle["copy_message"]
      } else {
        throw IllegalArgumentException("Required argument \"copy_message\" is missing and does not have an android:defaultValue")
      }
      val __similarJobs : Array<Job>?
      if (savedStateHandle.contains("similar_jobs")) {
        // The same cast-and-copy as in fromBundle, but reading the stored array from the handle.
        __similarJobs = savedStateHandle.get<Array<Parcelable>>("similar_jobs")?.map {
            it as com.welnotro.jobswipe.network.model.Job
        }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"similar_jobs\" is missing and does not have an android:defaultValue")
      }
      return AppliedConfirmationFragmentArgs(__copyMessage, __similarJobs)
    }
  }
}
