/*
 * Binds the About Me row of the CV list, which is in one of two states: the saved text with an
 * edit button, or an add-section prompt. Clicks on the edit button and on the add layout go to the
 * adapter's listener, tagged with the AboutMe section. update switches between the two states.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.aboutme

import android.view.View
import com.welnotro.jobswipe.databinding.ItemMycvAboutMeBinding
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAddSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection

class AboutMeSectionViewHolder(
    val binding: ItemMycvAboutMeBinding,
    sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) : JobSwipeCVAddSectionViewHolder(binding.addSectionLayout, binding.root) {

    private val section = JobSwipeCVSection.AboutMe

    init {
        // The button starts hidden until update receives non-empty text.
        binding.sectionEditButton.visibility = View.INVISIBLE

        binding.sectionEditButton.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE) sectionListener.onSectionEditPressed(section)
        }

        binding.addSectionLayout.root.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }

    fun update(aboutMeContent: String?) {
        // Set About Me Text View
        if (aboutMeContent?.isNotEmpty() == true) {
            binding.aboutMeTextView.text = aboutMeContent
            binding.aboutMeTextHolder.visibility = View.VISIBLE
            binding.sectionEditButton.visibility = View.VISIBLE
            binding.addSectionLayout.root.visibility = View.GONE
        } else {
            binding.aboutMeTextView.text = ""
            binding.aboutMeTextHolder.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.sectionEditButton.visibility = View.INVISIBLE
            binding.addSectionLayout.root.visibility = View.VISIBLE
        }
    }
}
