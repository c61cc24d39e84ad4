package com.mirorex.jobswipe.ui.cvbuilder.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Object Model for a Language entry with its proficiency level
 */
@Parcelize
data class Language(
        @field:SerializedName("title")
        @field:Expose
        var title: String,
        @field:SerializedName("level")
        @field:Expose
        var level: String?
) : Parcelable
