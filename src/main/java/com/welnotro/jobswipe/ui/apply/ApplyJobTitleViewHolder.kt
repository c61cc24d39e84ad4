/*
 * Fills one row with a job's title and a sentence naming who handles the application.
 */
package com.welnotro.jobswipe.ui.apply

import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemApplyJobTitleBinding
import com.welnotro.jobswipe.network.model.Job

class ApplyJobTitleViewHolder(
  val binding: ItemApplyJobTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun update(job: Job) {
    binding.jobTitleTextView.text = job.title
    // A missing buyer name becomes an empty string, so the formatted sentence never shows the word
    // null.
    binding.applicationHandledByTextView.text =
        binding.root.resources
            .getString(R.string.text_application_handled_by, job.buyerName ?: "")
  }

}
