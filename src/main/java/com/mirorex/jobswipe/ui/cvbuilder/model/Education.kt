package com.mirorex.jobswipe.ui.cvbuilder.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Object Model for the Comptency/Education Object Model
 */
@Parcelize
data class Education(
        @field:SerializedName("educationLevel")
        @field:Expose
        var educationLevel: String,
        @field:SerializedName("subject")
        @field:Expose
        var subject: String?,
        @field:SerializedName("establishment")
        @field:Expose
        var establishment: String,
        @field:SerializedName("grade")
        @field:Expose
        var grade: String?,
        @field:SerializedName("yearCompleted")
        @field:Expose
        var yearCompleted: Int?
) : Parcelable
