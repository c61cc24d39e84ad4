/*
 * Feeds a swipeable card stack with one card per Job and passes taps on a card's view button to
 * onViewJob. The items list is what every bind reads. updatedList, clearList and removeJob all
 * replace that list through a DiffUtil pass, so the RecyclerView animates only the cards that
 * changed. Each holder fills its card from one Job, and setMaxLinesForEllipsizing trims the
 * description to the lines that fit.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemSwipableJobCardBinding
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.fromHtml
import com.welnotro.jobswipe.util.toHttpsPrefix

class JobCardStackAdapter(
    val resourceProvider: ResourceProvider,
    var items: List<Job>,
    val onViewJob: (Job) -> Unit,
) : RecyclerView.Adapter<JobCardStackAdapter.JobViewHolder>() {

    fun updatedList(new: List<Job>) {
        val diffCallback = JobDiffCallback(this.items, new)
        // The diff is computed against the current items before they are swapped, and it runs
        // synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Items must already hold the new list before dispatching, because the change
        // notifications trigger rebinds that index into items.
        this.items = new

        diffResult.dispatchUpdatesTo(this)
    }

    fun clearList() {
        val diffCallback = JobDiffCallback(this.items, emptyList())
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items = emptyList()

        diffResult.dispatchUpdatesTo(this)
    }

    fun removeJob(job: Job) {
        // Removes every entry with a matching jobId, not only the first: ids [1, 2, 1] minus job 1
        // leave [2].
        updatedList(items.filterNot { it.jobId == job.jobId })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        return JobViewHolder(
            ItemSwipableJobCardBinding.inflate(
            LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        val job = items[position]
        holder.updateWith(resourceProvider, job) { onViewJob(it) }
    }

    override fun getItemCount(): Int = items.size

    class JobViewHolder(val binding: ItemSwipableJobCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateWith(resourceProvider: ResourceProvider, job: Job, onViewJob: (Job) -> Unit) {
            with(binding) {
                jobTitleText.text = job.title.fromHtml()
                companyNameText.text = job.companyName?.fromHtml()
                jobDescriptionText.text = job.shortDescription?.fromHtml()
                jobDescriptionText.setMaxLinesForEllipsizing()
                // Null parts are skipped: location "Leeds" with no postcode gives "Leeds", and
                // when both are null the text is empty.
                locationText.text = listOf(job.location, job.postcode).filterNotNull().joinToString(separator = ", ")
                positionTypeText.text = job.contractTypeForCardView(resourceProvider)
                // Hidden when remote is false or null.
                remoteLabel.isVisible = job.remote == true
                // A null logo shows the fallback drawable and a failed load shows the error
                // drawable; both are the square app icon.
                jobImage.load(job.logo?.toHttpsPrefix()) {
                    crossfade(true)
                    fallback(R.drawable.app_icon_square)
                    error(R.drawable.app_icon_square)
                }
                dateText.text = job.createdOnFormatted
                // The label depends on whether the job has a non-empty application email.
                viewRoleButton.text = if (job.applicationEmail.isNullOrEmpty()) {
                    resourceProvider.getString(R.string.button_view_and_apply)
                } else {
                    resourceProvider.getString(R.string.button_view_and_one_tap_apply)
                }

                // Set again on every bind, so a recycled holder opens the job it now shows rather
                // than an earlier one.
                viewRoleButton.setOnClickListener {
                    onViewJob.invoke(job)
                }
            }
        }
    }
}
