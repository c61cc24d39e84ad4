/*
 * Diff rules for similar jobs: identity comes from the wrapped job's jobId, and the row is redrawn
 * when the items are not equal.
 */
package com.welnotro.jobswipe.ui.job

import androidx.recyclerview.widget.DiffUtil

internal val JOB_DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableJob>() {
    override fun areItemsTheSame(oldItem: SelectableJob, newItem: SelectableJob) =
        oldItem.job.jobId == newItem.job.jobId

    override fun areContentsTheSame(oldItem: SelectableJob, newItem: SelectableJob) =
        oldItem == newItem
}
