/*
 * Shows a course search screen: a list whose first row is a header holding the search term, search
 * type, category and subcategory, with course rows below it, all backed by
 * MyCareerSearchViewModel. The adapter reports header edits and row taps through the two listener
 * interfaces, and the fragment either writes the choices into the view model or opens a child
 * dialog. Course lists and loading state arrive through LiveData and reach the adapter as ranged
 * notifications that leave the header row alone. Each child dialog is skipped if one with its tag
 * is already showing, and returns its choice through a fragment result listener registered just
 * before it is shown.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentMyCareerSearchBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.mycareer.course.CourseDetailFragment
import com.welnotro.jobswipe.ui.mycareer.recommended.CourseHolderListener
import com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesFragment
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.NoPredictiveAnimLinearLayoutManager
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MyCareerSearchFragment : Hilt_MyCareerSearchFragment(), MyCareerSearchAdapter.MyCareerSearchActionListener, CourseHolderListener {

    private val viewModel: MyCareerSearchViewModel by viewModels()
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onCreateView and cleared in onDestroyView, so any use after the view is gone goes
     * through ?. and does nothing.
     */
    private var binding: FragmentMyCareerSearchBinding? = null
    private var adapter: MyCareerSearchAdapter? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCareerSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The observers are registered before the adapter exists, but LiveData only delivers once the
     * view lifecycle is started, which comes after setUpAdapter has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        observeViewModel()
        setUpAdapter()
        setUpSwipeRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a dialog or from another screen counts as
        // another screen view.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.MyCareerSearch)
    }

    /*
        Setup Functions
     */

    private fun setUpView() {
        // If the layout has no courses section, recyclerView stays unset and setUpAdapter throws
        // when it reads it.
        binding?.coursesLayout?.let {
            recyclerView = it.swipeRefreshRecyclerView
            it.loadingIndicator.isVisible = false
        }
        addMenuItems()
    }

    private fun setUpAdapter() {
        // A fresh view always comes with a RecyclerView that has no layout manager, so the adapter
        // is rebuilt after each view recreation, starting empty and not loading.
        if (recyclerView.layoutManager == null) {
            adapter = MyCareerSearchAdapter(
                listOf(),
                isLoading = false,
                headerConfig = createHeaderConfig(),
                listener = this
            )
            recyclerView.layoutManager = NoPredictiveAnimLinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun setUpSwipeRefresh() {
        binding?.coursesLayout?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.searchCourses()
        }
    }

    // Load Menu

    private fun addMenuItems() {
        // The provider is tied to viewLifecycleOwner at RESUMED, so the menu item only shows while
        // this view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.my_career_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_saved -> {
                        displaySavedCourses()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /*
        View model
     */

    private fun observeViewModel() {
        viewModel.courses.observe(viewLifecycleOwner) {
            adapter?.let {adp ->
                val oldCount = adp.itemCount
                adp.courses = it
                adp.isLoading = false
                // Position 0 is the header, so course rows start at 1.
                notifyBodyChanged(adp, oldCount)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // Errors only raise an alert; the list keeps whatever it showed before.
            context?.showSimpleAlert(it.networkErrorMessage())
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            updateUI(it)
        }
    }

    private fun createHeaderConfig(
            categoryName: String? = null,
            categoryId: Int? = null,
            subcategoryName: String? = null
    ): MyCareerSearchHeaderConfig {
        // With no arguments, the header shows the show-all text for the category, the
        // choose-category text for the subcategory, and turns off subcategory selection. With a
        // categoryId but no subcategoryName, the subcategory reads show-all and selection is on.
        // If the fragment is detached, context is null and the strings fall back to "".
        return MyCareerSearchHeaderConfig(
            searchTerm = viewModel.searchTerm,
            searchType = viewModel.courseSearchType,
            categoryName = categoryName ?: context?.getString(R.string.career_search_show_all) ?: "",
            subcategoryName = (subcategoryName ?: if (categoryId != null)
                context?.getString(R.string.career_search_show_all)
            else
                context?.getString(R.string.career_search_choose_category))
            ?: "",
            subcategorySelectionEnabled = categoryId != null
        )
    }

    /*
        UI
     */

    private fun updateUI(uiState: MyCareerSearchViewModel.UiState) {
        when (uiState) {
            is MyCareerSearchViewModel.UiState.Loading -> showLoading()
            is MyCareerSearchViewModel.UiState.Normal -> showCourses()
        }
    }

    private fun showLoading() {
        adapter?.let {
            val oldCount = it.itemCount
            it.isLoading = true
            // Only the rows after the header change while loading, so the search header keeps
            // its state.
            notifyBodyChanged(it, oldCount)
        }
    }

    /**
     * For example, going from 4 items (header plus 3) to 6 marks positions 1 to 3 as changed and
     * inserts 2 at position 4. Going from 6 to 2 changes position 1 and removes 4 items starting
     * at position 2. When only the header is common, nothing is marked changed.
     */
    private fun notifyBodyChanged(adp: MyCareerSearchAdapter, oldCount: Int) {
        val newCount = adp.itemCount
        val common = minOf(oldCount, newCount)
        if (common > 1) adp.notifyItemRangeChanged(1, common - 1)
        if (newCount > oldCount) adp.notifyItemRangeInserted(oldCount, newCount - oldCount)
        else if (oldCount > newCount) adp.notifyItemRangeRemoved(newCount, oldCount - newCount)
    }

    private fun showCourses() {
        // The spinner is only turned off here; a pull gesture turns it on, and showLoading leaves
        // it alone.
        binding?.coursesLayout?.swipeRefreshLayout?.isRefreshing = false
    }

    private fun displaySavedCourses() {
        // Don't open fragment again if already visible
        val fragment = childFragmentManager.findFragmentByTag(MyCareerSavedCoursesFragment.TAG)
        if (fragment != null) {
            return
        }

        // Runs a new search only when the saved-courses dialog reports a change, such as a
        // shortlist edit.
        MyCareerSavedCoursesFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { refreshNeeded ->
            if (refreshNeeded) {
                viewModel.searchCourses()
            }
        }

        MyCareerSavedCoursesFragment.newInstance()
                .show(childFragmentManager, MyCareerSavedCoursesFragment.TAG)
    }

    private fun showCourseFragment(course: Course) {
        // Don't open fragment again if already visible
        val fragment = childFragmentManager.findFragmentByTag(CourseDetailFragment.TAG)
        if (fragment != null) {
            return
        }

        // A null result means the detail dialog closed without a shortlist decision, so nothing is
        // updated. The course id comes from the course captured when the dialog was opened.
        CourseDetailFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { isShortlisted ->
            if (isShortlisted != null) {
                viewModel.updateShortlistStatus(course.courseId, isShortlisted)
            }
        }

        CourseDetailFragment.newInstance(courseId = course.courseId)
                .show(childFragmentManager, CourseDetailFragment.TAG)
    }

    /*
        Adapter Protocols
     */

    override fun onCoursePressed(course: Course) {
        val forceInternal = course.forceInternalLink
        // Only an explicit true opens the in-app detail. Null or false falls through to the
        // tracking URL, and if that is also null the tap does nothing.
        when {
            forceInternal == true -> showCourseFragment(course)
            course.trackingUrl != null -> context?.openWebLink(course.trackingUrl)
        }
    }

    override fun onShortlistPressed(courseId: Int, isShortlisted: Boolean) {
        viewModel.updateShortlistStatus(courseId, isShortlisted)
    }

    override fun searchTermChanged(searchTerm: String) {
        // The term is only passed to the view model here. It takes effect at the next search, and
        // createHeaderConfig reads it back when the header is rebuilt.
        viewModel.searchTerm = searchTerm
    }

    override fun searchTypeChanged(type: MyCareerSearchViewModel.CourseSearchType) {
        viewModel.courseSearchType = type
    }

    override fun changeCategoryPressed() {
        // Both category pickers share this tag, so only one picker can be open at a time.
        val tag = "CourseCategorySelectionDialog"
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return
        }

        val fragment = CourseCategorySelectionDialog()
        CourseCategorySelectionDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) {
            adapter?.apply {
                headerConfig = createHeaderConfig(categoryName = it.title, categoryId = it.categoryId)
                notifyItemChanged(0)
            }
            viewModel.courseCategory = it
            // A new category makes any earlier subcategory invalid, so it is cleared here. The
            // header shows show-all for the subcategory to match.
            viewModel.courseSubcategory = null
        }
        fragment.show(childFragmentManager, tag)
    }

    override fun changeSubcategoryPressed() {
        val tag = "CourseCategorySelectionDialog"
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return
        }

        // With no category chosen there is nothing to pick a subcategory from, so the press is
        // ignored. This matches subcategorySelectionEnabled being false in the header.
        val categoryId = viewModel.courseCategory?.categoryId ?: return
        val fragment = CourseCategorySelectionDialog.newInstance(categoryId)
        CourseCategorySelectionDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) {
            adapter?.apply {
                // The category name is read from the view model when the result arrives, while
                // categoryId is the value captured when the dialog opened.
                headerConfig = createHeaderConfig(categoryName = viewModel.courseCategory?.title, categoryId = categoryId, subcategoryName = it.title)
                notifyItemChanged(0)
            }
            viewModel.courseSubcategory = it
        }
        fragment.show(childFragmentManager, tag)
    }
}
