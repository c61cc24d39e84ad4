/*
 * Shows a feedback form whose send button either alerts on an empty field or passes the text to
 * FeedbackViewModel. The view model's uiState then drives the progress bar, and Completed also
 * shows a toast and empties the field, while its error LiveData becomes an alert. The binding
 * lives only from onCreateView to onDestroyView, so every handler reaches views through a null
 * check.
 */
package com.welnotro.jobswipe.ui.profile.feedback

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentFeedbackBinding
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class FeedbackFragment : Hilt_FeedbackFragment() {
    // <editor-fold desc="Properties and Fields">
    private val viewModel by viewModels<FeedbackViewModel>()
    /**
     * Non-null only while the view exists; handlers use ?. so they do nothing once it is cleared.
     */
    private var binding: FragmentFeedbackBinding? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    // </editor-fold>

    // <editor-fold desc="Lifecycle Methods">
    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Feedback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no reference to the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding; both setup calls would silently skip if it were
        // null.
        listenToView()
        observeViewModel()
    }
    // </editor-fold>

    // <editor-fold desc="UI Setup">
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observers go away with the view, and a new view is handed
        // the latest stored state on subscribing.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                FeedbackViewModel.UiState.Completed -> {
                    binding?.apply {
                        progressBar.isVisible = false
                        val completedMessage = resources.getString(R.string.text_feedback_sent_success)
                        Toast.makeText(context, completedMessage, Toast.LENGTH_SHORT).show()
                        // With the field emptied, another tap goes to the empty-text alert rather
                        // than sending again.
                        feedbackEditText.setText("")
                    }
                }
                FeedbackViewModel.UiState.Sending -> binding?.progressBar?.isVisible = true
                FeedbackViewModel.UiState.Normal -> binding?.progressBar?.isVisible = false
            }
        }

        // Shown only while a context is available; a Throwable without a message falls back to the
        // general error text.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.let { context ->
                context.showSimpleAlert(
                    message = error.message ?: context.getString(R.string.error_general)
                )
            }
        }
    }

    /** Sends the entered feedback when the send button is clicked. */
    private fun listenToView() {
        binding?.apply {
            sendFeedbackButton.setOnClickListener {
                lifecycleScope.launch {
                    val feedbackText = feedbackEditText.text.toString()
                    // Only a zero-length string is rejected; text of spaces alone, such as "  ",
                    // still goes to sendFeedback.
                    if (feedbackText.isNotEmpty()) {
                        // Returns at once; the result arrives later through uiState and error.
                        viewModel.sendFeedback(
                            feedbackText = feedbackText,
                            rating = 0,
                            source = "android"
                        )
                    } else {
                        context?.let { context ->
                            context.showSimpleAlert(
                                message = context.resources.getString(R.string.error_feedback_empty)
                            )
                        }
                    }
                }
            }
        }
    }
    // </editor-fold>
}
