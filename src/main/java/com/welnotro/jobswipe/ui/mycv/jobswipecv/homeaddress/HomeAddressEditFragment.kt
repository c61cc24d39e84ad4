package com.welnotro.jobswipe.ui.mycv.jobswipecv.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvHomeAddressEditBinding
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel
import com.welnotro.jobswipe.util.checkIfEmpty
import com.welnotro.jobswipe.util.removeErrorOnTextChange
import javax.inject.Inject

class HomeAddressEditFragment : DialogFragment() {
    /**
     * Set in onCreateView. The other methods reach it through ?.apply, so they do nothing while it
     * is null.
     */
    private var binding: FragmentJobswipeCvHomeAddressEditBinding? = null

    @Inject
    lateinit var jobSwipeCVViewHelper: JobSwipeCVViewHelper
    private val viewModel: JobSwipeCVViewModel by activityViewModels()

    companion object {
        val TAG: String = "HomeAddressEditFragment"

        fun newInstance() : HomeAddressEditFragment {
            return HomeAddressEditFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme makes the dialog use that theme instead of the default
        // dialog look.
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentJobswipeCvHomeAddressEditBinding.inflate(inflater, container,false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields are filled before the save listener is attached, so save always reads either
        // the prefilled or the edited text.
        populateViews()
        listenToViews()
        observeViewModel()
    }

    private fun populateViews() {
        binding?.apply {
            // Each field falls back to an empty string when the CV data, its result or the field
            // itself is null; with no CV loaded, all five fields start blank.
            streetLine1EditText.setText(viewModel.cvData.value?.result?.addressLine1 ?: "")
            streetLine2EditText.setText(viewModel.cvData.value?.result?.addressLine2 ?: "")
            townOrCityEditText.setText(viewModel.cvData.value?.result?.addressLine3 ?: "")
            postcodeEditText.setText(viewModel.cvData.value?.result?.addressPostcode ?: "")
            countryEditText.setText(viewModel.cvData.value?.result?.addressCountry ?: "")

            streetLine1Layout.removeErrorOnTextChange()
            townOrCityLayout.removeErrorOnTextChange()
            postcodeLayout.removeErrorOnTextChange()
        }
    }

    private fun listenToViews() {
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }

            saveButton.setOnClickListener {
                // If validation fails, the dialog stays open with the entered text, and nothing is
                // sent to the view model.
                if (validate()) {
                    // The argument order matches populateViews: addressLine1, addressLine2,
                    // addressLine3 (town), postcode, country.
                    viewModel.onHomeAddressSavePressed(
                        streetLine1EditText.text.toString(),
                        streetLine2EditText.text.toString(),
                        townOrCityEditText.text.toString(),
                        postcodeEditText.text.toString(),
                        countryEditText.text.toString()
                    )
                    // Runs right after the call returns, without waiting for any result from the
                    // view model.
                    dismiss()
                }
            }
        }
    }

    private fun validate() : Boolean {
        // Starts true and can only be set to false, so the result is true only when none of the
        // checks reports empty; a blank postcode alone gives false. If binding is null, no check
        // runs and true is returned.
        var isValid = true

        // every required field is checked so that each one shows its own error
        binding?.apply {
            if (streetLine1Layout.checkIfEmpty()) isValid = false
            if (townOrCityLayout.checkIfEmpty()) isValid = false
            if (postcodeLayout.checkIfEmpty()) isValid = false
        }

        return isValid
    }

    private fun observeViewModel() { }
}
