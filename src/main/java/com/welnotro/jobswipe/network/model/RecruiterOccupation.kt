/*
 * Gson model of a recruiter occupation read from the JSON fields "Id" and "Text".
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecruiterOccupation(
    @Expose
    @SerializedName("Id")
    val id: Int,
    @Expose
    @SerializedName("Text")
    val text: String
)
