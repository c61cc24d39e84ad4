package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The CV Model
 */
data class CVModel(
    @Expose @SerializedName("result") var result: CVResult?
) {

    /**
     * Read from result on each access, so a model that Gson fills without running the constructor,
     * or a result reassigned later, gives the current answer.
     */
    val canGenerateCV: Boolean
        get() = result?.hasRequiredDataToGenerateCV ?: false

    /**
     * Method for validating the CV, whether the CV meet the minimal requirement
     *
     * A Valid CV should have the following:
     * - AboutMe field
     * - Address Line 1, Postcode, and country or line 3
     * - At least one Education
     *
     * @return Boolean
     */
    fun validate(): Boolean {
        // A null result fails validation, and every check below may only clear the flag, never set
        // it back.
        var valid = result != null
        result?.apply {
            if (aboutMe.isNullOrEmpty()) {
                valid = false
            }

            if (addressLine1.isNullOrEmpty()) {
                valid = false
            }

            if (addressPostcode.isNullOrEmpty()) {
                valid = false
            }

            // Fails only when line 3 and country are both empty; either one alone is enough.
            if (addressLine3.isNullOrEmpty() and addressCountry.isNullOrEmpty()) {
                valid = false
            }

            if (education.isNullOrEmpty() or (education?.size == 0)) {
                valid = false
            }

            // Returns from validate, so the fallback false below is reached only when result is
            // null.
            return valid
        }

        return false
    }
}
