/*
 * Shows the skills section of the CV list. With no skills it shows only the add-section prompt;
 * otherwise it shows one row per skill plus an edit button. Taps on the prompt, on the edit button
 * or on any row go to the section listener, tagged as the Skills section.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.skills

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnotro.jobswipe.databinding.ItemMycvSkillsSectionViewBinding
import com.welnotro.jobswipe.network.model.Skill
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAddSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.google.android.material.button.MaterialButton

class SkillsSectionViewHolder(
    binding: ItemMycvSkillsSectionViewBinding,
    private val jobSwipeCVViewHelper: JobSwipeCVViewHelper,
    private val sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) : JobSwipeCVAddSectionViewHolder(binding.addSectionLayout, binding.root) {

    private val section = JobSwipeCVSection.Skills

    private val skillsLayout: LinearLayoutCompat = binding.skillsLayout
    private val sectionEditButton: MaterialButton = binding.sectionEditButton

    init {
        // The required label is always hidden for this section. The edit button starts invisible
        // and only becomes visible once update receives skills.
        addSectionRequiredLabelTextView.visibility = View.GONE
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener { v ->
            if (v.visibility == View.VISIBLE) {
                sectionListener.onSectionEditPressed(section)
            }
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }

    fun update(skills: ArrayList<Skill>?) {
        // Null and empty lists are handled the same way: old rows are cleared, the edit button
        // hides and only the add prompt shows.
        if (skills.isNullOrEmpty()) {
            skillsLayout.removeAllViews()
            sectionEditButton.visibility = View.INVISIBLE
            addSectionLayout.visibility = View.VISIBLE
        } else {
            skillsLayout.removeAllViews()
            skillsLayout.invalidate()
            // Rows are rebuilt from scratch on every call. Each skill's list index is passed as
            // its position, and tapping any row opens the section editor.
            skills.forEachIndexed { i, s ->
                val skillView = jobSwipeCVViewHelper.createSkillsItemView(s, i, false, skillsLayout, itemView.context) {
                    sectionListener.onSectionEditPressed(section)
                }
                skillsLayout.addView(skillView)
            }
            sectionEditButton.visibility = View.VISIBLE
            addSectionLayout.visibility = View.GONE
        }
    }

}
