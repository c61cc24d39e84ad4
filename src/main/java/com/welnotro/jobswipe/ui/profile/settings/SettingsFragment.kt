/*
 * Shows the user's job-search and notification settings as switches and text rows, and writes each
 * change straight back to SettingsViewModel. onViewCreated registers the LiveData observers, then
 * setupView copies the view model's current values into the switches and attaches listeners. A
 * language change goes through a single-choice dialog to the view model, and its languageChanged
 * event recreates the hosting MainActivity. Push notifications are turned on at once, but turning
 * them off asks for confirmation first. The binding exists only between onCreateView and
 * onDestroyView, so every later access goes through a null check.
 */
package com.welnotro.jobswipe.ui.profile.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnotro.jobswipe.MainActivity
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentSettingsBinding
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.showConfirmAlert
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on; it is assigned only in onCreateView.
     */
    private var binding: FragmentSettingsBinding? = null
    private val viewModel: SettingsViewModel by viewModels()
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the inflated views can be collected; observer callbacks that
        // arrive late then find null and skip their UI work.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume so the screen is tracked each time it comes back to the foreground,
        // not only when its view is first created.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Settings)
    }

    private fun setupView() {
        binding?.apply {
            // Checked states are assigned before any listener is attached below, so restoring
            // these values does not trigger savePreferences.
            newJobSwitch.isChecked = viewModel.isLookingForNewJob
            emailShortlistedJobsSwitch.isChecked = viewModel.sendShortlistedJobsToEmail
            cvSearchableSwitch.isChecked = viewModel.isAgentContactAllowed
            careerDevelopmentSwitch.isChecked = viewModel.careerDevelopment
            autoDeleteExpiredJobsSwitch.isChecked = viewModel.autoDeleteExpiredJobs
            emailJobMatchesSwitch.isChecked = viewModel.emailJobMatches
            updateLanguageText()

            // Every switch follows the same pattern: it copies its new state into the matching
            // view model property, then saves the whole preference set.
            newJobSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isLookingForNewJob = isChecked
                viewModel.savePreferences()
            }
            emailShortlistedJobsSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.sendShortlistedJobsToEmail = isChecked
                viewModel.savePreferences()
            }
            cvSearchableSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isAgentContactAllowed = isChecked
                viewModel.savePreferences()
            }
            careerDevelopmentSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.careerDevelopment = isChecked
                viewModel.savePreferences()
            }
            autoDeleteExpiredJobsSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.autoDeleteExpiredJobs = isChecked
                viewModel.savePreferences()
            }
            emailJobMatchesSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.emailJobMatches = isChecked
                viewModel.savePreferences()
            }
            notificationsText.setOnClickListener {
                confirmNotificationsChangeIfNeeded()
            }
            selectedLanguageText.setOnClickListener {
                selectLanguage()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            uiState.observe(viewLifecycleOwner) {state ->
                binding?.apply {
                    when (state) {
                        SettingsViewModel.UiState.Saving -> {
                        }
                        SettingsViewModel.UiState.Normal -> {

                        }
                        SettingsViewModel.UiState.Completed -> {

                        }
                    }
                }
            }
            languageChanged.observe(viewLifecycleOwner) {
                (activity as MainActivity?)?.apply {
                    // The toast uses the activity as its context, and recreate() then rebuilds the
                    // activity so its resources load in the newly chosen language.
                    Toast.makeText(context, resources.getString(R.string.text_settings_update_success), Toast.LENGTH_SHORT).show()
                    recreate()
                }
                // Runs whether or not the cast above found a MainActivity; if the binding is
                // already null, it does nothing.
                updateLanguageText()
            }
            pushNotificationsEnabled.observe(viewLifecycleOwner) {
                // getString needs a fragment that is attached, so a detached fragment returns here
                // before any text is looked up.
                if (context == null) return@observe
                binding?.apply {
                    notificationsText?.setText(if (it) {
                        getString(R.string.settings_push_notifications_enabled)
                    } else {
                        getString(R.string.settings_push_notifications_disabled)
                    })
                }
            }
            error.observe(viewLifecycleOwner) {
                context?.showSimpleAlert(it.networkErrorMessage())
            }
        }
    }

    private fun selectLanguage() {
        lifecycleScope.launch {
            // The current index marks the pre-checked row. For example, index 1 shows the second
            // language as selected.
            val itemSelected = viewModel.selectedLanguageIndex
            AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogTheme))
                .setTitle(R.string.text_heading_selector_select_a_language)
                .setSingleChoiceItems(viewModel.availableLanguages, itemSelected) { di, which ->
                    val selectedLanguage = viewModel.availableLanguageCodes[which]
                    // The dialog is dismissed before the update, so it is closed no matter what
                    // the update then does to the activity.
                    di.dismiss()
                    viewModel.updateUILanguage(selectedLanguage)
                }
                .show()
        }
    }

    // Turning notifications on happens directly; turning them off asks for confirmation first.
    private fun confirmNotificationsChangeIfNeeded() {
        // The explicit comparison with false means a null value, before the LiveData has emitted,
        // takes the confirmation branch as if notifications were enabled.
        if (viewModel.pushNotificationsEnabled.value == false) {
            viewModel.updatePushNotifications(true)
        } else {
            context?.showConfirmAlert(
                getString(R.string.settings_push_notifications_disable_confirm_message),
                getString(R.string.settings_push_notifications_disable_confirm_title),
                getString(R.string.settings_push_notifications_disable_confirm_positive_btn),
                getString(android.R.string.cancel)
            ) { v ->
                if (v == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.updatePushNotifications(false)
                }
            }
        }
    }

    private fun updateLanguageText() {
        binding?.selectedLanguageText?.setText(viewModel.selectedLanguageName)
    }
}
