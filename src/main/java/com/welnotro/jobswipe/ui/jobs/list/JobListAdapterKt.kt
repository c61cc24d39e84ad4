package com.welnotro.jobswipe.ui.jobs.list

import androidx.recyclerview.widget.DiffUtil
import com.welnotro.jobswipe.network.model.Job

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Job>() {
    // Jobs are the same item when their jobId matches.
    override fun areItemsTheSame(oldItem: Job, newItem: Job) =
        oldItem.jobId == newItem.jobId

    override fun areContentsTheSame(oldItem: Job, newItem: Job) =
        oldItem == newItem
}
