/*
 * Tells ListAdapter how to pair old and new shortlist items: any header matches any header, jobs
 * match by jobId, and a header never matches a job.
 */
package com.welnotro.jobswipe.ui.shortlist

import androidx.recyclerview.widget.DiffUtil

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShortlistedItem>() {
    // Because jobs are matched by jobId, a job whose other fields change is shown as an update in
    // place rather than as a removal followed by an insertion.
    override fun areItemsTheSame(oldItem: ShortlistedItem, newItem: ShortlistedItem): Boolean = when {
        oldItem is ShortlistedItem.Header -> newItem is ShortlistedItem.Header
        oldItem is ShortlistedItem.Job && newItem is ShortlistedItem.Job -> oldItem.job.jobId == newItem.job.jobId
        else -> false
    }

    override fun areContentsTheSame(oldItem: ShortlistedItem, newItem: ShortlistedItem): Boolean = when {
        // Jobs are compared with equals, so any item whose fields differ counts as changed.
        oldItem is ShortlistedItem.Job && newItem is ShortlistedItem.Job -> oldItem == newItem
        oldItem is ShortlistedItem.Header -> newItem is ShortlistedItem.Header
        else -> false
    }
}
