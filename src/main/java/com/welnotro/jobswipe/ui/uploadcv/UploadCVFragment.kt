/*
 * Presents a near-full-height bottom sheet where the user picks a CV file through the system
 * document picker and uploads it through UploadCVViewModel. Taps on the file field launch the
 * picker; the chosen URI goes to the view model, whose selectedCvFile, uploadingCVState and error
 * streams drive the filename field, the button, the spinner and alerts. When the state reaches
 * Uploaded, a boolean fragment result is sent that callers receive through
 * setUpFragmentResultListener, and the sheet closes.
 */
package com.welnotro.jobswipe.ui.uploadcv

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welnotro.jobswipe.databinding.FragmentUploadCvBinding
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class UploadCVFragment : Hilt_UploadCVFragment() {
    companion object {
        const val TAG = "UploadCVFragment"
        private const val REQUEST_RESULT = "ResultRequest"
        private const val RESULT_CV_UPLOADED = "ResultCVUploaded"
        private const val RQ_SELECT_CV = 11

        /**
         * Callers register this on the fragment manager that hosts the sheet, because
         * setFragmentResult delivers on the sheet's parent fragment manager; a result bundle
         * without the flag reports false.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            cvUploaded: (Boolean) -> Unit
        ) = fragmentManager.setFragmentResultListener(
            REQUEST_RESULT, lifecycleOwner
        ) { _, result ->
            val isUploaded = result.getBoolean(RESULT_CV_UPLOADED, false)
            cvUploaded.invoke(isUploaded)

        }
    }

    val viewModel: UploadCVViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Nulled in onDestroyView, so every later access goes through a safe call and skips view work
     * once the view is gone.
     */
    var binding: FragmentUploadCvBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadCvBinding.inflate(layoutInflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; 0.95
            // sizes the sheet to 95% of the screen height.
            setToPercentHeightOfScreen(this as BottomSheetDialog, .95f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenToViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet logs the screen again.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.AppCvUpload)
    }

    private fun listenToViews() {
        binding?.apply {
            selectCvFileEditText.setOnClickListener {
                selectDocument()
            }
            uploadCvButton.setOnClickListener {
                uploadDocument()
            }
            // The switch is set from the view model before its listener is attached, so restoring
            // the value does not feed it back, and the choice survives configuration changes.
            cvReviewSwitch.isChecked = viewModel.requestCVQualityReview
            cvReviewSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.requestCVQualityReview = isChecked
            }
        }
    }

    private fun observeViewModel() {
        viewModel.selectedCvFile.observe(viewLifecycleOwner) {
            binding?.apply {
                // With no file selected the upload button stays disabled, so uploadDocument can
                // only run once a file is chosen.
                if (it == null) {
                    uploadCvButton.isEnabled = false
                } else {
                    selectCvFileEditText.setText(it.filename)
                    uploadCvButton.isEnabled = true
                }
            }
        }

        viewModel.uploadingCVState.observe(viewLifecycleOwner) {
            when (it) {
                UploadCVViewModel.UploadingFileState.Idle -> {
                    showUploadSpinner(false)
                }

                UploadCVViewModel.UploadingFileState.Uploading -> {
                    analyticsManager.trackEvent(JobSwipeAnalytics.Event.CvUpload)
                    showUploadSpinner(true)
                }

                UploadCVViewModel.UploadingFileState.Uploaded -> {
                    analyticsManager.trackEvent(JobSwipeAnalytics.Event.CvUploaded)
                    setFragmentResult(
                        REQUEST_RESULT, bundleOf(RESULT_CV_UPLOADED to true)
                    )
                    // dismiss commits a fragment transaction, which throws once state is saved; in
                    // that case the sheet stays open, but the result has already been set.
                    if (!isStateSaved) {
                        dismiss()
                    }
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            context?.showSimpleAlert(it.networkErrorMessage())
        }

    }

    private fun showUploadSpinner(show: Boolean) {
        binding?.apply {
            loadingIndicator.visibility = if (show) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the spinner shows.
            uploadCvButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; cancelled pickers and empty data leave the selection
     * unchanged.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs in the fragment's lifecycle scope, so the work is cancelled if the fragment
                // is destroyed.
                lifecycleScope.launch {
                    val uri = result.data?.data
                    context?.let { context ->
                        uri?.let { viewModel.updateSelectedFileDetails(it, context.contentResolver) }
                    }
                }
            }
        }

    private fun selectDocument() {
        val intent = Intent(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Intent.ACTION_OPEN_DOCUMENT
            } else {
                Intent.ACTION_GET_CONTENT
            }
        )

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            intent.apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addCategory(Intent.CATEGORY_OPENABLE)
                // PDF is the base type, while EXTRA_MIME_TYPES widens the picker to Word documents
                // in both formats as well as PDF.
                type = "application/pdf"
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword", "application/pdf"
                    )
                )
            }
        } else {
            // Older versions accept any file type.
            intent.type = "*/*"
        }
        startForResult.launch(intent)
    }

    private fun uploadDocument() {
        // The spinner shows at once, before the view model reports Uploading, so the button cannot
        // be tapped twice.
        showUploadSpinner(true)
        context?.let {
            viewModel.uploadCVFile(it.contentResolver)
        }

    }
}
