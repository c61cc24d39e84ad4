package com.welnotro.jobswipe.ui.job

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.JobDetailBottomSheetBinding
import com.welnotro.jobswipe.ui.apply.ApplyFragmentArgs
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * A bottom sheet that hosts its own nav graph.
 *
 * By default we show the job detail, but this class can also show the apply job screen,
 * depending on the [StartMode] passed to [newInstance].
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobDetailBottomSheet : Hilt_JobDetailBottomSheet(), JobDetailFlowResultListener {

    sealed class StartMode() : Parcelable {
        @Parcelize
        class JobDetail(val jobHash: String) : StartMode()

        @Parcelize
        class ApplyImmediately(val jobHashes: List<String>) : StartMode()
    }

    companion object {
        const val TAG = "JobDetailBottomSheet"
        const val ARG_START_MODE = "start_mode"
        /**
         * Request key shared by onDismiss and setUpFragmentResultListener; both must use the same
         * value or the host never hears back.
         */
        private const val FLOW_RESULT_REQUEST = "FlowResultRequest"
        private const val RESULT_JOB_UPDATED = "ArgJobUpdated"

        fun newInstance(startMode: StartMode) = JobDetailBottomSheet().apply {
            arguments = bundleOf(ARG_START_MODE to startMode)
        }

        /**
         * Use this in the fragment hosting the bottom sheet. It adds a listener to the given
         * fragment manager that is called with the hash of the job that was updated in the sheet
         * (or null if none was) once the sheet is dismissed.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            jobUpdated: (jobHash: String?) -> Unit,
        ) {
            // Tied to lifecycleOwner, so the callback is only delivered while the host is at least
            // started and is removed when it is destroyed.
            fragmentManager.setFragmentResultListener(
                FLOW_RESULT_REQUEST,
                lifecycleOwner
            ) { _, bundle ->
                jobUpdated(bundle.getString(RESULT_JOB_UPDATED, null))
            }
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Null outside the onCreateView to onDestroyView window; read it through a null check.
     */
    var binding: JobDetailBottomSheetBinding? = null

    /**
     * Hash of the last job reported by jobWasUpdated; stays null if none was, and a later report
     * replaces an earlier one.
     */
    private var jobUpdated: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        jobUpdated = savedInstanceState?.getString(RESULT_JOB_UPDATED) ?: jobUpdated
        binding = JobDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Cleared before super so the destroyed view hierarchy is not held after the view is gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RESULT_JOB_UPDATED, jobUpdated)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // This method set the height of the bottom sheet, or the dimen factor of the available space
        setToPercentHeightOfScreen(dialog, 0.95f)

        // This handles the back key. If the nav host has a fragment to pop off the stack, we just
        // do that, and only dismiss the bottom sheet if there are no more screens to go back to
        // within the nav host child fragment manager
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Have the child Fragment handle the back key which means to just navigate up
                // within the nav host fragment if there is a screen to go back to
                val childNav =
                    childFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet) as? NavHostFragment
                // If the nav host is not found the key is still consumed and the sheet stays open.
                childNav?.navController?.let {
                    if (!it.popBackStack()) {
                        dismiss()
                    }
                }
                true // Never pass the back key onto the activity, handled here
            } else {
                false // Pass key onto activity, like volume buttons etc
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Set up the graph and toolbar on every creation; after recreation setGraph restores the
        // saved back stack rather than starting over.
        run {
            val startMode = getStartMode()
            binding?.let { binding ->
                (childFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet) as? NavHostFragment)?.let {
                    val navController = it.navController
                    // The graph is inflated rather than set in XML so its start destination can be
                    // changed before it is attached.
                    val graph = navController.navInflater.inflate(R.navigation.nav_job_detail)

                    /**
                     * This looks a bit confusing, but it's designed to let us set the initial nav
                     * graph screen and start arguments based on the incoming start mode, as well
                     * as define the top level screens in this nav graph for the toolbar back/close
                     * display logic to work. The "top level" screens are just screens where the
                     * toolbar will not show an up nav arrow.
                     */
                    val (startDestination, startArgs, topLevelScreens) = when (startMode) {
                        is StartMode.JobDetail -> Triple(
                            first = R.id.job_detail,
                            second = JobDetailFragmentArgs(startMode.jobHash).toBundle(),
                            third = setOf(R.id.job_detail, R.id.applied_confirmation_fragment)
                        )
                        is StartMode.ApplyImmediately -> Triple(
                            first = R.id.apply_fragment,
                            second = ApplyFragmentArgs(startMode.jobHashes.toTypedArray(), null).toBundle(),
                            third = setOf(R.id.apply_fragment, R.id.applied_confirmation_fragment)
                        )
                    }

                    // Must run before setGraph, which navigates to the start destination straight
                    // away.
                    graph.setStartDestination(startDestination)
                    navController.setGraph(graph, startArgs)

                    // The confirmation screen is top level in both modes, so its toolbar shows no
                    // up arrow to step back into the finished flow.
                    val appBarConfig = AppBarConfiguration.Builder(topLevelScreens)
                        .setOpenableLayout(null) // No drawer in this sheet
                        .setFallbackOnNavigateUpListener { // Defer to default handling if it exists
                            false
                        }.build()

                    binding.toolbar.setupWithNavController(it.navController, appBarConfig)
                }
            }
        }
    }

    private fun getStartMode(): StartMode {
        // Arguments set by any route other than newInstance fail fast here.
        return arguments?.getParcelable(ARG_START_MODE)
            ?: throw IllegalStateException("Use newInstance method")
    }

    /**
     * This runs for every dismissal path (back key, swipe, flowComplete), so the result is always
     * sent exactly once per close, with null when nothing changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Notify the outer fragment if the job was updated
        setFragmentResult(
            FLOW_RESULT_REQUEST,
            bundleOf(RESULT_JOB_UPDATED to jobUpdated)
        )

        // Dismiss the sheet unless the state is already saved
        if (!isStateSaved) {
            // When state is already saved, dismiss would throw, so the sheet is left to the
            // fragment manager.
            dismiss()
        }
        super.onDismiss(dialog)
    }

    override fun flowComplete() {
        // Guarded because dismiss after state is saved throws IllegalStateException.
        if (!isStateSaved) dismiss()
    }

    override fun jobWasUpdated(jobHash: String) {
        jobUpdated = jobHash
    }
}
