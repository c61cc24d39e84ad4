/*
 * Shows gig types as checkboxes labelled in uiLanguage and reports each user toggle through
 * itemUpdated. Submitted lists are diffed with GIG_DIFF_CALLBACK, and each bind runs update before
 * attaching the toggle listener.
 */
package com.welnotro.jobswipe.ui.jobs.gig

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.GigListItemBinding

class GigListAdapter(private val uiLanguage: String,
                     private val itemUpdated: (item: SelectableGigItem, selected: Boolean) -> Unit)
    : androidx.recyclerview.widget.ListAdapter<SelectableGigItem, GigListAdapter.GigItemViewHolder>(GIG_DIFF_CALLBACK) {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
            GigItemViewHolder(
                    GigListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                    uiLanguage
            )

    override fun onBindViewHolder(viewHolder: GigItemViewHolder, position: Int) {
        val item = getItem(position)

        // Clearing the listener first keeps update's isChecked assignment on a recycled view from
        // firing the callback of the item it showed before.
        viewHolder.binding.checkbox.setOnCheckedChangeListener(null)
        viewHolder.update(item)

        // The lambda captures this bind's item, so each toggle reports the item now shown.
        viewHolder.binding.checkbox.setOnCheckedChangeListener { cb, checked ->
            itemUpdated(item, checked)
        }
    }

    class GigItemViewHolder(val binding: GigListItemBinding,
                            val uiLanguage: String)
        : RecyclerView.ViewHolder(binding.root) {

        fun update(item: SelectableGigItem) {
            binding.checkbox.text = item.gigType.translatedTitle(uiLanguage)
            binding.checkbox.isChecked = item.selected
        }
    }
}
