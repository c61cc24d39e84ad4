/*
 * A list row for the CV's home-address section that shows either the saved address or an add
 * prompt. The constructor wires the clicks once: the edit button and the address text report an
 * edit, and the add layout reports an add. update is called with the current CV model to choose
 * which views are visible.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.homeaddress

import android.view.View
import com.welnotro.jobswipe.databinding.ItemMycvHomeAddressSectionBinding
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAddSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection

class HomeAddressSectionViewHolder(
    val binding: ItemMycvHomeAddressSectionBinding,
    sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) :
    JobSwipeCVAddSectionViewHolder(
        binding.addSectionLayout,
        binding.root
    )
{
    /**
     * Every callback from this holder reports this one fixed section.
     */
    private val section = JobSwipeCVSection.HomeAddress

    init {
        // One listener is shared by two views, and it reports an edit only when the clicked view
        // is VISIBLE. This guards the edit button, which update hides with INVISIBLE when there is
        // no address.
        val listener = View.OnClickListener {
            if (it.visibility == View.VISIBLE) {
                sectionListener.onSectionEditPressed(section)
            }
        }

        binding.apply {
            sectionEditButton.setOnClickListener(listener)
            homeAddressTextView.setOnClickListener(listener)
            // This has no visibility guard; update hides the layout with GONE whenever an address
            // exists.
            addSectionLayout.root.setOnClickListener {
                sectionListener.onSectionAddPressed(section)
            }
        }
    }

    fun update(cvModel: CVModel?) {
        val template = cvModel?.result?.address()
        // A null model, a null result or an empty address string all take the else branch; for
        // example, a null cvModel shows the add prompt.
        if (!template.isNullOrEmpty()) {
            binding.homeAddressTextView.setText(template)
            binding.homeAddressTextHolder.visibility = View.VISIBLE
            binding.sectionEditButton.visibility = View.VISIBLE
            binding.addSectionLayout.root.visibility = View.GONE
        } else {
            binding.homeAddressTextView.setText("")
            binding.homeAddressTextHolder.visibility = View.GONE
            // INVISIBLE rather than GONE hides the button but keeps its space in the layout.
            binding.sectionEditButton.visibility = View.INVISIBLE
            binding.addSectionLayout.root.visibility = View.VISIBLE
        }
    }
}
