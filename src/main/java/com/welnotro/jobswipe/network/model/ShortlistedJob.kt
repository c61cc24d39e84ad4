/*
 * Holds one shortlisted job as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName, and turns the application fields into a status title and an explanation for
 * display. getStatusWithMessage checks appliedFor first. When it is false, the result depends on
 * applicationEmail and companyFeedback. When it is true, the result depends on applicationStatus,
 * with buyerContinuationUrl also consulted for one code. Either half of the returned pair may be
 * null, so callers must handle each half being absent.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * shortlistedOn is a Date, so reading it depends on the date handling configured on the Gson
 * instance that parses this class.
 */
data class ShortlistedJob(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("buyerName")
    val buyerName: String?,
    @SerializedName("buyerTerms")
    val buyerTerms: String?,
    @SerializedName("shortlistedOn")
    val shortlistedOn: Date,
    @SerializedName("appliedFor")
    val appliedFor: Boolean,
    @SerializedName("applicationDeferredPendingCV")
    val applicationDeferredPendingCV: Boolean,
    @SerializedName("applicationStatus")
    val applicationStatus: Int?,
    @SerializedName("applicationStatusDescription")
    val applicationStatusDescription: String?,
    @SerializedName("forceInternalLink")
    val forceInternalLink: Boolean,
    @SerializedName("webView")
    val webView: Boolean?,
    @SerializedName("jobId")
    val jobId: String,
    @SerializedName("jobHash")
    val jobHash: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("location")
    val location: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("postcode")
    val postcode: String?,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("applicationEmail")
    val applicationEmail: String?,
    @SerializedName("forcedInternalBecauseOfBuyerRegistration")
    val forcedInternalBecauseOfBuyerRegistration: Boolean?,
    @SerializedName("trackingUrl")
    val trackingUrl: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("companyFeedback")
    val companyFeedback: Boolean?,
    @SerializedName("buyerContinuationUrl")
    val buyerContinuationUrl: String?
) {
    /**
     * Returns a pair of status and message
     */
    fun getStatusWithMessage(): Pair<String?, String?> {
        // On the not-applied branch applicationStatus is never read, so even a set status code
        // yields one of these three outcomes.
        return if (!appliedFor) {
            // isNullOrBlank treats a null or whitespace-only email as missing, so such an email
            // falls through to the companyFeedback check.
            if (!applicationEmail.isNullOrBlank()) {
                Pair("Please apply to job", null)
            } else {
                // companyFeedback is Boolean?, so only an explicit true returns two nulls. A null
                // or false value gives the off-site message instead.
                if(companyFeedback == true) return Pair(null,null)
                Pair(
                    "Status updates not possible",
                    "The apply process for this job is on another website and we do not get updated by them and so we have no way of knowing if you have applied or not. Good Luck!"
                )
            }
        }
        else {
            // Codes 0 to 4 and 100, 102 to 105 each map to fixed text. A null status, 101, or any
            // other value returns (null, null).
            when (applicationStatus) {
                0 -> Pair("Processing", null)
                1 -> Pair(
                    "Unsuccessful",
                    "Unfortunately the employer has declined your application for this job. Please apply to some alternative jobs. Good Luck!"
                )
                2 -> Pair(
                    "Shortlisted",
                    "We have been notified that you have been shortlisted for this job. You should expect to hear from the employer if you have been successful. Hopefully you will also be notified if you're unsuccessful but unfortunately not all employers respond to unsuccessful candidates. Good Luck!"
                )
                3 -> Pair(
                    "Interview",
                    "We have been notified that the employer would like to interview you for this job. They should contact you to arrange this. Good Luck!"
                )
                4 -> Pair(
                    "Hired!",
                    "Congratulations! We have been notified that you have been hired for this job. Good Luck!"
                )
                // Code 100 names companyName when there is no continuation URL and buyerName
                // otherwise. A null name becomes nothing, so the title can read "Sent to " with no
                // name.
                100 -> {
                    if (buyerContinuationUrl.isNullOrBlank()) {
                        Pair(
                            "Sent to ${companyName ?: ""}",
                            "This application has been sent. You should expect to hear by email/phone if you have been successful. Hopefully you will also be notified if you're unsuccessful but unfortunately not all employers respond to unsuccessful candidates. Good Luck!"
                        )
                    } else {
                        // buyerName is inserted three times, so when it is null both the title and
                        // the message are left with gaps where the name would be.
                        Pair(
                            "Sent to ${buyerName ?: ""}",
                            "This application was sent to ${buyerName ?: ""} for processing. Please login to your account on ${buyerName ?: ""} to track the application status. Good Luck!"
                        )
                    }

                }
                // All three "Failed" titles come from the consecutive codes 102 to 104, and each
                // one pairs with its own explanation.
                102 -> Pair(
                    "Failed - Info",
                    "Unfortunately Apply Gateway was unable to complete this application for you."
                )
                103 -> Pair(
                    "Failed - Job Expired",
                    "We are sorry this job expired before we could complete the application. Please apply to some other similar jobs."
                )
                104 -> Pair(
                    "Failed - Location",
                    "Sorry, this application failed to process as this employer is not accepting applications from your location."
                )
                105 -> Pair(
                    "Qualified",
                    "We have been notified that you have been accepted you as a qualified candidate for this job. Hopefully you will also be notified if you're successful/unsuccessful but unfortunately not all employers respond to unsuccessful candidates. Good Luck!"
                )
                else -> Pair(null, null)
            }
        }
    }
}
