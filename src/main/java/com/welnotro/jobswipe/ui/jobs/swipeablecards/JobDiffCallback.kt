/*
 * Tells DiffUtil how two Job lists differ: entries match by jobId, and a matched pair counts as
 * unchanged only when the two Job objects are equal.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards

import androidx.recyclerview.widget.DiffUtil
import com.welnotro.jobswipe.network.model.Job

class JobDiffCallback(
    private val old: List<Job>,
    private val new: List<Job>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].jobId == new[newItemPosition].jobId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
}
