/*
 * Asks the user after registration whether they have a CV. Yes goes straight to CV upload. No
 * swaps the two answer buttons for a Continue button and a new title, and Continue logs a no-CV
 * analytics event before moving on to the occupation screen.
 */
package com.welnotro.jobswipe.ui.postregister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentCvQuestionBinding
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class QuestionCVFragment : Hilt_QuestionCVFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed. The safe calls below rely on this being null outside that window.
     */
    private var binding: FragmentCvQuestionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentCvQuestionBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            yesButton.setOnClickListener { goToCV() }
            noButton.setOnClickListener { showContinue() }
            continueButton.setOnClickListener { goToOccupation() }
        }
    }

    /**
     * Changes only the current view hierarchy. The answer is not kept in any state here, so a
     * recreated view is inflated from the layout again.
     */
    private fun showContinue() {
        binding?.yesButton?.visibility = View.GONE
        binding?.noButton?.visibility = View.GONE
        binding?.continueButton?.visibility = View.VISIBLE
        binding?.titleText?.text = getString(R.string.no_problem_upload_cv_later)
    }

    private fun goToCV() {
        findNavController().navigate(QuestionCVFragmentDirections.actionQuestionCvFragmentToCvUploadFragment())
    }

    private fun goToOccupation() {
        // The event is logged only on this path, so answering No without pressing Continue is not
        // counted.
        analyticsManager.trackEvent(JobSwipeAnalytics.Event.RegisterNoCv)
        // No payload is passed here, so the occupation screen receives a null CV registration
        // payload.
        findNavController().navigate(QuestionCVFragmentDirections.actionQuestionCvFragmentToPostRegistrationOccupationFragment())
    }
}
