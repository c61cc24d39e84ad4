/*
 * Shows a dialog that asks its view model for a CV in one of two modes. On success it closes and
 * opens the result through startPdfIntent; on failure it shows an alert chosen by the error type.
 * The static show method is the only place that puts the mode argument in, and onViewCreated
 * throws without it. The observer is registered on every view creation, but loading starts only
 * when there is no saved state, so a recreated dialog relies on the retained view model instead of
 * loading again.
 */
package com.welnotro.jobswipe.ui.mycv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.DialogViewCvBinding
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.showSimpleAlert
import com.welnotro.jobswipe.util.startPdfIntent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class ViewCVDialog : Hilt_ViewCVDialog() {
    val viewModel: ViewCVViewModel by viewModels()
    var binding: DialogViewCvBinding? = null

    companion object {
        const val TAG = "ViewCVDialog"
        private const val ARG_MODE = "mode"

        fun show(mode: Mode, fragmentManager: FragmentManager) {
            val fragment = ViewCVDialog()
            // Mode is an enum, so bundleOf stores it as a Serializable, and onViewCreated reads it
            // back with getSerializable.
            fragment.arguments = bundleOf(ARG_MODE to mode)
            fragment.show(fragmentManager, TAG)
        }
    }

    enum class Mode {
        USER_UPLOADED,
        JOBSWIPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme, and only the title area is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogViewCvBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        // On recreation the viewModels() instance survives, so calling load again would start a
        // second request.
        if (savedInstanceState == null) {
            val mode = arguments?.getSerializable(ARG_MODE) as? Mode
                ?: throw IllegalStateException("Use show method")
            when (mode) {
                Mode.USER_UPLOADED -> {
                    viewModel.loadUserSelectedCV()
                }

                Mode.JOBSWIPE -> {
                    viewModel.loadJobSwipeCV()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.event.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.exceptionOrNull() != null) {
                    // Impossible Scenario
                } else {
                    // Unlike dismiss, this call does not throw if the host state has already been
                    // saved when the result arrives.
                    dismissAllowingStateLoss()
                    activity?.let { activity ->
                        val result = it.getOrThrow()
                        activity.startPdfIntent(result)
                    }
                }
            } else {
                // Only the unable-to-generate case sets a title; the other two cases pass this
                // initial value through.
                var title = ""
                val message: String
                val error = it.exceptionOrNull()
                if (error is ViewCVViewModel.MissingCVDetailsError) {
                    message = getString(R.string.missing_cv_go_to_my_cv)
                } else if (error is ViewCVViewModel.UnableToGenerateCVError) {
                    title = getString(R.string.title_unable_to_generate_cv)
                    message = getString(R.string.text_unable_to_generate_cv)
                } else {
                    // This is the fallback for any other failure, including a Result whose
                    // exception comes back as null.
                    message = error.networkErrorMessage()
                }

                // The alert is shown only while the dialog is attached to a context.
                context?.apply {
                    showSimpleAlert(
                        message = message,
                        title = title
                    ) {
                        // Calling dismiss after the state has been saved would throw an
                        // IllegalStateException, so the dialog stays open in that case.
                        if (!isStateSaved) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
