/*
 * Binds the work experience row of the CV builder list in one of two states. With entries, it
 * shows one item view per entry in sortByDate order and an edit button that works. With a null or
 * empty list, it shows the add prompt and the "no experience yet" button. Clicks are wired once in
 * init, and each one passes the WorkExperience section to sectionListener. update must run on
 * every bind, because it alone sets the visibilities and rebuilds the item views.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemMycvWorkExperienceSectionViewBinding
import com.welnotro.jobswipe.network.model.WorkExperience
import com.welnotro.jobswipe.network.model.sortByDate
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAddSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.button.MaterialButton

/**
 * Row for the work experience section, with an extra button for users who have no experience yet.
 */
class WorkExperienceSectionViewHolder(
    binding: ItemMycvWorkExperienceSectionViewBinding,
    private val jobSwipeCVViewHelper: JobSwipeCVViewHelper,
    private val sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) : JobSwipeCVAddSectionViewHolder(binding.addSectionLayout, binding.root) {

    /**
     * Passed with every edit and add callback so the listener knows which CV section acted.
     */
    private val section = JobSwipeCVSection.WorkExperience
    private val workExperienceLayout: LinearLayoutCompat = binding.workExperienceLayout
    private val sectionEditButton: MaterialButton = binding.sectionEditButton
    private val noExperienceYetButton: MaterialButton = binding.noExperienceYetButton

    init {
        addSectionRequiredLabelTextView.visibility = View.GONE
        // Hidden until update finds entries; INVISIBLE keeps the button's space in the layout.
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE) {
                sectionListener.onSectionEditPressed(section)
            }
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
        // The "no experience yet" button only shows an information dialog; it changes no data.
        noExperienceYetButton.setOnClickListener {
            itemView.context.run {
                showSimpleAlert(
                    message = getString(R.string.text_cv_builder_no_experience_dialog),
                    title = getString(R.string.title_cv_builder_no_experience_dialog),
                    positiveButtonString = R.string.button_cv_builder_no_experience_dialog_confirm
                )
            }
        }
    }

    fun update(workExperienceList: ArrayList<WorkExperience>?) {
        if (!workExperienceList.isNullOrEmpty()) {
            // Clear views from earlier binds, since this holder is reused.
            workExperienceLayout.removeAllViews()
            workExperienceLayout.invalidate()
            // Each entry's index is its position after sorting: three entries give views 0, 1 and
            // 2 in date order, and tapping any of them raises the same edit callback as the edit
            // button.
            workExperienceList.sortByDate().forEachIndexed { index, workExperience ->
                val view = jobSwipeCVViewHelper.createWorkExperienceItemView(
                    workExperience, index, false, workExperienceLayout, itemView.context
                ) { sectionListener.onSectionEditPressed(section) }
                workExperienceLayout.addView(view)
            }
            sectionEditButton.visibility = View.VISIBLE
            addSectionLayout.visibility = View.GONE
            workExperienceLayout.visibility = View.VISIBLE
            // The no-experience button is offered only while the list is empty.
            noExperienceYetButton.visibility = View.GONE
        } else {
            // Item views from an earlier bind stay in the hidden layout until the next bind with
            // entries clears them.
            sectionEditButton.visibility = View.INVISIBLE
            addSectionLayout.visibility = View.VISIBLE
            workExperienceLayout.visibility = View.GONE
            noExperienceYetButton.visibility = View.VISIBLE
        }
    }
}
