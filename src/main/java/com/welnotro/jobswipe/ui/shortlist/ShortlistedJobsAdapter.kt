/*
 * Renders shortlist items in a RecyclerView, turning each Header item into an apply-all row and
 * each Job item into a job card. getItemViewType picks the view type from the item's subtype, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then hands the item and the
 * shared Listener to the holder, so taps reach the caller. List updates are diffed through
 * DIFF_CALLBACK.
 */
package com.welnotro.jobswipe.ui.shortlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemShortlistApplyAllBinding
import com.welnotro.jobswipe.databinding.ItemShortlistedJobBinding

class ShortlistedJobsAdapter(
    private val listener: Listener
) : ListAdapter<ShortlistedItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else branch, so it depends on Header and Job being the only subtypes of
     * ShortlistedItem; a new subtype needs its own type constant here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ShortlistedItem.Header -> TYPE_HEADER
        is ShortlistedItem.Job -> TYPE_JOB
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> ShortlistedApplyAllViewHolder(
                ItemShortlistApplyAllBinding.inflate(inflater, parent, false)
            )
            TYPE_JOB -> ShortlistedViewHolder(
                ItemShortlistedJobBinding.inflate(inflater, parent, false)
            )
            else -> error("Invalid viewType for ShortlistedJobs")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is ShortlistedItem.Job -> (holder as? ShortlistedViewHolder)?.update(item, listener)
            is ShortlistedItem.Header -> (holder as? ShortlistedApplyAllViewHolder)?.update {
                listener.applyToAllClicked()
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_JOB = 1
    }

    /**
     * One implementation is shared by every holder, and each job callback receives the bound item.
     */
    interface Listener {
        fun jobClicked(item: ShortlistedItem.Job)
        fun removeClicked(item: ShortlistedItem.Job)
        fun emailClicked(item: ShortlistedItem.Job)
        fun applyClicked(item: ShortlistedItem.Job)
        fun applyToAllClicked()
        fun statusClicked(item: ShortlistedItem.Job)
    }
}
