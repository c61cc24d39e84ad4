package com.welnotro.jobswipe.network.model

import android.os.Parcelable
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.fromHtml
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A job as the jobs, job detail and similar jobs calls return it. isShortlisted and userHasApplied
 * change locally after the user acts on the job.
 */
@Parcelize
data class Job(
    @SerializedName("jobId") val jobId: String,
    @SerializedName("jobHash") val jobHash: String,
    @SerializedName("title") val title: String,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("shortDescription") val shortDescription: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("salary") val salary: String?,
    @SerializedName("trackingUrl") val trackingUrl: String?,
    @SerializedName("applicationEmail") val applicationEmail: String?,
    @SerializedName("createdOnFormatted") val createdOnFormatted: String?,
    @SerializedName("buyerName") val buyerName: String?,
    @SerializedName("buyerTerms") val buyerTerms: String?,
    @SerializedName("buyerPrivacyPolicy") val buyerPrivacyPolicy: String?,
    @SerializedName("remote") val remote: Boolean?,
    @SerializedName("active") val active: Boolean,
    @SerializedName("forceInternalLink") val forceInternalLink: Boolean?,
    @SerializedName("requestJBEPermission") val requestJBEPermission: Boolean,
    @SerializedName("requestCVPermission") val requestCVPermission: Boolean,
    @SerializedName("fullTime") val fullTime: Boolean?,
    @SerializedName("partTime") val partTime: Boolean?,
    @SerializedName("permanent") val permanent: Boolean?,
    @SerializedName("temporary") val temporary: Boolean?,
    @SerializedName("contract") val contract: Boolean?,
    @SerializedName("apprenticeship") val apprenticeship: Boolean?,
    @SerializedName("isShortlisted") var isShortlisted: Boolean?,
    @SerializedName("userHasApplied") var userHasApplied: Boolean?
) : Parcelable {

    /**
     * Location, postcode and country joined with ", ", e.g. "Leeds, LS1, UK"; null when none is set.
     */
    val locationText: String?
        get() = listOfNotNull(location?.fromHtml(), postcode, country?.fromHtml())
            .joinToString(", ")
            .takeIf { it.isNotEmpty() }

    val isBuyerReed: Boolean
        get() = buyerName.equals("Reed", ignoreCase = true)

    /**
     * The hours shown on a job card: full time when the job is full time, otherwise part time.
     */
    fun contractTypeForCardView(resourceProvider: ResourceProvider): String? =
        resourceProvider.getString(if (fullTime == true) R.string.hours_full_time else R.string.hours_part_time)

    /**
     * Every job type the job has, joined with ", ", e.g. "Full Time, Contract"; a permanent job
     * counts as full time. Null when the job has no type.
     */
    fun getJobTypeText(resourceProvider: ResourceProvider): String? =
        listOfNotNull(
            R.string.hours_full_time.takeIf { fullTime == true || permanent == true },
            R.string.hours_part_time.takeIf { partTime == true },
            R.string.job_type_temporary_gig.takeIf { temporary == true },
            R.string.job_type_contract.takeIf { contract == true },
            R.string.job_type_apprentice.takeIf { apprenticeship == true }
        )
            .joinToString(", ") { resourceProvider.getString(it) }
            .takeIf { it.isNotEmpty() }

    /**
     * A job with an application email, or one forced to the internal link, opens in the app;
     * any other job opens its tracking URL in the browser.
     */
    fun openInWebBrowser(): Boolean = applicationEmail.isNullOrEmpty() && forceInternalLink != true

    /**
     * Takes over the states the user can change locally from another copy of the same job.
     */
    fun updateWithJob(job: Job) {
        isShortlisted = job.isShortlisted
        userHasApplied = job.userHasApplied
    }
}
