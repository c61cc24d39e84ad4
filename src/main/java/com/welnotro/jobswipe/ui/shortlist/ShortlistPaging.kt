/*
 * Builds the Pager for shortlisted jobs and supplies the DiffUtil callback for shortlist list
 * items. Each refresh creates a new ShortlistPagingSource, since a PagingSource cannot be reused
 * after it is invalidated.
 */
package com.welnotro.jobswipe.ui.shortlist

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.DiffUtil
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.service.NetworkManager

fun getShortlistPager(
  networkManager: NetworkManager,
  viewModelScope: LifecycleCoroutineScope
): Pager<Int, ShortlistedJob> = Pager(
  config = PagingConfig(pageSize = 3),
  pagingSourceFactory = { ShortlistPagingSource(networkManager, false) },
)

val PAGING_DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShortlistedItem>() {

  override fun areItemsTheSame(oldItem: ShortlistedItem, newItem: ShortlistedItem): Boolean {
    // Header is a singleton object, so any two headers count as the same item.
    return if (oldItem == ShortlistedItem.Header) {
      newItem is ShortlistedItem.Header
    } else {
      oldItem is ShortlistedItem.Job && newItem is ShortlistedItem.Job && oldItem.job.jobId == newItem.job.jobId
    }
  }

  override fun areContentsTheSame(oldItem: ShortlistedItem, newItem: ShortlistedItem): Boolean {
    // Job is a data class, so its hashCode covers job, emailedThisSession and editable; a change
    // in any of them redraws the row.
    return oldItem.hashCode() == newItem.hashCode()
  }
}
