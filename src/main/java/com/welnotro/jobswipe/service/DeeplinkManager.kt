package com.welnotro.jobswipe.service

import android.net.Uri
import com.welnotro.jobswipe.DeeplinkSource
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.AppliedJobs
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.CV
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.CourseDetails
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Feedback
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.JobDetails
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Jobs
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Location
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.MessageDetail
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Messages
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.MyCareer
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.OfferDetails
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Profile
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.SavedCourses
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Settings
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.Shortlist
import com.welnotro.jobswipe.service.DeeplinkManager.DeepLink.WorkProfile
import com.welnotro.jobswipe.ui.jobs.JobTabSelection
import com.welnotro.jobswipe.ui.mycareer.MyCareerTabSelection
import com.welnotro.jobswipe.ui.shortlist.ShortlistTab
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
class DeeplinkManager @Inject constructor() {
    /**
     * Set only by a successful handleDeeplink and cleared by updateTrackingUrl; null means no
     * source is waiting to be reported.
     */
    var deeplinkSource: DeeplinkSource? = null

    /**
     * Returns null when screenName is missing or blank, when the normalized name is unknown, or
     * when a required id (jobHash, offerId, courseId) is absent, blank or not a string. optString
     * gives an empty string for a missing key, which the blank check catches.
     */
    fun handleDeeplink(params: JSONObject, source: DeeplinkSource): DeepLink? {
        val screenName = params.optString("screenName")
        if (screenName.isBlank()) {
            return null
        }

        // Screen names are matched without separators and case-insensitively
        val normalizedScreenName = screenName.replace("-", "").replace("_", "").replace(" ", "").lowercase()

        // For example "Event_Details" normalizes to "eventdetails" and becomes CourseDetails with
        // isEvent true, provided courseId is a non-blank string.
        val deepLink = when (normalizedScreenName) {
            "jobdetails" -> params.opt("jobHash")
                .let { it as? String }
                ?.nullIfBlank()
                ?.let { JobDetails(it) }
            "offerdetails" -> params.opt("offerId").let { it as? String }.nullIfBlank()?.let { OfferDetails(it) }

            "shortlist" -> Shortlist(params.opt("jobHash").let { it as? String }.nullIfBlank())
            "applied" -> AppliedJobs(params.opt("jobHash").let { it as? String }.nullIfBlank())

            "savedcourses" -> SavedCourses
            "eventdetails", "coursedetails" -> params.opt("courseId")
                .let { it as? String }
                .nullIfBlank()
                ?.let { CourseDetails(it, normalizedScreenName == "eventdetails") }

            "messages" -> {
                // A missing, blank or non-string messageId falls back to the message list instead
                // of failing the link.
                val messageId = params.opt("messageId").let { it as? String }.nullIfBlank()
                if (messageId != null) MessageDetail(messageId) else Messages
            }

            "workprofile" -> WorkProfile
            "settings" -> Settings
            "profile" -> Profile
            "location" -> Location
            "cv" -> CV
            "feedback" -> Feedback
            "related" -> Jobs(JobTabSelection.OCCUPATION)
            "jobstack", "jobs" -> Jobs(JobTabSelection.fromString(params.optString("tabSelected")))
            "occupationalljobs", "occupationlast24hrs", "occupationlast7days" -> Jobs(JobTabSelection.OCCUPATION)
            "keywordalljobs", "keywordlast24hrs", "keywordlast7days" -> Jobs(JobTabSelection.KEYWORD)
            "remote" -> Jobs(JobTabSelection.REMOTE)
            "cvmatches" -> Jobs(JobTabSelection.CV_MATCHES)

            "mycareer" -> MyCareer(MyCareerTabSelection.fromString(params.optString("tabSelected")))
            "recommendedcourses" -> MyCareer(MyCareerTabSelection.RECOMMENDED)
            "offers" -> MyCareer(MyCareerTabSelection.OFFERS)
            else -> null
        }

        // The source is recorded only for a recognized link, so an unrecognized payload leaves any
        // earlier pending source in place.
        if (deepLink != null) {
            deeplinkSource = source
            Timber.i("Deeplink found = $deepLink")
        } else {
            Timber.i("No valid deeplink found")
        }

        return deepLink
    }

