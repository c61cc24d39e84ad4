/*
 * Binds paged shortlist entries to rows inflated from the shortlisted-job item layout. Paging
 * diffs incoming pages with PAGING_DIFF_CALLBACK, and each bound row gets this adapter as its
 * click listener.
 */
package com.welnotro.jobswipe.ui.shortlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.welnotro.jobswipe.databinding.ItemShortlistedJobBinding

class ShortlistAdapter :
    PagingDataAdapter<ShortlistedItem, ShortlistedViewHolder>(PAGING_DIFF_CALLBACK),
    ShortlistedJobsAdapter.Listener {

    override fun onBindViewHolder(holder: ShortlistedViewHolder, position: Int) {
        // When placeholders are enabled, getItem returns null for positions whose page has not
        // loaded yet, and such rows are left unbound.
        when (val item = getItem(position)) {
            ShortlistedItem.Header -> throw NotImplementedError()
            is ShortlistedItem.Job -> holder.update(item, this)
            null -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortlistedViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = ItemShortlistedJobBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShortlistedViewHolder(view)
    }

    override fun jobClicked(item: ShortlistedItem.Job) {
    }

    override fun applyToAllClicked() {
    }

    override fun statusClicked(item: ShortlistedItem.Job) {
    }

    override fun applyClicked(item: ShortlistedItem.Job) {
    }

    override fun removeClicked(item: ShortlistedItem.Job) {
    }

    override fun emailClicked(item: ShortlistedItem.Job) {
    }

}
