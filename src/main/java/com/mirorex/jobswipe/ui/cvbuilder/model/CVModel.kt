package com.mirorex.jobswipe.ui.cvbuilder.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.util.SharedPrefUtil

/**
 * Root Level Object Model for the CV Model Data Structure
 */
data class CVModel(
        @field:SerializedName("result")
        @field:Expose
        var result: Result?
) : ServerModel() {
    /**
     * Read from result on each access, so a model that Gson fills without running the constructor,
     * or a result reassigned later, gives the current answer; a null result gives false.
     */
    val canGenerateCV: Boolean
        get() = result?.hasRequiredDataToGenerateCV ?: false

    /**
     * True only when result exists and about-me, first address line, postcode, country and at
     * least one education entry are all non-empty.
     */
    fun validate() : Boolean {
        val result = this.result ?: return false

        if(result!!.aboutMe.isNullOrEmpty()) {
            return false
        }

        if(result!!.addressLine1.isNullOrEmpty()) {
            return false
        }

        if(result!!.addressPostcode.isNullOrEmpty()) {
            return false
        }

        if(result!!.addressCountry.isNullOrEmpty()) {
            return false
        }

        if(result!!.education.isNullOrEmpty()) {
            return false
        }

        return true
    }

    fun save(gson: Gson, context: Context?) : CVModel {
        // Overwrites the single "cvDataJson" preference entry with the whole model serialized as
        // JSON, then returns this for chaining.
        SharedPrefUtil.put(context, "cvDataJson", gson.toJson(this))

        return this
    }
}
