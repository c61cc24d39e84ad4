/*
 * A row of the occupation description list that flips its own selection on each press, showing or
 * hiding the indicator and passing the row's index and new state to the listener. update must bind
 * the row before any press, since a press reads the index from the tag.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.occupation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemOccupationDescriptionBinding

class OccupationDescriptionViewHolder(
    private val binding: ItemOccupationDescriptionBinding,
    private val descriptionSelectionListener: OccupationDescriptionSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    private var selected: Boolean = false

    init {
        itemView.setOnClickListener {
            selected = !selected
            binding.selectedIndicatorImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // The tag holds the index set in update.
            descriptionSelectionListener.onDescriptionPressed(binding.descriptionTextView.tag as Int, selected)
        }
    }

    /**
     * Leaving out selected clears any selection a recycled holder still shows.
     */
    fun update(description: String, index: Int, selected: Boolean = false) {
        binding.descriptionTextView.text = description
        binding.descriptionTextView.tag = index
        this.selected = selected
        binding.selectedIndicatorImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
