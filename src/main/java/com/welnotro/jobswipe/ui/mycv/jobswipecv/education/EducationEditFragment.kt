/*
 * A bottom sheet for adding or editing one Education entry. newInstance stores the entry and its
 * list index in the arguments. onAttach finds the save listener on the parent fragment or
 * activity. onViewCreated fills the fields and spinner from the arguments. Save runs validate,
 * copies the text fields into the Education, hands it and the index to the listener, then
 * dismisses.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.education

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvEducationEditBinding
import com.welnotro.jobswipe.network.model.Education
import com.welnotro.jobswipe.util.checkIfEmpty
import com.welnotro.jobswipe.util.removeErrorOnTextChange
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EducationEditFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never holds views after
     * its view is gone; later code reaches it only through safe calls.
     */
    private var binding: FragmentJobswipeCvEducationEditBinding? = null
    private lateinit var education: Education
    private lateinit var saveListener: EducationSaveListener
    /**
     * -1 means a new entry; 0 or more means an existing entry at that position, which picks the
     * edit title.
     */
    private var educationIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobswipeCvEducationEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get education data passed in arguments
        education = arguments?.getParcelable(ARG_EDUCATION) ?: Education("", "", "", "", null)
        // The -1 fallback applies only when there are no arguments at all; newInstance always
        // stores an index.
        educationIndex = arguments?.getInt(ARG_EDUCATION_INDEX) ?: -1

        binding?.apply {
            // Set title based on whether we are editing or adding
            titleText.setText(if (educationIndex >= 0) R.string.title_education_edit_education else R.string.title_education_add_education)

            // Set initial data
            gradeEditText.setText(education.grade)
            subjectEditText.setText(education.subject)
            establishmentEditText.setText(education.establishment)
            val yearCompleted = education.yearCompleted
            // A null or non-positive year leaves the field empty rather than showing "0".
            if (yearCompleted != null && yearCompleted > 0) {
                yearCompletedEditText.setText(yearCompleted.toString())
            }

            // Setup Spinner
            val adapter = ArrayAdapter.createFromResource(
                view.context,
                R.array.education_level_options,
                R.layout.simple_spinner_dropdown_item
            )
            educationLevelSelector.setAdapter(adapter)
            // getPosition gives -1 when the stored level is not one of the resource strings, such
            // as an empty level on a new entry, and then no selection is set.
            val levelPosition = adapter.getPosition(education.educationLevel)
            if (levelPosition >= 0) {
                educationLevelSelector.setSelection(levelPosition, false)
            }
            educationLevelSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The level is written into the Education as soon as it is chosen, while the
                    // text fields are copied only when save passes validation.
                    education.educationLevel = parent.selectedItem as String
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }


            // Set up listeners to remove errors on text change
            establishmentLayout.removeErrorOnTextChange()
            yearCompletedLayout.removeErrorOnTextChange()

            // Save button listener
            saveButton.setOnClickListener {
                if (validate()) {
                    // Update the education object with new values
                    education.grade = gradeEditText.text.toString()
                    education.subject = subjectEditText.text.toString()
                    education.establishment = establishmentEditText.text.toString()
                    // An empty year becomes null; non-empty text that is not a number never gets
                    // here, because validate rejects it.
                    education.yearCompleted = yearCompletedEditText.text.toString().toIntOrNull()

                    // Pass the updated education and index back to the listener
                    saveListener.onEducationSavePressed(education, educationIndex)
                    dismiss()
                }
            }
        }

        // Ensure the bottom sheet is fully expanded
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, then the activity. If neither implements the
        // interface, attaching fails at once rather than later on save.
        saveListener = parentFragment as? EducationSaveListener
            ?: activity as? EducationSaveListener
                    ?: throw IllegalStateException("Parent fragment or activity does not implement ${EducationSaveListener::class.java.name}")
    }

    /**
     * Every check runs without stopping at the first failure, so all bad fields show errors
     * together. For example, an empty establishment plus year "1900" flags both fields and returns
     * false.
     */
    private fun validate(): Boolean {
        var isValid = true
        binding?.apply {
            // Validate establishment
            if (establishmentLayout.checkIfEmpty()) {
                isValid = false
            }
            // Validate year
            val year = yearCompletedEditText.text.toString().toIntOrNull()
            // An empty year is allowed. Otherwise it must parse to a number from 1922 to 2032
            // inclusive: "2040" or "abc" set the error, and "2000" passes.
            if (yearCompletedEditText.text.isNotEmpty() && (year == null || year < 1922 || year > 2032)) {
                yearCompletedLayout.error = getString(R.string.error_invalid_year)
                isValid = false
            }

        }
        return isValid
    }

    interface EducationSaveListener {
        /**
         * The default of -1 matches the index used for a new entry.
         */
        fun onEducationSavePressed(education: Education, educationIndex: Int = -1)
    }

    companion object {
        const val TAG = "EducationEditFragment"
        val ARG_EDUCATION = "education"
        val ARG_EDUCATION_INDEX = "education_index"

        /**
         * Called with no arguments, it stores a null Education and -1, so onViewCreated builds a
         * blank entry and shows the add title.
         */
        @JvmStatic
        fun newInstance(education: Education? = null, index: Int = -1) =
            EducationEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EDUCATION, education)
                    putInt(ARG_EDUCATION_INDEX, index)
                }
            }
    }
}
