/*
 * Holds the shortlist screen's navigation arguments, a selected tab that defaults to SHORTLIST and
 * an optional job hash. It converts them to and from a Bundle or a SavedStateHandle under the same
 * two keys. The tab is written as Parcelable or Serializable, depending on which interface
 * ShortlistTab implements. Both readers fall back to the default tab when its key is absent and
 * reject a key that holds null.
 */
package com.welnotro.jobswipe.ui.shortlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShortlistFragmentArgs(
    val shortlistSelectedTab: ShortlistTab = ShortlistTab.SHORTLIST,
    val shortlistJobHash: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. If ShortlistTab implemented neither interface, no tab would
        // be written, and fromBundle would then return the SHORTLIST default.
        if (Parcelable::class.java.isAssignableFrom(ShortlistTab::class.java)) {
            result.putParcelable("shortlistSelectedTab", this.shortlistSelectedTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShortlistTab::class.java)) {
            result.putSerializable("shortlistSelectedTab", this.shortlistSelectedTab as Serializable)
        }
        // A null hash is still stored under its key, so containsKey is true on read and null comes
        // back.
        result.putString("shortlistJobHash", this.shortlistJobHash)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ShortlistTab::class.java)) {
            result.set("shortlistSelectedTab", this.shortlistSelectedTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShortlistTab::class.java)) {
            result.set("shortlistSelectedTab", this.shortlistSelectedTab as Serializable)
        }
        result.set("shortlistJobHash", this.shortlistJobHash)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortlistFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's own
            // classes.
            bundle.classLoader = ShortlistFragmentArgs::class.java.classLoader
            val __shortlistSelectedTab : ShortlistTab
            // An absent key gives SHORTLIST, while a key that is present but holds null throws
            // IllegalArgumentException.
            if (bundle.containsKey("shortlistSelectedTab")) {
                if (Parcelable::class.java.isAssignableFrom(ShortlistTab::class.java) || Serializable::class.java.isAssignableFrom(ShortlistTab::class.java)) {
                    __shortlistSelectedTab = bundle.get("shortlistSelectedTab") as ShortlistTab?
                        ?: throw IllegalArgumentException("Argument \"shortlistSelectedTab\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ShortlistTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __shortlistSelectedTab = ShortlistTab.SHORTLIST
            }
            // An absent key and a key holding null both yield a null hash.
            var shortlistJobHash: String? = null
            if (bundle.containsKey("shortlistJobHash")) {
                shortlistJobHash = bundle.getString("shortlistJobHash")
            }
            return ShortlistFragmentArgs(__shortlistSelectedTab, shortlistJobHash)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShortlistFragmentArgs {
            // This is nullable because SavedStateHandle.get returns a nullable value. The null
            // check below smart-casts it, so the constructor call receives a non-null tab.
            val __shortlistSelectedTab : ShortlistTab?
            if (savedStateHandle.contains("shortlistSelectedTab")) {
                if (Parcelable::class.java.isAssignableFrom(ShortlistTab::class.java) || Serializable::class.java.isAssignableFrom(ShortlistTab::class.java)) {
                    __shortlistSelectedTab = savedStateHandle.get<ShortlistTab?>("shortlistSelectedTab")
                    if (__shortlistSelectedTab == null) {
                        throw IllegalArgumentException("Argument \"shortlistSelectedTab\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ShortlistTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __shortlistSelectedTab = ShortlistTab.SHORTLIST
            }
            var shortlistJobHash : String?=null
            // As in fromBundle, the hash stays null unless the key is present, and a stored null
            // also reads back as null.
            if (savedStateHandle.contains("shortlistJobHash")) {
                shortlistJobHash = savedStateHandle.get<String?>("shortlistJobHash")
            }
            return ShortlistFragmentArgs(__shortlistSelectedTab, shortlistJobHash)
        }
    }
}
