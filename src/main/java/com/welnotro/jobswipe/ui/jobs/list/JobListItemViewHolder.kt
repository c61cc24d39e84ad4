/*
 * Fills one job card from a Job on each bind: the text fields, a logo loaded through Coil, the
 * apply button label and the shortlist button state. It then wires both buttons to the callbacks
 * passed in by the adapter. Click listeners are set again on every bind so they capture the job
 * now shown, not one from an earlier use of the recycled view.
 */
package com.welnotro.jobswipe.ui.jobs.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemListJobBinding
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.fromHtml
import com.welnotro.jobswipe.util.toHttpsPrefix

class JobListItemViewHolder(val binding : ItemListJobBinding) : RecyclerView.ViewHolder(binding.root) {

    fun update(job: Job, resourceProvider: ResourceProvider, shortlistJob : (Job) -> Unit, viewJob : (Job) -> Unit){
        //region update the card text
        binding.jobTitleTextView.text = job.title.fromHtml()
        binding.companyNameTextView.text = job.companyName?.fromHtml()
        // Joins whichever of location and postcode are present, so "Leeds" and null give "Leeds".
        // When both are null the text is empty and the next line hides the view.
        binding.locationTextView.text = listOfNotNull(job.location, job.postcode).joinToString(", ")
        binding.locationTextView.visibility = if (binding.locationTextView.text.toString().isNotBlank()) View.VISIBLE else View.GONE
        binding.remoteLabel.visibility = if (job.remote == true) View.VISIBLE else View.GONE

        //endregion

        //region update the logo image
        val logoHttps = job.logo?.toHttpsPrefix()
        binding.logoImage.let { imageView ->
            val imageloader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(logoHttps)
                .target(imageView)
                .apply {
                    crossfade(true)
                    // The app icon shows when the logo is null (fallback) or when the request
                    // fails (error).
                    fallback(R.drawable.app_icon_square)
                    error(R.drawable.app_icon_square)
                }
                .build()
            imageloader.enqueue(request)
        }
        //endregion

        binding.positionTypeText.text = job.contractTypeForCardView(resourceProvider)
        // Jobs with an application email get the one-tap apply label.
        binding.applyButton.text = if (job.applicationEmail.isNullOrEmpty()) {
            resourceProvider.getString(R.string.button_view_and_apply)
        } else {
            resourceProvider.getString(R.string.button_view_and_one_tap_apply)
        }
        if (job.isShortlisted == true) {
            binding.shortlistButton.setText(R.string.button_shortlisted)
            binding.shortlistButton.isEnabled = false
        } else {
            binding.shortlistButton.setText(R.string.button_shortlist)
            binding.shortlistButton.isEnabled = true
        }
        binding.applyButton.setOnClickListener {
            viewJob(job)
        }
        binding.shortlistButton.setOnClickListener {
            // Checks again so a shortlisted job is never sent twice, alongside the disabled
            // button.
            if(job.isShortlisted != true) {
                shortlistJob(job)
            }
        }

    }
}
