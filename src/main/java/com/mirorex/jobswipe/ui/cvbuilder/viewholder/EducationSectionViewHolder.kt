/*
 * Renders the CV's education entries as child views inside one container row, ordered by the
 * education levels from the app config. Each update rebuilds the container from scratch, so rows
 * do not pile up across rebinds. The edit button, the add prompt and the click callback handed to
 * each entry view all report to the same section listener with the Education section. Construction
 * hides the edit button until update finds entries.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.model.ConfigModel
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import com.mirorex.jobswipe.ui.cvbuilder.model.Education
import com.mirorex.jobswipe.ui.cvbuilder.model.sortByEducationLevel

class EducationSectionViewHolder(
    itemView: View,
    private val sectionListener: CVBuilderAdapter.CVBuilderSectionListener
) :
    AddSectionViewHolder(itemView) {

    private val section = CVBuilderSection.Education

    private val educationAndQualificationsLayout: LinearLayoutCompat =
        itemView.findViewById(R.id.educationAndQualificationsLayout)

    private val sectionEditButton: MaterialButton = itemView.findViewById(R.id.sectionEditButton)

    init {

        sectionEditButton.isInvisible = true
        sectionEditButton.setOnClickListener {

            if (it.isVisible) {
                sectionListener.onSectionEditPressed(section)
            }

        }

        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }

    }

    /**
     * configModel supplies result.educationLevels for the ordering. With two entries, the
     * container gets two views, at positions 0 and 1 in sorted order.
     */
    fun update(educationList: ArrayList<Education>?, configModel: ConfigModel) {

        // On an empty or null list the previously added rows are cleared and the list is hidden;
        // the edit button and add prompt change too.
        if (educationList.isNullOrEmpty()) {
            educationAndQualificationsLayout.removeAllViews()
            educationAndQualificationsLayout.isVisible = false
            sectionEditButton.isInvisible = true
            addSectionLayout.isVisible = true
        } else {

            // Clearing first stops views from the previous bind from staying. For example,
            // rebinding with 3 entries after 2 gives 3 rows, not 5.
            educationAndQualificationsLayout.removeAllViews()
            educationAndQualificationsLayout.invalidate()

            // The index passed as position follows the sorted order, not the order of the incoming
            // list.
            educationList
                .sortByEducationLevel(configModel.result.educationLevels)
                .forEachIndexed { index, education ->

                    val educationView = CVBuilderHelper.createEducationItemView(
                        education = education,
                        position = index,
                        showControls = false,
                        parent = educationAndQualificationsLayout,
                        context = itemView.context,
                        onClickListener = {
                            sectionListener.onSectionEditPressed(section)
                        }
                    )

                    educationAndQualificationsLayout.addView(educationView)

                }

            // The container is shown only after all rows are added, and the edit button and add
            // prompt then switch to the filled state.
            educationAndQualificationsLayout.isVisible = true
            sectionEditButton.isVisible = true
            addSectionLayout.isVisible = false

        }


    }

}
