/*
 * Feeds paged Job items into a RecyclerView. Paging supplies the items, and onBindViewHolder hands
 * each loaded one to JobListItemViewHolder.update along with the shortlist and view callbacks.
 * locallyUpdateJob patches an item already in the list so its row redraws without reloading any
 * pages.
 */
package com.welnotro.jobswipe.ui.jobs.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.welnotro.jobswipe.databinding.ItemListJobBinding
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.util.ResourceProvider

class JobListAdapter(
    val resourceProvider: ResourceProvider,
    val shortlistJob: (Job) -> Unit,
    val viewJob: (Job) -> Unit
) : PagingDataAdapter<Job, JobListItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: JobListItemViewHolder, position: Int) {
        val job = getItem(position)
        // A null item is a placeholder for a position that has not loaded yet. Visibility is set
        // in both branches because a recycled holder keeps whatever state it had before.
        if (job == null) {
            holder.binding.root.visibility = View.GONE
        } else {
            holder.binding.root.visibility = View.VISIBLE
            holder.update(job, resourceProvider, shortlistJob, viewJob)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobListItemViewHolder {
        val binding = ItemListJobBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JobListItemViewHolder(binding)
    }

    fun locallyUpdateJob(job: Job, shortlist: Boolean? = null, userHasApplied: Boolean? = null) {
        shortlist?.let {
            job.isShortlisted = it
        }
        userHasApplied?.let {
            job.userHasApplied = it
        }
        // Matches by jobId, so the passed job may be a different object from the one in the list.
        // If nothing matches, only the passed job is changed and no row is redrawn.
        val index = snapshot().indexOfFirst { it?.jobId == job.jobId }
        if (index != -1) {
            val target = snapshot()[index]
            target?.updateWithJob(job)
            notifyItemChanged(index)
        }
    }

    companion object{
        public const val PAGE_SIZE = 50
    }
}
