/*
 * Holds fixed analytics names for screens and events as two sealed hierarchies of singleton
 * objects, so callers pass a typed Screen or Event and read its name string. Because both classes
 * are sealed, a when over them can be exhaustive, and every screen or event must be declared here.
 */
package com.welnotro.jobswipe.util

object JobSwipeAnalytics {
    /**
     * Each object's name is the label passed to its constructor. The labels mix spaced,
     * parenthesized and joined styles, so the string, not the Kotlin identifier, is the value
     * exposed through name.
     */
    sealed class Screen(val name: String) {
        /**
         * The label's casing differs from the identifier, with CV against Cv, so changing either
         * one does not change the other.
         */
        object AppCvUpload : Screen("AppCVUpload")

        object ApplicationConfirmation : Screen("Application Confirmation")
        object ApplyJob : Screen("Apply Job")
        object MultiApplyJob : Screen("Multi Apply Job")
        object ChooseCompany : Screen("Choose Company")

        object ChooseOccupation : Screen("Choose Occupation")
        object Countries : Screen("Countries")


        object EditProfile : Screen("Edit Profile")
        object Feedback : Screen("Feedback")
        /**
         * The Job Stack labels share one prefix and differ only after the dash.
         */
        object JobsStackCompany : Screen("Job Stack - Company")
        object JobsStackCVMatches : Screen("Job Stack - CVMatches")
        object JobsStackHourly : Screen("Job Stack - Hourly")
        object JobsStackKeyword : Screen("Job Stack - Keyword")
        object JobsStackOccupation : Screen("Job Stack - Occupation")
        object JobsStackRemote : Screen("Job Stack - Remote")
        object JobView : Screen("JobView")
        object JobswipeCv : Screen("JobSwipe CV")
        object Location : Screen("Location")
        object Login : Screen("Login")
        object Messages : Screen("Messages")
        object MyCareerOffers : Screen("My Career (Offers)")
        object MyCareerRecommended : Screen("My Career (Recommended)")
        object MyCareerSaved : Screen("My Career (Saved)")
        object MyCareerSearch : Screen("My Career (Search)")
        object MyProfile : Screen("My Profile")
        object ShortlistApplied : Screen("Shortlist (Applied)")
        object ShortlistShortlist : Screen("Shortlist (Shortlist)")
        object ShortlistSimilar : Screen("Shortlist (Similar)")
        object Towns : Screen("Towns")
        object ViewCourse : Screen("View Course")
        object ViewEvent : Screen("View Event")
        object ViewMessage : Screen("View Message")
        object WorkProfile : Screen("Work Profile")
        object YourCv : Screen("Your CV")
        object RegisterSelectType: Screen("RegisterSelectType")
        object Settings: Screen("Settings")

    }

    /**
     * Unlike most screen labels, event labels contain no spaces.
     */
    sealed class Event(val name: String) {
        object Apply : Event("Apply")
        object ApplyClick : Event("ApplyClick")
        object CvUpload : Event("CVUpload")
        object CvUploaded : Event("CVUploaded")
        object RegisterComplete : Event("RegisterComplete")
        object RegisterCvUploaded : Event("RegisterCVUploaded")
        object RegisterEmailComplete : Event("RegisterEmailComplete")
        /**
         * Label and identifier differ here, because RegisterHourly carries
         * RegisterSelectHourlyType.
         */
        object RegisterHourly : Event("RegisterSelectHourlyType")
        object RegisterNoCv : Event("RegisterNoCV")
        object RegisterOccupation : Event("RegisterOccupation")
        object RegisterStart : Event("RegisterStart")
        object Reject : Event("Reject")
        object Shortlist : Event("Shortlist")
    }
}
