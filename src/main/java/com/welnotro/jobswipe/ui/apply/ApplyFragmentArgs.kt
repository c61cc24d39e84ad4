/*
 * Carries the apply screen's navigation arguments: a required array of job hash strings and a
 * nullable array of Job objects. toBundle and toSavedStateHandle write both values under
 * "job_hashes" and "similar_jobs". fromBundle and fromSavedStateHandle read them back under the
 * same keys, so a key renamed in one method must be renamed in all four. Both readers throw
 * IllegalArgumentException when either key is absent or when the hash array is null.
 */
package com.welnotro.jobswipe.ui.apply

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.welnotro.jobswipe.network.model.Job

data class ApplyFragmentArgs(
  val jobHashes: Array<String>,
  val similarJobs: Array<Job>?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("job_hashes", this.jobHashes)
    result.putParcelableArray("similar_jobs", this.similarJobs)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("job_hashes", this.jobHashes)
    result.set("similar_jobs", this.similarJobs)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ApplyFragmentArgs {
      // The class loader is set before reading so that the parcelable Job entries can be
      // unmarshalled with this app's classes.
      bundle.classLoader = ApplyFragmentArgs::class.java.classLoader
      val __jobHashes : Array<String>?
      if (bundle.containsKey("job_hashes")) {
        __jobHashes = bundle.getStringArray("job_hashes")
        if (__jobHashes == null) {
          throw IllegalArgumentException("Argument \"job_hashes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"job_hashes\" is missing and does not have an android:defaultValue")
      }
      val __similarJobs : Array<Job>?
      if (bundle.containsKey("similar_jobs")) {
        // A present key holding null yields null. Otherwise each Parcelable is cast to Job, and an
        // element of any other type throws ClassCastException.
        __similarJobs = bundle.getParcelableArray("similar_jobs")?.map { it as Job }?.toTypedArray()
      } else {
        // similarJobs may be null, but its key must still exist: a bundle without the key is
        // rejected rather than read as null.
        throw IllegalArgumentException("Required argument \"similar_jobs\" is missing and does not have an android:defaultValue")
      }
      return ApplyFragmentArgs(__jobHashes, __similarJobs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ApplyFragmentArgs {
      val __jobHashes : Array<String>?
      if (savedStateHandle.contains("job_hashes")) {
        __jobHashes = savedStateHandle["job_hashes"]
        if (__jobHashes == null) {
          throw IllegalArgumentException("Argument \"job_hashes\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"job_hashes\" is missing and does not have an android:defaultValue")
      }
      val __similarJobs : Array<Job>?
      if (savedStateHandle.contains("similar_jobs")) {
        // Elements are cast to Job one by one, so an array stored with Parcelable as its element
        // type still comes back as Array<Job>.
        __similarJobs = savedStateHandle.get<Array<Parcelable>>("similar_jobs")?.map { it as Job }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"similar_jobs\" is missing and does not have an android:defaultValue")
      }
      return ApplyFragmentArgs(__jobHashes, __similarJobs)
    }
  }
}
