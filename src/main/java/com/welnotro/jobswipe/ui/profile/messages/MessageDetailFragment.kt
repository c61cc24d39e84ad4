/*
 * Shows a single message, fetched by its id, and turns its optional action button into navigation
 * within the app. The id arrives through the argument bundle built by newInstance, and onCreate
 * asks MessageDetailViewModel to fetch it unless the view model already holds a message. Once the
 * view exists, three LiveData streams from the view model drive the loading indicator, the text
 * fields and the error alerts. A tap on the action button matches the current message's appAction
 * against the MessageDetailAction names and calls the matching go-to method. That method either
 * switches the bottom tab, pops back to the profile destination and navigates, or shows a child
 * dialog guarded by its tag.
 */
package com.welnotro.jobswipe.ui.profile.messages

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.MainActivity
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentMessageDetailBinding
import com.welnotro.jobswipe.network.model.Message
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import com.welnotro.jobswipe.ui.myprofile.EditProfileFragment
import com.welnotro.jobswipe.ui.postregister.OccupationSelectionDialog
import com.welnotro.jobswipe.ui.profile.ProfileFragmentDirections
import com.welnotro.jobswipe.ui.profile.location.SelectLocationDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import javax.inject.Inject

/**
 * Hilt fills analyticsManager when the fragment attaches, so it is ready by onResume and in the
 * click handlers.
 */
