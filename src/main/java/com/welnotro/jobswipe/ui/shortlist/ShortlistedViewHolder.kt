/*
 * Fills one shortlisted job card from a ShortlistedItem.Job and routes its taps to the adapter's
 * Listener. update sets both states of each conditional view on every call, because a recycled
 * holder keeps whatever the previous job left behind. The email button switches between sent and
 * unsent styling, and the apply button hides once the job is applied for. The status line becomes
 * a link only when there is something to act on. Inactive jobs are dimmed and lose their buttons.
 */
package com.welnotro.jobswipe.ui.shortlist

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemShortlistedJobBinding
import com.welnotro.jobswipe.util.stylizeLinkInText

class ShortlistedViewHolder(val binding: ItemShortlistedJobBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun update(jobItem: ShortlistedItem.Job, listener: ShortlistedJobsAdapter.Listener) {
        binding.apply {
            val job = jobItem.job
            card.setOnClickListener { listener.jobClicked(jobItem) }
            // Inactive jobs are drawn at half opacity, so 1.0f has to be restored for active jobs
            // shown on a recycled card.
            card.alpha = if (job.active) 1.0f else 0.5f
            deleteButton.isVisible = jobItem.editable
            deleteButton.setOnClickListener { listener.removeClicked(jobItem) }
            jobTitleTextView.text = job.title
            // Null parts are dropped before joining: location "Leeds" with a null postcode gives
            // "Leeds", and if both are null the result is an empty string.
            locationTextView.text = listOfNotNull(job.location, job.postcode)
                .joinToString(",")
            companyNameTextView.isVisible = !job.companyName.isNullOrBlank()
            companyNameTextView.text = job.companyName
            expiredTextView.isVisible = !job.active
            // The buttons are shown here and hidden again at the end for inactive jobs, so a card
            // recycled from an inactive job gets its buttons back.
            buttonContainer.isVisible = true
            if (jobItem.emailedThisSession) {
                emailButton.setRippleColorResource(R.color.dark_grey)
                emailButton.setStrokeColorResource(R.color.dark_grey)
                emailButton.setTextColor(emailButton.context.getColor(R.color.dark_grey))
                emailButton.setText(R.string.text_email_sent)
            } else {
                emailButton.setRippleColorResource(R.color.orange_button_color)
                emailButton.setStrokeColorResource(R.color.orange_button_color)
                emailButton.setTextColor(emailButton.context.getColor(R.color.orange_button_color))
                emailButton.setText(R.string.button_email_job)
            }
            emailButton.setOnClickListener { listener.emailClicked(jobItem) }

            if (job.appliedFor) {
                applyButton.setText(R.string.button_applied)
                applyButton.isEnabled = false
                applyButton.isGone = true
                // Clearing the listener stops an apply callback left over from a recycled card
                // from firing.
                applyButton.setOnClickListener(null)
            } else {
                applyButton.setText(
                    if (job.applicationEmail.isNullOrBlank()) R.string.button_apply_job
                    else R.string.button_one_tap_apply
                )
                applyButton.isEnabled = true
                applyButton.isVisible = true
                applyButton.setOnClickListener { listener.applyClicked(jobItem) }
            }
            // A null or blank status hides both the label and the status text.
            val (status, applicationMessage) = job.getStatusWithMessage()
            if (status.isNullOrBlank()) {
                applicationStatusLabel.isVisible = false
                applicationStatusTextView.isVisible = false
            } else {
                val linkColor = root.context.getColor(R.color.colorAccent)
                // The status is a clickable link when there is a message or the job can still be applied for by email
                val updatedStatusText: CharSequence = if (
                    applicationMessage.isNullOrBlank() && (job.appliedFor || job.applicationEmail.isNullOrBlank())
                ) {
                    status
                } else {
                    // The TextView needs a LinkMovementMethod so that taps on the styled status
                    // can reach statusClicked.
                    applicationStatusTextView.movementMethod = LinkMovementMethod()
                    SpannableString(status).stylizeLinkInText(status, linkColor, true) {
                        listener.statusClicked(jobItem)
                    }
                }
                applicationStatusLabel.isVisible = true
                applicationStatusTextView.isVisible = true
                applicationStatusTextView.text = updatedStatusText
            }
            // This step runs last so that an inactive job's buttons stay hidden, even though
            // buttonContainer was made visible earlier.
            if (!job.active) {
                buttonContainer.isVisible = false
            }
        }
    }
}
