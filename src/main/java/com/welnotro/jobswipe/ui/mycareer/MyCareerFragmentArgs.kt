/*
 * Carries the five navigation arguments of the my-career screen and converts them to and from a
 * Bundle or a SavedStateHandle, using each property name as its key. The two writers store every
 * field, and the two readers fall back to the constructor defaults for any key that is absent, so
 * writing and then reading gives back an equal instance. The tab goes in as Parcelable or
 * Serializable, depending on which interface MyCareerTabSelection implements at runtime. The
 * SavedStateHandle reader also rejects a key that is present but set to null for the tab or either
 * boolean.
 */
package com.welnotro.jobswipe.ui.mycareer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * These defaults are the same fallbacks both readers use for a missing key: DEFAULT tab, no course
 * or offer id, and both flags false.
 */
data class MyCareerFragmentArgs(
    val careerSelectedTab: MyCareerTabSelection = MyCareerTabSelection.DEFAULT,
    val careerCourseId: String? = null,
    val careerCourseIsEvent: Boolean = false,
    val careerOfferId: String? = null,
    val showSavedCourses: Boolean = false
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Kotlin enums extend java.lang.Enum, which implements Serializable but not Parcelable, so
        // for this enum the Serializable branch runs. If neither branch matched, the key would be
        // skipped and fromBundle would return DEFAULT.
        if (Parcelable::class.java.isAssignableFrom(MyCareerTabSelection::class.java)) {
            __result.putParcelable("careerSelectedTab", this.careerSelectedTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCareerTabSelection::class.java)) {
            __result.putSerializable("careerSelectedTab", this.careerSelectedTab as Serializable)
        }
        // A null id is still stored under its key, so fromBundle finds the key and reads null back
        // rather than taking the fallback.
        __result.putString("careerCourseId", this.careerCourseId)
        __result.putBoolean("careerCourseIsEvent", this.careerCourseIsEvent)
        __result.putString("careerOfferId", this.careerOfferId)
        __result.putBoolean("showSavedCourses", this.showSavedCourses)
        return __result
    }

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MyCareerTabSelection::class.java)) {
            // Same runtime check as toBundle. The value is stored as the enum object itself, not
            // serialised bytes.
            __result.set("careerSelectedTab", this.careerSelectedTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCareerTabSelection::class.java)) {
            __result.set("careerSelectedTab", this.careerSelectedTab as Serializable)
        }
        __result.set("careerCourseId", this.careerCourseId)
        __result.set("careerCourseIsEvent", this.careerCourseIsEvent)
        __result.set("careerOfferId", this.careerOfferId)
        __result.set("showSavedCourses", this.showSavedCourses)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCareerFragmentArgs {
            // Points the bundle at this class's loader so it can rebuild the stored tab value from
            // the app's own classes when unpacking.
            bundle.classLoader = MyCareerFragmentArgs::class.java.classLoader
            val __careerSelectedTab : MyCareerTabSelection?
            if (bundle.containsKey("careerSelectedTab")) {
                // Checks the same interfaces as the writers. A tab type with neither would throw
                // UnsupportedOperationException here instead of being read.
                if (Parcelable::class.java.isAssignableFrom(MyCareerTabSelection::class.java) ||
                    Serializable::class.java.isAssignableFrom(MyCareerTabSelection::class.java)) {
                    // If a value of another type is stored under this key, the cast throws
                    // ClassCastException.
                    __careerSelectedTab = bundle.get("careerSelectedTab") as MyCareerTabSelection?
                    if (__careerSelectedTab == null) {
                        throw IllegalArgumentException("Argument \"careerSelectedTab\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MyCareerTabSelection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives DEFAULT. For example, an empty Bundle gives an instance
                // equal to MyCareerFragmentArgs().
                __careerSelectedTab = MyCareerTabSelection.DEFAULT
            }
            val __careerCourseId : String?
            if (bundle.containsKey("careerCourseId")) {
                __careerCourseId = bundle.getString("careerCourseId")
            } else {
                __careerCourseId = null
            }
            val __careerCourseIsEvent : Boolean
            if (bundle.containsKey("careerCourseIsEvent")) {
                // Bundle.getBoolean cannot return null, so unlike fromSavedStateHandle this reader
                // has no null check for the flags.
                __careerCourseIsEvent = bundle.getBoolean("careerCourseIsEvent")
            } else {
                __careerCourseIsEvent = false
            }
            val __careerOfferId : String?
            if (bundle.containsKey("careerOfferId")) {
                __careerOfferId = bundle.getString("careerOfferId")
            } else {
                __careerOfferId = null
            }
            val __showSavedCourses : Boolean
            if (bundle.containsKey("showSavedCourses")) {
                __showSavedCourses = bundle.getBoolean("showSavedCourses")
            } else {
                __showSavedCourses = false
            }
            return MyCareerFragmentArgs(__careerSelectedTab, __careerCourseId, __careerCourseIsEvent,
                __careerOfferId, __showSavedCourses)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyCareerFragmentArgs {
            val __careerSelectedTab : MyCareerTabSelection?
            if (savedStateHandle.contains("careerSelectedTab")) {
                if (Parcelable::class.java.isAssignableFrom(MyCareerTabSelection::class.java) ||
                    Serializable::class.java.isAssignableFrom(MyCareerTabSelection::class.java)) {
                    // Reads the value as Any? first and then casts it, so a stored value of
                    // another type throws ClassCastException.
                    __careerSelectedTab = savedStateHandle.get<Any?>("careerSelectedTab") as MyCareerTabSelection?
                    if (__careerSelectedTab == null) {
                        throw IllegalArgumentException("Argument \"careerSelectedTab\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(MyCareerTabSelection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __careerSelectedTab = MyCareerTabSelection.DEFAULT
            }
            val __careerCourseId : String?
            if (savedStateHandle.contains("careerCourseId")) {
                __careerCourseId = savedStateHandle["careerCourseId"]
            } else {
                __careerCourseId = null
            }
            // Declared nullable because SavedStateHandle can hold an explicit null under a key.
            // Such a null is rejected below, while a missing key falls back to false.
            val __careerCourseIsEvent : Boolean?
            if (savedStateHandle.contains("careerCourseIsEvent")) {
                __careerCourseIsEvent = savedStateHandle["careerCourseIsEvent"]
                if (__careerCourseIsEvent == null) {
                    throw IllegalArgumentException("Argument \"careerCourseIsEvent\" of type boolean does not support null values")
                }
            } else {
                __careerCourseIsEvent = false
            }
            val __careerOfferId : String?
            if (savedStateHandle.contains("careerOfferId")) {
                __careerOfferId = savedStateHandle["careerOfferId"]
            } else {
                __careerOfferId = null
            }
            val __showSavedCourses : Boolean?
            if (savedStateHandle.contains("showSavedCourses")) {
                // For example, a handle with showSavedCourses set to true yields true. One with
                // the key mapped to null throws, and one without the key yields false.
                __showSavedCourses = savedStateHandle["showSavedCourses"]
                if (__showSavedCourses == null) {
                    throw IllegalArgumentException("Argument \"showSavedCourses\" of type boolean does not support null values")
                }
            } else {
                __showSavedCourses = false
            }
            return MyCareerFragmentArgs(__careerSelectedTab, __careerCourseId, __careerCourseIsEvent,
                __careerOfferId, __showSavedCourses)
        }
    }
}
