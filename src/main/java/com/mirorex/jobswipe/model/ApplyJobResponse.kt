/*
 * Holds the Gson-parsed reply to a job application: one result with a status and an optional
 * message, whose SerializedName values such as "DeferredPendingCV" map onto the enum constants.
 */
package com.mirorex.jobswipe.model

import com.google.gson.annotations.SerializedName

data class ApplyJobResponse(
    @SerializedName("result")
    var result: Result
) {
    data class Result(
        @SerializedName("status")
        var status:Status,        @SerializedName("message")
        var message:String? = null

        ){
        enum class Status {
            @SerializedName("QuotaExceeded")
            QUOTA_EXCEEDED,
            @SerializedName("Accepted")
            ACCEPTED,@SerializedName("DeferredPendingCV")
            DEFERRED_PENDING_CV
        }


    }
}
