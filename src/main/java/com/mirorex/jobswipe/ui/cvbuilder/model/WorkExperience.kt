/*
 * Holds one work-history entry of a CV as mutable, nullable fields. Gson maps them to the JSON
 * keys named in the annotations, and Parcelize lets the entry pass between Android components.
 */
package com.mirorex.jobswipe.ui.cvbuilder.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * No field has a default, so all six must be given at construction, though any of them may be
 * null.
 */
@kotlinx.parcelize.Parcelize
data class WorkExperience(

    @Expose
    @SerializedName("startDate")
    var startDate: Date?,

    @Expose
    @SerializedName("endDate")
    var endDate: Date?,

    @Expose
    @SerializedName("jobTitle")
    var jobTitle: String?,

    @Expose
    @SerializedName("occupationId")
    var occupationId: Int?,

    @Expose
    @SerializedName("companyName")
    var companyName: String?,

    @Expose
    @SerializedName("description")
    var description: String?

) : Parcelable
