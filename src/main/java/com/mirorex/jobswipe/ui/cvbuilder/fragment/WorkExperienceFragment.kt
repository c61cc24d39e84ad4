/*
 * Shows a full-screen dialog where the user edits a list of work experience entries, then hands
 * the whole list to a host listener to save. The list comes in through the arguments bundle and
 * lives in workExperienceList. Every add, edit or delete changes that list and then rebuilds all
 * row views through layoutWorkExperienceViews. Adding and editing go through a child
 * WorkExperienceEditFragment, which reports back through onWorkExperienceSavePressed. The host,
 * found in onAttach, must implement CVBuilderSectionDataUpdateListener, and its success or failure
 * callback decides whether the dialog closes or shows an error.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.model.WorkExperience
import com.mirorex.jobswipe.ui.cvbuilder.model.sortByDate
import com.mirorex.jobswipe.util.CommonUtil

class WorkExperienceFragment : DialogFragment(), View.OnClickListener,
    WorkExperienceEditFragment.WorkExperienceSaveListener {
    /**
     * Set in onAttach, which runs before onViewCreated wires the save button that uses it.
     */
    private lateinit var updateListener: CVBuilderSectionDataUpdateListener

    private lateinit var toolbar: Toolbar

    private lateinit var workExperienceLayout: LinearLayoutCompat
    private lateinit var addRoleButton: Button


    private lateinit var saveButton: MaterialButton
    private lateinit var savingSpinner: ProgressBar

    private lateinit var userUILanguage: String
    /**
     * Holds the entries in the order they were received or added, and edit, update and delete
     * change it by index.
     */
    private lateinit var workExperienceList: ArrayList<WorkExperience>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.fragment_cv_builder_work_experience, container, false)

        // These views are bound here so that onViewCreated can attach listeners to them; reading
        // any of them before onCreateView throws because they are lateinit.
        toolbar = view.findViewById(R.id.toolbar)

        workExperienceLayout = view.findViewById(R.id.workExperienceLayout)
        addRoleButton = view.findViewById(R.id.addRoleButton)

        saveButton = view.findViewById(R.id.saveButton)
        savingSpinner = view.findViewById(R.id.savingSpinner)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // With no arguments the list starts empty and the language is an empty string, so the
        // screen still opens.
        arguments.let {
            workExperienceList =
                it?.getParcelableArrayList(ARG_WORK_EXPERIENCE) ?: ArrayList()
            userUILanguage = it?.getString(ARG_USER_UI_LANGUAGE) ?: ""
        }

        addRoleButton.setOnClickListener {
            showAddWorkExperienceDialog()
        }

        saveButton.setOnClickListener {
            // Showing the spinner and disabling the button before the call stops a second press
            // while a save is running.
            savingSpinner.visibility = View.VISIBLE
            saveButton.isEnabled = false

            // The first lambda runs when the host reports success and closes the dialog; the
            // second gets the server model on failure.
            updateListener.onWorkExperienceSavePressed(
                workExperienceList,
                {
                    dismiss()
                },
                { serverModel ->
                    context?.let { ctxt ->
                        savingSpinner.visibility = View.GONE
                        saveButton.isEnabled = true
                        CommonUtil.buildAlertDialog(
                            ctxt,
                            ctxt.getString(R.string.Popup_Title_Error),
                            serverModel?.message ?: ctxt.getString(R.string.Text_Something_Went_Wrong),
                            ctxt.getString(android.R.string.ok),
                            true,
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }.show()
                    }
                })
        }

        // Runs after the list is read from the arguments, so an empty list opens the add dialog at
        // once.
        layoutWorkExperienceViews()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the activity, so a parent that implements the
        // listener takes priority; a host that implements neither makes attaching throw.
        updateListener = when {
            parentFragment is CVBuilderSectionDataUpdateListener -> {
                parentFragment as CVBuilderSectionDataUpdateListener
            }

            activity is CVBuilderSectionDataUpdateListener -> {
                activity as CVBuilderSectionDataUpdateListener
            }

            else -> {
                throw IllegalStateException(
                    "Parent fragment or activity does not implement " +
                            CVBuilderSectionDataUpdateListener::class.java.name
                )
            }
        }
    }

    /**
     * WorkExperienceEditFragment callback interface interactions
     */
    override fun onWorkExperienceSavePressed(
        workExperience: WorkExperience,
        workExperienceIndex: Int,
    ) {
        // A negative index marks a new entry and appends it; zero or more replaces the entry at
        // that index in workExperienceList.
        if (workExperienceIndex >= 0) {
            updateWorkExperience(workExperience, workExperienceIndex)
        } else {
            addWorkExperience(workExperience)
        }
    }

    /**
     * Edit and Delete Button interactions
     */
    override fun onClick(view: View?) {
        // The row index is read from the tag of the button's parent view; a missing or non-Int tag
        // falls back to index 0.
        if (view != null && view.id == R.id.workExperienceEditButton) {
            (view.parent as? View)?.tag.let { workExperienceIndex ->
                showEditWorkExperienceDialog((workExperienceIndex as? Int) ?: 0)
            }
        } else if (view != null && view.id == R.id.workExperienceDeleteButton) {
            // The delete dialog needs a context, so nothing happens if the fragment is detached.
            context?.let { it ->
                showDeleteWorkExperienceDialog(view.parent as View, it)
            }
        }
    }

    /**
     * Dialogs
     */
    private fun showAddWorkExperienceDialog() {
        // No entry or index is passed, which the edit dialog reports back as a new entry.
        WorkExperienceEditFragment.newInstance(userUILanguage = userUILanguage)
            .show(childFragmentManager, WorkExperienceEditFragment.TAG)
    }

    private fun showEditWorkExperienceDialog(
        workExperienceIndex: Int
    ) {
        // The edit dialog gets the entry and its index and later returns both to
        // onWorkExperienceSavePressed.
        WorkExperienceEditFragment.newInstance(
            workExperienceList[workExperienceIndex],
            workExperienceIndex,
            userUILanguage
        )
            .show(childFragmentManager, WorkExperienceEditFragment.TAG)
    }

    private fun showDeleteWorkExperienceDialog(
        workExperienceContainerView: View,
        context: Context
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.Title_CV_Builder_Delete_Work_Experience_Dialog)
        builder.setMessage(R.string.Text_CV_Builder_Delete_Work_Experience_Dialog)
        builder.setPositiveButton(R.string.Button_Delete) { dialog, _ ->
            removeWorkExperienceAt(workExperienceContainerView.tag as Int)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.Button_CV_Builder_Delete_Education_Dialog_Cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Manipulation Methods of WorkExperience list and view
     */
    private fun addWorkExperience(workExperience: WorkExperience) {
        workExperienceList.add(workExperience)
        layoutWorkExperienceViews()
    }

    private fun updateWorkExperience(
       workExperience: WorkExperience,
       workExperiencePosition: Int,
    ) {
        workExperienceList[workExperiencePosition] = workExperience
        layoutWorkExperienceViews()
    }

    private fun addViewForWorkExperience(
        workExperience: WorkExperience,
        workExperiencePosition: Int
    ) {
        val workExperienceView = CVBuilderHelper.createWorkExperienceItemView(
            workExperience,
            workExperiencePosition,
            showControls = true,
            workExperienceLayout,
            context,
            this
        )

        workExperienceLayout.addView(workExperienceView)
    }

    private fun removeWorkExperienceAt(workExperiencePosition: Int) {
        workExperienceList.removeAt(workExperiencePosition)
        layoutWorkExperienceViews()
    }

    private fun layoutWorkExperienceViews() {
        // All rows are cleared and rebuilt from scratch, so the views always match the current
        // list.
        workExperienceLayout.removeAllViews()

        if (workExperienceList.isNotEmpty()){
            // Rows are built in the order returned by sortByDate, and each row gets its position
            // in that sorted order.
            val sortedList = workExperienceList.sortByDate()

            sortedList.forEachIndexed { workExperiencePosition, workExperience ->
                addViewForWorkExperience(workExperience, workExperiencePosition)
            }
        } else {
            // With no entries left, for example after the last one is deleted, this opens the add
            // dialog automatically.
            addRoleButton.callOnClick()
        }
    }

    /**
     * DialogFragment builds its dialog with the theme returned here, so this style is used in
     * place of the one passed to setStyle.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    companion object {
        const val TAG = "WorkExperienceFragment"

        const val ARG_WORK_EXPERIENCE = "workExperience"
        const val ARG_USER_UI_LANGUAGE = "userUILanguage"

        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @param cvModel CVModel instance
         * @param userUILanguage String user app UI Language
         * @return A new instance of fragment WorkExperienceFragment.
         */
        @JvmStatic
        fun newInstance(
            cvModel: CVModel,
            userUILanguage: String
        ) =
            WorkExperienceFragment().apply {
                // Stores the model's work experience list, or an empty list when result is null,
                // together with the UI language.
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        ARG_WORK_EXPERIENCE,
                        cvModel.result?.deepCopyOfWorkExperience() ?: ArrayList()
                    )
                    putString(ARG_USER_UI_LANGUAGE, userUILanguage)
                }
            }
    }
}
