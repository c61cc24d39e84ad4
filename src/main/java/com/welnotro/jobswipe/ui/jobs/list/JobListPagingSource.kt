/*
 * Loads numbered pages of jobs from NetworkManager for the Paging library and picks the endpoint
 * from the current mode. Pages start at 1 and only run forward. A first page with no jobs is
 * reported as an EmptyResults error that carries the fallback to show. An empty later page ends
 * paging.
 */
package com.welnotro.jobswipe.ui.jobs.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnotro.jobswipe.network.model.Job
import com.welnotro.jobswipe.network.model.NoResultsFallback
import com.welnotro.jobswipe.service.NetworkManager

class JobListPagingSource(
    var mode: JobListMode,
    val networkManager: NetworkManager
) : PagingSource<Int, Job>() {

    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // load only ever sets nextKey, so the key comes from nextKey minus one. For example,
            // an anchor on a page with nextKey 4 refreshes from page 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {
        val nextPageNumber = params.key ?: 1
        // mode is a var, so the Remote branch casts explicitly instead of relying on a smart cast.
        val result = when (mode) {
            is JobListMode.Gig -> networkManager.getGigJobs(page = nextPageNumber, pageSize = JobListAdapter.PAGE_SIZE)
            is JobListMode.Company -> networkManager.getCompanyJobs(page = nextPageNumber, pageSize = JobListAdapter.PAGE_SIZE)
            is JobListMode.Remote -> networkManager.getRemoteJobs(
                page = nextPageNumber,
                pageSize = JobListAdapter.PAGE_SIZE,
                occupationId = (mode as JobListMode.Remote).occupationId,
                categoryId = (mode as JobListMode.Remote).categoryId,
                countryCode = (mode as JobListMode.Remote).countryCode
            )
        }
        return if (result.isSuccess) {
            val jobs = result.getOrNull()?.jobs ?: emptyList()
            if (nextPageNumber == 1 && jobs.isEmpty()) {
                val noResultsFallback = result.getOrNull()?.noResultsFallback ?: NoResultsFallback.DEFAULT
                LoadResult.Error(EmptyResults(noResultsFallback))
            } else {
                LoadResult.Page(
                    data = jobs,
                    prevKey = null,
                    nextKey = if (jobs.isNotEmpty()) nextPageNumber + 1 else null
                )
            }
        } else {
            // A failed result with no exception still yields an error, through UnknownError.
            LoadResult.Error(result.exceptionOrNull() ?: UnknownError())
        }
    }
}
