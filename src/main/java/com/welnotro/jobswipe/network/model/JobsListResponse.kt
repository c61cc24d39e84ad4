package com.welnotro.jobswipe.network.model

/***
 * Common interface for classes having a jobs list and a no-results fallback
 */
interface JobsListResponse {

    /**
     * Null means no fallback was sent, so callers must handle its absence.
     */
    val noResultsFallback: NoResultsFallback?
    val jobs: List<Job>
}
