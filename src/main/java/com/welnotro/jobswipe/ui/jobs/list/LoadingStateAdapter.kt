/*
 * Provides the item a paged list shows for its load state. Every state gets the same loading
 * layout, inflated without attaching it to the parent. Binding leaves that layout unchanged, so an
 * error looks the same as loading.
 */
package com.welnotro.jobswipe.ui.jobs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.welnotro.jobswipe.databinding.ItemLoadingBinding

class LoadingStateAdapter : LoadStateAdapter<LoadingItemViewHolder>() {

    override fun onBindViewHolder(holder: LoadingItemViewHolder, loadState: LoadState) = Unit

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingItemViewHolder =
            LoadingItemViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
