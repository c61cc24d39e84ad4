/*
 * Shows the user's profile screen, a list of tappable rows that open dialogs, move to other
 * destinations, rate the app in the Play Store, or confirm logout and account deletion. The view
 * binding exists only between onCreateView and onDestroyView, and onViewCreated wires the click
 * listeners and then the LiveData observers while it is set. Observed name, occupation, location
 * and message count fill the rows. A single onClick routes every tap by view id. Occupation
 * choices flow back through a fragment result listener into the ViewModel.
 */
package com.welnotro.jobswipe.ui.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentProfileBinding
import com.welnotro.jobswipe.ui.myprofile.EditProfileFragment
import com.welnotro.jobswipe.ui.postregister.OccupationSelectionDialog
import com.welnotro.jobswipe.ui.profile.location.SelectLocationDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.showConfirmAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class ProfileFragment : Hilt_ProfileFragment(), View.OnClickListener {
    /**
     * Injected before the fragment is used and read only in onResume to record the screen view.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the nav graph R.id.nav_profile, so every destination in that graph shares this
     * instance for as long as the graph stays on the back stack.
     */
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_profile)
    /**
     * Nullable because the fragment can outlive its view; all later uses go through safe calls.
     */
    private var binding: FragmentProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold a destroyed
        // view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has set binding, otherwise the safe calls would silently
        // skip wiring the listeners.
        listenToView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from messages, feedback or settings records the
        // screen again.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.MyProfile)
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are re-added on the next onViewCreated.
        viewModel.userName.observe(viewLifecycleOwner) { userName ->
            binding?.editProfileTextview?.text = userName
        }
        viewModel.occupation.observe(viewLifecycleOwner) { occupation ->
            binding?.occupationTextview?.text = occupation
        }
        viewModel.location.observe(viewLifecycleOwner) { location ->
            binding?.locationTextview?.text = location
        }
        viewModel.messagesCount.observe(viewLifecycleOwner) { count ->
            binding?.apply {
                // A count of 3 shows the badge with "3", while 0 or a negative count hides it with
                // GONE so it takes no layout space.
                if (count > 0) {
                    messagesBadgeTextview.text = count.toString()
                    messagesBadgeTextview.visibility = View.VISIBLE
                } else {
                    messagesBadgeTextview.visibility = View.GONE
                }
            }
        }
    }

    private fun listenToView() {
        binding?.apply {
            editProfileLayout.setOnClickListener(this@ProfileFragment)
            occupationLayout.setOnClickListener(this@ProfileFragment)
            locationLayout.setOnClickListener(this@ProfileFragment)
            messagesLayout.setOnClickListener(this@ProfileFragment)
            leaveFeedbackLayout.setOnClickListener(this@ProfileFragment)
            rateOnAppstoreLayout.setOnClickListener(this@ProfileFragment)
            settingsLayout.setOnClickListener(this@ProfileFragment)
            logoutLayout.setOnClickListener(this@ProfileFragment)
            deleteAccountLayout.setOnClickListener(this@ProfileFragment)
        }
    }

    /**
     * Taps on any id not listed here fall through and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.edit_profile_layout -> showMyProfileFragment()
            R.id.occupation_layout -> showOccupationSelectorDialog()
            R.id.location_layout -> showLocationDialog()
            R.id.messages_layout -> findNavController().navigate(ProfileFragmentDirections.actionNavigateProfileToMessagesFragment())
            R.id.leave_feedback_layout -> findNavController().navigate(ProfileFragmentDirections.actionNavigateProfileToFeedbackFragment())
            R.id.rate_on_appstore_layout -> openGooglePlay()
            R.id.settings_layout -> findNavController().navigate(ProfileFragmentDirections.actionNavigationProfileToSettingsFragment())
            R.id.logout_layout -> confirmLogout()
            R.id.delete_account_layout -> confirmDeleteAccount()
        }
    }

    private fun showMyProfileFragment() {
        // The tag lookup means a second tap while the dialog is already showing opens no duplicate
        // copy.
        var fragment = childFragmentManager.findFragmentByTag(EditProfileFragment.TAG)
        if (fragment == null) {
            fragment = EditProfileFragment.newInstance()
            // The result listener is registered before show so a result can be delivered, but its
            // callback ignores the result.
            EditProfileFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { }
            fragment.show(childFragmentManager, EditProfileFragment.TAG)
        }
    }

    private fun showOccupationSelectorDialog() {
        val tag = "OccupationSelectionDialog"
        var dialog = childFragmentManager.findFragmentByTag(tag)
        if (dialog == null) {
            dialog = OccupationSelectionDialog()
            // The selected occupation is handed to the ViewModel to be saved. The occupation row
            // then updates through its observer.
            OccupationSelectionDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) {
                viewModel.saveOccupation(it)
            }
            dialog.show(childFragmentManager, tag)
        }
    }

    private fun showLocationDialog() {
        val tag = "LocationDialog"
        var dialog = childFragmentManager.findFragmentByTag(tag)
        if (dialog == null) {
            dialog = SelectLocationDialog.newInstance()
            SelectLocationDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { }
            dialog.show(childFragmentManager, tag)
        }
    }

    private fun confirmLogout() {
        // When the fragment is not attached, context is null and no alert is shown.
        context?.let {
            it.showConfirmAlert(
                message = it.getString(R.string.profile_log_out_dialog_subtitle),
                title = it.getString(R.string.log_out),
                positiveButtonText = it.getString(android.R.string.ok),
                negativeButtonText = it.getString(android.R.string.cancel),
            ) { which ->
                lifecycleScope.launch {
                    // Only the positive button logs out; cancel or dismissing the alert does
                    // nothing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.logout()
                    }
                }
            }
        }
    }

    private fun confirmDeleteAccount() {
        context?.let {
            it.showConfirmAlert(
                message = it.getString(R.string.profile_delete_account_dialog_subtitle),
                title = it.getString(R.string.profile_delete_account_dialog_title),
                positiveButtonText = it.getString(R.string.profile_delete_account_dialog_button_ok),
                negativeButtonText = it.getString(android.R.string.cancel),
            ) { which ->
                lifecycleScope.launch {
                    // Only the positive button deletes the account; any other choice leaves it
                    // untouched.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deleteAccount()
                    }
                }
            }
        }
    }

    private fun openGooglePlay() {
        // requireActivity throws if the fragment is not attached to an activity.
        with (requireActivity()) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.welnotro.jobswipe")
                // 'com.android.vending' is package of the Play Store
                setPackage("com.android.vending")
            }
            // Because the package is set, only the Play Store app is asked to handle the view
            // intent.
            startActivity(intent)
        }
    }
}
