/*
 * Shows a paged list of jobs in one of three modes taken from the navigation arguments, with a
 * header, keyword chips, and dialogs for search and filters. The view model is started once in
 * onCreate. Its pager flow feeds a lazily built adapter, and a load-state listener switches
 * between the list, a loading indicator, an empty state and an error alert. The binding and the
 * listener live only between onCreateView and onDestroyView, while the adapter and the view model
 * outlast a recreated view. Dialog results, pull-to-refresh and shortlisting all act on that same
 * adapter, either through refresh or through local job updates.
 */
package com.welnotro.jobswipe.ui.jobs.list

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobsListBinding
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.NoResultsFallback
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import com.welnotro.jobswipe.ui.jobs.company.CompanySelectionFragment
import com.welnotro.jobswipe.ui.jobs.gig.GigSelectionListDialog
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileFragment
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.dp
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobsListFragment : Hilt_JobsListFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private val viewModel: JobsListViewModel by viewModels()
    private val args: JobsListFragmentArgs by navArgs()
    /**
     * Nullable so that callbacks arriving after the view is destroyed do nothing, since every use
     * goes through binding?.let or a safe call.
     */
    private var binding: FragmentJobsListBinding? = null
    /**
     * Holds the exact lambda passed to addLoadStateListener so that onDestroyView can remove it.
     * The adapter outlives the view, so without removal each recreated view would stack another
     * listener.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Built on first use, after field injection has set resourceProvider, and then reused for the
     * fragment's whole life across view recreations. Row actions call back into shortlistJob and
     * viewJob.
     */
    private val adapter by lazy {
        JobListAdapter(
            resourceProvider,
            ::shortlistJob,
            ::viewJob
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a view model not yet started (no occupation yet) is started; after a configuration
        // change it already holds its mode and must not be restarted.
        if (viewModel.occupation.value == null) {
            viewModel.start(args.mode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentJobsListBinding.inflate(inflater, container, false)

        // Safe because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is removed before the binding is dropped, so it no longer fires against a
        // destroyed view.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        observeViewModel()
        binding?.let {
            // A layout manager is set only when the layout does not already supply one.
            if (it.recyclerView.layoutManager == null) {
                it.recyclerView.layoutManager = LinearLayoutManager(it.root.context)
            }
            // The footer adapter shows load state for pages appended below the list, while the
            // listener in setupView handles the full refresh.
            it.recyclerView.adapter = adapter.withLoadStateFooter(LoadingStateAdapter())
        }

        // collectLatest cancels a pending submitData when a newer PagingData arrives. This runs in
        // the view's lifecycleScope, so it stops with the view and a recreated view starts a
        // fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pager
                .collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not only the first. The when covers all three modes, so adding a
        // mode requires a new screen here.
        analyticsManager.trackScreen(
            when (args.mode) {
                JobsListViewModelMode.Company -> JobSwipeAnalytics.Screen.JobsStackCompany
                JobsListViewModelMode.Gig -> JobSwipeAnalytics.Screen.JobsStackHourly
                JobsListViewModelMode.Remote -> JobSwipeAnalytics.Screen.JobsStackRemote
            }
        )
    }

    private fun setupView() {
        binding?.let {
            setupHeader(viewModel.mode)

            // Pull-to-refresh reloads keywords and occupation in the view model and reloads the
            // pages. The spinner is hidden at once because the load-state listener then shows the
            // loading indicator.
            it.swipeRefreshLayout.setOnRefreshListener {
                viewModel.refreshKeywordsAndOccupation()
                adapter.refresh()
                it.swipeRefreshLayout.isRefreshing = false
            }
        }

        // First sets visibility from the refresh state, then lets an error override it. Example: a
        // refresh Error carrying EmptyResults is not Loading, so the list is made visible first,
        // and then showEmptyState hides it and shows the empty container.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            binding?.let {
                if (loadState.source.refresh is LoadState.Loading) {
                    it.recyclerView.visibility = View.GONE
                    it.emptyContainer.visibility = View.GONE
                    it.loadingIndicator.visibility = View.VISIBLE
                } else {
                    it.recyclerView.visibility = View.VISIBLE
                    it.emptyContainer.visibility = View.GONE
                    it.loadingIndicator.visibility = View.GONE
                }

                val errorState = when {
                    loadState.source.refresh is LoadState.Error -> loadState.source.refresh as? LoadState.Error
                    else -> null
                }

                errorState?.let { error ->
                    if (error.error is EmptyResults) {
                        showEmptyState((error.error as EmptyResults).noResultsFallback)
                    } else {
                        // Any other refresh error raises an alert while keeping the list visible,
                        // so rows loaded earlier stay on screen.
                        val errorMessage = networkErrorMessage((error.error))

                        this.context?.let {
                            it.showSimpleAlert(errorMessage)
                        }

                        it.recyclerView.visibility = View.VISIBLE
                        it.emptyContainer.visibility = View.GONE
                        it.loadingIndicator.visibility = View.GONE
                    }
                }
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    private fun observeViewModel() {
        viewModel.occupation.observe(
            viewLifecycleOwner,
            {
                // Shows the occupation in the search header, which is visible only in Remote mode.
                binding?.occupationSearchText?.text = it
            }
        )

        viewModel.keywords.observe(
            viewLifecycleOwner,
            {
                setKeywords(it)
            }
        )

        // Alerts for errors the view model reports outside the paging load states.
        viewModel.getError().observe(
            viewLifecycleOwner,
            {
                this.context?.let { context ->
                    context.showSimpleAlert(networkErrorMessage(it.throwable))
                }
            }
        )
    }

    private fun setKeywords(keywords: List<String>) {
        binding?.let {
            // Cleared first so that each new keyword list replaces the chips instead of adding to
            // them.
            it.keywordChipGroup.removeAllViews()

            keywords.forEach { keyword ->
                val chip = Chip(it.root.context)
                chip.text = keyword
                chip.setTextColor(chip.context.getColor(R.color.colorAccent))
                chip.setChipBackgroundColorResource(R.color.light_grey)
                // Widens the tappable area of each chip without changing its drawn size.
                chip.ensureAccessibleTouchTarget(24.dp.roundToInt())

                // Tapping any chip opens the filter for the current mode.
                chip.setOnClickListener {
                    showFilter()
                }

                it.keywordChipGroup.addView(chip)
            }
        }
    }

    /**
     * Click listeners are set for every mode, but visibility decides what can be reached. Remote
     * shows only the search header, and Company and Gig show only the filter button and chips.
     */
    private fun setupHeader(mode: JobsListViewModelMode) {
        binding?.let {
            it.searchContainer.setOnClickListener { showSearchDialog() }
            it.configureSearchButton.setOnClickListener { showSearchDialog() }

            it.filterButton.setOnClickListener { showFilter() }

            when (mode) {
                JobsListViewModelMode.Company -> {
                    it.searchContainer.visibility = View.GONE
                    it.filterButton.visibility = View.VISIBLE
                    it.keywordChipGroup.visibility = View.VISIBLE
                    it.filterButton.setText(R.string.label_companies)
                }
                JobsListViewModelMode.Gig -> {
                    it.searchContainer.visibility = View.GONE
                    it.filterButton.visibility = View.VISIBLE
                    it.keywordChipGroup.visibility = View.VISIBLE
                    it.filterButton.setText(R.string.filter_job_types)
                }
                JobsListViewModelMode.Remote -> {
                    it.searchContainer.visibility = View.VISIBLE
                    it.filterButton.visibility = View.GONE
                    it.keywordChipGroup.visibility = View.GONE
                }
            }
        }
    }

    private fun showSearchDialog() {
        // The tag check stops repeated taps from opening a second dialog. The result listener is
        // registered before show so that the result is not missed.
        if (childFragmentManager.findFragmentByTag("JobsOccupationSearchFragment") == null) {
            val jobsOccupationSearchFragment = JobsWorkProfileFragment.newInstance(
                JobsWorkProfileViewModel.Mode.Occupation
            )

            JobsWorkProfileFragment.setUpFragmentResultListener(
                childFragmentManager, viewLifecycleOwner
            ) {
                // A true result means the occupation changed. The list then reloads without
                // scrolling back to the top.
                if (it) {
                    adapter.refresh()
                }
            }

            jobsOccupationSearchFragment.show(childFragmentManager, "JobsOccupationSearchFragment")
        }
    }

    private fun showFilter() {
        // Remote mode does nothing here, and its filter button and chips are hidden anyway.
        when (viewModel.mode) {
            JobsListViewModelMode.Company -> {
                showCompanyFilter()
            }
            JobsListViewModelMode.Gig -> {
                showGigFilter()
            }
            else -> Unit
        }
    }

    private fun showGigFilter() {
        if (childFragmentManager.findFragmentByTag("GigSelectionListDialog") == null) {
            GigSelectionListDialog.setUpFragmentResultListener(
                childFragmentManager, viewLifecycleOwner
            ) {
                if (it) {
                    // Only a true result, meaning the selection changed, reloads the list.
                    refreshList()
                }
            }

            // Same pattern as the search dialog: check the tag, register the result listener, then
            // show under that same tag.
            GigSelectionListDialog.newInstance()
                .show(childFragmentManager, "GigSelectionListDialog")
        }
    }

    private fun showCompanyFilter() {
        if (childFragmentManager.findFragmentByTag("CompanySelectionFragment") == null) {
            val companySelectionFragment = CompanySelectionFragment.newInstance()

            CompanySelectionFragment.setUpFragmentResultListener(
                childFragmentManager, viewLifecycleOwner
            ) {
                if (it) {
                    // Reloads and scrolls to the top only when the company selection reports a
                    // change.
                    refreshList()
                }
            }
            companySelectionFragment.show(childFragmentManager, "CompanySelectionFragment")
        }
    }

    /**
     * Hides the list and loader and shows a button that opens the fallback link in a browser.
     */
    private fun showEmptyState(
        noResultsFallback: NoResultsFallback = NoResultsFallback.DEFAULT
    ) {
        binding?.let {
            it.recyclerView.visibility = View.GONE
            it.emptyContainer.visibility = View.VISIBLE
            it.loadingIndicator.visibility = View.GONE

            it.noJobsButton.text = noResultsFallback.buttonText
            it.noJobsButton.setOnClickListener {
                this.context?.let { context ->
                    context.openWebLink(
                        noResultsFallback.buttonUrl.ifBlank {
                            NoResultsFallback.DEFAULT.buttonUrl
                        }
                    )
                }
            }
        }
    }

    private fun refreshList() {
        // Scrolls to the top before refreshing so that the reloaded list starts at its first row.
        binding?.recyclerView?.scrollToPosition(0)
        adapter.refresh()
    }

    private fun shortlistJob(job: Job) {
        analyticsManager.trackEvent(JobSwipeAnalytics.Event.Shortlist)
        // The row is marked shortlisted in the adapter right away, then the job is handed to the
        // view model.
        adapter.locallyUpdateJob(job, true)
        viewModel.shortlistJob(job)
    }

    private fun viewJob(job: Job) {
        if (childFragmentManager.findFragmentByTag(
                "JobDetailBottomSheet"
            ) == null
        ) {

            JobDetailBottomSheet.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner
            ) {
                // Any non-null result from the detail sheet marks the job that was opened as
                // shortlisted. The job captured here is used, not the result value.
                it?.let {
                    adapter.locallyUpdateJob(job, true)
                }
            }

            val sheet = JobDetailBottomSheet
                .newInstance(
                    JobDetailBottomSheet.StartMode.JobDetail(job.jobHash)
                )
            sheet.show(childFragmentManager, "JobDetailBottomSheet")
        }
    }
}