    /**
     * Returns null when no source is pending. Otherwise the source is read and cleared, so only
     * the first call after a deep link rewrites anything. Every occurrence of source=android is
     * replaced, and a URL without that text is returned unchanged. For example, with a source
     * value of X, ?source=android becomes ?source=X.
     */
    fun updateTrackingUrl(url: String): String? {
        val deeplinkSourceValue = deeplinkSource?.value ?: return null
        deeplinkSource = null
        return url.replace("source=android", "source=$deeplinkSourceValue")
    }

    /**
     * The private constructor limits destinations to the nested subtypes. path names the target
     * screen, and args become query parameters.
     */
    sealed class DeepLink private constructor(
        val path: String,
        val args: Map<String, Any?> = emptyMap(),
    ) {

        /**
         * Event and course links share this destination, and isEvent carries the difference into
         * the args.
         */
        class CourseDetails(val courseId: String, val isEvent: Boolean) : DeepLink(
            path = "career",
            args = mapOf(
                "careerSelectedTab" to MyCareerTabSelection.RECOMMENDED,
                "careerCourseId" to courseId,
                "careerCourseIsEvent" to isEvent,
            ),
        )

        class JobDetails(val jobHash: String) : DeepLink(
            path = "jobdetails",
            args = mapOf(
                "jobsJobHash" to jobHash,
            ),
        )

        class OfferDetails(val offerId: String) : DeepLink(
            path = "career",
            args = mapOf(
                "careerSelectedTab" to MyCareerTabSelection.OFFERS,
                "careerOfferId" to offerId,
            ),
        )

        class MessageDetail(val messageId: String) : DeepLink(
            path = "messagedetail",
            args = mapOf(
                "messageId" to messageId,
            ),
        )

        class MyCareer(val tab: MyCareerTabSelection) : DeepLink(
            path = "career",
            args = mapOf(
                "careerSelectedTab" to MyCareerTabSelection.RECOMMENDED,
                "careerSelectedTab" to tab,
            ),
        )

        class Jobs(val jobsSelectedTab: JobTabSelection) : DeepLink(
            path = "jobs",
            args = mapOf(
                "jobsSelectedTab" to jobsSelectedTab,
            ),
        )

        /**
         * jobHash may be null, but the key stays in args, so toUri writes shortlistJobHash=null.
         */
        class Shortlist(val jobHash: String?) : DeepLink(
            path = "shortlist",
            args = mapOf(
                "shortlistSelectedTab" to ShortlistTab.SHORTLIST,
                "shortlistJobHash" to jobHash,
            ),
        )

        class AppliedJobs(val jobHash: String?) : DeepLink(
            path = "shortlist",
            args = mapOf(
                "shortlistSelectedTab" to ShortlistTab.APPLIED,
                "shortlistJobHash" to jobHash,
            ),
        )

        object SavedCourses : DeepLink(
            path = "career",
            args = mapOf(
                "showSavedCourses" to true,
            ),
        )

        /**
         * These destinations take no arguments. Profile, WorkProfile and Location share the
         * profile path, so toUri gives the same URI for all three.
         */
        object Messages : DeepLink(path = "messages")
        object Profile : DeepLink(path = "profile")
        object WorkProfile : DeepLink(path = "profile")
        object Location : DeepLink(path = "profile")
        object CV : DeepLink(path = "cv")
        object Feedback : DeepLink(path = "feedback")
        object Settings : DeepLink(path = "settings")

        fun toUri(): Uri {
            val queryString = args.entries.joinToString("&") { (key, value) -> "$key=$value" }
            val url = if (queryString.isEmpty()) "$HOST$path" else "$HOST$path?$queryString"
            return Uri.parse(url)
        }

        companion object {
            private const val HOST = "jobswipe://"
        }
    }
}
