/*
 * Shows one tab of the shortlist screen, either shortlisted or applied jobs, chosen by the mode
 * argument, in a list fed from a view model scoped to the host activity. Arguments are read in
 * onAttach so that onCreate can set the mode and pass the deeplink job hash to the view model
 * before any view exists. Each UiState is mapped into adapter items for the current mode. Adapter
 * callbacks come back here to open the job detail bottom sheet, send emails, show application
 * status or remove jobs. Removal happens locally first and is confirmed only when the undo
 * snackbar closes without its action.
 */
package com.welnotro.jobswipe.ui.shortlist

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentShortlistListBinding
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import com.welnotro.jobswipe.ui.shortlist.ShortlistItemsViewModel.UiState
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showConfirmAlert
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the adapter's Listener; the adapter field below is built with this fragment, so every
 * row callback lands in the overrides further down.
 */
@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class ShortlistListFragment : Hilt_ShortlistListFragment(),
    ShortlistedJobsAdapter.Listener {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Set in onAttach; reading it before that point throws.
     */
    private lateinit var args: ShortlistListFragmentArgs

    /**
     * Scoped to the activity, so the same instance and UiState reach this fragment whatever its
     * mode, and each instance filters by mode.
     */
    private val viewModel: ShortlistItemsViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks check it so they do nothing
     * while no view exists.
     */
    private var binding: FragmentShortlistListBinding? = null
    /**
     * Created once per fragment and kept across view recreation, so setupView attaches it to each
     * new RecyclerView.
     */
    private val adapter = ShortlistedJobsAdapter(this)
    /**
     * Only a default; onCreate replaces it with the mode from the arguments.
     */
    private var mode: ShortlistListFragmentMode = ShortlistListFragmentMode.SHORTLIST

    override fun onAttach(context: Context) {
        super.onAttach(context)
        args = ShortlistListFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mode = args.mode
        // Runs on every onCreate, including after recreation, with the hash from the arguments;
        // how a repeated call is handled is up to the view model.
        viewModel.handleDeeplink(args.shortlistJobHash)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShortlistListBinding.inflate(inflater, container, false)
        // Assigned on the line above, so the assertion cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding on to
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(
            when (mode) {
                ShortlistListFragmentMode.SHORTLIST -> JobSwipeAnalytics.Screen.ShortlistShortlist
                ShortlistListFragmentMode.APPLIED -> JobSwipeAnalytics.Screen.ShortlistApplied
            }
        )
    }

    private fun setupView() {
        binding?.also {
            // Configure layout manager and refresh listener only once
            if (it.recyclerView.layoutManager == null) {
                it.recyclerView.layoutManager = LinearLayoutManager(context)
                it.swipeRefreshLayout.setOnRefreshListener {
                    // The swipe spinner is stopped at once; progress is shown by the loading
                    // indicator when the view model emits Loading.
                    it.swipeRefreshLayout.isRefreshing = false
                    viewModel.loadData()
                }
            }
            binding?.recyclerView?.adapter = adapter
        }
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so the observer goes away in onDestroyView and a recreated
        // view does not get a second one.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Normal -> {
                    showLoading(false)
                    when (mode) {
                        // Normal carries both lists; the mode decides which one this tab shows.
                        ShortlistListFragmentMode.SHORTLIST -> updateForShortlist(uiState.shortlisted, uiState.editModeEnabled)
                        ShortlistListFragmentMode.APPLIED -> updateForApplied(uiState.applied, uiState.editModeEnabled)
                    }
                }
                UiState.Loading -> {
                    showLoading(true)
                }
                // Only hides loading; the adapter contents and the empty text are left as they
                // were.
                UiState.Empty -> {
                    showLoading(false)
                }
            }
        }

        // LiveData gives its current value to each new observer, so a recreated view receives the
        // last non-null hash again. The tag check in openJob stops a second sheet while one is
        // still shown.
        viewModel.deeplinkShowJob.observe(viewLifecycleOwner) {
            if (it != null) {
                openJob(it)
            }
        }
    }

    private fun openJob(jobHash: String) {
        // Trying to avoid opening multiple dialogs if user taps multiple times
        if (binding != null && childFragmentManager.findFragmentByTag(JOB_DETAIL_TAG) == null) {
            // Registered before show so the result is not missed. A non-null result hash makes the
            // view model refresh that job; the lambda's jobHash shadows the parameter.
            JobDetailBottomSheet.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner
            ) { jobHash ->
                if (jobHash != null) {
                    viewModel.jobUpdated(jobHash)
                }
            }
            JobDetailBottomSheet.newInstance(
                JobDetailBottomSheet.StartMode.JobDetail(
                    jobHash = jobHash,
                )
            ).show(childFragmentManager, JOB_DETAIL_TAG)
        }
    }

    override fun jobClicked(item: ShortlistedItem.Job) {
        openJob(item.job.jobHash)
    }

    override fun applyClicked(item: ShortlistedItem.Job) {
        if (binding != null) {
            analyticsManager.trackEvent(JobSwipeAnalytics.Event.ApplyClick)

            // Trying to avoid opening multiple dialogs if user taps multiple times
            if (childFragmentManager.findFragmentByTag(JOB_DETAIL_TAG) == null) {
                JobDetailBottomSheet.setUpFragmentResultListener(
                    childFragmentManager,
                    viewLifecycleOwner
                ) { updatedJob ->
                    if (updatedJob != null) {
                        // The result is only checked for null; the refresh uses the clicked item's
                        // own hash.
                        viewModel.jobUpdated(item.job.jobHash)
                    }
                }
                JobDetailBottomSheet.newInstance(
                    JobDetailBottomSheet.StartMode.ApplyImmediately(
                        listOf(item.job.jobHash)
                    )
                ).show(childFragmentManager, JOB_DETAIL_TAG)
            }
        }
    }

    override fun emailClicked(item: ShortlistedItem.Job) {
        // Show alert if we are emailing an already emailed job
        val hasEmailed = viewModel.hasEmailedThisSession(item.job.jobId)
        if (hasEmailed) {
            context?.also {
                it.showConfirmAlert(
                    getString(R.string.email_job_repeat_message),
                    getString(R.string.button_email_job),
                    getString(R.string.button_send),
                    getString(android.R.string.cancel)
                ) { which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.sendEmailForJob(item.job)
                    }
                }
            }
        } else {
            viewModel.sendEmailForJob(item.job)
        }
    }

    override fun statusClicked(item: ShortlistedItem.Job) {
        showApplicationStatus(item.job)
    }

    override fun removeClicked(item: ShortlistedItem.Job) {
        removeJob(item)
    }

    override fun applyToAllClicked() {
        analyticsManager.trackEvent(JobSwipeAnalytics.Event.ApplyClick)
        // Only active shortlisted jobs are sent. For example, three shortlisted with two active
        // gives two hashes. Any state other than Normal gives an empty list.
        val selectedJobHashes = (viewModel.uiState.value as? UiState.Normal)
            ?.shortlisted?.filter { it.active }?.map { it.jobHash } ?: emptyList()
        // Trying to avoid opening multiple dialogs if user taps multiple times
        if (childFragmentManager.findFragmentByTag(JOB_DETAIL_TAG) == null) {
            JobDetailBottomSheet.newInstance(
                JobDetailBottomSheet.StartMode.ApplyImmediately(selectedJobHashes)
            ).show(childFragmentManager, JOB_DETAIL_TAG)
        }
    }

    private fun updateForShortlist(jobs: List<ShortlistedJob>, editModeEnabled: Boolean) {
        val items =
            if (jobs.isNotEmpty()) {
                // The header goes in only when there are jobs, so two jobs become three items and
                // an empty list stays empty for showEmpty.
                listOf(ShortlistedItem.Header) + jobs
                    .map {
                        ShortlistedItem.Job(
                            job = it,
                            editable = editModeEnabled,
                            // Bubble up hasEmailedThisSession to the item
                            emailedThisSession = viewModel.hasEmailedThisSession(it.jobId),
                        )
                    }
            } else {
                emptyList()
            }

        adapter.submitList(items)
        showEmpty(items.isEmpty())
    }

    private fun updateForApplied(jobs: List<ShortlistedJob>, editModeEnabled: Boolean) {
        // Applied mode has no header row, so emptiness is judged from jobs directly.
        adapter.submitList(jobs.map {
            ShortlistedItem.Job(
                job = it,
                editable = editModeEnabled,
                // Bubble up hasEmailedThisSession to the item
                emailedThisSession = viewModel.hasEmailedThisSession(it.jobId),
            )
        })
        showEmpty(jobs.isEmpty())
    }

    private fun showEmpty(show: Boolean) {
        binding?.also {
            when (mode) {
                ShortlistListFragmentMode.SHORTLIST -> {
                    // Text is set on every call so it matches this instance's mode.
                    it.emptyTextView.setText(R.string.you_dont_have_any_active_jobs_on_your_shortlist)
                    it.emptyTextView.isVisible = show
                }
                ShortlistListFragmentMode.APPLIED -> {
                    it.emptyTextView.setText(R.string.you_dont_have_any_applied_jobs_on_your_shortlist)
                    it.emptyTextView.isVisible = show
                }
            }
        }
    }

    private fun showLoading(showLoading: Boolean) {
        binding?.also {
            it.loadingIndicator.isVisible = showLoading
            // The list and the loading indicator are never visible together.
            it.recyclerView.isVisible = !showLoading

            if (!showLoading) {
                // Clears a spinner left by a pull-to-refresh once data or Empty arrives.
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun showApplicationStatus(job: ShortlistedJob) {
        // If not applied yet but the job has an application email, open the job
        if (!job.appliedFor && !job.applicationEmail.isNullOrBlank()) {
            // This opens the job and returns, so the status alert below is not shown on top of it.
            jobClicked(ShortlistedItem.Job(job, emailedThisSession = false, editable = false))
            return
        }
        // Only the message half of the pair is used; a null message shows no dialog at all.
        job.getStatusWithMessage().second?.also { message ->
            val title = getString(R.string.text_application_status)
            val button: Pair<String, String>? = when {
                // Status 100 with a continuation URL gives a button to that URL, and status 102
                // with a tracking URL gives a complete-application button. The elvis fallbacks are
                // never reached, since both URLs were checked as not blank.
                job.applicationStatus == 100 && !job.buyerContinuationUrl.isNullOrBlank() ->
                    Pair(getString(R.string.text_go_to), job.buyerContinuationUrl ?: "")
                job.applicationStatus == 102 && !job.trackingUrl.isNullOrBlank() ->
                    Pair(getString(R.string.button_complete_application), job.trackingUrl ?: "")
                else -> null
            }

            // If no specific button to show then just show simple info message
            if (button != null) {
                context?.also {
                    it.showConfirmAlert(
                        message,
                        title,
                        button.first,
                        it.getString(R.string.button_close)
                    ) { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Only the positive button opens the link; close just dismisses.
                            it.openWebLink(button.second)
                        }
                    }
                }
            } else {
                context?.also {
                    it.showSimpleAlert(message, title)
                }
            }
        }
    }

    private fun removeJob(jobItem: ShortlistedItem.Job) {
        binding?.also {
            val job = jobItem.job
            // Remove it from the list immediately, user can undo before removal is confirmed
            Snackbar.make(
                it.root,
                getString(R.string.job_removed),
                Snackbar.LENGTH_SHORT
            )
                .setAction(getString(R.string.undo)) {
                    // Undo puts the job back locally; because the action fires, onDismissed below
                    // skips the confirmation.
                    viewModel.addJobLocally(job)
                }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)

                        // Timeout, swipe, replacement by another snackbar or any other non-action
                        // dismissal confirms the removal.
                        if (event != DISMISS_EVENT_ACTION) {
                            viewModel.confirmRemoveJob(job)
                        }
                    }
                })
                .show()
            // Runs after show, so the row vanishes while the snackbar with undo is on screen.
            viewModel.removeJobLocally(job)
        }
    }

    companion object {
        /**
         * Shared by openJob, applyClicked and applyToAllClicked, so any open detail sheet blocks
         * all three from showing another.
         */
        private const val JOB_DETAIL_TAG = "JobDetailBottomSheet"
    }
}
