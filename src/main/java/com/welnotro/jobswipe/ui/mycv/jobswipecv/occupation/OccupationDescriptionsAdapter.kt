/*
 * Adapter for a selectable list of occupation descriptions. Position 0 is a header row, and every
 * later row shows one description. Each description row's view holder gets this adapter as its
 * selection listener. Toggles come back through onDescriptionPressed, which records the chosen
 * indices. The hosting dialog then reads the chosen strings through selectedDescriptions when
 * saving.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.occupation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemOccupationDescriptionBinding
import com.welnotro.jobswipe.databinding.ItemOccupationDescriptionHeaderBinding

class OccupationDescriptionsAdapter(
    private val occupationDescriptions: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OccupationDescriptionSelectionListener {

    enum class OccupationDescriptionViewType {
        Header,
        Description,
    }

    /**
     * Holds indices into occupationDescriptions, not adapter positions. They are kept in the order
     * the rows were selected.
     */
    private var selectedDescriptionIds: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // View types are the enum ordinals, so they must match what getItemViewType returns.
            OccupationDescriptionViewType.Header.ordinal -> {
                val binding = ItemOccupationDescriptionHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                OccupationDescriptionHeaderViewHolder(binding)
            }
            else -> {
                val binding = ItemOccupationDescriptionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                OccupationDescriptionViewHolder(binding, this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            OccupationDescriptionViewType.Description.ordinal -> {
                // The header sits at position 0, so description positions are shifted by one. With
                // three descriptions there are four rows, and position 2 shows
                // occupationDescriptions[1].
                if (position > 0) {
                    // adjust for header position
                    val descriptionPosition = position - 1
                    val description: String = occupationDescriptions[descriptionPosition]
                    val viewHolder = holder as OccupationDescriptionViewHolder
                    viewHolder.update(description, descriptionPosition)
                }
            }
            else -> {
                /* No-op */
            }
        }
    }

    // one extra row for the header
    override fun getItemCount(): Int = occupationDescriptions.count() + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> OccupationDescriptionViewType.Header.ordinal
            else -> OccupationDescriptionViewType.Description.ordinal
        }
    }

    /**
     * The index is matched by value: remove here takes an element, not a position, so it deletes
     * the entry equal to index.
     */
    override fun onDescriptionPressed(index: Int, selected: Boolean) {
        if (selected) {
            selectedDescriptionIds.add(index)
        } else {
            selectedDescriptionIds.remove(index)
        }
    }

    /**
     * Strings come back in selection order rather than list order, so choosing item 2 and then
     * item 0 yields [item 2, item 0].
     */
    fun selectedDescriptions(): Array<String> {
        return selectedDescriptionIds.map { occupationDescriptions[it] }.toTypedArray()
    }
}
