/*
 * Diff rules for terms links: rows are matched by buyerName and redrawn only when the whole value
 * differs.
 */
package com.welnotro.jobswipe.ui.apply

import androidx.recyclerview.widget.DiffUtil

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ApplyViewModel.TermsLinks>() {
    override fun areItemsTheSame(oldItem: ApplyViewModel.TermsLinks, newItem: ApplyViewModel.TermsLinks) =
        oldItem.buyerName == newItem.buyerName

    override fun areContentsTheSame(oldItem: ApplyViewModel.TermsLinks, newItem: ApplyViewModel.TermsLinks) =
        oldItem == newItem
}
