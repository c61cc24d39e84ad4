/*
 * Sign-in tab of the login screen. Typed email and password flow into SigninViewModel, the login
 * button asks it to log in, and the observed uiState and alert drive the screen. While loading,
 * the indicator shows and the button is disabled; LoggedIn navigates away. The forgotten-password
 * link opens a web page, and the register link asks the parent LoginFragment to show registration.
 */
package com.welnotro.jobswipe.ui.login.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.databinding.FragmentSigninBinding
import com.welnotro.jobswipe.ui.login.LoginFragment
import com.welnotro.jobswipe.ui.login.LoginFragmentDirections
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.Constants
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sign-in tab of the login screen: email and password, the forgotten-password link and a link back
 * to the registration tab.
 */
@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class SignInFragment : Hilt_SignInFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: SigninViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; later access uses safe calls.
     */
    private var binding: FragmentSigninBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSigninBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Logs the login screen each time the fragment resumes, so coming back to it counts again.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Login)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The email is trimmed so stray spaces don't reach sign-in; the password is kept
            // exactly as typed.
            emailEditText.doAfterTextChanged { viewModel.email = it?.toString().orEmpty().trim() }
            passwordEditText.doAfterTextChanged { viewModel.password = it?.toString().orEmpty() }
            loginButton.setOnClickListener { viewModel.login() }
            forgottenPasswordButton.setOnClickListener {
                requireContext().openWebLink(Constants.Urls.FORGOT_PASSWORD_URL)
            }
            // The safe cast makes the tap do nothing when the fragment is not hosted inside a
            // LoginFragment.
            registerHereTextView.setOnClickListener {
                (parentFragment as? LoginFragment)?.requestShowRegistration()
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val loading = state == SigninViewModel.UiState.Loading
            binding?.loadingIndicator?.isVisible = loading
            // Disabling the button while loading stops repeated login requests.
            binding?.loginButton?.isEnabled = !loading
            if (state == SigninViewModel.UiState.LoggedIn) {
                findNavController().navigate(LoginFragmentDirections.actionLoggedIn())
            }
        }
        // Nothing is shown when the fragment has no context.
        viewModel.alert.observe(viewLifecycleOwner) { message ->
            context?.showSimpleAlert(message)
        }
    }

    companion object {
        fun newInstance(): SignInFragment = SignInFragment()
    }
}
