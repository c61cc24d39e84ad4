package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.checkIfEmpty
import com.mirorex.jobswipe.util.removeErrorOnTextChange

class HomeAddressEditFragment : DialogFragment() {
    private lateinit var toolbar: Toolbar
    /**
     * Assigned in onAttach, so it is set before any view exists or the save button can be clicked.
     */
    private lateinit var updateListener: CVBuilderSectionDataUpdateListener
    private lateinit var streetLine1TextInputLayout: TextInputLayout
    private lateinit var streetLine1EditText: EditText
    private lateinit var streetLine2EditText: EditText
    private lateinit var countryTextInputLayout: TextInputLayout
    private lateinit var townOrCityEditText: EditText
    private lateinit var postcodeTextInputLayout: TextInputLayout
    private lateinit var postcodeEditText: EditText
    private lateinit var countryEditText: EditText
    /**
     * These two are public but are only assigned in onCreateView, so reading them before the view
     * exists throws.
     */
    lateinit var saveButton: MaterialButton
    lateinit var savingSpinner: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getTheme below also returns R.style.FullScreenDialog, so the dialog fills the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_cv_builder_home_address_edit,
            container, false)
        toolbar = view.findViewById(R.id.toolbar)
        streetLine1TextInputLayout = view.findViewById(R.id.streetLine1Layout)
        streetLine1EditText = view.findViewById(R.id.streetLine1EditText)
        streetLine2EditText = view.findViewById(R.id.streetLine2EditText)
        countryTextInputLayout = view.findViewById(R.id.countryLayout)
        townOrCityEditText = view.findViewById(R.id.townOrCityEditText)
        postcodeTextInputLayout = view.findViewById(R.id.postcodeLayout)
        postcodeEditText = view.findViewById(R.id.postcodeEditText)
        countryEditText = view.findViewById(R.id.countryEditText)
        saveButton = view.findViewById(R.id.saveButton)
        savingSpinner = view.findViewById(R.id.savingSpinner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon closes the dialog without saving.
        toolbar.setNavigationOnClickListener { dismiss() }
        // Values come from the keys newInstance writes, where a missing address part is stored as
        // "".
        streetLine1EditText.setText(arguments?.get(ARG_ADDRESS_LINE_1).toString())
        streetLine2EditText.setText(arguments?.get(ARG_ADDRESS_LINE_2).toString())
        townOrCityEditText.setText(arguments?.get(ARG_ADDRESS_LINE_3).toString())
        postcodeEditText.setText(arguments?.get(ARG_ADDRESS_POSTCODE).toString())
        countryEditText.setText(arguments?.get(ARG_ADDRESS_COUNTRY).toString())
        // Only the three fields that validate checks get their error cleared while the user types.
        streetLine1TextInputLayout.removeErrorOnTextChange()
        countryTextInputLayout.removeErrorOnTextChange()
        postcodeTextInputLayout.removeErrorOnTextChange()

        saveButton.setOnClickListener {
            if (validate()) {
                // The spinner shows and the button is disabled before the callback, so repeated
                // taps cannot send a second save while one is pending.
                savingSpinner.visibility = View.VISIBLE
                saveButton.isEnabled = false
                updateListener.onHomeAddressSavePressed(
                    streetLine1EditText.text.toString(),
                    streetLine2EditText.text.toString(),
                    townOrCityEditText.text.toString(),
                    postcodeEditText.text.toString(),
                    countryEditText.text.toString(),
                    ::dismiss,
                    { error ->
                        context?.let { ctx ->
                            savingSpinner.visibility = View.GONE
                            // The context?.let guard means that if the fragment is already
                            // detached when the error arrives, nothing is reset and no alert is
                            // shown.
                            saveButton.isEnabled = true
                            // If the error is null or has no message, the alert falls back to the
                            // generic "something went wrong" string.
                            CommonUtil.buildAlertDialog(
                                ctx,
                                ctx.getString(R.string.Popup_Title_Error),
                                error?.message ?: ctx.getString(R.string.Text_Something_Went_Wrong),
                                ctx.getString(android.R.string.ok),
                                true
                            ) { dialog, _ -> dialog?.dismiss() }.show()
                        }
                    })
                // The dialog stays open until the success callback dismisses it, so the error
                // callback can show its alert and let the user retry.
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener is preferred. Otherwise the activity is
        // cast, and the `as` cast throws ClassCastException if the activity does not implement it.
        updateListener = if (parentFragment != null &&
            parentFragment is CVBuilderSectionDataUpdateListener) {
            parentFragment as CVBuilderSectionDataUpdateListener

        } else {
            activity as CVBuilderSectionDataUpdateListener
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    companion object {
        const val TAG = "AboutMeEditFragment"
        /**
         * These keys are shared by newInstance, which writes them, and onViewCreated, which reads
         * them; the town or city field uses ARG_ADDRESS_LINE_3.
         */
        const val ARG_ADDRESS_LINE_1 = "addressLine1"
        const val ARG_ADDRESS_LINE_2 = "addressLine2"
        const val ARG_ADDRESS_LINE_3 = "addressLine3"
        const val ARG_ADDRESS_POSTCODE = "postcode"
        const val ARG_ADDRESS_COUNTRY = "country"
        @JvmStatic
        fun newInstance(cvModel: CVModel) =
            HomeAddressEditFragment().apply {
                arguments = Bundle().apply {
                    // The elvis operator stores "" when either the result or the field is null.
                    // For example, a CVModel with a null result gives five empty inputs.
                    putString(ARG_ADDRESS_LINE_1, cvModel.result?.addressLine1 ?: run { "" })
                    putString(ARG_ADDRESS_LINE_2, cvModel.result?.addressLine2 ?: run { "" })
                    putString(ARG_ADDRESS_LINE_3, cvModel.result?.addressLine3 ?: run { "" })
                    putString(ARG_ADDRESS_POSTCODE, cvModel.result?.addressPostcode ?: run { "" })
                    putString(ARG_ADDRESS_COUNTRY, cvModel.result?.addressCountry ?: run { "" })
                }
            }
    }

    // Every required field is checked so each one shows its own error.
    private fun validate(): Boolean {
        var isValidated = true
        if (streetLine1TextInputLayout.checkIfEmpty()) {
            isValidated = false
        }
        if (countryTextInputLayout.checkIfEmpty()) {
            isValidated = false
        }

        if (postcodeTextInputLayout.checkIfEmpty()) {
            isValidated = false
        }

        // The method returns true only when none of the three checkIfEmpty calls returned true.
        return isValidated
    }

}
