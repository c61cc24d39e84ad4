/*
 * Request body for a job application that sends the job id, an integer CV type and two consent
 * choices; the consent flags are nullable, so a choice can be absent.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

data class ApplyToJobRequest(@SerializedName("jobId")
                             val jobId: String,
                             @SerializedName("cvType")
                             val cvType: Int,
                             @SerializedName("agreeBuyerEmailAlerts")
                             val agreeBuyerEmailAlerts: Boolean?,
                             @SerializedName("agreeBuyerCVSearch")
                             val agreeBuyerCVSearch: Boolean?)
