/*
 * Caches the add-section row's layout and two labels from the view binding once, so subclasses of
 * this open holder can use them directly.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv

import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.IncludeMycvAddSectionBinding

/**
 * The item view is the root argument rather than anything taken from the binding; the fields match
 * this row only if both come from the same inflated view.
 */
open class JobSwipeCVAddSectionViewHolder(binding: IncludeMycvAddSectionBinding, root: ViewGroup): RecyclerView.ViewHolder(root) {
    protected val addSectionLayout: LinearLayoutCompat = binding.addSectionLayout

    protected val addSectionLabelTextView: TextView = binding.addSectionLabelTextView

    protected val addSectionRequiredLabelTextView: TextView = binding.addSectionRequiredLabelTextView
}
