/*
 * Full-screen dialog that adds or edits one work-experience entry. It reads the entry, its list
 * index and a UI language from its arguments, fills the form, and lets the user pick start and end
 * dates shown as month and year. On save it checks the four required fields, copies the form into
 * the same entry object and passes it with the index to a save listener resolved when the fragment
 * attaches. When a job title is given but the description is empty, it looks up occupations for
 * the title, fetches the first match's descriptions and offers them in a child dialog whose chosen
 * lines come back through the occupation-descriptions callback into the description field.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.mirorex.jobswipe.network.JobSwipeAPIClient
import com.mirorex.jobswipe.network.RecruiterAPIClient
import com.mirorex.jobswipe.ui.cvbuilder.model.WorkExperience
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.checkIfEmpty
import com.mirorex.jobswipe.util.removeErrorOnTextChange
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * A simple [Fragment] subclass.
 * Use the [WorkExperienceEditFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WorkExperienceEditFragment : DialogFragment(),
  OccupationDescriptionsFragment.OccupationDescriptionsSaveListener {
  /**
   * Set in onViewCreated from the arguments or as a blank entry; changed in place on save and when
   * an occupation match sets occupationId.
   */
  private lateinit var workExperience: WorkExperience
  /**
   * -1 marks a new entry; 0 or more selects the Edit title and is returned unchanged to the
   * listener.
   */
  private var workExperienceIndex: Int = -1
  private lateinit var userUILanguage: String

  /**
   * Picked dates are kept here and written into the entry only after validate passes, so
   * dismissing the dialog leaves the entry's dates as they were.
   */
  private var startDate: Date? = null
  private var endDate: Date? = null

  private val jobSwipeAPIClient = JobSwipeAPIClient()
  private val recruiterAPIClient = RecruiterAPIClient()

  /**
   * Shows only month and year, e.g. any day in March 2021 displays as "03 2021", though the picker
   * also stores a day.
   */
  private val dateFormatter = SimpleDateFormat("MM yyyy")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.fragment_cv_builder_work_experience_edit, container, false)

    // Views are cached in lateinit fields; onViewCreated reads them, so it depends on this method
    // having run first.
    toolbar = rootView.findViewById(R.id.toolbar)

    jobTitleInputLayout = rootView.findViewById(R.id.jobTitleLayout)
    jobTitleEditText = rootView.findViewById(R.id.jobTitleEditText)

    jobDescriptionInputLayout = rootView.findViewById(R.id.jobDescriptionLayout)
    jobDescriptionEditText = rootView.findViewById(R.id.jobDescriptionEditText)

    companyInputLayout = rootView.findViewById(R.id.companyLayout)
    companyEditText = rootView.findViewById(R.id.companyEditText)

    startDateInputLayout = rootView.findViewById(R.id.startDateLayout)
    startDateEditText = rootView.findViewById(R.id.startDateEditText)

    endDateEditText = rootView.findViewById(R.id.endDateEditText)
    clearEndDateImage = rootView.findViewById(R.id.clearEndDateImage)

    saveButton = rootView.findViewById(R.id.saveButton)

    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    toolbar.setNavigationOnClickListener { dismiss() }

    workExperience = arguments?.getParcelable(ARG_WORKEXPERIENCE) ?: WorkExperience(null, null, "", 0, "", "")
    // The -1 fallback applies only when there are no arguments at all; newInstance always stores
    // an index.
    workExperienceIndex = arguments?.getInt(ARG_WORKEXPERIENCE_INDEX) ?: -1
    userUILanguage = arguments?.getString(ARG_USER_UI_LANGUAGE) ?: ""

    if (workExperienceIndex >= 0) {
      toolbar.setTitle(R.string.Title_Work_Experience_Edit_Work_Experience)
    }
    else {
      toolbar.setTitle(R.string.Title_Work_Experience_Add_Work_Experience)
    }

    startDate = workExperience.startDate
    endDate = workExperience.endDate

    jobTitleEditText.setText(workExperience.jobTitle)
    jobDescriptionEditText.setText(workExperience.description)
    companyEditText.setText(workExperience.companyName)

    workExperience.startDate?.let { startDateEditText.setText(dateFormatter.format(it)) }

    // The end date is optional and has no error layout, so the clear icon shows only while an end
    // date exists.
    clearEndDateImage.visibility = View.GONE
    workExperience.endDate?.let {
      endDateEditText.setText(dateFormatter.format(it))
      clearEndDateImage.visibility = View.VISIBLE
    }

    jobTitleInputLayout.removeErrorOnTextChange()
    jobDescriptionInputLayout.removeErrorOnTextChange()
    companyInputLayout.removeErrorOnTextChange()
    startDateInputLayout.removeErrorOnTextChange()

    // Done on the job title starts the description lookup and consumes the action; other actions
    // return false so normal handling continues.
    jobTitleEditText.setOnEditorActionListener { textView, i, keyEvent ->
      if (i == EditorInfo.IME_ACTION_DONE) {
        attemptToGetDescriptions(textView.text.toString())
        return@setOnEditorActionListener true
      }
      false
    }

    startDateEditText.setOnClickListener {
      val calendar = Calendar.getInstance()
      // The picker opens at the current start date, or today when none is set.
      calendar.time = this.startDate ?: Date()

      val year = calendar.get(Calendar.YEAR)
      val month = calendar.get(Calendar.MONTH)
      val day = calendar.get(Calendar.DAY_OF_MONTH)
      // Calendar.MONTH is zero-based like the picker's month, so i1 goes straight in; picking
      // March gives i1 = 2.
      val datePickerDialog = DatePickerDialog(it.context, { datePicker: DatePicker, i: Int, i1: Int, i2: Int ->
        calendar.set(Calendar.YEAR, i)
        calendar.set(Calendar.MONTH, i1)
        calendar.set(Calendar.DAY_OF_MONTH, i2)
        this.startDate = calendar.time
        startDateEditText.setText(dateFormatter.format(calendar.time))
      }, year, month, day)
      // Caps the picker at the current moment, so no future date can be chosen.
      datePickerDialog.datePicker.maxDate = Date().time
      datePickerDialog.show()
    }

    endDateEditText.setOnClickListener {
      val calendar = Calendar.getInstance()
      calendar.time = this.endDate ?: Date()

      val year = calendar.get(Calendar.YEAR)
      val month = calendar.get(Calendar.MONTH)
      val day = calendar.get(Calendar.DAY_OF_MONTH)
      // Same flow as the start date, and a pick also makes the clear icon visible.
      val datePickerDialog = DatePickerDialog(it.context, { datePicker: DatePicker, i: Int, i1: Int, i2: Int ->
        calendar.set(Calendar.YEAR, i)
        calendar.set(Calendar.MONTH, i1)
        calendar.set(Calendar.DAY_OF_MONTH, i2)
        this.endDate = calendar.time
        endDateEditText.setText(dateFormatter.format(calendar.time))
        clearEndDateImage.visibility = View.VISIBLE
      }, year, month, day)
      datePickerDialog.datePicker.maxDate = Date().time
      datePickerDialog.show()
    }

    // Clearing drops the end date from state and field, so a later save writes a null end date.
    clearEndDateImage.setOnClickListener {
      endDate = null
      endDateEditText.setText(null)
      clearEndDateImage.visibility = View.GONE
    }

    saveButton.setOnClickListener {
      // A title without a description does not save: it flags the empty description and starts the
      // lookup, so the user must press save again.
      if (jobTitleEditText.text.toString().isNotEmpty() && jobDescriptionEditText.text.toString().isEmpty()) {
        jobDescriptionInputLayout.checkIfEmpty()
        attemptToGetDescriptions(jobTitleEditText.text.toString())
        return@setOnClickListener
      }

      if (validate()) {
        workExperience.jobTitle = jobTitleEditText.text.toString()
        workExperience.description = jobDescriptionEditText.text.toString()
        workExperience.companyName = companyEditText.text.toString()
        workExperience.startDate = startDate
        workExperience.endDate = endDate

        // The listener gets the same entry instance plus the original index, then the dialog
        // closes.
        saveListener.onWorkExperienceSavePressed(workExperience, workExperienceIndex)
        this.dismiss()
      }
    }
  }

  private fun attemptToGetDescriptions(text: String) {
    // Nothing happens when the fragment has no context. Only the first occupation found is used,
    // and its id is stored on the entry even if the user later cancels; failures of either call
    // are only logged.
    context?.let { context ->
      recruiterAPIClient.searchForOccupations(text, userUILanguage, context, { occupations ->
        occupations.firstOrNull()?.let { firstMatchingOccupation ->
          workExperience.occupationId = firstMatchingOccupation.id
          jobSwipeAPIClient.fetchOccupations(firstMatchingOccupation.id, context, {
            // Every button dismisses the dialog; only the positive one opens the descriptions, and
            // only if the response carries a descriptions list.
            val alertDialog = CommonUtil.buildAlertDialog(
              getContext(),
              context.getString(R.string.Title_Occupation_Descriptions_Dialog),
              context.getString(R.string.Text_Occupation_Descriptions_Dialog),
              context.resources.getString(R.string.Button_Occupation_Descriptions_Dialog_View_Descriptions),
              context.resources.getString(R.string.Button_Occupation_Descriptions_Dialog_Cancel),
              true
            ) { dialog: DialogInterface, i: Int ->
              dialog.dismiss()
              if (i == DialogInterface.BUTTON_POSITIVE) {
                it?.result?.descriptions?.let {
                  showOccupationDescriptions(it)
                }
              }
            }

            alertDialog.show()
          }, {
            Log.i(TAG, "Unable to fetch occupation descriptions - ${it?.message}")
          })
        }
      }, {
        Log.i(TAG, "Unable to search for occupations - ${it?.message}")
      })
    }
  }

  /**
   * Shown through the child fragment manager, so this fragment is that dialog's parent fragment.
   */
  internal fun showOccupationDescriptions(occupationDescriptions: ArrayList<String>) {
    val dialog = OccupationDescriptionsFragment.newInstance(occupationDescriptions)
    dialog.show(childFragmentManager, OccupationDescriptionsFragment.TAG)
  }

  /**
   * Joins selections with a blank line, e.g. ["A", "B"] becomes "A\n\nB", replacing any existing
   * text; an empty selection leaves the field as it is.
   */
  override fun onOccupationDescriptionsSavePressed(selectedDescriptions: Array<String>) {
    if (selectedDescriptions.isNotEmpty()) {
      val allDescriptions = selectedDescriptions.joinToString(separator = "\n\n")
      jobDescriptionEditText.setText(allDescriptions)
    }
  }

  /**
   * Each check runs without short-circuiting, so every empty required field shows its error at
   * once; a true result from checkIfEmpty counts as a failure.
   */
  private fun validate(): Boolean {
    var success = true
    if (jobTitleInputLayout.checkIfEmpty()) {
      success = false
    }
    if (jobDescriptionInputLayout.checkIfEmpty()) {
      success = false
    }
    if (companyInputLayout.checkIfEmpty()) {
      success = false
    }
    if (startDateInputLayout.checkIfEmpty()) {
      success = false
    }

    return success
  }

  override fun getTheme(): Int {
    return R.style.FullScreenDialog
  }

  /**
   * The parent fragment is tried before the activity; if neither implements the listener this
   * throws, so the host must implement it before showing this dialog.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    saveListener = when {
      parentFragment is WorkExperienceEditFragment.WorkExperienceSaveListener -> parentFragment as WorkExperienceEditFragment.WorkExperienceSaveListener
      activity is WorkExperienceEditFragment.WorkExperienceSaveListener -> activity as WorkExperienceSaveListener
      else -> throw IllegalStateException("Parent fragment or activity does not implement ${WorkExperienceEditFragment.WorkExperienceSaveListener::class.java.name}")
    }
  }

  interface WorkExperienceSaveListener {
    /**
     * The default index -1 follows the same new-entry convention as workExperienceIndex.
     */
    fun onWorkExperienceSavePressed(workExperience: WorkExperience, workExperienceIndex: Int = -1)
  }

  /**
   * Assigned in onAttach and read only by the save button.
   */
  private lateinit var saveListener: WorkExperienceSaveListener

  private lateinit var toolbar: Toolbar
  private lateinit var jobTitleInputLayout: TextInputLayout
  private lateinit var jobTitleEditText: EditText
  private lateinit var jobDescriptionInputLayout: TextInputLayout
  private lateinit var jobDescriptionEditText: EditText
  private lateinit var companyInputLayout: TextInputLayout
  private lateinit var companyEditText: EditText
  private lateinit var startDateInputLayout: TextInputLayout
  private lateinit var startDateEditText: EditText
  private lateinit var endDateEditText: EditText
  private lateinit var clearEndDateImage: ImageView
  private lateinit var saveButton: MaterialButton

  companion object {
    const val TAG = "WorkExperienceFragment"

    const val ARG_WORKEXPERIENCE = "WorkExperience"
    const val ARG_WORKEXPERIENCE_INDEX = "WorkExperience_index"
    const val ARG_USER_UI_LANGUAGE = "userUILanguage"

    /**
     * Omitting the entry and index opens the dialog in add mode with a blank entry; all three
     * values go into the arguments bundle read in onViewCreated.
     */
    @JvmStatic
    fun newInstance(workExperience: WorkExperience? = null, index: Int = -1, userUILanguage: String) =
      WorkExperienceEditFragment().apply {
        arguments = Bundle().apply {
          putParcelable(ARG_WORKEXPERIENCE, workExperience)
          putInt(ARG_WORKEXPERIENCE_INDEX, index)
          putString(ARG_USER_UI_LANGUAGE, userUILanguage)
        }
      }
  }
}
