/*
 * Shows a swipe-refreshable list of recommended courses backed by MyCareerRecommendedViewModel,
 * and opens course details, saved courses and occupation selection as child dialogs. Navigation
 * arguments reach the view model in onAttach. onViewCreated then binds the list, menu, observers,
 * adapter and refresh listener. LiveData observers push courses and occupation into the adapter
 * and switch between the loading and list states. Each dialog is shown only when no fragment with
 * its tag exists, and its result is fed back into the view model.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentMyCareerRecommendedBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.mycareer.course.CourseDetailFragment
import com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesFragment
import com.welnotro.jobswipe.ui.postregister.OccupationSelectionDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MyCareerRecommendedFragment : Hilt_MyCareerRecommendedFragment(), MyCareerRecommendedAdapter.MyCareerRecommendedActionListener, CourseHolderListener {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: MyCareerRecommendedViewModel by viewModels()

    /**
     * Nullable so the view can be released in onDestroyView; every later access goes through let,
     * so callbacks arriving without a view do nothing.
     */
    private var binding: FragmentMyCareerRecommendedBinding? = null
    /**
     * Not cleared with the view; a recreated view gets a fresh adapter because its RecyclerView
     * has no layout manager yet.
     */
    private var adapter: MyCareerRecommendedAdapter? = null
    /**
     * Assigned in setUpView, so setUpView must run before setUpAdapter or this access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val args = MyCareerRecommendedFragmentArgs.fromBundle(requireArguments())
        viewModel.setDeeplinkData(args)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCareerRecommendedBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        // Observers are registered before the adapter exists, but LiveData only delivers once the
        // view lifecycle is started, after onViewCreated has created the adapter.
        observeViewModel()
        setUpAdapter()
        setUpSwipeRefresh()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.MyCareerRecommended)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setUpView() {
        binding?.let {
            recyclerView = it.coursesLayout.swipeRefreshRecyclerView
        }

        addMenuItems()
    }

    private fun setUpAdapter() {
        // Only set up the list once; an existing layout manager means it is already configured
        if (recyclerView.layoutManager == null) {
            // Starts with an empty course list; the real data arrives through the courses
            // observer.
            adapter = MyCareerRecommendedAdapter(
                occupation = viewModel.occupation.value,
                courses = listOf(),
                listener = this,
            )
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun setUpSwipeRefresh() {
        binding?.let {
            it.coursesLayout.swipeRefreshLayout.setOnRefreshListener {
                viewModel.loadCourses()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.courses.observe(viewLifecycleOwner) { courses ->
            adapter?.apply {
                // The whole list is rebound on each emission, so every row redraws even when only
                // one course changed.
                this.courses = courses
                notifyDataSetChanged()
            }
        }
        // Each emitted error is shown as an alert, and only while a context is attached.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.let { context ->
                context.showSimpleAlert(networkErrorMessage(error))
            }
        }
        viewModel.occupation.observe(viewLifecycleOwner) { occupation ->
            adapter?.apply {
                this.occupation = occupation
                notifyDataSetChanged()
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            updateUI(uiState)
        }
        // The emitted value is destructured into a course id and an event flag, the same pair the
        // id-based showCourseFragment overload takes.
        viewModel.openInitialCourse.observe(viewLifecycleOwner) { (courseId, isEvent) ->
            showCourseFragment(courseId, isEvent)
        }
        // A false value is ignored, so this observer can only open the saved courses dialog, never
        // close it.
        viewModel.showSavedCoursesOnOpen.observe(viewLifecycleOwner) { display ->
            if (display) {
                displaySavedCourses()
            }
        }
    }

    private fun addMenuItems() {
        // Tying the provider to viewLifecycleOwner with RESUMED shows the menu only while this
        // view is resumed. It is removed when the view is destroyed, so a recreated view does not
        // add duplicate items.
        requireActivity().addMenuProvider(object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.my_career_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_saved -> {
                        displaySavedCourses()
                        true
                    }
                    else -> {
                        // Returning false leaves unknown items to other menu handlers.
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun updateUI(uiState: MyCareerRecommendedViewModel.UiState) {
        when (uiState) {
            is MyCareerRecommendedViewModel.UiState.Loading -> showLoading()
            is MyCareerRecommendedViewModel.UiState.Normal -> showCourses()
        }
    }

    private fun showLoading() {
        binding?.let {
            it.coursesLayout.swipeRefreshRecyclerView.visibility = View.INVISIBLE
            it.coursesLayout.loadingIndicator.visibility = View.VISIBLE
        }
    }

    private fun showCourses() {
        binding?.let {
            it.coursesLayout.swipeRefreshRecyclerView.visibility = View.VISIBLE
            it.coursesLayout.loadingIndicator.visibility = View.INVISIBLE
            // Ends the pull-to-refresh spinner once loading finishes, whether the reload came from
            // a swipe or elsewhere.
            it.coursesLayout.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showOccupationSelectorDialog() {
        // The tag check stops repeated taps from stacking several occupation dialogs.
        if (childFragmentManager.findFragmentByTag("OccupationSelectionDialog") == null) {
            val dialog = OccupationSelectionDialog()
            // The result listener is registered on the child fragment manager before the dialog is
            // shown, and it is scoped to the view lifecycle.
            OccupationSelectionDialog.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner
            ) {
                viewModel.saveOccupation(it)
            }
            dialog.show(childFragmentManager, "OccupationSelectionDialog")
        }
    }

    private fun displaySavedCourses() {
        if (childFragmentManager.findFragmentByTag(MyCareerSavedCoursesFragment.TAG) == null) {
            MyCareerSavedCoursesFragment.setUpFragmentResultListener(
                    childFragmentManager,
                    viewLifecycleOwner
            ) {
                // The saved list signals true when courses should be reloaded, for example after a
                // saved state changed; false leaves the list as it is.
                if (it) {
                    viewModel.loadCourses()
                }
            }

            val fragment = MyCareerSavedCoursesFragment.newInstance()
            fragment.show(childFragmentManager, MyCareerSavedCoursesFragment.TAG)
        }
    }

    /**
     * Used when a Course object is at hand, from a list tap; the overload below takes bare ids
     * from the view model's initial-course event.
     */
    private fun showCourseFragment(course: Course) {
        if (childFragmentManager.findFragmentByTag(CourseDetailFragment.TAG) == null) {
            CourseDetailFragment.setUpFragmentResultListener(
                    childFragmentManager,
                    viewLifecycleOwner
            ) { isShortlisted ->
                isShortlisted?.let {
                    viewModel.updateShortlistStatus(course.courseId, it)
                }
            }

            val fragment = CourseDetailFragment.newInstance(course.courseId, course.isEvent)
            fragment.show(childFragmentManager, CourseDetailFragment.TAG)
        }
    }

    private fun showCourseFragment(courseId: Int, isEvent: Boolean) {
        if (childFragmentManager.findFragmentByTag(CourseDetailFragment.TAG) == null) {
            CourseDetailFragment.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner
            ) { isShortlisted ->
                isShortlisted?.let {
                    viewModel.updateShortlistStatus(courseId, it)
                }
            }

            val fragment = CourseDetailFragment.newInstance(courseId, isEvent)
            fragment.show(childFragmentManager, CourseDetailFragment.TAG)
        }
    }

    // MyCareerRecommendedActionListener
    override fun onOccupationSelectionPressed() {
        showOccupationSelectorDialog()
    }

    // CourseHolderListener
    override fun onCoursePressed(course: Course) {
        // Comparing to true treats a null flag as false, so a course only opens internally when
        // the flag is explicitly true.
        if (course.forceInternalLink == true) {
            showCourseFragment(course)
        } else {
            // When the course has no trackingUrl the tap does nothing.
            course.trackingUrl?.let {
                context?.let { context ->
                    context.openWebLink(it)
                }
            }
        }
    }

    override fun onShortlistPressed(courseId: Int, isShortlisted: Boolean) {
        // Row shortlist toggles go straight to the view model without opening the detail dialog.
        viewModel.updateShortlistStatus(courseId, isShortlisted)
    }
}
