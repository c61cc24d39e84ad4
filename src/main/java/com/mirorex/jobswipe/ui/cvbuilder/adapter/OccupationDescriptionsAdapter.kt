/*
 * Lists occupation descriptions below a single header row and records which ones the user selects.
 * Position 0 is the header, and position n shows occupationDescriptions[n - 1]. The adapter passes
 * itself to each description holder as its listener, so toggles come back into
 * onDescriptionPressed. selectedDescriptions later turns the stored indices back into strings.
 */
package com.mirorex.jobswipe.ui.cvbuilder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.OccupationDescriptionHeaderViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.OccupationDescriptionViewHolder

class OccupationDescriptionsAdapter(private val occupationDescriptions: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OccupationDescriptionSelectionListener {
    private var selectedDescriptionIds = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == OccupationDescriptionViewType.Header.ordinal) {
            OccupationDescriptionHeaderViewHolder(
                inflater.inflate(
                    R.layout.item_occupation_description_header,
                    parent,
                    false
                )
            )
        } else {
            OccupationDescriptionViewHolder(
                inflater.inflate(
                    R.layout.item_occupation_description,
                    parent,
                    false
                ),
                this
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header binds no data; for example, position 3 binds occupationDescriptions[2] with
        // index 2, the index reported back on press.
        if (position > 0)
            (holder as OccupationDescriptionViewHolder).update(
                occupationDescriptions[position - 1],
                position - 1
            )
    }

    /**
     * With no descriptions this gives one row, the header alone.
     */
    override fun getItemCount(): Int {
        return occupationDescriptions.size + 1 //one is for the header
    }

    enum class OccupationDescriptionViewType {
        Header,
        Description;
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) OccupationDescriptionViewType.Header.ordinal else OccupationDescriptionViewType.Description.ordinal
    }

    /**
     * Indices are kept in press order; a repeated select adds the index again, and a deselect
     * removes only its first entry.
     */
    override fun onDescriptionPressed(index: Int, selected: Boolean) {
        if (selected)
            selectedDescriptionIds.add(index)
        else
            selectedDescriptionIds.remove(index)
    }

    /**
     * Maps the stored indices to their strings in that order, and with nothing selected it returns
     * an empty array.
     */
    fun selectedDescriptions(): Array<String> {
        return selectedDescriptionIds.map { occupationDescriptions[it] }
            .toTypedArray()
    }
}
