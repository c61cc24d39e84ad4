/*
 * Holds one occupation read by Gson; each field maps to its JSON key through @SerializedName and
 * is marked @Expose for Gson's exposed-only mode.
 */
package com.mirorex.jobswipe.ui.cvbuilder.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty-list default for descriptions applies only when the object is built from Kotlin code.
 */
data class Occupation(
    @field:SerializedName("occupationId")
    @field:Expose
    var occupationId: Int,
    @field:SerializedName("jobCategoryId")
    @field:Expose
    var jobCategoryId: Int,
    @field:SerializedName("title")
    @field:Expose
    var title: String,
    @field:SerializedName("keywords")
    @field:Expose
    var keywords: String,
    @field:SerializedName("languageCode")
    @field:Expose
    var languageCode: String,
    @field:SerializedName("descriptions")
    @field:Expose
    var descriptions: ArrayList<String>? = ArrayList()
)
