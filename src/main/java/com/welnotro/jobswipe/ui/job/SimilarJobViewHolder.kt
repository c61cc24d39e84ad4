/*
 * Binds one similar-job row: the job's text fields, a checkbox tied to the wrapper's isSelected,
 * and a description that expands when the row is tapped. Checkbox changes and taps write straight
 * into the SelectableJob, so a recycled or rebound row shows the same state again.
 */
package com.welnotro.jobswipe.ui.job

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemSimilarJobBinding
import com.welnotro.jobswipe.util.fromHtml

class SimilarJobViewHolder(
    val binding: ItemSimilarJobBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun update(selectableJob: SelectableJob) = binding.run {
        // Detach the listener so restoring the checked state does not write back
        selectedJobCheck.setOnCheckedChangeListener(null)
        selectedJobCheck.isChecked = selectableJob.isSelected
        val job = selectableJob.job
        jobTitleText.text = job.title.fromHtml()
        companyNameText.text = job.companyName?.fromHtml()
        locationText.text = job.locationText
        salaryText.text = job.salary?.fromHtml()
        descriptionText.text = job.description?.fromHtml()
        updateDescriptionVisibility(selectableJob.isExpanded)
        // Attached only after the bind, replacing the listener from any earlier binding, so taps
        // change this row's wrapper.
        selectedJobCheck.setOnCheckedChangeListener { _, isChecked ->
            selectableJob.isSelected = isChecked
        }
        // Flips the flag on the wrapper itself, so the row reopens in the same state when it is
        // bound again.
        similarJobContent.setOnClickListener {
            selectableJob.isExpanded = !selectableJob.isExpanded
            updateDescriptionVisibility(selectableJob.isExpanded)
        }
    }

    private fun updateDescriptionVisibility(show: Boolean) {
        binding.descriptionText.visibility =
            if (show) View.VISIBLE else View.GONE
        // The accordion icon turns 180 degrees while the description is expanded and back to 0
        // when it is collapsed.
        binding.accordionIcon.rotation = if (show) 180f else 0f
    }
}
