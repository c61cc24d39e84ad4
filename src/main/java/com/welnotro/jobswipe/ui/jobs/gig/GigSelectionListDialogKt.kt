/*
 * Compares gig items for list diffing: two items are the same entry when their gigType hash codes
 * match, and their contents are equal when the whole items' hash codes match.
 */
package com.welnotro.jobswipe.ui.jobs.gig

import androidx.recyclerview.widget.DiffUtil

val GIG_DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableGigItem>() {
    override fun areItemsTheSame(oldItem: SelectableGigItem, newItem: SelectableGigItem) =
        oldItem.gigType.hashCode() == newItem.gigType.hashCode()

    override fun areContentsTheSame(oldItem: SelectableGigItem, newItem: SelectableGigItem) =
        oldItem.hashCode() == newItem.hashCode()
}
