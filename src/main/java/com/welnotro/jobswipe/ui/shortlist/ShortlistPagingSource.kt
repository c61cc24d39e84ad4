/*
 * Loads shortlisted jobs page by page from NetworkManager, using 1-based page numbers as keys.
 * Each load asks for PAGE_SIZE jobs from the requested page. A non-empty result points to the next
 * page, and an empty one ends the list. Loading only moves forward, since no page ever has a
 * previous key.
 */
package com.welnotro.jobswipe.ui.shortlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnotro.jobswipe.network.model.ShortlistedJob
import com.welnotro.jobswipe.service.NetworkManager

class ShortlistPagingSource(
  val networkManager: NetworkManager,
  val appliedJobs: Boolean,
) : PagingSource<Int, ShortlistedJob>() {

  companion object {

    const val PAGE_SIZE = 3
  }

  override fun getRefreshKey(state: PagingState<Int, ShortlistedJob>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      val anchorPage = state.closestPageToPosition(anchorPosition)
      // prevKey is always null here, so the nextKey branch decides the result. For example, if the
      // closest page has nextKey 3, the refresh restarts at page 2.
      anchorPage?.prevKey?.plus(1)
        ?: anchorPage?.nextKey?.minus(1)
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShortlistedJob> {
    // The initial load has no key and starts at page 1.
    val page = params.key ?: 1
    val result = networkManager.shortlistedJobs(appliedJobs, page, PAGE_SIZE)
    return if (result.isSuccess) {
      val shortlistedJobs = result.getOrNull() ?: emptyList()
      LoadResult.Page(
        data = shortlistedJobs,
        prevKey = null,
        nextKey = if(shortlistedJobs.isNotEmpty()) page + 1 else null
      )
    } else {
      // If a failed result carries no exception, an UnknownError still yields an error state.
      LoadResult.Error(result.exceptionOrNull() ?: UnknownError())
    }
  }
}
