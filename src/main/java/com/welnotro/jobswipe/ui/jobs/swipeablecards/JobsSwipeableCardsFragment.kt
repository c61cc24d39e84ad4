/*
 * Shows a swipeable stack of job cards in one of three modes taken from the navigation arguments,
 * and turns swipes and button taps into reject or shortlist calls on the ViewModel. The ViewModel
 * is started once in onCreate. The view then observes the ViewModel's occupation text, keyword
 * pair, job UI state and errors, and redraws the header chips, card stack, loading indicator or
 * empty holder from them. Swipes come back through the layout manager's listener, which also asks
 * for more jobs when few cards remain. Tapping a card either opens its tracking link in a browser
 * or shows a detail bottom sheet whose result can remove that card.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobsSwipableCardsBinding
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.NoResultsFallback
import com.welnotro.jobswipe.service.DeeplinkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileFragment
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel
import com.welnotro.jobswipe.ui.jobs.swipeablecards.JobsSwipeableCardsViewModel.ErrorType
import com.welnotro.jobswipe.ui.jobs.swipeablecards.JobsSwipeableCardsViewModel.JobsUiState
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SimpleCardStackListener
import com.welnotro.jobswipe.util.dp
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert
import com.welnotro.jobswipe.util.throttleFirst
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobsSwipeableCardsFragment : Hilt_JobsSwipeableCardsFragment() {

    /**
     * Holds the mode that picks the header layout, the analytics screen and the search dialog
     * mode.
     */
    private val args: JobsSwipeableCardsFragmentArgs by navArgs()
    private val viewModel: JobsSwipeableCardsViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    /**
     * Nullable because the fragment outlives its view, so every later use goes through binding?.
     */
    private var binding: FragmentJobsSwipableCardsBinding? = null
    /**
     * Lazy so the adapter is built on first use, after injection has set resourceProvider, and is
     * then kept across view recreations.
     */
    private val swipeAdapter: JobCardStackAdapter by lazy {
        JobCardStackAdapter(resourceProvider, emptyList()) { job -> viewJob(job) }
    }
    /**
     * Rebuilt in every setupView call and read by the throttled button action.
     */
    private var swipeLayoutManager: CardStackLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading only on first creation; a restore skips it, so loading is not started a
        // second time.
        if (null == savedInstanceState) {
            viewModel.start(args.mode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentJobsSwipableCardsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again; the when covers
        // all three modes.
        analyticsManager.trackScreen(
            when (args.mode) {
                JobsSwipeableCardsViewModelMode.Occupation -> JobSwipeAnalytics.Screen.JobsStackOccupation
                JobsSwipeableCardsViewModelMode.Keyword -> JobSwipeAnalytics.Screen.JobsStackKeyword
                JobsSwipeableCardsViewModelMode.CVMatches -> JobSwipeAnalytics.Screen.JobsStackCVMatches
            },
        )
    }

    private fun setupView(savedInstanceState: Bundle?) {
        binding?.apply {
            setupHeader(args.mode)

            // The listener asks for more jobs once the swiped position reaches five below the
            // adapter's item count: with 20 items, swiping position 15 or later calls loadJobs.
            swipeLayoutManager = CardStackLayoutManager(
                requireContext(),
                SimpleCardStackListener { direction, swipedPosition ->
                    Timber.d("SWIPED: $swipedPosition")
                    // Loading more when five cards are left
                    if (swipedPosition >= (swipeAdapter.itemCount - 5)) {
                        viewModel.loadJobs()
                    }
                    // The swiped job is read by position from the adapter's current list.
                    val swipedJob = swipeAdapter.items[swipedPosition]
                    // Left rejects and right shortlists, each tracked first; up or down swipes are
                    // only logged as errors.
                    when (direction) {
                        Direction.Left -> {
                            analyticsManager.trackEvent(JobSwipeAnalytics.Event.Reject)
                            viewModel.rejectJob(swipedJob)
                        }
                        Direction.Right -> {
                            analyticsManager.trackEvent(JobSwipeAnalytics.Event.Shortlist)
                            viewModel.shortlistJob(swipedJob)
                        }
                        else -> Timber.e("Invalid Swipe Direction")
                    }
                },
            )

            // Stacks the cards from the bottom edge.
            swipeLayoutManager?.apply {
                setStackFrom(StackFrom.Bottom)
            }
            jobCardStack.layoutManager = swipeLayoutManager
            jobCardStack.adapter = swipeAdapter

            val buttonDebounce = 800L
            // The buttons go through throttleFirst with an 800 ms window. Each call sets the swipe
            // animation direction before swiping, so a button press animates the same way as a
            // manual swipe and reaches the same listener.
            val swipeAction = throttleFirst(buttonDebounce, lifecycleScope) { direction: Direction ->
                val builder = SwipeAnimationSetting.Builder().apply { setDirection(direction) }
                swipeLayoutManager?.setSwipeAnimationSetting(builder.build())
                binding?.jobCardStack?.swipe()
            }
            rejectJobButton.setOnClickListener {
                swipeAction(Direction.Left)
            }
            shortlistJobButton.setOnClickListener {
                swipeAction(Direction.Right)
            }
        }
    }

    /**
     * Every search entry point opens the same dialog; the mode decides which of them and the chips
     * are shown.
     */
    private fun setupHeader(mode: JobsSwipeableCardsViewModelMode) {
        binding?.apply {
            searchContainer.setOnClickListener { showSearchDialog() }
            configureSearchButton.setOnClickListener { showSearchDialog() }
            keywordsButton.setOnClickListener { showSearchDialog() }
            when (mode) {
                JobsSwipeableCardsViewModelMode.Occupation -> {
                    searchContainer.isVisible = true
                    keywordsButton.isVisible = false
                    keywordChipGroup.isVisible = true
                }
                JobsSwipeableCardsViewModelMode.Keyword -> {
                    searchContainer.isVisible = false
                    keywordsButton.isVisible = true
                    keywordChipGroup.isVisible = true
                }
                JobsSwipeableCardsViewModelMode.CVMatches -> {
                    searchContainer.isVisible = false
                    keywordsButton.isVisible = false
                    keywordChipGroup.isVisible = false
                }
            }
        }
    }

    private fun showSearchDialog() {
        val tag = "JobsOccupationSearchFragment"
        // The tag check stops repeated taps from stacking a second search dialog.
        if (null == childFragmentManager.findFragmentByTag(tag)) {
            // Only Keyword mode opens the dialog in keyword mode; Occupation and CVMatches both
            // open it in occupation mode.
            val currentMode = if (args.mode == JobsSwipeableCardsViewModelMode.Keyword) {
                JobsWorkProfileViewModel.Mode.Keyword
            } else {
                JobsWorkProfileViewModel.Mode.Occupation
            }
            val searchFragment = JobsWorkProfileFragment.newInstance(currentMode)
            // The result listener is registered before the dialog is shown, tied to the view
            // lifecycle.
            JobsWorkProfileFragment.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner,
            ) { updatedProfile ->
                if (updatedProfile) {
                    // Jobs are reloaded, with the flag set to true, only when the dialog reports
                    // an updated profile.
                    viewModel.loadJobs(true)
                }
            }
            searchFragment.show(childFragmentManager, tag)
        }
    }

    private fun observeViewModel() {
        viewModel.occupation.observe(viewLifecycleOwner) {
            binding?.occupationSearchText?.text = it
        }
        viewModel.keywords.observe(viewLifecycleOwner) {
            // The pair holds positive keywords first and negative keywords second.
            updateKeywords(it.first, it.second)
        }
        viewModel.jobsUiState.observe(viewLifecycleOwner) {
            updateJobsUI(it)
        }
        // Load errors get a retry dialog; save errors only get a simple alert with the network
        // message.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it is ErrorType.LoadingJobs) {
                showLoadingJobsError(it.throwable)
            } else if (it is ErrorType.SaveJob) {
                context?.showSimpleAlert(it.throwable.networkErrorMessage())
            }
        }
    }

    private fun updateJobsUI(jobsUiState: JobsUiState) {
        when (jobsUiState) {
            JobsUiState.InitialLoading -> showJobsInitialLoading()
            is JobsUiState.Jobs -> showJobs(jobsUiState)
            is JobsUiState.NoMatches -> showNoJobResults(jobsUiState.fallback)
        }
    }

    private fun updateKeywords(
        positiveKeywords: List<String>,
        negativeKeywords: List<String>,
    ) {
        binding?.apply {
            // Clears old chips first so a new keywords emission replaces them rather than
            // appending.
            keywordChipGroup.removeAllViews()
            positiveKeywords.forEach {
                addChip(keywordChipGroup, it, true)
            }
            negativeKeywords.forEach {
                addChip(keywordChipGroup, it, false)
            }
        }
    }

    private fun addChip(chipGroup: ChipGroup, text: String, isPositive: Boolean) {
        // Positive keywords use the accent color and negative ones brick red, all on a light grey
        // background.
        val textColor = if (isPositive) R.color.colorAccent else R.color.brick_red
        Chip(chipGroup.context).apply {
            this.text = text
            setTextColor(context.getColor(textColor))
            setChipBackgroundColorResource(R.color.light_grey)
            // Widens the touch area to at least 24 dp, rounded to whole pixels.
            ensureAccessibleTouchTarget(24.dp.roundToInt())
            // Tapping any chip opens the search dialog to edit keywords.
            setOnClickListener { showSearchDialog() }
        }.also { chipGroup.addView(it) }
    }

    private fun showJobsInitialLoading() {
        binding?.apply {
            jobCardsHolder.isGone = true
            jobsEmptyHolder.isGone = true
            jobsLoadingIndicator.isVisible = true
            // Empties the adapter so no stale cards remain behind the loader.
            swipeAdapter.clearList()
        }
    }

    private fun showJobs(jobsState: JobsUiState.Jobs) {
        binding?.apply {
            jobCardsHolder.isVisible = true
            jobsEmptyHolder.isGone = true
            // The indicator stays visible over the cards while another page is loading.
            jobsLoadingIndicator.isVisible = jobsState.isLoadingMore
            swipeAdapter.updatedList(jobsState.jobs)
        }
    }

    private fun showNoJobResults(fallback: NoResultsFallback) {
        binding?.apply {
            jobCardsHolder.isGone = true
            jobsLoadingIndicator.isGone = true
            jobsEmptyHolder.isVisible = true
            noJobsButton.text = fallback.buttonText
            noJobsButton.setOnClickListener {
                // A blank fallback URL is replaced by the default fallback's URL.
                it.context.openWebLink(fallback.buttonUrl.ifBlank { NoResultsFallback.DEFAULT.buttonUrl })
            }
        }
    }

    private fun showCanceledAfterJobsError() {
        binding?.apply {
            jobCardsHolder.isGone = true
            jobsLoadingIndicator.isGone = true
            jobsEmptyHolder.isVisible = true
            // Reuses the empty holder as a retry screen after the error dialog is cancelled.
            noJobsButton.text = getText(R.string.retry)
            noJobsButton.setOnClickListener {
                viewModel.loadJobs()
            }
        }
    }

    private fun showLoadingJobsError(throwable: Throwable) {
        binding?.apply {
            // The dialog is built on the view's context, so it shows only while a binding exists.
            AlertDialog.Builder(root.context).apply {
                setMessage(throwable.networkErrorMessage())
                setPositiveButton(R.string.button_retry) { dialog, _ ->
                    viewModel.loadJobs()
                    dialog.dismiss()
                }
                setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    // Cancel leaves the retry holder in place of the cards so the user can load
                    // again later.
                    showCanceledAfterJobsError()
                }
            }.show()
        }
    }

    private fun viewJob(job: Job) {
        context?.also { context ->
            if (job.openInWebBrowser()) {
                analyticsManager.trackEvent(JobSwipeAnalytics.Event.ApplyClick)
                val trackingUrl = job.trackingUrl
                if (trackingUrl != null) {
                    // The session-aware URL is used when updateTrackingUrl returns one, else the
                    // raw tracking URL.
                    val urlWithSessionId = deeplinkManager.updateTrackingUrl(trackingUrl)
                    context.openWebLink(urlWithSessionId ?: trackingUrl)
                } else {
                    // A web job without a tracking URL only shows a short toast.
                    Toast.makeText(
                        context,
                        getString(R.string.missing_job_info),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } else {
                val tag = "JobDetailBottomSheet"
                // The tag check prevents opening two detail sheets for rapid taps.
                if (null == childFragmentManager.findFragmentByTag(tag)) {
                    JobDetailBottomSheet.setUpFragmentResultListener(
                        childFragmentManager,
                        viewLifecycleOwner,
                    ) { savedHash ->
                        if (null != savedHash) {
                            // A non-null saved hash means the job was saved from the sheet, so its
                            // card is taken out of the stack.
                            swipeAdapter.removeJob(job)
                        }
                    }
                    JobDetailBottomSheet.newInstance(
                        startMode = JobDetailBottomSheet.StartMode.JobDetail(
                            jobHash = job.jobHash,
                        ),
                    ).show(childFragmentManager, tag)
                }
            }
        }
    }
}
