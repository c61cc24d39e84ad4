/*
 * Declares the view holder for the header row of the occupation descriptions list; it binds no
 * data.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.occupation

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemOccupationDescriptionHeaderBinding

class OccupationDescriptionHeaderViewHolder(binding: ItemOccupationDescriptionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
