/*
 * Shows a full-screen dialog for editing the education entries of a CV. newInstance packs the
 * entries and the education levels into the arguments, and onViewCreated reads them into
 * educationList. Each add, edit or delete changes that list and then calls layoutEducationViews,
 * which rebuilds every row. Adding and editing open EducationEditFragment as a child dialog, which
 * reports back through onEducationSavePressed. Save hands the whole list to updateListener, which
 * onAttach sets, so it is ready before any button is wired.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.model.ConfigModel
import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.model.Education
import com.mirorex.jobswipe.ui.cvbuilder.model.sortByEducationLevel
import com.mirorex.jobswipe.util.CommonUtil

class EducationFragment : DialogFragment(), View.OnClickListener,
    EducationEditFragment.EducationSaveListener {
    private lateinit var toolbar: Toolbar
    private lateinit var educationLayout: LinearLayoutCompat
    private lateinit var addEducationButton: MaterialButton
    /**
     * Public, and used during a save to block repeated presses until the failure callback enables
     * it again.
     */
    lateinit var saveButton: MaterialButton
    lateinit var savingSpinner: ProgressBar
    /**
     * The one list that add, update, remove and save all work on, read from the arguments in
     * onViewCreated.
     */
    private lateinit var educationList: ArrayList<Education>
    private lateinit var educationLevels: ArrayList<ConfigModel.Result.EducationLevel>
    /**
     * Set in onAttach, which runs before onViewCreated, so the save handler can use it without a
     * check.
     */
    private lateinit var updateListener: CVBuilderSectionDataUpdateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView: View =
            inflater.inflate(R.layout.fragment_cv_builder_education, container, false)
        toolbar = rootView.findViewById(R.id.toolbar)
        educationLayout = rootView.findViewById(R.id.educationLayout)
        addEducationButton = rootView.findViewById(R.id.addEducationButton)
        saveButton = rootView.findViewById(R.id.saveButton)
        savingSpinner = rootView.findViewById(R.id.savingSpinner)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Null arguments or a missing key give an empty list, and layoutEducationViews then opens
        // the add dialog straight away.
        educationList = arguments?.getParcelableArrayList(ARG_EDUCATION) ?: ArrayList()
        educationLevels = arguments?.getParcelableArrayList(ARG_EDUCATION_LEVELS) ?: ArrayList()
        addEducationButton.setOnClickListener {
            showAddEducationDialog()
        }
        saveButton.setOnClickListener {
            // The spinner stays visible until a callback returns: success dismisses the dialog,
            // and failure hides the spinner and enables the button again.
            savingSpinner.visibility = View.VISIBLE
            saveButton.isEnabled = false
            updateListener.onEducationSavePressed(educationList,
                {
                    dismiss()
                }, { model: ServerModel? ->
                    context?.let {
                        savingSpinner.visibility = View.GONE
                        saveButton.isEnabled = true
                        CommonUtil.buildAlertDialog(
                            it,
                            it.getString(R.string.Popup_Title_Error),
                            model?.message ?: it.getString(R.string.Text_Something_Went_Wrong),
                            it.getString(android.R.string.ok), true
                        ) { dialog, which -> dialog?.dismiss() }.show()
                    }
                })
        }
        layoutEducationViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked first, so it wins when both it and the activity implement
        // the listener.
        when {
            parentFragment is CVBuilderSectionDataUpdateListener -> updateListener =
                parentFragment as CVBuilderSectionDataUpdateListener
            activity is CVBuilderSectionDataUpdateListener -> updateListener =
                activity as CVBuilderSectionDataUpdateListener
            else -> throw IllegalStateException("Parent fragment or activity does not implement ${CVBuilderSectionDataUpdateListener::class.java.name}")
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    /**
     * Any index of zero or more replaces that entry in place, and any negative index appends a new
     * one.
     */
    override fun onEducationSavePressed(education: Education, educationIndex: Int) {
        if (educationIndex >= 0) {
            updateEducation(education, educationIndex)
        } else {
            addEducation(education)
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.educationEditButton) {
            // The row's parent carries the position as its tag. A missing or non-Int tag falls
            // back to 0, so the first entry opens for editing.
            showEditEducationDialog((v.parent as? View)?.tag as? Int ?: 0)
        } else if (v != null && v.id == R.id.educationDeleteButton) {
            // The container view is passed on, and its tag is read only when the user confirms.
            context?.let { showDeleteEducationDialog(v.parent as View, it) }
        }
    }

    private fun showAddEducationDialog() {
        EducationEditFragment.newInstance()
            .show(childFragmentManager, EducationEditFragment.TAG)
    }

    private fun showEditEducationDialog(educationIndex: Int) {
        EducationEditFragment.newInstance(educationList[educationIndex], educationIndex)
            .show(childFragmentManager, EducationEditFragment.TAG)
    }

    private fun showDeleteEducationDialog(educationContainerView: View, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.Title_CV_Builder_Delete_Education_Dialog)
        builder.setMessage(R.string.Text_CV_Builder_Delete_Education_Dialog)
        // Casts the container's tag to Int when Delete is pressed, then removes the entry at that
        // position.
        builder.setPositiveButton(R.string.Button_Delete) { dialog, _ ->
            val index = educationContainerView.tag as Int
            removeEducation(index)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.Button_CV_Builder_Delete_Education_Dialog_Cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    private fun addEducation(education: Education) {
        educationList.add(education)
        layoutEducationViews()
    }

    private fun updateEducation(education: Education, educationPosition: Int) {
        // The position must be within the list's range, or the assignment throws.
        educationList[educationPosition] = education
        layoutEducationViews()
    }

    private fun addViewForEducation(
        education: Education,
        educationPosition: Int,
    ) {
        // Passes this fragment as the click listener, so onClick handles the row's edit and delete
        // button ids.
        educationLayout.addView(
            CVBuilderHelper.createEducationItemView(
                education,
                educationPosition,
                true,
                educationLayout,
                context,
                this@EducationFragment
            )
        )
    }

    private fun removeEducation(educationPosition: Int) {
        educationList.removeAt(educationPosition)
        layoutEducationViews()
    }

    private fun layoutEducationViews() {
        // Every row is cleared first, so a rebuild after any change never shows the same row
        // twice.
        educationLayout.removeAllViews()
        if (educationList.isNotEmpty()) {
            // Each row gets its position in the list that sortByEducationLevel returns, and that
            // position is what the edit and delete handlers later read back.
            educationList.sortByEducationLevel(educationLevels).apply {
                this.forEachIndexed { index, education ->
                    addViewForEducation(education, index)
                }
            }
        } else {
            // With no entries, the add dialog opens on its own, for example on first open or after
            // the last entry is deleted.
            addEducationButton.callOnClick()
        }
    }
    companion object {
        const val TAG = "EducationFragment"
        const val ARG_EDUCATION = "education"
        const val ARG_EDUCATION_LEVELS = "education_levels"
        @JvmStatic
        fun newInstance(cvModel: CVModel, configModel: ConfigModel): EducationFragment {
            // Entries come from cvModel through deepCopyOfEducation and levels from the config. A
            // null result on either model stores an empty list.
            return EducationFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        ARG_EDUCATION,
                        cvModel.result?.deepCopyOfEducation() ?: arrayListOf()
                    )
                    putParcelableArrayList(
                        ARG_EDUCATION_LEVELS,
                        configModel.result?.educationLevels ?: arrayListOf()
                    )
                }
            }
        }
    }
}
