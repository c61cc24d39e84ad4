/*
 * Carries the single mode argument for the swipeable cards screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "mode". Both writers store the value as Parcelable
 * when its type implements Parcelable, as Serializable if it implements only that, and store
 * nothing otherwise. Both readers fall back to CVMatches when the key is absent. They throw when
 * the key holds null or when the type implements neither interface.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class JobsSwipeableCardsFragmentArgs(
  val mode: JobsSwipeableCardsViewModelMode = JobsSwipeableCardsViewModelMode.CVMatches
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = bundleOf()
    // The check is made on the type, not on the value, so the same branch is taken for every mode.
    if (Parcelable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java)) {
      result.set("mode", this.mode as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JobsSwipeableCardsFragmentArgs {
      // Sets the class loader so that a Parcelable mode can be unmarshalled with the app's own
      // classes.
      bundle.classLoader = JobsSwipeableCardsFragmentArgs::class.java.classLoader
      val __mode : JobsSwipeableCardsViewModelMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java) ||
            Serializable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java)) {
          // The cast throws ClassCastException if "mode" holds a value of some other type.
          __mode = bundle.get("mode") as JobsSwipeableCardsViewModelMode?
          if (__mode == null) {
            // A key that is present but holds null is rejected, whereas a missing key gets the
            // default.
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(JobsSwipeableCardsViewModelMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mode = JobsSwipeableCardsViewModelMode.CVMatches
      }
      return JobsSwipeableCardsFragmentArgs(__mode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobsSwipeableCardsFragmentArgs {
      val __mode : JobsSwipeableCardsViewModelMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java) ||
            Serializable::class.java.isAssignableFrom(JobsSwipeableCardsViewModelMode::class.java)) {
          __mode = savedStateHandle.get<JobsSwipeableCardsViewModelMode?>("mode")
          if (__mode == null) {
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(JobsSwipeableCardsViewModelMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key yields the same default as the constructor.
        __mode = JobsSwipeableCardsViewModelMode.CVMatches
      }
      return JobsSwipeableCardsFragmentArgs(__mode)
    }
  }
}
