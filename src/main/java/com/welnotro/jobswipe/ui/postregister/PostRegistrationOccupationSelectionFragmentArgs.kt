/*
 * Carries an optional CV registration payload into this screen and converts it to and from a
 * Bundle or a SavedStateHandle under the single key "cv_registration_payload". Writing chooses
 * Parcelable or Serializable storage by checking the payload class at runtime. Reading accepts
 * either form and casts the stored value back to the payload type. A missing key yields a null
 * payload rather than an error.
 */
package com.welnotro.jobswipe.ui.postregister

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PostRegistrationOccupationSelectionFragmentArgs(
    val cvRegistrationPayload: CVRegistrationPayload? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, nothing is put and the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
            result.putParcelable("cv_registration_payload",
                    this.cvRegistrationPayload as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
            result.putSerializable("cv_registration_payload",
                    this.cvRegistrationPayload as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
            // Same precedence as toBundle, so both forms of the arguments store the payload the
            // same way.
            result.set("cv_registration_payload", this.cvRegistrationPayload as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
            result.set("cv_registration_payload", this.cvRegistrationPayload as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostRegistrationOccupationSelectionFragmentArgs {
            // Setting this class's loader before reading lets the bundle rebuild the payload
            // class, which is defined in the app rather than the framework.
            bundle.classLoader =
                    PostRegistrationOccupationSelectionFragmentArgs::class.java.classLoader
            val __cvRegistrationPayload : CVRegistrationPayload?
            if (bundle.containsKey("cv_registration_payload")) {
                if (Parcelable::class.java.isAssignableFrom(CVRegistrationPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
                    __cvRegistrationPayload =
                            bundle.get("cv_registration_payload") as CVRegistrationPayload?
                } else {
                    // Reached only when the key exists but the payload type supports neither
                    // storage form.
                    throw UnsupportedOperationException(CVRegistrationPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cvRegistrationPayload = null
            }
            return PostRegistrationOccupationSelectionFragmentArgs(__cvRegistrationPayload)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostRegistrationOccupationSelectionFragmentArgs {
            val __cvRegistrationPayload : CVRegistrationPayload?
            if (savedStateHandle.contains("cv_registration_payload")) {
                if (Parcelable::class.java.isAssignableFrom(CVRegistrationPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(CVRegistrationPayload::class.java)) {
                    __cvRegistrationPayload =
                            savedStateHandle.get("cv_registration_payload") as CVRegistrationPayload?
                } else {
                    throw UnsupportedOperationException(CVRegistrationPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cvRegistrationPayload = null
            }
            return PostRegistrationOccupationSelectionFragmentArgs(__cvRegistrationPayload)
        }
    }
}
