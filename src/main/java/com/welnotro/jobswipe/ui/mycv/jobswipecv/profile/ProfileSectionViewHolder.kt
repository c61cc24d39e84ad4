/*
 * Shows the profile header row of the CV list, with the name and a profile photo. Tapping the edit
 * button, photo or name reports an edit request for the Profile section through the adapter's
 * section listener. update sets the name, then loads the photo asynchronously with Coil when a URL
 * is given. If there is no URL or the load fails, a tinted suit icon is shown instead. The
 * fallback and success paths both touch the image tint, which keeps a recycled row from carrying
 * stale styling.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.profile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemMycvProfileBinding
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection

import timber.log.Timber

import java.net.URL

class ProfileSectionViewHolder(
    binding: ItemMycvProfileBinding,
    sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val TAG = "ProfileSectionViewHolder"
    }

    private val nameTextView: TextView = binding.profileNameTextView
    val profileImageView: ImageView = binding.profileImageView
    /**
     * Every edit request from this holder names this fixed section.
     */
    val section = JobSwipeCVSection.Profile

    private val editButton: Button = binding.profileEditButton

    init {
        // One shared handler serves all three views. It ignores clicks from views that are not
        // visible, so a hidden button or image cannot trigger an edit.
        val onListener = { view: View? ->
            if (view?.visibility == View.VISIBLE) {
                sectionListener.onSectionEditPressed(section)
            }
        }
        editButton.setOnClickListener(onListener)
        profileImageView.setOnClickListener(onListener)
        nameTextView.setOnClickListener(onListener)
    }

    fun update(name: String?, profilePhotoURL: URL?) {
        nameTextView.text = name

        // Local so both the no-URL path and the load-error callback can reuse it. It does nothing
        // if the view has no context.
        fun setupFallbackImage() {
            profileImageView.apply {
                context?.let {
                    setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_suit))
                    imageTintList = AppCompatResources.getColorStateList(it, R.color.bright_green)
                }
            }
        }

        if (profilePhotoURL != null) {
            val imageLoader = Coil.imageLoader(profileImageView.context)
            val request = ImageRequest.Builder(profileImageView.context).data(profilePhotoURL)
                .target(profileImageView).apply {
                    crossfade(true)
                    listener(object : ImageRequest.Listener {
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            Timber.e(result.throwable, "Unable to load profile image from url: %s", profilePhotoURL)
                            setupFallbackImage()
                        }

                        override fun onStart(request: ImageRequest) {}
                        override fun onCancel(request: ImageRequest) {}
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            // The fallback icon sets a green tint on this view. Clearing it keeps
                            // a loaded photo from being colored when the holder was previously
                            // showing the fallback.
                            profileImageView.imageTintList = null
                        }
                    })
                }.build()

            // Loading is asynchronous, so the outcome is applied later by the listener above, not
            // at this point.
            imageLoader.enqueue(request) ?: setupFallbackImage()
        } else {
            setupFallbackImage()
        }
    }
}
