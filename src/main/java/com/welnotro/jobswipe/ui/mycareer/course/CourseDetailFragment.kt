package com.welnotro.jobswipe.ui.mycareer.course

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import coil.load
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentCourseDetailBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.mycareer.CourseDisplayable
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.welnotro.jobswipe.util.toHttpsPrefix
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class CourseDetailFragment : Hilt_CourseDetailFragment(), CourseDisplayable {

    companion object {
        val TAG = "CourseDetailFragment"
        const val ARG_COURSE_ID = "courseId"
        const val ARG_IS_EVENT = "courseIsEvent"
        private const val COURSE_DETAIL_SHORTLISTED_REQUEST = "CourseDetailShortlistedRequest"
        private const val ARG_IS_SHORTLISTED = "ArgIsShortlisted"

        /**
         * Creates a new instance of a CourseDetailFragment.
         *
         * @param courseId the id of the course that details are to be shown for
         * @param isEvent true if the passed courseId is for an event, false if for a course. If
         *                not passed then will be interpreted as false (for a course)
         */
        fun newInstance(courseId: Int, isEvent: Boolean = false) = CourseDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_COURSE_ID, courseId)
                putBoolean(ARG_IS_EVENT, isEvent)
            }
        }

        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            updatedShortlistedState: (Boolean?) -> Unit
        ) {
            // The listener is tied to the lifecycle owner, so it is removed when that owner is
            // destroyed and only delivers results while the owner is at least started.
            fragmentManager.setFragmentResultListener(COURSE_DETAIL_SHORTLISTED_REQUEST, lifecycleOwner) { _, bundle ->
                if (bundle.containsKey(ARG_IS_SHORTLISTED))
                    // An absent key maps to null so callers can keep their current state rather
                    // than treating it as not shortlisted.
                    updatedShortlistedState(bundle.getBoolean(ARG_IS_SHORTLISTED, false))
                else updatedShortlistedState(null)
            }
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var binding: FragmentCourseDetailBinding? = null
    private val viewModel: CourseDetailViewModel by viewModels()
    override val dateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetching only on a fresh creation avoids a second request after rotation or process
        // recreation, where the view model or saved state already covers the course.
        if(savedInstanceState == null) {
            // getInt returns 0 for a missing key, so this throws only when the arguments bundle
            // itself is null.
            val courseId = arguments?.getInt(ARG_COURSE_ID)
                ?: throw IllegalStateException("Missing Course ID argument ")
            viewModel.fetchCourseDetail(courseId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Set the dialog to be 95% the height of the screen
            this@CourseDetailFragment.setToPercentHeightOfScreen(this as BottomSheetDialog, 0.95f)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseDetailBinding.inflate(inflater, container, false)
        // The binding is non-null here because it was assigned on the previous line; everywhere
        // else it is accessed with ?. since it is cleared in onDestroyView.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenToViews()
        observeViewModel()
        // Make sure the dialog is expanded to the full height
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment itself
        // stays alive in the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Track the view course/event screen
        if (arguments?.getBoolean(ARG_IS_EVENT) == true)
            analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ViewEvent)
        else
            analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ViewCourse)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Let the parent know if the shortlisted state has been updated, and what the new value is
        val bundle =
            if (viewModel.courseShortlistUpdated) // Shortlisted state has been updated
                // A key with a null value is still present, so the listener sees containsKey as
                // true and forwards null, the same as when nothing changed.
                bundleOf(ARG_IS_SHORTLISTED to viewModel.course.value?.isShortlisted)
            else bundleOf() // Leave the shortlisted state unchanged
        // The result is always sent, even unchanged, so the listener runs on every dismissal and
        // can tell "no change" apart by the missing key.
        setFragmentResult(COURSE_DETAIL_SHORTLISTED_REQUEST, bundle)

        // Dismiss the fragment only while its state has not been saved
        if (!isStateSaved) {
            dismiss()
        }
        super.onDismiss(dialog)
    }

    //endregion

    //region Initialisation and Observers

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            updateUI(uiState)
        }

        viewModel.course.observe(viewLifecycleOwner) { course ->
            showCourseDetail(course)
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            // show alert dialog
            context?.showSimpleAlert(error.networkErrorMessage())
        }

        // Only a true value changes the buttons; a false value leaves their text and listeners as
        // they are.
        viewModel.courseAppliedFor.observe(viewLifecycleOwner) { courseAppliedFor ->
            if (courseAppliedFor) binding?.apply {
                signUpButtonTop.text =
                    context?.getString(R.string.course_item_email_sent)
                signUpButtonBottom.text =
                    context?.getString(R.string.course_item_email_sent)
                // Removing the listeners stops a second application email after one has been sent.
                signUpButtonTop.setOnClickListener(null)
                signUpButtonBottom.setOnClickListener(null)
            }
        }
    }

    private fun listenToViews() {
        binding?.apply {
            shortlistImage.setOnClickListener {
                // Taps before the course has loaded do nothing, since there is no course to
                // toggle.
                viewModel.course.value?.apply {
                    // pass through to view model
                    viewModel.toggleCourseShortlisted()
                    // update the UI
                    updateShortlistImage(context, shortlistImage, isShortlisted)
                }
            }

            // Sign up button
            val signupListener = View.OnClickListener { signUpOrEmail() }
            signUpButtonTop.setOnClickListener(signupListener)
            signUpButtonBottom.setOnClickListener(signupListener)
        }
    }

    /**
     * If the course or event has an email address to send applications to, then applies for the
     * course or event through the view model.
     * Otherwise opens the provided tracking URL, for the user to sign up using a webpage.
     */
    private fun signUpOrEmail() {
        val courseOrder = viewModel.course.value
        if (courseOrder != null) {
            // An empty email address counts as none here and falls through to the tracking URL,
            // matching how showCourseDetail labels the buttons.
            if (!courseOrder.email.isNullOrEmpty())
                viewModel.applyForCourse()
            else {
                // With neither an email nor a tracking URL, the tap does nothing.
                if (courseOrder.trackingUrl != null) {
                    // open the URL
                    context?.openWebLink(courseOrder.trackingUrl)
                }
            }
        }
    }

    private fun updateUI(uiState: CourseDetailViewModel.UiState) {
        when (uiState) {
            is CourseDetailViewModel.UiState.Loading -> {
                // Show loading spinner and no content
                showLoading(true)
            }
            is CourseDetailViewModel.UiState.ContentLoaded -> {
                // Show loaded content and no loading spinner
                showLoading(false)
            }
            else -> {
                // Unhandled state
            }
        }

    }

    /**
     * @param show whether to show a loading indicator and hide the course content
     */
    private fun showLoading(show: Boolean) {
        binding?.apply {
            loadingIndicator.isVisible = show
            courseDetailsLayout.isVisible = !show
        }
    }

    /**
     * Called on every emission of the course, so each branch must set both visible and gone states
     * to undo what an earlier course showed.
     */
    private fun showCourseDetail(course: Course) {
        binding?.apply {
            courseNameText.text = course.title
            courseTaglineText.text = course.tagLine

             context?.apply {
                 titleText.text =
                     if (course.isEvent) getString(R.string.course_detail_event_title)
                     else getString(R.string.course_detail_title)

                 updateRating(
                     this@apply,
                     starRatingLayout,
                     ratingsCountText,
                     course.fiveStarRating,
                     course.numberOfRatings,
                     true
                 )

                 updateShortlistImage(
                     this@apply,
                     shortlistImage,
                     course.isShortlisted
                 )

                 if (!course.email.isNullOrEmpty()) {
                    signUpButtonTop.text =
                        this@apply.getString(R.string.course_item_send_to_email)
                    signUpButtonBottom.text =
                        this@apply.getString(R.string.course_item_send_to_email)
                } else {
                    signUpButtonTop.text =
                        this@apply.getString(R.string.course_full_info_sign_up)
                    signUpButtonBottom.text =
                        this@apply.getString(R.string.course_full_info_sign_up)
                }
             }

            // Update date and location information
            updateDate(course.startDate, course.endDate, courseDateText)
            updateLocation(course.venue, course.location, courseLocationText)

            // Zero or a negative count hides the row instead of showing "0".
            if (course.studentsEnrolled > 0) {
                enrolledLayout.visibility = View.VISIBLE
                enrolledCountText.text = course.studentsEnrolled.toString()
            } else {
                enrolledLayout.visibility = View.GONE
            }

            // Update the number of lectures and tests
            if (course.numberOfLectures > 0 || course.numberOfQuizzes > 0) {
                lecturesTestsLayout.visibility = View.VISIBLE
                if (course.numberOfLectures > 0) {
                    lecturesCountText.text = course.numberOfLectures.toString()
                    lecturesText.visibility = View.VISIBLE
                    lecturesCountText.visibility = View.VISIBLE
                } else {
                    lecturesText.visibility = View.GONE
                    lecturesCountText.visibility = View.GONE
                }

                if (course.numberOfQuizzes > 0) {
                    testsCountText.text = course.numberOfQuizzes.toString()
                    testsText.visibility = View.VISIBLE
                    testsCountText.visibility = View.VISIBLE
                } else {
                    testsText.visibility = View.GONE
                    testsCountText.visibility = View.GONE
                }
            } else {
                lecturesTestsLayout.visibility = View.GONE
            }

            // Update the cost of the course
            if (course.price == null || course.currencySymbol == null)
                priceLayout.visibility = View.GONE
            else {
                priceLayout.visibility = View.VISIBLE
                // Only an exact 0f is treated as free; any other value, including tiny fractions,
                // uses the formatted price.
                if (course.price == 0f) // FREE
                    priceValueText.text = context?.getText(R.string.course_item_price_free)
                else
                    priceValueText.text =
                        course.formattedPrice
            }

            // Load the course image
            course.imageURL?.let {
                courseImage.visibility = View.VISIBLE
                // The URL is forced to HTTPS before loading; the app icon is shown when the
                // request is null or fails.
                courseImage.load(it.toExternalForm().toHttpsPrefix()) {
                    crossfade(true)
                    fallback(R.drawable.app_icon_square)
                    error(R.drawable.app_icon_square)
                }
            } ?: run {
                // A null image URL hides the view entirely rather than showing the fallback
                // drawable.
                courseImage.visibility = View.GONE
            }

            // Update the text section, only showing them if there is something to show
            objectivesLayout.showLayoutIfContentsExist(objectivesValueText, course.objectives)
            descriptionLayout.showLayoutIfContentsExist(descriptionValueText, course.description)
            targetAudienceLayout.showLayoutIfContentsExist(
                targetAudienceValueText,
                course.targetAudience
            )
            requirementsLayout.showLayoutIfContentsExist(
                requirementsValueText,
                course.requirements
            )
        }
    }

    private fun ConstraintLayout.showLayoutIfContentsExist(
        contentsText: TextView,
        contents: String?
    ) {
        // Blank text that is not empty, such as whitespace, still shows its section.
        if (contents.isNullOrEmpty()) {
            // hide the layout as there is no data to display
            visibility = View.GONE
        } else {
            // show the layout and the contents
            visibility = View.VISIBLE
            contentsText.text = contents
        }
    }

    //endregion

}
