/*
 * Shows a full-screen dialog where the user either adds a new education entry or edits an existing
 * one, then hands the result back to its host. newInstance stores the entry and its index as
 * arguments, and onViewCreated reads them to fill the form. The save button runs validate, copies
 * the field text into the Education object, calls the listener found in onAttach and then
 * dismisses. The host, either the parent fragment or the activity, must implement
 * EducationSaveListener.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.mirorex.jobswipe.ui.cvbuilder.model.Education
import com.mirorex.jobswipe.util.checkIfEmpty
import com.mirorex.jobswipe.util.removeErrorOnTextChange

class EducationEditFragment : DialogFragment() {

    private lateinit var toolbar: Toolbar
    private lateinit var educationLevelSelector: Spinner
    private lateinit var gradeEditText: EditText
    private lateinit var subjectEditText: EditText
    private lateinit var establishmentTextInputLayout: TextInputLayout
    private lateinit var establishmentEditText: EditText
    private lateinit var yearCompletedTextInputLayout: TextInputLayout
    private lateinit var yearCompletedEditText: EditText
    private lateinit var saveButton: MaterialButton
    private lateinit var education:Education
    /**
     * A value of -1 means a new entry. A non-negative value is passed back unchanged so the host
     * can tell which entry was edited.
     */
    private var educationIndex:Int = -1

    private lateinit var saveListener:EducationSaveListener
    interface EducationSaveListener{
        fun onEducationSavePressed(education: Education, educationIndex:Int = -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }


    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cv_builder_education_edit, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        educationLevelSelector = view.findViewById(R.id.educationLevelSelector)
        gradeEditText = view.findViewById(R.id.gradeEditText)
        subjectEditText = view.findViewById(R.id.subjectEditText)
        establishmentTextInputLayout = view.findViewById(R.id.establishmentLayout)
        establishmentEditText  = view.findViewById(R.id.establishmentEditText)
        yearCompletedEditText = view.findViewById(R.id.yearCompletedEditText)
        yearCompletedTextInputLayout = view.findViewById(R.id.yearCompletedLayout)
        saveButton = view.findViewById(R.id.saveButton)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setNavigationOnClickListener{
            dismiss()
        }
        // With no parcelable argument, an Education built from empty strings and a null year is
        // used, so the form starts blank.
        education = arguments?.getParcelable(ARG_EDUCATION) ?:Education("","","","",null)
        // newInstance always writes this key, so the stored index is read back here; -1 is used
        // only when the fragment has no arguments bundle.
        educationIndex = arguments?.getInt(ARG_EDUCATION_INDEX)?:-1

        if(educationIndex >= 0){
            //Editing existing education
            toolbar.setTitle(R.string.Title_Education_Edit_Education)
        } else {
            //Adding a new education
            toolbar.setTitle(R.string.Title_Education_Add_Education)
        }
        gradeEditText.setText(education?.grade)
        subjectEditText.setText(education?.subject)
        establishmentEditText.setText(education?.establishment)
        // The year is shown only when it is non-null and positive, so a stored 2015 appears as
        // "2015" while null or 0 leaves the field empty.
        education?.yearCompleted.let{yearCompleted ->
            if(yearCompleted != null){
                if(yearCompleted > 0){
                    yearCompletedEditText.setText(yearCompleted.toString())
                }
            }
        }

        // The spinner is positioned from the incoming educationLevel when it matches an option.
        // The level is written only through the selection listener below.
        ArrayAdapter.createFromResource(view.context,R.array.Education_Level_Options, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            .also {
                educationLevelSelector.adapter =it
                val position = it.getPosition(education.educationLevel)
                if(position >= 0){
                    educationLevelSelector.setSelection(position, false)
                }
            }
        educationLevelSelector.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                // The level goes into the education object as soon as an option is selected, not
                // when save is pressed.
                education?.educationLevel =adapterView.selectedItem as String
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }

        }
        establishmentTextInputLayout.removeErrorOnTextChange()
        yearCompletedTextInputLayout.removeErrorOnTextChange()

        saveButton.setOnClickListener {
            // The form is copied into education only after every check passes. An empty year field
            // becomes null through toIntOrNull.
            if(validate()){
                education?.let{ education ->
                    education.grade = gradeEditText.text.toString()
                    education.subject = subjectEditText.text.toString()
                    education.establishment = establishmentEditText.text.toString()
                    education.yearCompleted = yearCompletedEditText.text.toString().toIntOrNull()
                    // The host is notified before dismiss, while this dialog is still showing.
                    saveListener.onEducationSavePressed(education,educationIndex)
                    dismiss()
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // The parent fragment is checked before the activity. If neither implements the interface,
        // attaching throws IllegalStateException, so saveListener is always set before the save
        // button can be pressed.
        saveListener =   when{
            parentFragment is EducationSaveListener -> {
                parentFragment
            }
            activity is EducationSaveListener -> {
                activity as EducationSaveListener
            }
            else -> throw IllegalStateException("Parent fragment or activity does not implement ${EducationSaveListener::class.java.name}")
        }
    }

    /**
     * Every rule is checked instead of returning at the first failure, so both the establishment
     * and year errors can show at once. The establishment fails when checkIfEmpty reports true.
     * The year is optional, but when present it must parse and fall within 1922 to 2032 inclusive.
     * For example, "1921" and "20x5" set the error, while "2032" passes.
     */
    private fun validate():Boolean{
        var valid = true
        if(establishmentTextInputLayout.checkIfEmpty()){
            valid =false
        }
        if(yearCompletedEditText.text.isNotEmpty()){
            yearCompletedEditText.text.toString().toIntOrNull().let { year ->
                val minYear = 1922
                val maxYear = 2032
                if(year == null ||  year < minYear || year > maxYear){
                    valid = false
                    yearCompletedTextInputLayout.setError(getString(R.string.Error_Invalid_Year))
                }
            }
        }


        return valid
    }

    companion object {
        const val TAG:String = "EducationFragment"
        val ARG_EDUCATION:String = "education"
        val ARG_EDUCATION_INDEX:String = "education_index"
        @JvmStatic
        fun newInstance(education:Education? = null, index:Int = -1) =
            EducationEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EDUCATION, education)
                    putInt(ARG_EDUCATION_INDEX, index)
                }
            }
    }


}
