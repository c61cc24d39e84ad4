/*
 * Diff rules for jobs: a row keeps its identity while jobId matches and is redrawn when the Job
 * values differ.
 */
package com.welnotro.jobswipe.ui.apply

import androidx.recyclerview.widget.DiffUtil
import com.welnotro.jobswipe.network.model.Job

internal val JOB_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Job>() {
    override fun areItemsTheSame(oldItem: Job, newItem: Job) =
        oldItem.jobId == newItem.jobId

    override fun areContentsTheSame(oldItem: Job, newItem: Job) =
        oldItem == newItem
}
