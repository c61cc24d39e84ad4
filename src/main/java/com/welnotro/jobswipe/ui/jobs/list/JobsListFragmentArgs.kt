/*
 * Carries the jobs list screen's single navigation argument, mode, and converts it to and from a
 * Bundle or SavedStateHandle under the key "mode". Writing stores the value only if
 * JobsListViewModelMode implements Parcelable or Serializable. Otherwise nothing is stored, and
 * reading it back yields the default. Reading falls back to Remote when the key is absent, rejects
 * an explicit null, and throws when the type supports neither interface.
 */
package com.welnotro.jobswipe.ui.jobs.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class JobsListFragmentArgs(
  val mode: JobsListViewModelMode = JobsListViewModelMode.Remote
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The checks look at the class, not the value, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(JobsListViewModelMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JobsListViewModelMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(JobsListViewModelMode::class.java)) {
        result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JobsListViewModelMode::class.java)) {
        result.set("mode", this.mode as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): JobsListFragmentArgs {
      // Sets the class loader so the stored value can be rebuilt as an app class when the bundle
      // is unparcelled.
      bundle.setClassLoader(JobsListFragmentArgs::class.java.classLoader)
      val __mode : JobsListViewModelMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(JobsListViewModelMode::class.java) ||
            Serializable::class.java.isAssignableFrom(JobsListViewModelMode::class.java)) {
          // A key that is present with a null value is an error, unlike a missing key, which gives
          // the default.
          __mode = bundle.get("mode") as JobsListViewModelMode?
          if (__mode == null) {
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(JobsListViewModelMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mode = JobsListViewModelMode.Remote
      }
      return JobsListFragmentArgs(__mode)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobsListFragmentArgs {
      val __mode : JobsListViewModelMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(JobsListViewModelMode::class.java) ||
            Serializable::class.java.isAssignableFrom(JobsListViewModelMode::class.java)) {
          // Follows the same rules as fromBundle. The SavedStateHandle holds the object directly,
          // so no class loader is set.
          __mode = savedStateHandle.get<JobsListViewModelMode?>("mode")
          if (__mode == null) {
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(JobsListViewModelMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mode = JobsListViewModelMode.Remote
      }
      return JobsListFragmentArgs(__mode)
    }
  }
}
