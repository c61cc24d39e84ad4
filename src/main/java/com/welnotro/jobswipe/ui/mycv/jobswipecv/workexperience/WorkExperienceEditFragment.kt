/*
 * A bottom sheet that adds or edits one work-experience entry and hands it back to its host.
 * onViewCreated reads the entry, index and UI language from the arguments and fills the form.
 * Pressing Done on the job title, or saving with a title but no description, asks the
 * activity-scoped view model for occupations. The occupationId observer then fetches descriptions,
 * and the descriptions observer offers a child OccupationDescriptionsFragment whose choice fills
 * the description. A valid save writes the fields into the entry and passes it to the listener
 * resolved in onAttach.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvWorkExperienceEditBinding
import com.welnotro.jobswipe.network.model.WorkExperience
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel
import com.welnotro.jobswipe.ui.mycv.jobswipecv.occupation.OccupationDescriptionsFragment
import com.welnotro.jobswipe.util.checkIfEmpty
import com.welnotro.jobswipe.util.removeErrorOnTextChange
import com.welnotro.jobswipe.util.showConfirmAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements OccupationDescriptionsSaveListener so that onOccupationDescriptionsSavePressed can
 * put the chosen occupation descriptions into the description field.
 */
class WorkExperienceEditFragment: BottomSheetDialogFragment(),
    OccupationDescriptionsFragment.OccupationDescriptionsSaveListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks reach it through binding?. so
     * they do nothing once the view is gone.
     */
    private var binding: FragmentJobswipeCvWorkExperienceEditBinding? = null
    /**
     * Scoped to the host activity, so occupation search results are shared with other users of
     * this view model in that activity.
     */
    private val viewModel: JobSwipeCVViewModel by activityViewModels()

    interface WorkExperienceSaveListener {
        // An index of -1 means a new entry. Any other value is the position given to newInstance,
        // returned unchanged.
        fun onWorkExperienceSavePressed(workExperience: WorkExperience, workExperienceIndex: Int = -1)
    }
    private lateinit var saveListener: WorkExperienceSaveListener
    /**
     * Values of 0 or above select the edit title in onViewCreated. The value is passed back as-is
     * on save.
     */
    private var workExperienceIndex = -1


    /**
     * Assigned in onViewCreated and changed in place only when a save passes validation.
     */
    private lateinit var workExperience: WorkExperience
    private lateinit var userUILanguage: String // Used for querying occupations and descriptions
    /**
     * Shows only the month number and year. For example, 15 March 2021 is shown as "03 2021",
     * while the day is still kept in startDate or endDate.
     */
    private val dateFormatter = SimpleDateFormat("MM yyyy")
    /**
     * Picked dates are held here and not in workExperience, so the entry keeps its old dates until
     * a successful save.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    companion object {
        val TAG = "WorkExperienceEditFragment"
        const val ARG_WORKEXPERIENCE = "WorkExperience"
        const val ARG_WORKEXPERIENCE_INDEX = "WorkExperience_index"
        const val ARG_USER_UI_LANGUAGE = "userUILanguage"

        /**
         * Passing no workExperience means adding a new entry. In that case onViewCreated builds a
         * blank one.
         */
        fun newInstance(
            workExperience: WorkExperience? = null,
            index: Int = -1, userUILanguage: String
        ): WorkExperienceEditFragment {
            val fragment = WorkExperienceEditFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_WORKEXPERIENCE, workExperience)
                putInt(ARG_WORKEXPERIENCE_INDEX, index)
                putString(ARG_USER_UI_LANGUAGE, userUILanguage)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobswipeCvWorkExperienceEditBinding.inflate(
            inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When no entry was passed, a blank WorkExperience is created so the lateinit field is
        // always set before listeners run.
        workExperience = arguments?.getParcelable<WorkExperience>(
            ARG_WORKEXPERIENCE) ?: WorkExperience(null, null, "", 0,
        "", "")
        // The -1 fallback only applies when there are no arguments at all, because newInstance
        // always stores the index key.
        workExperienceIndex = arguments?.getInt(ARG_WORKEXPERIENCE_INDEX) ?: -1
        userUILanguage = arguments?.getString(ARG_USER_UI_LANGUAGE) ?: ""
        startDate = workExperience.startDate
        endDate = workExperience.endDate

        binding?.apply {
            if (workExperienceIndex >= 0) {
                titleText.setText(R.string.title_work_experience_edit_work_experience)
            } else {
                titleText.setText(R.string.title_work_experience_add_work_experience)
            }
            jobTitleEditText.setText(workExperience.jobTitle)
            jobDescriptionEditText.setText(workExperience.description)
            companyEditText.setText(workExperience.companyName)

            workExperience.startDate?.let {
                startDateEditText.setText(dateFormatter.format(it))
            }
            // The clear icon is hidden by default and shown only when there is an end date, either
            // loaded here or picked later.
            clearEndDateImage.visibility = View.GONE
            workExperience.endDate?.let {
                endDateEditText.setText(dateFormatter.format(it))
                clearEndDateImage.visibility = View.VISIBLE
            }

            // Remove TextInputLayout error indicator once the user starts typing
            jobTitleLayout.removeErrorOnTextChange()
            jobDescriptionLayout.removeErrorOnTextChange()
            companyLayout.removeErrorOnTextChange()
            startDateLayout.removeErrorOnTextChange()
        }

        listenToViews()
        observeViewModel()

        // Expand the bottom modal sheet
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun listenToViews() {
        binding?.apply {
            clearEndDateImage.setOnClickListener {
                // Clearing sets endDate to null, so a save stores the entry with no end date.
                endDate = null
                endDateEditText.text = null
                clearEndDateImage.visibility = View.GONE
            }
            // The keyboard's Done action on the job title starts an occupation search. Returning
            // true consumes the action, and any other action falls through to the default
            // handling.
            jobTitleEditText.setOnEditorActionListener { textView, id, _ ->
                if (id == EditorInfo.IME_ACTION_DONE) {
                    viewModel.searchForOccupations(textView.text.toString(), userUILanguage)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            startDateEditText.setOnClickListener { it ->
                val calendar = Calendar.getInstance();
                // The picker opens on the stored start date, or on today when none is set.
                calendar.time = startDate ?: Date()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(
                    it.context, { _, year, monthOfYear, dayOfMonth ->
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        startDate = calendar.time
                        startDateEditText.setText(dateFormatter.format(calendar.time))
                    }, year, month, day
                )
                // The limit blocks future dates, since it is set to the current time when the
                // picker opens.
                datePickerDialog.datePicker.maxDate = Date().time
                datePickerDialog.show()
            }
            endDateEditText.setOnClickListener { it ->
                val calendar = Calendar.getInstance();
                // The picker opens on the stored end date, or on today when none is set. No check
                // is made against the start date.
                calendar.time = endDate ?: Date()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(
                    it.context, { _, year, monthOfYear, dayOfMonth ->
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        endDate = calendar.time
                        endDateEditText.setText(dateFormatter.format(calendar.time))
                        clearEndDateImage.visibility = View.VISIBLE
                    }, year, month, day
                )
                datePickerDialog.datePicker.maxDate = Date().time
                datePickerDialog.show()
            }
            // Saving has two paths. A title without a description triggers an occupation search
            // instead of saving. Otherwise the form is validated and then saved.
            saveButton.setOnClickListener {
                // If the user has typed in a job title, but has not selected an
                // occupation description, automatically fire a search to fetch
                // occupation descriptions
                if (jobTitleEditText.text.toString().isNotEmpty() &&
                    jobDescriptionEditText.text.toString().isEmpty()
                ) {
                    // Called only for its side effect of flagging the empty description field. Its
                    // result is ignored here.
                    jobDescriptionLayout.checkIfEmpty()
                    viewModel.searchForOccupations(jobTitleEditText.text.toString(), userUILanguage)
                }
                else if (validate()) {
                    // Fields are copied into the entry only after validate passes, so a failed
                    // save leaves the entry unchanged.
                    workExperience.jobTitle = jobTitleEditText.text.toString()
                    workExperience.description = jobDescriptionEditText.text.toString()
                    workExperience.companyName = companyEditText.text.toString()
                    workExperience.startDate = startDate
                    workExperience.endDate = endDate

                    // The same WorkExperience object is handed over with its index. dismiss then
                    // closes the sheet.
                    saveListener.onWorkExperienceSavePressed(workExperience, workExperienceIndex)
                    dismiss()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Each new occupation id is stored on the entry and starts a fetch of its descriptions,
        // which reaches the next observer.
        viewModel.occupationId.observe(viewLifecycleOwner) { occupationId ->
            workExperience.occupationId = occupationId
            viewModel.fetchOccupationDescriptions(occupationId)
        }
        // Each descriptions result shows a confirm alert, and only the positive button opens the
        // list. If the fragment has no context, nothing is shown.
        viewModel.occupationDescriptions.observe(viewLifecycleOwner) { occupationDescriptions ->
            context?.let { context ->
                context.showConfirmAlert(
                    context.getString(R.string.text_occupation_descriptions_dialog),
                    context.getString(R.string.title_occupation_descriptions_dialog),
                    context.getString(R.string.button_occupation_descriptions_dialog_view_descriptions),
                    context.getString(android.R.string.cancel)
                ) { which ->
                    lifecycleScope.launch {
                        // OK
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            showOccupationDescriptions(occupationDescriptions)
                        }
                    }
                }
            }
        }
    }

    private fun showOccupationDescriptions(occupationDescriptions: ArrayList<String>) {
        // The tag check stops a second list sheet from stacking when the alert is confirmed again
        // while one is already open.
        if (childFragmentManager.findFragmentByTag("OccupationDescriptionsFragment") == null) {
            OccupationDescriptionsFragment
                .newInstance(occupationDescriptions)
                .show(childFragmentManager, "OccupationDescriptionsFragment")
        }
    }

    override fun onOccupationDescriptionsSavePressed(selectedDescriptions: Array<String>)  {
        binding?.apply {
            // An empty selection keeps the current text. Several selections are joined by a blank
            // line, so ["A", "B"] becomes "A", a blank line, then "B".
            if (selectedDescriptions.isNotEmpty()) {
                jobDescriptionEditText.setText(selectedDescriptions.joinToString(separator = "\n\n"))
            }
        }
    }

    private fun validate(): Boolean {
        // With no view there is nothing to check, so validation reports success.
        if (binding == null) return true

        var isValid = true

        binding!!.apply {
            // Each field is checked separately rather than stopping early, so every empty field
            // gets flagged in the same pass.
            if (jobTitleLayout.checkIfEmpty()) isValid = false
            if (jobDescriptionLayout.checkIfEmpty()) isValid = false
            if (companyLayout.checkIfEmpty()) isValid = false
            if (startDateLayout.checkIfEmpty()) isValid = false
        }

        return isValid
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity. If neither implements the
        // listener, attaching throws, so the sheet must be shown from a host that handles saves.
        saveListener = if (parentFragment is WorkExperienceSaveListener) {
            parentFragment as WorkExperienceSaveListener
        } else if (activity is WorkExperienceSaveListener) {
            activity as WorkExperienceSaveListener
        } else {
            throw IllegalStateException(
                "Parent fragment or activity does not implement ${WorkExperienceSaveListener::class.java.name}")
        }
    }
}
