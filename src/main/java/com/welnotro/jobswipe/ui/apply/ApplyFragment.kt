/*
 * Shows the apply screen for one or more jobs, given as job hashes in the navigation arguments,
 * and lets the user pick an uploaded or a generated CV, set consent switches and submit. The
 * fragment starts ApplyViewModel once, then redraws from its LiveData: uiState drives loading,
 * content and error dialogs, appliedToJobs leads to the confirmation screen and error shows an
 * alert. The CV tab index and switch values live in the view model, so a recreated view picks them
 * up again. Every view helper goes through the nullable binding and does nothing once the view is
 * destroyed.
 */
package com.welnotro.jobswipe.ui.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentApplyBinding
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.job.JobDetailFlowResultListener
import com.welnotro.jobswipe.ui.mycv.ViewCVDialog
import com.welnotro.jobswipe.ui.uploadcv.UploadCVFragment
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class ApplyFragment : Hilt_ApplyFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those two calls.
     */
    private var binding: FragmentApplyBinding? = null

    private val viewModel by viewModels<ApplyViewModel>()
    private val args: ApplyFragmentArgs by navArgs()

    /**
     * The adapters are fragment fields, so a recreated view is attached to the same adapters and
     * their current lists.
     */
    private val jobTitleAdapter = ApplyJobTitleAdapter()
    private val jobTermsAdapter = ApplyJobTermsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives configuration changes, so start runs only on a first creation
        // and loading is not repeated on recreation.
        if (savedInstanceState == null) {
            viewModel.start(args.jobHashes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentApplyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        listenToView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // One job hash is tracked as a single apply; any other count, zero included, is tracked as
        // a multi apply.
        val screen = if (args.jobHashes.size == 1) {
            JobSwipeAnalytics.Screen.ApplyJob
        } else {
            JobSwipeAnalytics.Screen.MultiApplyJob
        }
        analyticsManager.trackScreen(screen)
    }

    private fun setupView() = binding?.run {
        // Every new view, a recreated one too, gets its layout managers and adapters.
        applyToJobsRecycler.layoutManager = LinearLayoutManager(context)
        buyerTermsRecycler.layoutManager = LinearLayoutManager(context)
        applyToJobsRecycler.adapter = jobTitleAdapter
        buyerTermsRecycler.adapter = jobTermsAdapter
    }

    private fun listenToView() = binding?.run {

        // CV section
        cvTabs.getTabAt(viewModel.selectedCVTabIndex)?.select()
        cvTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.selectedCVTabIndex = cvTabs.selectedTabPosition
                showCVContent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        uploadCvButton.setOnClickListener {
            // Tab 0 means the uploaded CV and any other tab means the generated CV; showCVContent
            // uses the same split.
            if (cvTabs.selectedTabPosition == 0) {
                val uploadTag = "UploadCVFragment"
                // The tag check keeps a second tap from stacking another upload dialog while one
                // is already shown.
                if (childFragmentManager.findFragmentByTag(uploadTag) == null) {
                    // The result listener is tied to the view lifecycle and redraws the CV section
                    // once the upload dialog reports back.
                    UploadCVFragment.setUpFragmentResultListener(
                        childFragmentManager,
                        viewLifecycleOwner
                    ) {
                        showCVContent()
                    }
                    UploadCVFragment().show(childFragmentManager, uploadTag)
                }
            } else {
                findNavController().navigate(ApplyFragmentDirections.actionApplyFragmentToJobSwipeCVFragment())
            }
        }
        viewCvButton.setOnClickListener {
            if (cvTabs.selectedTabPosition == 0) {
                showUploadedCV()
            } else {
                showJobSwipeCV()
            }
        }

        // user choice options
        emailAlertsSwitch.isChecked = viewModel.userWantsEmailAlerts
        emailAlertsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.userWantsEmailAlerts = isChecked
        }

        cvSearchableSwitch.isChecked = viewModel.userWantsCVSearch
        cvSearchableSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.userWantsCVSearch = isChecked
        }

        completeApplicationButton.setOnClickListener {
            viewModel.applyToJobs()
        }

        Unit
    }

    private fun showJobSwipeCV() {
        ViewCVDialog.show(ViewCVDialog.Mode.JOBSWIPE, childFragmentManager)
    }

    private fun showUploadedCV() {
        ViewCVDialog.show(ViewCVDialog.Mode.USER_UPLOADED, childFragmentManager)
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ApplyViewModel.UiState.ContentLoaded -> {
                    showLoading(false)
                    updateLoadedContent()
                }
                is ApplyViewModel.UiState.Error -> {
                    context?.showSimpleAlert(message = uiState.error.networkErrorMessage()) {
                        // navigate back
                        try {
                            // findNavController throws IllegalStateException when it finds no
                            // NavController; the activity's back handling is then used, and the
                            // error is logged and tracked.
                            findNavController().popBackStack()
                        } catch (e: IllegalStateException) {
                            activity?.onBackPressed()
                            e.printStackTrace()
                            analyticsManager.trackCaughtError(e)
                        }
                    }
                }
                is ApplyViewModel.UiState.Loading -> {
                    showLoading(true)
                }
            }
        }

        // The host is told about the first job's hash, or an empty string when there are no jobs.
        // It tries the NavHostFragment's parent fragment first and then its activity, before
        // moving on to the confirmation screen.
        viewModel.appliedToJobs.observe(viewLifecycleOwner) {
            (parentFragment as? NavHostFragment)?.also { navHostFragment ->
                (navHostFragment.parentFragment as? JobDetailFlowResultListener)?.also { listener ->
                    listener.jobWasUpdated(viewModel.jobs.firstOrNull()?.jobHash ?: "")
                } ?: (navHostFragment.activity as? JobDetailFlowResultListener)?.also { listener ->
                    listener.jobWasUpdated(viewModel.jobs.firstOrNull()?.jobHash ?: "")
                }
            }
            findNavController().navigate(
                ApplyFragmentDirections.actionApplyFragmentToAppliedConfirmationFragment(
                    it,
                    args.similarJobs
                )
            )
        }

        // These errors only show an alert and leave the screen open, unlike the Error ui state,
        // which leaves the screen once its dialog is dismissed.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.showSimpleAlert(message = error.networkErrorMessage())
        }
    }

    /**
     * The loading indicator and the content are shown one at a time.
     */
    private fun showLoading(show: Boolean) = binding?.run {
        loadingIndicator.visibility = if (show) View.VISIBLE else View.GONE
        applyContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The lists, switches and CV section are redrawn each time ContentLoaded is observed, which
     * covers a view created again after loading.
     */
    private fun updateLoadedContent() = binding?.run {
        jobTitleAdapter.submitList(viewModel.jobs)
        jobTermsAdapter.submitList(viewModel.terms)
        updateUserSwitches()
        showCVContent()
    }

    private fun updateUserSwitches() = binding?.run {
        // Both switches start hidden, so with no jobs they stay hidden; when there are several
        // jobs, only the first job's permission flags count.
        emailAlertsSwitch.visibility = View.GONE
        cvSearchableSwitch.visibility = View.GONE

        viewModel.jobs.firstOrNull()?.let { job ->
            if (job.requestJBEPermission) {
                // When isBuyerReed is true, fixed wording is used; otherwise the buyer's name is
                // placed in the text, or an empty string when buyerName is null.
                emailAlertsSwitch.text = if (job.isBuyerReed) {
                    getString(R.string.agree_email_alerts_with_reed)
                } else {
                    getString(R.string.agree_email_alerts_with_buyername, job.buyerName ?: "")
                }
                emailAlertsSwitch.visibility = View.VISIBLE
            }
            if (job.requestCVPermission) {
                cvSearchableSwitch.text = if (job.isBuyerReed) {
                    getString(R.string.agree_cv_searchable_with_reed)
                } else {
                    getString(R.string.agree_cv_searchable_with_buyername, job.buyerName ?: "")
                }
                cvSearchableSwitch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called on tab changes, after an upload and when content loads. The apply blocks only give
     * scope; the tab's label string is what each branch returns.
     */
    internal fun showCVContent() = binding?.run {
        val inUseText = if (cvTabs.selectedTabPosition == 0) {
            getString(R.string.text_using_uploaded_cv).apply {
                if (viewModel.hasUploadedCV()) {
                    uploadCvButton.text = getString(R.string.button_upload_updated_cv)
                    labelCvUploadedTextView.text = getString(R.string.text_cv_attached_to_profile)
                    viewCvButton.visibility = View.VISIBLE
                } else {
                    uploadCvButton.text = getString(R.string.button_upload_cv)
                    labelCvUploadedTextView.text = getString(R.string.text_no_cv_uploaded)
                    viewCvButton.visibility = View.GONE
                }
                // Completing is allowed only when the CV type of the selected tab exists. For
                // example, tab 1 with no generated CV shows the create button, hides View CV and
                // disables completion.
                completeApplicationButton.isEnabled = viewModel.hasUploadedCV()
            }
        } else {
            getString(R.string.text_using_jobswipe_cv).apply {
                if (viewModel.hasGeneratedCV()) {
                    uploadCvButton.text = getString(R.string.button_update_cv)
                    labelCvUploadedTextView.text = getString(R.string.text_cv_attached_to_profile)
                    viewCvButton.visibility = View.VISIBLE
                } else {
                    uploadCvButton.text = getString(R.string.button_create_cv)
                    labelCvUploadedTextView.text = getString(R.string.text_you_must_create_cv)
                    viewCvButton.visibility = View.GONE
                }
                completeApplicationButton.isEnabled = viewModel.hasGeneratedCV()
            }
        }
        completeApplicationTypeTextView.text = inUseText
    }

    companion object {
        const val TAG = "ApplyFragment"
    }

}
