/*
 * Shows the screen where a user can upload a CV and, once one is on record, open it. After the
 * view is created, the view button's visibility is set from the view model's check, and both
 * buttons get click handlers. The upload button opens an upload dialog as a child fragment and
 * registers a result listener, so the visibility check runs again when the dialog reports back.
 * The binding exists only between onCreateView and onDestroyView, so the helpers reach it through
 * safe calls.
 */
package com.welnotro.jobswipe.ui.uploadcv

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnotro.jobswipe.databinding.FragmentUserUploadCvBinding
import com.welnotro.jobswipe.ui.mycv.ViewCVDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class UserUploadCVFragment : Hilt_UserUploadCVFragment() {
    
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    
    companion object {
        val TAG = "UserUploadCVFragment"
        /**
         * Key under which newInstance stores the registration flag in the arguments Bundle and
         * from which fromRegistration reads it back.
         */
        private const val ARG_FROM_REGISTRATION = "fromRegistration"
        
        fun newInstance(
            fromRegistration: Boolean = false,
        ): UserUploadCVFragment =
            UserUploadCVFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FROM_REGISTRATION, fromRegistration)
                }
            }
    }
    
    private val viewModel: UserUploadCVViewModel by viewModels()
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the old view
     * hierarchy after its view is destroyed.
     */
    private var binding: FragmentUserUploadCvBinding? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserUploadCvBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        listenToViews()
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the user comes back to
        // it.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.YourCv)
    }
    
    private fun fromRegistration(): Boolean {
        // Gives false both when no arguments Bundle was set and when the key is missing from it.
        return arguments?.getBoolean(ARG_FROM_REGISTRATION, false) ?: false
    }
    
    private fun setupView() {
        binding?.apply {
            // Called again from the upload result listener, so the button can appear after an
            // upload without reopening the screen.
            viewCvFileButton.isVisible = viewModel.hasUserUploadedCV()
        }
    }
    
    private fun listenToViews() {
        binding?.apply {
            uploadCvFileButton.setOnClickListener {
                // The tag check stops repeated taps from stacking a second upload dialog while one
                // is still attached; the tag must match the one used in show below.
                if (childFragmentManager.findFragmentByTag("UploadCVFragment") == null) {
                    // Refresh the "view CV" button once an upload finishes
                    UploadCVFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) {
                        setupView()
                    }
                    UploadCVFragment().show(childFragmentManager, "UploadCVFragment")
                }
            }
            
            viewCvFileButton.setOnClickListener {
                ViewCVDialog.show(ViewCVDialog.Mode.USER_UPLOADED, childFragmentManager)
            }
        }
    }
}
