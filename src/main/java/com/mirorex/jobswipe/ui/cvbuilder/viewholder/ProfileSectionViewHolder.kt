/*
 * Shows the profile header of the CV builder: the name, plus either a photo loaded from a URL
 * through Picasso or a tinted default icon. The photo, the name and the edit button share one
 * click listener, which asks the section listener to edit the Profile section.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection

import java.net.URL

class ProfileSectionViewHolder(itemView: View, sectionListener: CVBuilderAdapter.CVBuilderSectionListener): RecyclerView.ViewHolder(itemView) {
    private val section = CVBuilderSection.Profile
    private val profileImageView: ImageView = itemView.findViewById(R.id.profileImageView)
    private val nameTextView: TextView = itemView.findViewById(R.id.profileNameTextView)
    private val editButton: Button = itemView.findViewById(R.id.profileEditButton)

    init {
        // One listener serves all three views and ignores null or non-visible views.
        val listener: View.OnClickListener = View.OnClickListener { view -> if (view != null && view.visibility == View.VISIBLE) sectionListener.onSectionEditPressed(section) }
        editButton.setOnClickListener(listener)
        profileImageView.setOnClickListener(listener)
        nameTextView.setOnClickListener(listener)
    }

    fun update(name: String?, profilePhotoURL: URL?) {
        // A null name leaves the text empty.
        nameTextView.text = name
        // With a URL, the image is loaded asynchronously into profileImageView, passed as the
        // URL's string form.
        profilePhotoURL?.let {
            Picasso.get()
                .load(profilePhotoURL.toExternalForm())
                .into(profileImageView, object: Callback {
                    override fun onSuccess() {
                        // Clears the tint set for the default icon so the loaded photo is not
                        // coloured over.
                        profileImageView.imageTintList = null
                    }

                    override fun onError(e: Exception) {
                        // On failure only a log entry is written; no fallback icon is set here.
                        Log.e(TAG, "Unable to load profile image from url: ", e)
                    }
                })
        } ?: run {
            // Without a URL, the default suit icon is shown with a green tint, which the success
            // path above removes.
            profileImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_suit))
            profileImageView.imageTintList = AppCompatResources.getColorStateList(itemView.context, R.color.bright_green)
        }
    }

    companion object {
        /**
         * Log tag for image load errors.
         */
        val TAG = "ProfileSectionViewHolder"
    }

}