@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MessageDetailFragment : Hilt_MessageDetailFragment() {
    companion object {
        /**
         * Bundle key shared by newInstance and onCreate; both must use it for the id to
         * round-trip.
         */
        const val ARG_MESSAGE_ID = "messageId"

        val TAG = MessageDetailFragment::class.java.simpleName

        /**
         * The id goes into arguments rather than a constructor so it survives recreation, because
         * the framework restores the arguments bundle when it rebuilds the fragment.
         */
        fun newInstance(messageId: String): MessageDetailFragment {
            return MessageDetailFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARG_MESSAGE_ID, messageId)
                }
            }
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Nullable because the views exist only between onCreateView and onDestroyView; every use goes
     * through binding?. so callbacks arriving without a view do nothing.
     */
    private var binding: FragmentMessageDetailBinding? = null
    /**
     * viewModels() scopes the view model to this fragment, so it and its fetched message outlive
     * configuration changes.
     */
    private val viewModel: MessageDetailViewModel by viewModels()

    // Used for rendering the date of the message.
    private val dateFormatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM,
        DateFormat.MEDIUM,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only fetch when the view model holds no message yet; after a configuration change it has
        // survived with the message, but after process death it is new and empty.
        if (this.viewModel.message.value == null) {
            // A missing id fails fast here instead of leaving an empty screen.
            val messageId: String = arguments?.getString(ARG_MESSAGE_ID) ?: run {
                throw IllegalStateException("Missing Message ID argument")
            }
            this.viewModel.fetchMessageDetail(messageId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentMessageDetailBinding.inflate(inflater, container, false).also {
            this.binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both run for each new view, since the old binding and its listeners were dropped in
        // onDestroyView.
        listenToViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can stay on the back stack after its view is gone, so releasing the binding
        // lets those views be collected.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()

        // Tracked in onResume so every return to the screen counts, not only the first creation.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ViewMessage)
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView and
        // re-subscribing on a new view does not duplicate them. LiveData replays its last value,
        // so a recreated view repaints from the cached message.
        this.viewModel.uiState.observe(viewLifecycleOwner, Observer {
            this.updateUI(it)
        })
        this.viewModel.message.observe(viewLifecycleOwner, Observer {
            this.showMessageDetail(it)
        })
        this.viewModel.error.observe(viewLifecycleOwner, Observer {
            // With no context the fragment is detached, and the error is dropped without an alert.
            context?.let { context ->
                context.showSimpleAlert(it.networkErrorMessage())
            }
        })
    }

    private fun listenToViews() {
        this.binding?.apply {
            this.actionButton?.setOnClickListener {
                // Matching uses the exact, case-sensitive enum name. For example, appAction
                // "GoToCv" selects GoToCv, while "gotocv", null or an unknown value finds nothing
                // and the tap does nothing.
                MessageDetailAction.values().firstOrNull { action ->
                    this@MessageDetailFragment.viewModel.message.value?.let { message ->
                        action.name == message.appAction
                    } ?: false
                }?.let { action ->
                    when (action) {
                        // Each enum constant maps to one handler; a new constant needs a branch
                        // here and messages sending its name.
                        MessageDetailAction.GoToStack -> goToStack()
                        MessageDetailAction.GoToProfile -> goToProfile()
                        MessageDetailAction.GoToWorkProfile -> goToWorkProfile()
                        MessageDetailAction.GoToLocation -> goToLocation()
                        MessageDetailAction.GoToCv -> goToCv()
                        MessageDetailAction.GoToSettings -> goToSettings()
                        MessageDetailAction.GoToFeedback -> goToFeedback()
                        MessageDetailAction.GoToShortlist -> goToShortlist()
                        MessageDetailAction.GoToJob -> goToJob()
                        MessageDetailAction.GoToJobApply -> goToJobApply()
                        MessageDetailAction.GoToUrlInternal -> goToUrlInternal()
                    }
                }
            }
        }
    }

    /**
     * If the host activity is not MainActivity the cast yields null and nothing happens.
     */
    private fun goToStack() {
        (activity as? MainActivity)?.changeSelectedTab(R.id.nav_jobs)
    }

    private fun goToProfile() {
        // The tag check keeps a second tap from opening another copy while one is showing.
        if (this.childFragmentManager.findFragmentByTag(EditProfileFragment.TAG) == null) {
            EditProfileFragment.newInstance().apply {
                this.show(this@MessageDetailFragment.childFragmentManager, EditProfileFragment.TAG)
            }
        }
    }

    private fun goToWorkProfile() {
        this.childFragmentManager.findFragmentByTag("OccupationSelectionDialog")
            ?: run {
                OccupationSelectionDialog().apply {
                    // The result listener is registered on childFragmentManager under the view
                    // lifecycle, so the chosen occupation comes back here and is saved through the
                    // view model. It is removed when the view is destroyed.
                    OccupationSelectionDialog.setUpFragmentResultListener(
                        this@MessageDetailFragment.childFragmentManager,
                        this@MessageDetailFragment.viewLifecycleOwner,
                    ) { occupation ->
                        this@MessageDetailFragment.viewModel.saveOccupation(occupation)
                    }
                }.show(
                    this@MessageDetailFragment.childFragmentManager,
                    "OccupationSelectionDialog",
                )
            }
    }

    private fun goToLocation() {
        findNavController().run {
            // Same tag guard as the other dialogs, under the tag LocationDialog.
            this@MessageDetailFragment.childFragmentManager.findFragmentByTag("LocationDialog")
                ?: run {
                    SelectLocationDialog.newInstance()
                        .show(
                            this@MessageDetailFragment.childFragmentManager,
                            "LocationDialog",
                        )
                }
        }
    }

    private fun goToCv() {
        (activity as? MainActivity)?.changeSelectedTab(R.id.nav_my_cv)
    }

    private fun goToSettings() {
        findNavController().run {
            // Pops back to profile_fragment while keeping it (inclusive is false), so the current
            // destination is the one the ProfileFragmentDirections action starts from.
            this.popBackStack(R.id.profile_fragment, false)
            navigate(
                ProfileFragmentDirections.actionNavigationProfileToSettingsFragment(),
            )
        }
    }

    private fun goToFeedback() {
        findNavController().run {
            // Same pop-then-navigate sequence as goToSettings, with the feedback action.
            this.popBackStack(R.id.profile_fragment, false)
            navigate(
                ProfileFragmentDirections.actionNavigateProfileToFeedbackFragment(),
            )
        }
    }

    private fun goToShortlist() {
        (activity as? MainActivity)?.changeSelectedTab(R.id.nav_shortlist)
    }

    private fun goToJob() {
        this.viewModel.message.value?.run {
            // A message without actionId makes the tap do nothing.
            this.actionId?.let { actionId ->
                if (this@MessageDetailFragment.childFragmentManager.findFragmentByTag("JobDetailBottomSheet") == null) {
                    JobDetailBottomSheet.newInstance(JobDetailBottomSheet.StartMode.JobDetail(actionId))
                        .let {
                            it.show(
                                this@MessageDetailFragment.childFragmentManager,
                                "JobDetailBottomSheet",
                            )
                        }
                }
            }
        }
    }

    private fun goToJobApply() {
        this.viewModel.message.value?.run {
            this.actionId?.let { actionId ->
                this@MessageDetailFragment.analyticsManager.trackEvent(
                    JobSwipeAnalytics.Event.ApplyClick,
                )
                if (this@MessageDetailFragment.childFragmentManager.findFragmentByTag("JobDetailBottomSheet") == null) {
                    // ApplyImmediately takes a list of ids; here it holds only this message's one
                    // id.
                    JobDetailBottomSheet.newInstance(
                        JobDetailBottomSheet.StartMode.ApplyImmediately(
                            listOf(actionId),
                        ),
                    )
                        .let {
                            it.show(
                                this@MessageDetailFragment.childFragmentManager,
                                "JobDetailBottomSheet",
                            )
                        }
                }
            }
        }
    }

    private fun goToUrlInternal() {
        this.viewModel.message.value?.run {
            // Nothing happens when urlAction is null or the fragment has no context.
            this.urlAction?.let { url ->
                context?.let { context ->
                    context.openWebLink(url)
                }
            }
        }
    }

    private fun updateUI(uiState: MessageDetailViewModel.UiState) {
        // Loading hides the content and ContentLoaded shows it; these are the only two branches.
        when (uiState) {
            is MessageDetailViewModel.UiState.Loading -> this.showLoading(true)
            is MessageDetailViewModel.UiState.ContentLoaded -> this.showLoading(false)
        }
    }

    private fun showLoading(loading: Boolean) {
        this.binding?.apply {
            // The two views are toggled in opposite directions, so exactly one of them is visible.
            this.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
            this.contentContainerLayout.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    private fun showMessageDetail(message: Message) {
        this.binding?.apply {
            // A null createdOn sets null text and clears the date. Otherwise it is formatted as a
            // medium date and time in the default locale.
            this.messageDateText.text =
                message.createdOn?.let { createdOn ->
                    this@MessageDetailFragment.dateFormatter.format(createdOn)
                }
            this.messageTitleText.text = message.title
            this.messageDetailText.text = message.description

            // A null or empty actionTitle hides the button, so a message with an appAction but no
            // title offers nothing to tap.
            if (message.actionTitle.isNullOrEmpty()) {
                this.actionButton.visibility = View.GONE
            } else {
                this.actionButton.visibility = View.VISIBLE
                this.actionButton.text = message.actionTitle
            }
        }
    }

    /**
     * Constant names act as the contract with Message.appAction strings, so renaming one stops
     * messages that send the old name from matching.
     */
    enum class MessageDetailAction {
        GoToStack,
        GoToProfile,
        GoToWorkProfile,
        GoToLocation,
        GoToCv,
        GoToSettings,
        GoToFeedback,
        GoToShortlist,
        GoToJob,
        GoToJobApply,
        GoToUrlInternal,
    }
}
