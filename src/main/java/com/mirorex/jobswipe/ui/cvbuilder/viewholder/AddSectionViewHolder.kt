/*
 * Base row holder for CV sections that looks up the shared add-section views once, at
 * construction. The inflated layout must contain all three ids, or the non-null properties fail on
 * creation.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R

open class AddSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val addSectionLayout: LinearLayoutCompat = itemView.findViewById(R.id.addSectionLayout)
    protected val addSectionLabelTextView: TextView = itemView.findViewById(R.id.addSectionLabelTextView)
    protected val addSectionRequiredLabelTextView: TextView = itemView.findViewById(R.id.addSectionRequiredLabelTextView)

}
