/*
 * Holds the optional careerOfferId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both keyed by the string "careerOfferId". MyCareerOffersFragment reads it with
 * fromBundle in onAttach.
 */
package com.welnotro.jobswipe.ui.mycareer.offers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MyCareerOffersFragmentArgs(
    val careerOfferId: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null id is still written, so the key is present in the bundle but maps to null.
        result.putString("careerOfferId", this.careerOfferId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("careerOfferId", this.careerOfferId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCareerOffersFragmentArgs {
            // The loader is set before containsKey, since checking a key may unparcel the bundle's
            // stored values.
            bundle.setClassLoader(MyCareerOffersFragmentArgs::class.java.classLoader)
            val __careerOfferId : String?
            if (bundle.containsKey("careerOfferId")) {
                __careerOfferId = bundle.getString("careerOfferId")
            } else {
                __careerOfferId = null
            }
            return MyCareerOffersFragmentArgs(__careerOfferId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MyCareerOffersFragmentArgs {
            val __careerOfferId : String?
            if (savedStateHandle.contains("careerOfferId")) {
                __careerOfferId = savedStateHandle["careerOfferId"]
            } else {
                __careerOfferId = null
            }
            return MyCareerOffersFragmentArgs(__careerOfferId)
        }
    }
}
