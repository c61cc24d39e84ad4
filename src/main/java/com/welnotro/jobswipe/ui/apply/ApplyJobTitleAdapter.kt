/*
 * Lists Job items as title rows, each bound by ApplyJobTitleViewHolder.update. JOB_DIFF_CALLBACK
 * decides which rows are redrawn when a new list is submitted.
 */
package com.welnotro.jobswipe.ui.apply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.welnotro.jobswipe.databinding.ItemApplyJobTitleBinding
import com.welnotro.jobswipe.network.model.Job

class ApplyJobTitleAdapter : ListAdapter<Job, ApplyJobTitleViewHolder>(JOB_DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyJobTitleViewHolder =
    ApplyJobTitleViewHolder(
      ItemApplyJobTitleBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )


  /**
   * The item is looked up by position in the list most recently submitted.
   */
  override fun onBindViewHolder(holder: ApplyJobTitleViewHolder, position: Int) =
    holder.update(getItem(position))

}
