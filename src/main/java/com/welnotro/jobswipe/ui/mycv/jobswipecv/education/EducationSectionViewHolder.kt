/*
 * Binds the education section of the CV list. The constructor wires the section edit button and
 * the inherited add-section layout to the section listener. After that, update either fills the
 * layout with one item per entry, sorted by education level, or shows only the add-section layout.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.education

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnotro.jobswipe.databinding.ItemMycvEducationSectionViewBinding
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.Education
import com.welnotro.jobswipe.network.model.sortByEducationLevel
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAddSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.google.android.material.button.MaterialButton

class EducationSectionViewHolder(
    binding: ItemMycvEducationSectionViewBinding,
    private val jobSwipeCVViewHelper: JobSwipeCVViewHelper,
    private val sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) :
    JobSwipeCVAddSectionViewHolder(binding.addSectionLayout, binding.root) {

    private val section = JobSwipeCVSection.Education
    private val educationAndQualificationsLayout: LinearLayoutCompat = binding.educationAndQualificationsLayout
    private val sectionEditButton: MaterialButton = binding.sectionEditButton

    init {
        // Starts INVISIBLE rather than GONE, and the click handler below ignores taps unless the
        // button is visible, so editing works only after update has shown entries.
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener { view: View ->
            if (view.visibility == View.VISIBLE) {
                sectionListener.onSectionEditPressed(section)
            }
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }

    fun update(educationList: ArrayList<Education>?, configModel: ConfigModel?) {
        // The == true check treats a null list the same as an empty one.
        if (educationList?.isNotEmpty() == true) {
            // Clearing first stops a rebound holder from stacking new item views on top of old
            // ones.
            educationAndQualificationsLayout.removeAllViews()
            educationAndQualificationsLayout.invalidate()

            // If the config has no education levels, this block is skipped and the empty state
            // below is shown even for a non-empty list; for example, two entries with a null
            // configModel still show only the add layout.
            configModel?.result?.educationLevels?.let { educationLevels ->
                educationList.sortByEducationLevel(educationLevels).forEachIndexed { index, education ->
                    val view = jobSwipeCVViewHelper.createEducationItemView(
                        education,
                        index,
                        false,
                        educationAndQualificationsLayout,
                        itemView.context,
                    ) { sectionListener.onSectionEditPressed(section) }
                    educationAndQualificationsLayout.addView(view)
                }

                educationAndQualificationsLayout.visibility = View.VISIBLE
                sectionEditButton.visibility = View.VISIBLE
                addSectionLayout.visibility = View.GONE
                // Returning here skips the empty-state settings below.
                return
            }

        }

        sectionEditButton.visibility = View.INVISIBLE
        educationAndQualificationsLayout.visibility = View.GONE
        addSectionLayout.visibility = View.VISIBLE
    }
}
