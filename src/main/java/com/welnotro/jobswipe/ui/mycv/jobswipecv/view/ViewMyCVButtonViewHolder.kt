/*
 * Holds the button that opens the CV view. A tap is reported to the section listener as an add
 * press for the View_CV section.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.view

import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemMycvViewCvBinding
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection

class ViewMyCVButtonViewHolder(
    val binding: ItemMycvViewCvBinding,
    private val sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) : RecyclerView.ViewHolder(binding.root) {
    private val section = JobSwipeCVSection.View_CV

    init {
    binding.viewMyCVButton.setOnClickListener {
        sectionListener.onSectionAddPressed(section)
    }
    }
}
