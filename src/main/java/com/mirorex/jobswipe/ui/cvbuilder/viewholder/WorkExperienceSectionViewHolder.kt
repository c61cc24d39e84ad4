/*
 * Binds the work experience list into its CV builder card and offers a way to say there is none
 * yet. With entries, update rebuilds the rows in date order, shows the edit button and hides both
 * the add prompt and the no-experience button. With a null or empty list, it shows those two
 * instead. Edit and add requests go to the shared section listener with the WorkExperience
 * section, while the no-experience button only opens a dialog built here.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import com.mirorex.jobswipe.ui.cvbuilder.model.WorkExperience
import com.mirorex.jobswipe.ui.cvbuilder.model.sortByDate

class WorkExperienceSectionViewHolder(itemView: View, private val sectionListener: CVBuilderAdapter.CVBuilderSectionListener): AddSectionViewHolder(itemView) {
    private val section = CVBuilderSection.WorkExperience
    private val sectionEditButton: MaterialButton = itemView.findViewById(R.id.sectionEditButton)
    private val noExperienceYetButton: MaterialButton = itemView.findViewById(R.id.noExperienceYetButton)
    private val workExperienceLayout: LinearLayoutCompat = itemView.findViewById(R.id.workExperienceLayout)

    init {
        addSectionRequiredLabelTextView.visibility = View.GONE
        // Starts INVISIBLE so it keeps its space; update shows it only when entries exist.
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE)
                sectionListener.onSectionEditPressed(section)
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
        // The dialog's only button closes it; nothing is sent to the section listener and no state
        // changes, so the empty layout stays as it was after confirming.
        noExperienceYetButton.setOnClickListener {
            // Show confirmation
            val alertDialogBuilder = AlertDialog.Builder(itemView.context).also {
                it.setTitle(R.string.Title_CV_Builder_No_Experience_Dialog)
                it.setMessage(R.string.Text_CV_Builder_No_Experience_Dialog)
                it.setPositiveButton(R.string.Button_CV_Builder_No_Experience_Dialog_Confirm) { alertDialog, _ ->
                    alertDialog.dismiss()
                }
            }
            alertDialogBuilder.show()
        }
    }

    fun update(workExperienceList: ArrayList<WorkExperience>?) {
        if (workExperienceList != null && workExperienceList.isNotEmpty()) {
            // Old rows are cleared first; in the empty case they are only hidden with the layout,
            // not removed.
            workExperienceLayout.removeAllViews()
            workExperienceLayout.invalidate()
            // Rows follow the order sortByDate returns, and the index passed for each row is its
            // place in that order; tapping a row asks for the section edit.
            workExperienceList.sortByDate().forEachIndexed { index, workExperience ->
                val itemView = CVBuilderHelper.createWorkExperienceItemView(workExperience, index, false, workExperienceLayout, itemView.context) {
                    sectionListener.onSectionEditPressed(section)
                }
                workExperienceLayout.addView(itemView)
            }
            sectionEditButton.visibility = View.VISIBLE
            addSectionLayout.visibility = View.GONE
            workExperienceLayout.visibility = View.VISIBLE
            // The no-experience choice is offered only while the list is null or empty.
            noExperienceYetButton.visibility = View.GONE
        } else {
            sectionEditButton.visibility = View.INVISIBLE
            addSectionLayout.visibility = View.VISIBLE
            workExperienceLayout.visibility = View.GONE
            noExperienceYetButton.visibility = View.VISIBLE
        }
    }
}
