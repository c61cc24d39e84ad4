/*
 * One skill title, mapped by Gson and made Parcelable through @Parcelize for passing in Bundles.
 */
package com.mirorex.jobswipe.ui.cvbuilder.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Skill(
    @field:SerializedName("title")
    @field:Expose
    var title: String
) : Parcelable
