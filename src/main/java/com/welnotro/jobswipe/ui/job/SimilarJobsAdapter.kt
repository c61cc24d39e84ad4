/*
 * Shows SelectableJob items in a RecyclerView, with updates diffed through JOB_DIFF_CALLBACK. Each
 * holder inflates one ItemSimilarJobBinding row and gets its item through
 * SimilarJobViewHolder.update.
 */
package com.welnotro.jobswipe.ui.job

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.welnotro.jobswipe.databinding.ItemSimilarJobBinding
import com.welnotro.jobswipe.network.model.Job

class SimilarJobsAdapter :
    ListAdapter<SelectableJob, SimilarJobViewHolder>(JOB_DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarJobViewHolder {
        val binding = ItemSimilarJobBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SimilarJobViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimilarJobViewHolder, position: Int) {
        val item = getItem(position)

        holder.update(item)
    }

    fun getSelectedItems(): List<Job> {
        // Reads currentList, the list last submitted, so the jobs come back in list order with
        // only the items flagged isSelected.
        return currentList.filter { it.isSelected }.map { it.job }
    }

}
