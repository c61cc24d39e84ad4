/*
 * Shows a near full-height bottom sheet where the signed-in user edits their profile details,
 * photo, country and password, and reports back whether anything was saved. The form is filled
 * from the view model's user data, and saving sends the current field values to the view model.
 * The view model's uiState then drives the loading state and closes the sheet once saving
 * completes. Photos come from the camera or a picked file and are uploaded through the view model.
 * On dismiss, a fragment result carries the profileChanged flag to the listener set up through the
 * companion helper.
 */
package com.welnotro.jobswipe.ui.myprofile

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import coil.Coil
import coil.memory.MemoryCache
import coil.request.ImageRequest

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentEditProfileBinding
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.profile.location.CountrySelectionDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class EditProfileFragment : Hilt_EditProfileFragment() {

    /**
     * Scoped to this fragment, so the form state survives configuration changes but not the
     * sheet's dismissal.
     */
    private val viewModel: MyProfileViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Null outside the view's lifecycle, so every callback that can arrive late goes through
     * binding?. and does nothing once the view is gone.
     */
    private var binding: FragmentEditProfileBinding? = null
    /**
     * Holds the camera output URI between launching TakePicture and its callback, because that
     * contract returns only a success Boolean.
     */
    private var tempPhotoUri: Uri? = null
    /**
     * Sent on save instead of the country text field; it is set from the loaded user and replaced
     * when a country is picked from the dialog.
     */
    private var selectedCountryCode: String? = null
    /**
     * Read in onDismiss; it stays false unless the save completes with changes.
     */
    private var profileChanged = false

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.EditProfile)
    }

    /**
     * The cast assumes the superclass builds a BottomSheetDialog; the sheet is sized to 95% of the
     * screen height here, and onViewCreated also expands it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setToPercentHeightOfScreen(dialog, 0.95f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(layoutInflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        // Cleared before the super call so that observers and dialog callbacks stop touching views
        // that are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenToViews()
        observeViewModel()

        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent on every dismissal, whether from a completed save or from the user closing the
        // sheet, so the listener always receives a Boolean.
        setFragmentResult(
            PROFILE_CHANGED_REQUEST,
            bundleOf(ARG_PROFILE_CHANGED to profileChanged)
        )

        // dismiss() commits a fragment transaction, which throws once the state is saved, so it
        // runs only while the state is not saved.
        if (!isStateSaved) {
            dismiss()
        }
        super.onDismiss(dialog)
    }

    private fun observeViewModel() {
        viewModel.user.observe(viewLifecycleOwner) { user ->
            user ?: return@observe
            binding?.apply {
                fullNameEditText.setText(user.name)
                emailEditText.setText(user.email)
                telephoneEditText.setText(user.telephone)
                postcodeEditText.setText(user.addressPostcode)
                // Null flags from the server show as unchecked switches.
                freelancerSwitch.isChecked = user.freelancer ?: false
                diversitySwitch.isChecked = user.diversityCandidate ?: false
                countryEditText.setText(user.addressCountry)
                // Keeps the stored code, so saving without opening the country picker resends the
                // existing country.
                selectedCountryCode = user.addressCountryCode
            }
        }

        viewModel.profileImageUri.observe(viewLifecycleOwner) { url ->
            setProfileImage(url)
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.showSimpleAlert(error.networkErrorMessage())
        }

        // Null values are skipped, so clearing the error in the view model does not show an empty
        // alert.
        viewModel.validationError.observe(viewLifecycleOwner) { error ->
            error?.let {
                showValidationError(it)
            }
        }

        viewModel.passwordChanged.observe(viewLifecycleOwner) { changed ->
            if (changed == true) {
                context?.showSimpleAlert(getString(R.string.profile_new_password_success))
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                MyProfileViewModel.UiState.Normal -> showLoading(false)
                MyProfileViewModel.UiState.Saving -> showLoading(true)
                MyProfileViewModel.UiState.CompletedWithChanges -> {
                    // The flag is set before dismiss() because onDismiss reads it to build the
                    // fragment result.
                    profileChanged = true
                    dismiss()
                }
                MyProfileViewModel.UiState.CompletedWithNoChanges -> {
                    profileChanged = false
                    dismiss()
                }
                else -> Unit
            }
        }
    }

    private fun listenToViews() {
        // The photo and its edit button open the same menu.
        binding?.apply {
            profileImageEditButton.setOnClickListener {
                showPhotoMenuDialog()
            }
            profileImageView.setOnClickListener {
                showPhotoMenuDialog()
            }
            countryEditText.setOnClickListener {
                showCountrySelectionDialog()
            }
            saveButton.setOnClickListener {
                saveProfile()
            }
            changePasswordLayout.setOnClickListener {
                showChangePasswordDialog()
            }
        }
    }

    /**
     * Switches between read-only with a spinner while saving and editable again afterwards.
     */
    private fun showLoading(isLoading: Boolean) {
        binding?.apply {
            loadingIndicator.isVisible = isLoading
            fullNameEditText.isEnabled = !isLoading
            emailEditText.isEnabled = !isLoading
            telephoneEditText.isEnabled = !isLoading
            postcodeEditText.isEnabled = !isLoading
            countryEditText.isEnabled = !isLoading
            freelancerSwitch.isEnabled = !isLoading
            diversitySwitch.isEnabled = !isLoading
            changePasswordLayout.isEnabled = !isLoading
        }
    }

    /**
     * Values are read as raw text, with no trimming, and validation failures come back through
     * validationError.
     */
    private fun saveProfile() {
        binding?.apply {
            viewModel.saveUserData(
                name = fullNameEditText.text.toString(),
                email = emailEditText.text.toString(),
                telephone = telephoneEditText.text.toString(),
                postcode = postcodeEditText.text.toString(),
                countryCode = selectedCountryCode,
                freelancer = freelancerSwitch.isChecked,
                diversityCandidate = diversitySwitch.isChecked
            )
        }
    }

    private fun showValidationError(@StringRes error: Int) {
        context?.let { it.showSimpleAlert(it.getString(error)) }
    }

    private fun showCountrySelectionDialog() {
        // The tag check stops a double tap from stacking two country pickers.
        if (childFragmentManager.findFragmentByTag(
                "CountrySelectionDialog"
            ) == null
        ) {
            // The result listener is registered on childFragmentManager with the view lifecycle
            // before showing, so a selection made after rotation is still delivered while the view
            // exists.
            CountrySelectionDialog().also { dialog ->
                CountrySelectionDialog.setUpFragmentResultListener(
                    fragmentManager = childFragmentManager,
                    lifecycleOwner = viewLifecycleOwner
                ) { selectedCountry ->
                    binding?.apply {
                        countryEditText.setText(selectedCountry.title)
                        selectedCountryCode = selectedCountry.country.code
                    }
                }
            }.show(
                childFragmentManager,
                "CountrySelectionDialog"
            )
        }
    }

    private fun showChangePasswordDialog() {
        // A null result, e.g. a cancelled dialog, is ignored; otherwise the view model saves the
        // password and reports back through passwordChanged.
        NewPasswordDialog.setUpFragmentResultListener(
            fragmentManager = childFragmentManager,
            lifecycleOwner = viewLifecycleOwner
        ) { newPassword ->
            newPassword?.let { password ->
                viewModel.saveNewPassword(password)
            }
        }

        NewPasswordDialog().show(childFragmentManager, NewPasswordDialog.TAG)
    }

    private fun showPhotoMenuDialog() {
        PhotoMenuDialog.setUpFragmentResultListener(
            fragmentManager = childFragmentManager,
            lifecycleOwner = viewLifecycleOwner
        ) { result ->
            when (result) {
                PhotoMenuDialog.PhotoMenuDialogResult.TakePhoto -> takePhoto()
                PhotoMenuDialog.PhotoMenuDialogResult.SelectImageFromDevice -> selectNewPhoto()
                PhotoMenuDialog.PhotoMenuDialogResult.RemoveImage -> viewModel.removeProfileImage()
                else -> Unit
            }
        }

        // The Boolean tells the menu whether a profile image currently exists, e.g. so that a
        // remove option can depend on it.
        PhotoMenuDialog
            .newInstance(viewModel.profileImageUri.value != null)
            .show(childFragmentManager, PhotoMenuDialog.TAG)
    }

    private fun selectNewPhoto() {
        val intent = Intent()
            .setType("image/*")
            .setAction(Intent.ACTION_GET_CONTENT)

        photoFromDeviceLauncher.launch(intent)
    }

    private fun takePhoto() {
        // The URI points at a view model supplied file, exposed through the app's FileProvider
        // authority so the camera app can write to it.
        context?.also { safeContext ->
            tempPhotoUri = FileProvider.getUriForFile(
                safeContext,
                "com.welnotro.jobswipe.provider",
                viewModel.fileForTempImage(safeContext)
            )
            takePhotoLauncher.launch(tempPhotoUri!!)
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val photoFromDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing URI reaches performUpload as null and ends in the failure alert.
                performUpload(result.data?.data)
            }
        }

    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // The camera wrote to the file behind tempPhotoUri, so that same URI is uploaded.
                tempPhotoUri?.also { uri ->
                    performUpload(uri)
                }
            }
        }

    private fun performUpload(imageUri: Uri?) {
        // Only a non-null URI with an attached context uploads; the early return skips the failure
        // alert below.
        imageUri?.also {
            context?.also { safeContext ->
                viewModel.uploadProfileImage(imageUri, safeContext)

                // clear cache
                viewModel.profileImageUri.value?.also { profileUri ->
                    Coil.imageLoader(safeContext).diskCache?.remove(profileUri.toString())
                    // Both Coil caches are cleared for the current profile URI string, so
                    // reloading the same URL after upload fetches the new image instead of the
                    // cached one.
                    Coil.imageLoader(safeContext).memoryCache?.remove(
                        MemoryCache.Key(profileUri.toString())
                    )
                }

                return
            }
        }

        // Reached for a null image URI or a detached context; in the second case this alert is
        // also skipped.
        context?.also {
            it.showSimpleAlert(it.getString(R.string.photo_picker_failure))
        }
    }

    private fun setProfileImage(imageUri: Uri?) {
        binding?.apply {
            // Shows the suit icon with a green tint; it is used both when there is no URI and when
            // loading fails.
            fun setupFallbackImage() {
                context?.also {
                    profileImageView.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.ic_suit)
                    )
                    profileImageView.imageTintList = AppCompatResources.getColorStateList(
                        it, R.color.bright_green
                    )
                }
            }

            imageUri?.also { uri ->
                val imageView = this.profileImageView
                // Coil loads asynchronously into the view; the listener either clears the fallback
                // tint on success or restores the fallback on error.
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(context = imageView.context)
                    .data(uri)
                    .target(profileImageView)
                    .crossfade(true)
                    .listener(
                        onError = { _, result ->
                            Timber.e(result.throwable, "Unable to load profile image from url: %s", uri)
                            setupFallbackImage()
                        },
                        onSuccess = { _, _ ->
                            profileImageView.imageTintList = null
                        }
                    )
                    .build()

                loader.enqueue(request)
            } ?: run {
                setupFallbackImage()
            }
        }
    }

    companion object {
        val TAG: String = this::class.java.simpleName
        private const val PROFILE_CHANGED_REQUEST = "ProfileChangedRequest"
        private const val ARG_PROFILE_CHANGED = "ArgProfileChanged"

        fun newInstance(): EditProfileFragment = EditProfileFragment()

        /**
         * Delivers the profileChanged flag from onDismiss; it is false if the bundle lacks the
         * key, and the callback runs only while lifecycleOwner is at least STARTED.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            profileChanged: (Boolean) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(
                PROFILE_CHANGED_REQUEST,
                lifecycleOwner
            ) { _, bundle ->
                profileChanged(
                    bundle.getBoolean(ARG_PROFILE_CHANGED, false)
                )
            }
        }
    }
}
