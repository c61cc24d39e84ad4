/*
 * Carries the jobs screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, under the keys "jobsSelectedTab" and "jobsJobHash". The tab enum is stored as
 * a Serializable value and read back with a cast. A missing tab key gives DEFAULT and a missing
 * hash gives null, but a tab key that is present with a null value throws. The write and read
 * methods must use the same keys for a round trip to return equal arguments.
 */
package com.welnotro.jobswipe.ui.jobs

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

public data class JobsFragmentArgs(
  public val jobsSelectedTab: JobTabSelection = JobTabSelection.DEFAULT,
  public val jobsJobHash: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // JobTabSelection is an enum that does not implement Parcelable, so this branch is skipped and
    // the Serializable branch stores the tab.
    if (Parcelable::class.java.isAssignableFrom(JobTabSelection::class.java)) {
      result.putParcelable("jobsSelectedTab", this.jobsSelectedTab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JobTabSelection::class.java)) {
      result.putSerializable("jobsSelectedTab", this.jobsSelectedTab as Serializable)
    }
    // A null hash is still written, so the key exists and the read methods return it as null.
    result.putString("jobsJobHash", this.jobsJobHash)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(JobTabSelection::class.java)) {
      result.set("jobsSelectedTab", this.jobsSelectedTab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JobTabSelection::class.java)) {
      result.set("jobsSelectedTab", this.jobsSelectedTab as Serializable)
    }
    result.set("jobsJobHash", this.jobsJobHash)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): JobsFragmentArgs {
      // Sets the class loader so the stored enum class can be resolved when the bundle is
      // unpacked.
      bundle.setClassLoader(JobsFragmentArgs::class.java.classLoader)
      val __jobsSelectedTab : JobTabSelection?
      if (bundle.containsKey("jobsSelectedTab")) {
        if (Parcelable::class.java.isAssignableFrom(JobTabSelection::class.java) ||
            Serializable::class.java.isAssignableFrom(JobTabSelection::class.java)) {
          // For example, a bundle that holds REMOTE under this key gives REMOTE, while one that
          // holds an explicit null throws below.
          __jobsSelectedTab = bundle.get("jobsSelectedTab") as JobTabSelection?
          if (__jobsSelectedTab == null) {
            throw IllegalArgumentException("Argument \"jobsSelectedTab\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(JobTabSelection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __jobsSelectedTab = JobTabSelection.DEFAULT
      }
      val __jobsJobHash : String?
      if (bundle.containsKey("jobsJobHash")) {
        __jobsJobHash = bundle.getString("jobsJobHash")
      } else {
        __jobsJobHash = null
      }
      return JobsFragmentArgs(__jobsSelectedTab, __jobsJobHash)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        JobsFragmentArgs {
      val __jobsSelectedTab : JobTabSelection?
      if (savedStateHandle.contains("jobsSelectedTab")) {
        if (Parcelable::class.java.isAssignableFrom(JobTabSelection::class.java) ||
            Serializable::class.java.isAssignableFrom(JobTabSelection::class.java)) {
          __jobsSelectedTab = savedStateHandle["jobsSelectedTab"]
          if (__jobsSelectedTab == null) {
            throw IllegalArgumentException("Argument \"jobsSelectedTab\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(JobTabSelection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __jobsSelectedTab = JobTabSelection.DEFAULT
      }
      val __jobsJobHash : String?
      if (savedStateHandle.contains("jobsJobHash")) {
        __jobsJobHash = savedStateHandle["jobsJobHash"]
      } else {
        __jobsJobHash = null
      }
      return JobsFragmentArgs(__jobsSelectedTab, __jobsJobHash)
    }
  }
}
