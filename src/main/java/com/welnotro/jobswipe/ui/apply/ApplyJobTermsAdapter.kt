/*
 * Shows a list of ApplyViewModel.TermsLinks, one row per entry. Each bind is handed to
 * ApplyJobTermsViewHolder.update, and DIFF_CALLBACK decides which rows change when a new list
 * arrives.
 */
package com.welnotro.jobswipe.ui.apply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.welnotro.jobswipe.databinding.ItemApplyJobTermsBinding

class ApplyJobTermsAdapter :
    ListAdapter<ApplyViewModel.TermsLinks, ApplyJobTermsViewHolder>(DIFF_CALLBACK) {

  /**
   * attachToRoot is false because RecyclerView attaches the row itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyJobTermsViewHolder =
      ApplyJobTermsViewHolder(
          ItemApplyJobTermsBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
          )
      )

  override fun onBindViewHolder(holder: ApplyJobTermsViewHolder, position: Int) =
      holder.update(getItem(position))
}
