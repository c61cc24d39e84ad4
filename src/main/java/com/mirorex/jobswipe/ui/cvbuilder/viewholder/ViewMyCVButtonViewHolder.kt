/*
 * Holds the button that opens the finished CV. It has no update method and binds nothing; a press
 * is sent to the section listener as an add request for the View_CV section.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection

class ViewMyCVButtonViewHolder(itemView: View, private val sectionListener: CVBuilderAdapter.CVBuilderSectionListener): RecyclerView.ViewHolder(itemView) {
    private val section = CVBuilderSection.View_CV
    private val viewMyCVButton: MaterialButton = itemView.findViewById(R.id.viewMyCVButton)

    init {
        viewMyCVButton.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }
}
