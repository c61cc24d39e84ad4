package com.welnotro.jobswipe.ui.jobs.list

import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemLoadingBinding

/**
 * The loading row shown under the list while the next page loads.
 */
class LoadingItemViewHolder(val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
