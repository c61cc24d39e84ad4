/*
 * Shows the user's saved courses in a bottom sheet that opens fully expanded at 95% of screen
 * height. A view model feeds it three LiveData streams: the course list for the adapter, errors
 * shown as alerts, and a loading or normal state that switches between the spinner and the list.
 * Tapping a course either opens an in-app course detail sheet or an external tracking link.
 * Shortlist toggles from the list or the detail sheet go to the view model and set a flag. On
 * dismissal that flag is posted as a fragment result, which a parent receives through the
 * companion's listener helper.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.FragmentMyCareerSavedCoursesBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.mycareer.course.CourseDetailFragment
import com.welnotro.jobswipe.ui.mycareer.recommended.CourseHolderListener
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.dp
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MyCareerSavedCoursesFragment : Hilt_MyCareerSavedCoursesFragment(), CourseHolderListener {
    private val viewModel: MyCareerSavedCoursesViewModel by viewModels()

    private var binding: FragmentMyCareerSavedCoursesBinding? = null
    private lateinit var recyclerView: RecyclerView

    private var adapter: MyCareerSavedCoursesAdapter? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set to true by any shortlist toggle made while this sheet is open and never reset, so the
     * dismissal result reports whether anything changed during the sheet's lifetime.
     */
    private var shortlistChanged: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCareerSavedCoursesBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpView must run before setUpAdapter because it assigns the lateinit recyclerView that
        // setUpAdapter reads. Reversing them would throw an uninitialized-property exception.
        setUpView()
        observeViewModel()
        setUpSwipeRefresh()
        setUpAdapter()
        viewModel.loadCourses()
        // Forces the sheet fully open instead of stopping at its peek height.
        if (dialog is BottomSheetDialog) {
            (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The fraction is of the full screen height, so 0.95F leaves a 5% strip above the sheet.
        setToPercentHeightOfScreen(dialog, 0.95F)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.MyCareerSaved)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Publishes the flag under the private request key that setUpFragmentResultListener
        // listens on. Because this runs on every dismissal, the parent also gets a result when
        // nothing changed, with the value false.
        setFragmentResult(SAVED_COURSES_SHORTLIST_CHANGES_REQUEST, bundleOf(ARG_SHORTLIST_CHANGED to shortlistChanged))
        if (!isStateSaved) {
            dismiss()
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone, so the later binding?. calls quietly do
        // nothing.
        binding = null
    }

    private fun setUpView() {
        binding?.let {
            recyclerView = it.coursesLayout.swipeRefreshRecyclerView
            // Adds a 16dp top inset. Setting clipToPadding to false lets items scroll up through
            // that inset instead of being cut off at it.
            recyclerView.setPadding(0, 16.dp.toInt(), 0, 0)
            recyclerView.clipToPadding = false
        }
    }

    private fun setUpSwipeRefresh() {
        binding?.coursesLayout?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadCourses()
        }
    }

    private fun setUpAdapter() {
        // Builds the adapter only when no layout manager is attached yet. The adapter starts with
        // an empty list and is filled later by the courses observer.
        if (recyclerView.layoutManager == null) {
            adapter = MyCareerSavedCoursesAdapter(emptyList(), this)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun observeViewModel() {
        viewModel.courses.observe(viewLifecycleOwner) {
            adapter?.courses = it
            // The whole list is redrawn because assigning courses replaces the data without item-level
            // change notices.
            adapter?.notifyDataSetChanged()
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // Shows the alert only while the fragment is attached to a context; otherwise the
            // error is dropped.
            context?.let { context -> context.showSimpleAlert(it.networkErrorMessage()) }
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            updateUI(it)
        }
    }

    /**
     * Any state other than Loading or Normal leaves the current visibility unchanged.
     */
    private fun updateUI(uiState: MyCareerSavedCoursesViewModel.UiState) {
        if (uiState is MyCareerSavedCoursesViewModel.UiState.Loading) {
            showLoading()
        } else if (uiState is MyCareerSavedCoursesViewModel.UiState.Normal) {
            showCourses()
        }
    }

    private fun showLoading() {
        binding?.apply {
            this.coursesLayout.swipeRefreshRecyclerView.visibility = View.INVISIBLE
            this.coursesLayout.loadingIndicator.visibility = View.VISIBLE
        }
    }

    private fun showCourses() {
        binding?.apply {
            this.coursesLayout.swipeRefreshRecyclerView.visibility = View.VISIBLE
            this.coursesLayout.loadingIndicator.visibility = View.INVISIBLE
            // Stops the pull-to-refresh spinner that the swipe-refresh listener's reload left
            // running.
            this.coursesLayout.swipeRefreshLayout.isRefreshing = false
        }
    }



    private fun showCourseFragment(course: Course) {
        // The tag lookup stops repeated taps from stacking a second detail sheet on top of the
        // first.
        if (childFragmentManager.findFragmentByTag(CourseDetailFragment.TAG) == null) {
            // Registered before the sheet is shown, and it captures this course's id. A null
            // result means the detail sheet reported no shortlist status, so nothing is updated or
            // flagged.
            CourseDetailFragment.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner
            ) { isShortlisted ->
                isShortlisted?.let {
                    viewModel.updateShortlistStatus(course.courseId, it)
                    shortlistChanged = true
                }
            }

            CourseDetailFragment.newInstance(course.courseId)
                .show(childFragmentManager, CourseDetailFragment.TAG)
        }
    }

    override fun onCoursePressed(course: Course) {
        // forceInternalLink is a nullable flag and only an explicit true opens the in-app sheet.
        // Otherwise the tracking URL is opened, and if there is none the tap does nothing.
        if (course.forceInternalLink == true) {
            showCourseFragment(course)
        } else if (course.trackingUrl != null) {
            context?.openWebLink(course.trackingUrl)
        }
    }

    override fun onShortlistPressed(courseId: Int, isShortlisted: Boolean) {
        viewModel.updateShortlistStatus(courseId, isShortlisted)
        shortlistChanged = true
    }

    companion object {
        val TAG = MyCareerSavedCoursesFragment::class.java.simpleName
        private const val SAVED_COURSES_SHORTLIST_CHANGES_REQUEST = "SavedCoursesShortlistChangesRequest"
        private const val ARG_SHORTLIST_CHANGED = "ArgShortlistChanged"

        fun setUpFragmentResultListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, shortlistChanged: (Boolean) -> Unit) {
            // Tied to lifecycleOwner, so the result is delivered once that owner is at least
            // STARTED. A missing key reads as false.
            fragmentManager.setFragmentResultListener(SAVED_COURSES_SHORTLIST_CHANGES_REQUEST, lifecycleOwner) { _, bundle ->
                shortlistChanged.invoke(bundle.getBoolean(ARG_SHORTLIST_CHANGED, false))
            }
        }

        fun newInstance(): MyCareerSavedCoursesFragment {
            return MyCareerSavedCoursesFragment()
        }
    }
}
