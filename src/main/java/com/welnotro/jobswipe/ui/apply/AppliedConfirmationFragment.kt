/*
 * Shows the screen that confirms an application was sent. The message comes from the navigation
 * arguments, or a default string when it is null. When similar jobs are passed, they are listed
 * pre-selected with "no" and "apply to all" buttons; otherwise only a done button shows. Done and
 * "no" report completion to a JobDetailFlowResultListener, and "apply to all" navigates to the
 * apply screen with the jobs' hashes. The binding exists only between onCreateView and
 * onDestroyView, and setupView runs from onViewCreated inside that window.
 */
package com.welnotro.jobswipe.ui.apply

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentAppliedConfirmationBinding
import com.welnotro.jobswipe.ui.job.JobDetailFlowResultListener
import com.welnotro.jobswipe.ui.job.SelectableJob
import com.welnotro.jobswipe.ui.job.SimilarJobsAdapter
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class AppliedConfirmationFragment : Hilt_AppliedConfirmationFragment() {

    /**
     * Used for screen tracking on resume and for reporting navigation errors caught in
     * showMultiApply.
     */
    @Inject lateinit var analyticsManager: AnalyticsManager

    private val args: AppliedConfirmationFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView; setupView uses a safe call, so it does
     * nothing when this is null.
     */
    var binding: FragmentAppliedConfirmationBinding? = null
    /**
     * Lives as long as the fragment, so the same adapter is reattached to the recycler of each new
     * view.
     */
    private var adapter = SimilarJobsAdapter()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen is tracked again.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ApplicationConfirmation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppliedConfirmationBinding.inflate(inflater, container, false)
        // The non-null assertion cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter first, so it keeps no link to the destroyed
        // RecyclerView.
        binding?.similarJobsRecycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        binding?.apply {
            // A null copyMessage falls back to the default thanks string.
            applicationSentTextView.text = args.copyMessage
                ?: getString(R.string.text_thanks_application_submit)

            when {
                // Both a null array and an empty array take the else branch, so the list and its
                // buttons stay hidden.
                !args.similarJobs.isNullOrEmpty() -> {
                    // Only populate the list the first time the recycler is set up
                    if (similarJobsRecycler.layoutManager == null) {
                        // A new view inflates a fresh recycler with no layout manager, so the list
                        // is mapped and submitted again after the view is recreated.
                        similarJobsRecycler.layoutManager = LinearLayoutManager(root.context)

                        // Each job is wrapped as selected and collapsed; three jobs give three
                        // entries, all with isSelected true.
                        val jobs = args.similarJobs?.map {
                            SelectableJob(
                               job = it,
                               isSelected = true,
                               isExpanded = false
                            )
                        }
                        adapter.submitList(jobs)
                    }

                    // Attached outside the first-time check so the adapter is always set on the
                    // current recycler.
                    similarJobsRecycler.adapter = adapter
                    similarJobsRecycler.visibility = View.VISIBLE
                    similarJobButtonContainer.visibility = View.VISIBLE
                    // With similar jobs, the button container (no / apply to all) replaces the
                    // done button.
                    doneButton.visibility = View.GONE
                }
                else -> {
                    similarJobsRecycler.visibility = View.GONE
                    similarJobButtonContainer.visibility = View.GONE
                    doneButton.visibility = View.VISIBLE
                }
            }

            doneButton.setOnClickListener { complete() }
            noButton.setOnClickListener { complete() }
            applyToAllButton.setOnClickListener { showMultiApply() }
        }
    }
    
    /**
     * Looks for the listener first on the fragment that hosts the NavHostFragment, then on that
     * host's activity; if this fragment is not directly inside a NavHostFragment, or neither
     * candidate implements the listener, nothing happens.
     */
    private fun complete() {
        ((parentFragment as? NavHostFragment)?.parentFragment as? JobDetailFlowResultListener
            ?: (parentFragment as? NavHostFragment)?.activity as? JobDetailFlowResultListener)?.apply {
            flowComplete()
        }
    }
    
    private fun showMultiApply() {
        // Does nothing when similarJobs is null.
        args.similarJobs?.let {
            // Two jobs give a two-element array of their jobHash values; null is passed as the
            // similarJobs argument.
            val jobHashes = it.map { job -> job.jobHash }.toTypedArray()
            try {
                findNavController().apply {
                    val navDirections = AppliedConfirmationFragmentDirections
                        .actionAppliedConfirmationFragmentToApplyFragment(jobHashes, null)

                    // Navigates only while this screen is still the current destination, so a
                    // repeated tap after navigation has started does not fire the action from
                    // another destination.
                    if (currentDestination?.id == R.id.applied_confirmation_fragment) {
                        navigate(navDirections)
                    }
                }
            } catch (e: IllegalStateException) {
                // findNavController throws IllegalStateException when no NavController is found;
                // the error is logged and reported instead of crashing.
                e.printStackTrace()
                analyticsManager.trackCaughtError(e)
            }
        }
    }
}
