/*
 * Holds the two arguments of the shortlist list screen, a mode and an optional job hash, and moves
 * them in and out of a Bundle or a SavedStateHandle under the keys "mode" and "shortlistJobHash".
 * The to-methods write both keys, and the from-methods read them back, falling back to APPLIED and
 * null when a key is absent. The mode is stored as Parcelable or as Serializable, depending on
 * which interface the type implements. Because every Kotlin enum is a java.lang.Enum and so
 * Serializable, the Serializable branch is the one taken for this enum.
 */
package com.welnotro.jobswipe.ui.shortlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The defaults here must match the fallbacks in fromBundle and fromSavedStateHandle, so that a
 * missing key reads back as the same value.
 */
data class ShortlistListFragmentArgs(
  val mode: ShortlistListFragmentMode = ShortlistListFragmentMode.APPLIED,
  val shortlistJobHash: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // This check is false for the enum, so the mode is written with putSerializable on the next
    // branch.
    if (Parcelable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    }
    // The key is written even when the hash is null, so the bundle then holds the key with a null
    // value.
    result.putString("shortlistJobHash", this.shortlistJobHash)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java)) {
      result.set("mode", this.mode as Serializable)
    }
    result.set("shortlistJobHash", this.shortlistJobHash)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShortlistListFragmentArgs {
      // Sets the loader that deserializing the mode enum goes through.
      bundle.classLoader = ShortlistListFragmentArgs::class.java.classLoader
      val __mode : ShortlistListFragmentMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java)) {
          // Only a missing key yields the default; a key that is present but holds null throws
          // below.
          __mode = bundle.get("mode") as ShortlistListFragmentMode?
          if (__mode == null) {
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ShortlistListFragmentMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mode = ShortlistListFragmentMode.APPLIED
      }
      val __shortlistJobHash : String?
      if (bundle.containsKey("shortlistJobHash")) {
        // A key that is present but null gives null here, the same as a missing key.
        __shortlistJobHash = bundle.getString("shortlistJobHash")
      } else {
        __shortlistJobHash = null
      }
      return ShortlistListFragmentArgs(__mode, __shortlistJobHash)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShortlistListFragmentArgs {
      val __mode : ShortlistListFragmentMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ShortlistListFragmentMode::class.java)) {
          // As in fromBundle, the enum always takes this branch, and a stored null is rejected.
          __mode = savedStateHandle.get<ShortlistListFragmentMode?>("mode")
          if (__mode == null) {
            throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ShortlistListFragmentMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mode = ShortlistListFragmentMode.APPLIED
      }
      val __shortlistJobHash : String?
      if (savedStateHandle.contains("shortlistJobHash")) {
        __shortlistJobHash = savedStateHandle["shortlistJobHash"]
      } else {
        __shortlistJobHash = null
      }
      return ShortlistListFragmentArgs(__mode, __shortlistJobHash)
    }
  }
}
