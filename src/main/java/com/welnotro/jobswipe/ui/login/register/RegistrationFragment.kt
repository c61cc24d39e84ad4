/*
 * Registration tab of the login screen. Each edit is pushed into RegistrationViewModel as the user
 * types, and the register button asks the view model to register. The fragment then reacts to
 * three observed streams. uiState toggles the loading indicator and the button; on Registered it
 * logs the analytics event and navigates. formErrors puts messages on the matching input holders,
 * and alert shows a dialog. The binding exists only between onCreateView and onDestroyView, so
 * later access goes through safe calls.
 */
package com.welnotro.jobswipe.ui.login.register

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentRegistrationBinding
import com.welnotro.jobswipe.ui.login.LoginFragmentDirections
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.Constants
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.removeErrorOnTextChange
import com.welnotro.jobswipe.util.showSimpleAlert
import com.welnotro.jobswipe.util.stylizeLinkInText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Registration tab of the login screen: name, email, phone, password and the email-alerts consent.
 */
@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class RegistrationFragment : Hilt_RegistrationFragment() {

    /**
     * Filled by Hilt injection; used only to log the registration-complete event.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to this fragment, so the entered values outlive view recreation and configuration
     * changes.
     */
    private val viewModel: RegistrationViewModel by viewModels()

    private var binding: FragmentRegistrationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentRegistrationBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * Clearing the binding lets the old view hierarchy be released while the fragment itself may
     * live on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Each field writes its full current text into the view model on every change, so
            // registerUser reads the latest input. The email is trimmed; the name, phone and
            // password are kept as typed.
            fullnameEditText.doAfterTextChanged { viewModel.name = it?.toString().orEmpty() }
            emailEditText.doAfterTextChanged { viewModel.email = it?.toString().orEmpty().trim() }
            phoneEditText.doAfterTextChanged { viewModel.phone = it?.toString().orEmpty() }
            passwordEditText.doAfterTextChanged { viewModel.password = it?.toString().orEmpty() }
            emailAlertsSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.emailNotificationsEnabled = isChecked
            }
            listOf(fullnameHolder, emailHolder, phoneHolder, passwordHolder).forEach { it.removeErrorOnTextChange() }
            registerButton.setOnClickListener { viewModel.registerUser() }
            setUpTermsText()
        }
        observeViewModel()
    }

    /**
     * Makes two substrings of the agreement text tappable in the accent colour, opening the terms
     * and privacy pages.
     */
    private fun FragmentRegistrationBinding.setUpTermsText() {
        val color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        termsAndConditionsText.text = SpannableString(getString(R.string.text_register_agree_terms))
            .stylizeLinkInText(getString(R.string.substring_complete_application_link_terms), color, true) {
                requireContext().openWebLink(Constants.Urls.TERMS_AND_CONDITIONS_URL)
            }
            .stylizeLinkInText(getString(R.string.substring_complete_application_link_privacy), color, true) {
                requireContext().openWebLink(Constants.Urls.PRIVACY_POLICY_URL)
            }
        // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans, so
        // the links would not open.
        termsAndConditionsText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val loading = state == RegistrationViewModel.UiState.Loading
            binding?.loadingIndicator?.isVisible = loading
            // Disabling the button while loading stops a second tap from starting another
            // registration mid-request.
            binding?.registerButton?.isEnabled = !loading
            // Registered is the only state that leaves this screen; the completion event is logged
            // before navigating.
            if (state == RegistrationViewModel.UiState.Registered) {
                analyticsManager.trackEvent(JobSwipeAnalytics.Event.RegisterEmailComplete)
                findNavController().navigate(LoginFragmentDirections.actionRegistered())
            }
        }
        viewModel.formErrors.observe(viewLifecycleOwner) { invalidFields ->
            binding?.apply {
                // Each reported field sets its holder's error. EmailInvalid only sets one when the
                // holder has none yet, so if EmailEmpty comes earlier in the same list, the
                // "required" message is kept.
                invalidFields.forEach { field ->
                    when (field) {
                        RegistrationViewModel.InvalidField.NameEmpty -> fullnameHolder.error = getString(R.string.text_required)
                        RegistrationViewModel.InvalidField.EmailEmpty -> emailHolder.error = getString(R.string.text_required)
                        RegistrationViewModel.InvalidField.EmailInvalid ->
                            if (emailHolder.error == null) emailHolder.error = getString(R.string.error_email_invalid)
                        RegistrationViewModel.InvalidField.PasswordLength -> passwordHolder.error = getString(R.string.error_password_length)
                    }
                }
            }
        }
        // With context null after detach, the alert is simply not shown.
        viewModel.alert.observe(viewLifecycleOwner) { message ->
            context?.showSimpleAlert(message)
        }
    }

    companion object {
        fun newInstance(): RegistrationFragment = RegistrationFragment()
    }
}
