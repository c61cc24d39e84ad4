/*
 * Binds the skills list into its CV builder card, one row per skill in the given order. update
 * switches between the row list with an edit button and the add prompt. Taps on the button, on a
 * row or on the add prompt go to the shared section listener with the Skills section.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import com.mirorex.jobswipe.ui.cvbuilder.model.Skill

class SkillsSectionViewHolder(itemView: View, private val sectionListener: CVBuilderAdapter.CVBuilderSectionListener): AddSectionViewHolder(itemView) {
    private val section = CVBuilderSection.Skills
    private val skillsLayout: LinearLayoutCompat = itemView.findViewById(R.id.skillsLayout)
    private val sectionEditButton: MaterialButton = itemView.findViewById(R.id.sectionEditButton)

    init {
        addSectionRequiredLabelTextView.visibility = View.GONE
        // Starts INVISIBLE so it keeps its space; update shows it only when there are skills.
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE)
                sectionListener.onSectionEditPressed(section)
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }

    fun update(skills: ArrayList<Skill>?) {
        if (skills != null && skills.isNotEmpty()) {
            // Rows are cleared before adding so a rebound holder does not repeat them.
            skillsLayout.removeAllViews()
            skillsLayout.invalidate()
            // Skills keep the caller's order; each row gets its list index and asks for the
            // section edit when tapped.
            skills.forEachIndexed { index, skill ->
                val itemView = CVBuilderHelper.createSkillsItemView(skill, index, false, skillsLayout, itemView.context) {
                    sectionListener.onSectionEditPressed(section)
                }
                skillsLayout.addView(itemView)
            }
            sectionEditButton.visibility = View.VISIBLE
            addSectionLayout.visibility = View.GONE
        } else {
            // Unlike the language and work experience holders, the empty case removes the rows,
            // because skillsLayout itself is never hidden here.
            skillsLayout.removeAllViews()
            sectionEditButton.visibility = View.INVISIBLE
            addSectionLayout.visibility = View.VISIBLE
        }
    }
}
