/*
 * Shows the CV's home address, read from the model's result, and switches between the address with
 * an edit button and the inherited add prompt. The address text and the edit button share one
 * listener that reports an edit for the HomeAddress section, while the add prompt reports an add.
 * Unlike the other section rows shown here, construction does not hide the edit button, so its
 * state before the first update comes from the layout.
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
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel

class HomeAddressSectionViewHolder(itemView: View, sectionListener: CVBuilderAdapter.CVBuilderSectionListener) :
    AddSectionViewHolder(itemView) {

    private val section = CVBuilderSection.HomeAddress

    private val homeAddressTextView: TextView = itemView.findViewById(R.id.homeAddressTextView)
    private val sectionEditButton: MaterialButton = itemView.findViewById(R.id.sectionEditButton)

    init {

        // Both the text and the button must be visible before reporting, so a hidden address or
        // button does not start an edit.
        val screenInsteadEditListener = View.OnClickListener {

            if (it.isVisible) {
                sectionListener.onSectionEditPressed(section)
            }

        }

        sectionEditButton.setOnClickListener(screenInsteadEditListener)
        homeAddressTextView.setOnClickListener(screenInsteadEditListener)

        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }

    }

    fun update(cvModel: CVModel) {

        // A null result gives a null address, which then takes the empty branch, the same as an
        // empty string.
        val address = cvModel.result?.address()

        // Empty hides the text and edit button and shows the add prompt; any non-empty address
        // shows the text and button and hides the prompt.
        if (address.isNullOrEmpty()) {
            homeAddressTextView.text = ""
            homeAddressTextView.isVisible = false
            sectionEditButton.isInvisible = true
            addSectionLayout.isVisible = true
        } else {
            homeAddressTextView.text = address
            homeAddressTextView.isVisible = true
            sectionEditButton.isVisible = true
            addSectionLayout.isVisible = false
        }


    }
}
