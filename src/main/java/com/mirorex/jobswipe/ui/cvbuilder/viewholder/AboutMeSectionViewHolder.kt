/*
 * Shows the CV's about-me text in a list row and switches between two states: the text with an
 * edit button, or the inherited add prompt. Clicks on either are forwarded to the adapter's
 * section listener, tagged with the AboutMe section. Construction only hides the edit button, so
 * update must be called on bind to pick the state.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection

class AboutMeSectionViewHolder(itemView: View, sectionListener: CVBuilderAdapter.CVBuilderSectionListener) : AddSectionViewHolder(itemView) {

    private val section = CVBuilderSection.AboutMe

    private val sectionEditButton: MaterialButton = itemView.findViewById(R.id.sectionEditButton)
    private val aboutMeTextView: TextView = itemView.findViewById(R.id.aboutMeTextView)

    init {

        // Invisible rather than gone keeps the button's space in the layout while there is no
        // content.
        sectionEditButton.isInvisible = true
        sectionEditButton.setOnClickListener {

            // Edit is reported only while the button is visible, which is only after update has
            // shown content.
            if (it.isVisible) {
                sectionListener.onSectionEditPressed(section)
            }

        }

        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }

    }

    fun update(aboutMeContent: String?) {

        // Null and an empty string both count as empty, so update(null) shows the add prompt;
        // whitespace-only text such as " " counts as content and is shown.
        if (aboutMeContent.isNullOrEmpty()) {
            aboutMeTextView.text = ""
            aboutMeTextView.isVisible = false
            sectionEditButton.isInvisible = true
            addSectionLayout.isVisible = true
        } else {
            aboutMeTextView.text = aboutMeContent
            aboutMeTextView.isVisible = true
            sectionEditButton.isVisible = true
            addSectionLayout.isVisible = false
        }
    }
}
