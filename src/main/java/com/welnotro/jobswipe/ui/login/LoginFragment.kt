/*
 * Hosts the login screen as a tab bar that swaps a sign-in or registration child fragment into one
 * holder view. When the view is created, the two tabs are added once and registration is shown
 * first. After that, a selection listener matches the chosen tab by reference against the stored
 * tab objects and shows the matching child. The binding exists only between onCreateView and
 * onDestroyView, and helpers reach it nullably, so calls outside that window do nothing.
 */
package com.welnotro.jobswipe.ui.login

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentLoginBinding
import com.welnotro.jobswipe.ui.login.register.RegistrationFragment
import com.welnotro.jobswipe.ui.login.signin.SignInFragment
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class LoginFragment : Hilt_LoginFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private val viewModel : LoginViewModel by viewModels()

    /**
     * Non-null only while the view exists; cleared in onDestroyView because the fragment can
     * outlive its view.
     */
    private var binding: FragmentLoginBinding? = null
    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenToViews()
        observeViewModel()
    }

    private fun listenToViews() {
        binding?.let { binding ->
            //Prevents the tabs from being added twice
            if (binding.loginTypeTabs.tabCount == 0) {
                addTabs()
            }
            binding.loginTypeTabs.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Matching is by object identity, so only the two tabs created in addTabs lead
                    // anywhere.
                    if(tab == signInTab){
                        showSignIn()
                    }else if(tab == registerTab){
                        showRegistration()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun showSignIn() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_holder, SignInFragment.newInstance())
            .commit()
    }

    private fun showRegistration() {
        // Recorded on every switch to registration, including the first screen shown from addTabs.
        analyticsManager.trackEvent(JobSwipeAnalytics.Event.RegisterStart)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_holder, RegistrationFragment.newInstance())
            .commit()
    }

    /**
     * Kept so the listener can tell which tab was picked without relying on tab position or text.
     */
    private var registerTab: TabLayout.Tab? = null
    private var signInTab: TabLayout.Tab? = null
    private fun addTabs() {
        binding?.let { binding ->
            registerTab = binding.loginTypeTabs.newTab().setText(R.string.register)
            signInTab = binding.loginTypeTabs.newTab().setText(R.string.sign_in)
            binding.loginTypeTabs.apply {
                this.addTab(registerTab!!)
                this.addTab(signInTab!!)
            }

            // The listener is attached only after this runs, so the first screen is shown directly
            // instead of through onTabSelected.
            showRegistration()
        }
    }

    fun requestShowRegistration() {
        binding?.let { binding ->
            this.lifecycleScope.launch {
                // Selecting the tab goes through the listener, which swaps in registration and
                // records the analytics event.
                binding.loginTypeTabs.selectTab(registerTab)
            }
        }
    }

    private fun observeViewModel() {

    }

}
