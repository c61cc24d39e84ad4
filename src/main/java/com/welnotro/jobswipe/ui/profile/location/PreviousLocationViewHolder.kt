/*
 * RecyclerView holder that only exposes its item binding for an adapter to fill.
 */
package com.welnotro.jobswipe.ui.profile.location

import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemPreviousLocationBinding

class PreviousLocationViewHolder(
    val binding: ItemPreviousLocationBinding
) : RecyclerView.ViewHolder(binding.root)
