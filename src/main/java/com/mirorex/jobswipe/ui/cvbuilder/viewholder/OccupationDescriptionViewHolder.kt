/*
 * Shows one selectable occupation description with a tick indicator and reports each tap to the
 * selection listener. update stores the item's index in the text view's tag and sets the starting
 * selection; the click handler then toggles the local flag and sends that index with the new
 * state.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.ui.cvbuilder.adapter.OccupationDescriptionSelectionListener

class OccupationDescriptionViewHolder(itemView: View, private val descriptionSelectionListener: OccupationDescriptionSelectionListener): RecyclerView.ViewHolder(itemView) {
    private val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
    private val selectedIndicatorImageView: ImageView = itemView.findViewById(R.id.selectedIndicatorImageView)
    /**
     * Mirrors the indicator and is overwritten on every update, so a recycled holder takes the
     * state passed in, not the previous item's.
     */
    private var selected: Boolean = false

    init {
        itemView.setOnClickListener {
            selected = !selected
            selectedIndicatorImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // update must run before any tap, since the index is read back from the tag set there.
            descriptionSelectionListener.onDescriptionPressed(descriptionTextView.tag as Int, selected)
        }
    }

    fun update(description: String, index: Int,  selected: Boolean = false) {
        descriptionTextView.text = description
        descriptionTextView.tag = index
        this.selected = selected
        selectedIndicatorImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
