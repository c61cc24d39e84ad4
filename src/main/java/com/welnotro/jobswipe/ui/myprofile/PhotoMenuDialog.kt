/*
 * Bottom sheet offering three photo actions and returning the chosen one as a
 * PhotoMenuDialogResult through the FragmentManager result API. newInstance stores hasImage in the
 * arguments, and onViewCreated reads it to show or hide the remove button. Each action button
 * calls sendResult, which sets the result and then dismisses. Hosts read the choice with
 * setUpFragmentResultListener on the manager the sheet is shown with.
 */
package com.welnotro.jobswipe.ui.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.databinding.DialogPhotoMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Menu for the profile photo: take a photo, choose one from the device, or remove the current
 * one (offered only when there is an image). The choice goes to the listener registered through
 * setUpFragmentResultListener.
 */
class PhotoMenuDialog : BottomSheetDialogFragment() {

    /**
     * Travels in the result bundle as a Serializable, which every enum is.
     */
    enum class PhotoMenuDialogResult {
        TakePhoto,
        SelectImageFromDevice,
        RemoveImage
    }

    private var binding: DialogPhotoMenuBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPhotoMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Without arguments, as when the sheet is built with the plain constructor, the remove
            // button stays hidden.
            removeImageButton.isVisible = arguments?.getBoolean(ARG_HAS_IMAGE, false) ?: false
            takePhotoButton.setOnClickListener { sendResult(PhotoMenuDialogResult.TakePhoto) }
            selectImageButton.setOnClickListener { sendResult(PhotoMenuDialogResult.SelectImageFromDevice) }
            removeImageButton.setOnClickListener { sendResult(PhotoMenuDialogResult.RemoveImage) }
            // Cancel closes the sheet without a result, so itemSelected is not called.
            cancelButton.setOnClickListener { dismiss() }
        }
    }

    private fun sendResult(result: PhotoMenuDialogResult) {
        setFragmentResult(PHOTO_MENU_REQUEST, bundleOf(PHOTO_MENU_RESULT to result))
        dismiss()
    }

    companion object {
        val TAG: String = PhotoMenuDialog::class.java.simpleName

        private const val ARG_HAS_IMAGE = "hasImage"
        private const val PHOTO_MENU_REQUEST = "PhotoMenuRequest"
        private const val PHOTO_MENU_RESULT = "PhotoMenuResult"

        fun newInstance(hasImage: Boolean): PhotoMenuDialog = PhotoMenuDialog().apply {
            arguments = bundleOf(ARG_HAS_IMAGE to hasImage)
        }

        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (PhotoMenuDialogResult?) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(
                PHOTO_MENU_REQUEST,
                lifecycleOwner
            ) { _, bundle ->
                itemSelected(bundle.getSerializable(PHOTO_MENU_RESULT) as? PhotoMenuDialogResult)
            }
        }
    }
}
