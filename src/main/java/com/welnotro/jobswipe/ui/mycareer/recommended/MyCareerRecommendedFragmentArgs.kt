/*
 * Carries the three optional navigation arguments of the recommended-courses screen and converts
 * them to and from a Bundle or a SavedStateHandle. Both directions use the same three keys, so
 * writing with toBundle and reading with fromBundle gives back an equal object. A missing key
 * falls back to the constructor default: a null id and false for both flags. The two readers
 * differ on null: fromBundle returns a stored null id as null, while fromSavedStateHandle rejects
 * a boolean key whose value is null.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The course id stays a string here; the view model parses it with toIntOrNull and ignores values
 * that are not numeric.
 */
data class MyCareerRecommendedFragmentArgs(
    val careerCourseId: String? = null,
    val careerCourseIsEvent: Boolean = false,
    val showSavedCourses: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString accepts a null id, so the key is still written and fromBundle reads it back as
        // null.
        result.putString("careerCourseId", this.careerCourseId)
        result.putBoolean("careerCourseIsEvent", this.careerCourseIsEvent)
        result.putBoolean("showSavedCourses", this.showSavedCourses)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("careerCourseId", this.careerCourseId)
        result.set("careerCourseIsEvent", this.careerCourseIsEvent)
        result.set("showSavedCourses", this.showSavedCourses)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCareerRecommendedFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MyCareerRecommendedFragmentArgs::class.java.classLoader
            val __careerCourseId : String?
            if (bundle.containsKey("careerCourseId")) {
                __careerCourseId = bundle.getString("careerCourseId")
            } else {
                __careerCourseId = null
            }
            val __careerCourseIsEvent : Boolean
            if (bundle.containsKey("careerCourseIsEvent")) {
                // getBoolean returns false when the stored value is not a boolean, so false comes
                // back just as it does for a missing key.
                __careerCourseIsEvent = bundle.getBoolean("careerCourseIsEvent")
            } else {
                __careerCourseIsEvent = false
            }
            val __showSavedCourses : Boolean
            if (bundle.containsKey("showSavedCourses")) {
                __showSavedCourses = bundle.getBoolean("showSavedCourses")
            } else {
                __showSavedCourses = false
            }
            return MyCareerRecommendedFragmentArgs(__careerCourseId, __careerCourseIsEvent, __showSavedCourses)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MyCareerRecommendedFragmentArgs {
            val __careerCourseId : String?
            if (savedStateHandle.contains("careerCourseId")) {
                // A present key holding null gives a null id, the same as an absent key; only the
                // boolean arguments reject null.
                __careerCourseId = savedStateHandle["careerCourseId"]
            } else {
                __careerCourseId = null
            }
            val __careerCourseIsEvent : Boolean?
            if (savedStateHandle.contains("careerCourseIsEvent")) {
                __careerCourseIsEvent = savedStateHandle["careerCourseIsEvent"]
                // A boolean argument cannot be null, so a key that is present but null throws
                // instead of becoming false.
                if (__careerCourseIsEvent == null) {
                    throw IllegalArgumentException("Argument \"careerCourseIsEvent\" of type boolean does not support null values")
                }
            } else {
                __careerCourseIsEvent = false
            }
            val __showSavedCourses : Boolean?
            if (savedStateHandle.contains("showSavedCourses")) {
                __showSavedCourses = savedStateHandle["showSavedCourses"]
                if (__showSavedCourses == null) {
                    throw IllegalArgumentException("Argument \"showSavedCourses\" of type boolean does not support null values")
                }
            } else {
                __showSavedCourses = false
            }
            return MyCareerRecommendedFragmentArgs(__careerCourseId, __careerCourseIsEvent,
                    __showSavedCourses)
        }
    }
}
