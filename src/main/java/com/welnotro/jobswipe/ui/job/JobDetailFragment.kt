/*
 * Shows one job fetched by the view model, with actions to apply, shortlist, or apply together
 * with similar jobs. onCreate starts the load, then onViewCreated wires the click listeners before
 * observing the view model's LiveData. Each uiState change switches between the loading panel and
 * the filled-in details, and the similarJobs list feeds the selectable adapter. Apply actions read
 * the loaded job back from uiState and either navigate to the apply destination with job hashes or
 * open a tracking link. Updates and flow completion go up to a listener on the nav host's parent
 * fragment or activity.
 */
package com.welnotro.jobswipe.ui.job

import androidx.fragment.app.Fragment
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobDetailBinding
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.service.DeeplinkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showConfirmAlert
import com.welnotro.jobswipe.util.showSimpleAlert
import com.welnotro.jobswipe.util.toHttpsPrefix
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobDetailFragment : Hilt_JobDetailFragment() {

    companion object {
        const val TAG = "jobDetail"
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through binding?, so
     * callbacks that arrive with no view do nothing.
     */
    var binding: FragmentJobDetailBinding? = null
    internal val viewModel: JobDetailViewModel by viewModels()

    private val args: JobDetailFragmentArgs by navArgs()

    /**
     * Kept by the fragment rather than the view, so when the view is rebuilt from the back stack,
     * setupView reattaches the same adapter with its list and selections.
     */
    private var adapter = SimilarJobsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts unless the view model already holds the result; calling again then
        // would refetch and flash the loading state. A restore after process death brings a
        // fresh view model, so it loads again.
        if (viewModel.uiState.value !is JobDetailViewModel.UiState.ContentLoaded) {
            viewModel.getJob(args.jobHash)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // setupView runs first so the adapter and listeners exist before the observers deliver the
        // current values.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.JobView)
    }

    private fun setupView() {
        binding?.apply {
            // The binding is new for each view, so this only keeps a layout manager that the
            // layout itself already declared.
            if (similarJobsRecycler.layoutManager == null) {
                similarJobsRecycler.layoutManager = LinearLayoutManager(root.context)
            }
            similarJobsRecycler.adapter = adapter

            topApplyButton.setOnClickListener {
                applyToJob()
            }

            // Sends the main job first, then only the similar jobs still ticked; e.g. main "a"
            // with "b" and "d" ticked gives ["a","b","d"]. Before content loads, the tap does
            // nothing.
            bottomApplyButton.setOnClickListener {
                (viewModel.uiState.value as? JobDetailViewModel.UiState.ContentLoaded)?.let { content ->
                    val hashes = listOf(content.job.jobHash) + adapter.getSelectedItems().map { it.jobHash }
                    navigateToNextScreen(
                        JobDetailFragmentDirections.actionJobDetailToApplyFragment(hashes.toTypedArray(), null)
                    )
                }
            }

            // Ignores the ticks and takes every job in the view model's similar list; if that list
            // is null, only the main job's hash is sent.
            applyToAllButton.setOnClickListener {
                (viewModel.uiState.value as? JobDetailViewModel.UiState.ContentLoaded)?.let { content ->
                    analyticsManager.trackEvent(JobSwipeAnalytics.Event.ApplyClick)
                    val hashes = listOf(content.job.jobHash) + (viewModel.similarJobs.value ?: emptyList()).map { it.jobHash }
                    navigateToNextScreen(
                        JobDetailFragmentDirections.actionJobDetailToApplyFragment(hashes.toTypedArray(), null)
                    )
                }
            }

            shortlistButton.setOnClickListener {
                analyticsManager.trackEvent(JobSwipeAnalytics.Event.Shortlist)
                viewModel.shortlist()
            }
        }
    }

    /**
     * Navigates only while the current destination is job_detail, so a second quick tap, made
     * after the first has already left this screen, is dropped. findNavController throws
     * IllegalStateException when no NavController is found; that is logged and reported instead of
     * crashing.
     */
    private fun navigateToNextScreen(action: NavDirections) {
        try {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.job_detail) {
                navController.navigate(action)
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
            analyticsManager.trackCaughtError(ex)
        }
    }

    private fun observeViewModel() {
        // States other than ContentLoaded and Loading leave the views unchanged.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is JobDetailViewModel.UiState.ContentLoaded -> {
                    showLoading(false)
                    updateViewForJob(uiState)
                }
                JobDetailViewModel.UiState.Loading -> {
                    showLoading(true)
                }
                else -> {}
            }
        }
        // The listener is looked up on the nav host's parent fragment first, then on its activity.
        // If this fragment's parent is not a NavHostFragment, the update is not reported.
        viewModel.jobUpdated.observe(viewLifecycleOwner) { jobHash ->
            (parentFragment as? NavHostFragment)?.let { navHost ->
                ((navHost.parentFragment as? JobDetailFlowResultListener) ?: (navHost.activity as? JobDetailFlowResultListener))?.let {
                    it.jobWasUpdated(jobHash)
                }
            }
        }
        viewModel.similarJobs.observe(viewLifecycleOwner) { jobs ->
            showSimilarJobs(jobs)
        }
        // With no context the alert is skipped. When the alert is dismissed while the first load
        // is still Loading, the flow is ended through flowComplete. An error after content has
        // loaded only shows the message.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.let { context ->
                context.showSimpleAlert(error.networkErrorMessage()) {
                    if (viewModel.uiState.value is JobDetailViewModel.UiState.Loading) {
                        (parentFragment as? NavHostFragment)?.let { navHost ->
                            ((navHost.parentFragment as? JobDetailFlowResultListener) ?: (navHost.activity as? JobDetailFlowResultListener))?.let {
                                it.flowComplete()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateViewForJob(content: JobDetailViewModel.UiState.ContentLoaded) {
        showJobDetails(content)
    }

    private fun showJobDetails(content: JobDetailViewModel.UiState.ContentLoaded) {
        binding?.apply {
            val job = content.job
            jobLogoImage.let { imageView ->
                val imageLoader = Coil.imageLoader(imageView.context)
                // The logo URL is given an https prefix first. A null logo shows the fallback
                // icon, and a failed load shows the same icon as the error image.
                imageLoader.enqueue(ImageRequest.Builder(imageView.context).apply {
                    data(job.logo?.toHttpsPrefix())
                    target(imageView)
                    crossfade(true)
                    fallback(R.drawable.app_icon_square)
                    error(R.drawable.app_icon_square)
                }.build())
            }
            jobDetailsTitleText.text = viewModel.jobTitleText
            locationText.text = viewModel.locationText
            // remote is nullable, and null counts as not remote.
            remoteLabel.visibility = if (job.remote == true) View.VISIBLE else View.GONE
            updateLabelText(postedDateText, getString(R.string.label_posted), job.createdOnFormatted)
            updateLabelText(jobDetailsCompanyNameText, getString(R.string.label_company), viewModel.companyNameText)
            updateLabelText(jobDetailsTypeText, getString(R.string.label_job_types), viewModel.jobTypeText)
            updateLabelText(jobDetailsSalaryText, getString(R.string.label_salary), viewModel.salaryRangeText)
            updateLabelText(jobDetailsDescriptionText, null, viewModel.jobDescription)
            viewModel.jobDescription?.let {
                jobDetailsDescriptionText.text = it
                jobDetailsDescriptionText.visibility = View.VISIBLE
            } ?: run {
                jobDetailsDescriptionText.visibility = View.GONE
            }
            topApplyButton.text = viewModel.applyButtonText
            topApplyButton.isEnabled = viewModel.applyButtonEnabled()
            shortlistButton.text = viewModel.shortlistButtonText
            shortlistButton.isEnabled = viewModel.shortlistButtonEnabled()
            // showButtons shows or hides all four action buttons together; their text and enabled
            // state are set above in either case.
            if (viewModel.showButtons()) {
                topApplyButton.visibility = View.VISIBLE
                shortlistButton.visibility = View.VISIBLE
                bottomApplyButton.visibility = View.VISIBLE
                applyToAllButton.visibility = View.VISIBLE
            } else {
                topApplyButton.visibility = View.GONE
                shortlistButton.visibility = View.GONE
                bottomApplyButton.visibility = View.GONE
                applyToAllButton.visibility = View.GONE
            }
        }
    }

    private fun showSimilarJobs(jobs: List<Job>) {
        binding?.apply {
            if (jobs.isEmpty()) {
                similarJobsContent.visibility = View.GONE
            } else {
                similarJobsContent.visibility = View.VISIBLE
                // Every similar job starts selected, so the bottom apply button sends all of them
                // unless the user deselects some. An empty list hides the section and leaves the
                // adapter's previous list in place; the same jobs shown again keep their ticks.
                if (adapter.currentList.map { it.job } != jobs) adapter.submitList(jobs.map { SelectableJob(it, true, false) })
            }

        }
    }

    /**
     * Loading also hides the similar-jobs section, so ending it reapplies the current similar
     * list. Without that, a list that arrived during loading would stay hidden.
     */
    private fun showLoading(isLoading: Boolean) {
        binding?.apply {
            loadingContent.visibility = if (isLoading) View.VISIBLE else View.GONE
            jobDetailsContent.visibility = if (isLoading) View.GONE else View.VISIBLE
            if (isLoading) {
                similarJobsContent.visibility = View.GONE
            } else {
                showSimilarJobs(viewModel.similarJobs.value ?: emptyList())
            }
        }
    }

    /**
     * A null value hides the view. With a non-empty title the text becomes a bold "title: " prefix
     * followed by the value; e.g. "Salary" and "50k" give "Salary: 50k" with "Salary: " in bold. A
     * null or empty title shows the value alone.
     */
    private fun updateLabelText(textView: TextView, title: String?, value: CharSequence?) {
        value?.let {
            val string = if (title != null && title.isNotEmpty()) {
                SpannableStringBuilder().apply {
                    val bss = StyleSpan(Typeface.BOLD)
                    val start = length
                    append("$title: ")
                    // The span covers from the start through the title's colon and space, so only
                    // the prefix is bold.
                    setSpan(bss, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(it)
                }
            } else value
            textView.text = string
            textView.visibility = View.VISIBLE
        } ?: run {
            textView.visibility = View.GONE
        }
    }


    /**
     * Does nothing until content has loaded. An application already made opens the status dialog
     * instead of applying again.
     */
    private fun applyToJob() {
        (viewModel.uiState.value as? JobDetailViewModel.UiState.ContentLoaded)?.let { content ->
            analyticsManager.trackEvent(JobSwipeAnalytics.Event.ApplyClick)
            if (content.job.userHasApplied == true) {
                showApplicationStatus(content.job)
                return
            } else {
                // Shortlists only when the flag is explicitly false; null leaves it alone.
                if (content.job.isShortlisted == false) {
                    viewModel.shortlist()
                }
                // The native path passes only this job's hash and hands the similar jobs along
                // separately; the other path opens the tracking URL instead.
                if (viewModel.canApplyNatively(content.job)) {
                    navigateToNextScreen(
                        JobDetailFragmentDirections.actionJobDetailToApplyFragment(
                            arrayOf(content.job.jobHash),
                            similarJobs = viewModel.similarJobs.value?.toTypedArray()
                        )
                    )
                } else {
                    content.job.trackingUrl?.let { url ->
                        val link = deeplinkManager.updateTrackingUrl(url) ?: url
                        context?.openWebLink(link)
                    }
                }
            }
        }
    }

    private fun showApplicationStatus(job: Job) {
        // Joins three message strings around the buyer name, which appears twice; trimIndent drops
        // the blank first and last lines and the shared indentation from the raw string.
        val message = """
            ${getString(R.string.text_status_msg_100a1)} ${job.buyerName} ${getString(R.string.text_status_msg_100a2)} ${job.buyerName} ${resources.getString(R.string.text_status_msg_100a3)}
        """.trimIndent()
        context?.showConfirmAlert(
            message,
            title = getString(R.string.text_application_status),
            positiveButtonText = getString(R.string.open),
            negativeButtonText = getString(android.R.string.cancel)
        ) { which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The positive button opens the buyer terms only when present; any other button
                // only closes the dialog.
                job.buyerTerms?.let {
                    context?.openWebLink(it)
                }
            }
        }
    }
}
