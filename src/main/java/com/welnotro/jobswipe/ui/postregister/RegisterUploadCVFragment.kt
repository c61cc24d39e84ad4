/*
 * Drives one post-registration step: uploading a CV and entering salary, postcode, country,
 * diversity and searchable-CV choices. Each input is written straight into the view model.
 * Continue asks the view model to save, and its uiState then drives the loading indicator, the CV
 * buttons, whether diversity is hidden, and navigation. Skip navigates without saving. Dialogs are
 * child fragments, each guarded by a tag lookup, and they return their values through result
 * listeners tied to the view lifecycle. The binding only exists while the view does, so the
 * helpers use binding?.run and do nothing once the view is destroyed.
 */
package com.welnotro.jobswipe.ui.postregister

import androidx.fragment.app.Fragment
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.DialogBameInfoBinding
import com.welnotro.jobswipe.databinding.FragmentRegisterUploadCvBinding
import com.welnotro.jobswipe.ui.mycv.ViewCVDialog
import com.welnotro.jobswipe.ui.profile.location.CountrySelectionDialog
import com.welnotro.jobswipe.ui.uploadcv.UploadCVFragment
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.hideKeyboard
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class RegisterUploadCVFragment : Hilt_RegisterUploadCVFragment() {

    /**
     * Scoped to this fragment and kept across configuration changes, so setupView can restore form
     * values from it.
     */
    private val viewModel: RegisterUploadCVViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentRegisterUploadCvBinding? = null

    companion object {
        val TAG = "RegisterUploadCVFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRegisterUploadCvBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here turns any later observer or listener call that uses binding?.
        // into a no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
    }

    /**
     * Also re-run after a CV upload result. Click and check listeners are replaced each time, but
     * addTextChangedListener adds another watcher on every call.
     */
    private fun setupView() {
        binding?.run {
            // The switches are set before their change listeners are attached, so restoring them
            // does not write back to the view model.
            diversitySwitch.isChecked = viewModel.isDiversity
            searchableCvSwitch.isChecked = viewModel.searchableCV

            // Do it initially
            salaryEditText.setText(viewModel.selectedSalary?.title)

            uploadCvFileButton.setOnClickListener {
                // The tag check stops a second upload dialog from opening on a double tap.
                if (childFragmentManager.findFragmentByTag("UploadCVFragment") == null) {
                    // The listener is registered before the dialog is shown. The result value is
                    // ignored: the form is refreshed from the view model and cvUpdated is called.
                    UploadCVFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { _ ->
                        setupView()
                        viewModel.cvUpdated()
                    }
                    UploadCVFragment().show(childFragmentManager, "UploadCVFragment")
                }
            }

            viewCvFileButton.setOnClickListener {
                // The button is only visible once a CV exists, but the view model is still checked
                // before opening the viewer.
                if (viewModel.hasUserUploadedCV()) {
                    ViewCVDialog.show(ViewCVDialog.Mode.USER_UPLOADED, childFragmentManager)
                }
            }

            // Salary selection
            salaryEditText.setOnClickListener {
                // Clears any SalaryEmpty error set by showInvalidFields as soon as the user starts
                // picking.
                salaryHolder.error = null
                it.hideKeyboard()
                if (childFragmentManager.findFragmentByTag("SalarySelectionDialog") == null) {
                    val dialog = SalarySelectionDialog()
                    SalarySelectionDialog.setUpFragmentResultListener(
                        fragmentManager = childFragmentManager,
                        lifecycleOwner = viewLifecycleOwner,
                    ) { selectedSalary ->
                        viewModel.selectedSalaryIndex = 0  // Hardcoded
                        // The whole selected object is stored; the field only shows its title.
                        viewModel.selectedSalary = selectedSalary
                        salaryEditText.setText(selectedSalary.title)
                    }
                    dialog.show(childFragmentManager, "SalarySelectionDialog")
                }
            }

            // Postcode
            postcodeEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Every keystroke updates the view model, so the value can be saved without a
                    // separate read on continue.
                    viewModel.postcode = s.toString()
                    // Clears a PostcodeEmpty error once the user edits the field.
                    postcodeHolder.error = null
                }
            })

            // Country
            countryEditText.setOnClickListener {
                // Country selection
                if (childFragmentManager.findFragmentByTag("CountrySelectionDialog") == null) {
                    val dialog = CountrySelectionDialog()
                    CountrySelectionDialog.setUpFragmentResultListener(
                        fragmentManager = childFragmentManager,
                        lifecycleOwner = viewLifecycleOwner,
                    ) { countryOption ->
                        countryHolder.error = null
                        countryEditText.setText(countryOption.title)
                        // A null country code is stored as an empty string.
                        viewModel.countryCode = countryOption.country.code ?: ""
                    }
                    dialog.show(childFragmentManager, "CountrySelectionDialog")
                }
            }

            // Diversity
            diversitySwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isDiversity = isChecked
            }

            // SearchableCV
            searchableCvSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.searchableCV = isChecked
            }

            // BAME
            bameLink.setOnClickListener {
                showBAME()
            }

            continueButton.setOnClickListener {
                // The outcome is not returned here. Loading, Completed, form errors and alerts all
                // arrive through the observers in observeViewModel.
                viewModel.saveUserDetails()
            }

            // Skip navigates with the payload built from whatever the view model holds now,
            // without validation or saving.
            skipStepButton.setOnClickListener { goToNextScreen() }
        }
    }

    private fun observeViewModel() {
        // Normal refreshes the CV buttons and may hide diversity, Completed navigates on, and
        // Loading swaps the continue button for the spinner.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is RegisterUploadCVViewModel.UiState.Normal -> {
                    showLoading(false)
                    if (uiState.hideDiversity) hideDiversity()
                    updateCVState(uiState.cvUploaded)
                }
                RegisterUploadCVViewModel.UiState.Completed -> {
                    showLoading(false)
                    goToNextScreen()
                    // Called after navigating to acknowledge Completed. LiveData replays its last
                    // value to a new observer, so a Completed state left in place could navigate
                    // again when the view is recreated.
                    viewModel.completeHandled()
                }
                RegisterUploadCVViewModel.UiState.Loading -> {
                    showLoading(true)
                }
            }
        }

        viewModel.formErrors.observe(viewLifecycleOwner) { invalidFields ->
            showInvalidFields(invalidFields)
        }

        // Uses the view's context, so no alert is shown once the view is gone.
        viewModel.alert.observe(viewLifecycleOwner) { message ->
            binding?.root?.context?.let {
                it.showSimpleAlert(message)
            }
        }
    }

    private fun goToNextScreen() {
        // The same event is tracked whether the user arrived here by continuing or by skipping.
        analyticsManager.trackEvent(JobSwipeAnalytics.Event.RegisterCvUploaded)
        findNavController().navigate(
            RegisterUploadCVFragmentDirections.actionRegisterCvUploadFragmentToPostRegistrationOccupationFragment(
                viewModel.getCVRegistrationPayload()
            )
        )
    }

    private fun showLoading(isLoading: Boolean) {
        binding?.run {
            if (isLoading) {
                loadingIndicator.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space in the layout, so the screen does not shift
                // while loading.
                continueButton.visibility = View.INVISIBLE
            } else {
                loadingIndicator.visibility = View.GONE
                continueButton.visibility = View.VISIBLE
            }
        }
    }

    private fun showInvalidFields(invalidFields: List<RegisterUploadCVViewModel.InvalidField>) {
        binding?.run {
            // Every reported field is shown at once. Three of them set inline errors on their
            // holders, while NoCVUploaded shows an alert instead.
            invalidFields.forEach { invalidField ->
                when(invalidField) {
                    RegisterUploadCVViewModel.InvalidField.SalaryEmpty -> {
                        salaryHolder.error = getString(R.string.error_salary_empty)
                    }
                    RegisterUploadCVViewModel.InvalidField.NoCVUploaded -> {
                        context?.let {
                            it.showSimpleAlert(
                                message = getString(R.string.add_cv_file),
                            )
                        }
                    }
                    RegisterUploadCVViewModel.InvalidField.PostcodeEmpty -> {
                        postcodeHolder.error = getString(R.string.text_required)
                    }
                    RegisterUploadCVViewModel.InvalidField.CountryEmpty -> {
                        countryHolder.error = getString(R.string.text_required)
                    }
                }
            }
        }
    }

    private fun showBAME() {
        // Declared before the button listener so the click lambda can dismiss the dialog that is
        // assigned afterwards from show().
        var dialog: AlertDialog? = null
        val dialogView = DialogBameInfoBinding.inflate(LayoutInflater.from(requireContext()))
        dialogView.yesButton.setOnClickListener {
            dialog?.dismiss()
        }
        dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView.root)
            .show()
    }

    private fun updateCVState(isCVUploaded: Boolean) {
        binding?.run {
            // The label switches between update and add depending on whether a CV exists.
            if (isCVUploaded) {
                viewCvFileButton.visibility = View.VISIBLE
                uploadCvFileButton.text = getString(R.string.button_update_cv)
            } else {
                viewCvFileButton.visibility = View.GONE
                uploadCvFileButton.text = getString(R.string.add_cv_file)
            }
        }
    }

    private fun hideDiversity() {
        binding?.run {
            // Both the switch and the link are hidden. Nothing in this class makes them visible
            // again.
            diversitySwitch.visibility = View.GONE
            bameLink.visibility = View.GONE
        }
    }
}
