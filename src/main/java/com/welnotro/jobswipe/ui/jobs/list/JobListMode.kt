/*
 * Selects which job feed the paging source loads; Remote carries its filters.
 */
package com.welnotro.jobswipe.ui.jobs.list

sealed class JobListMode {
    object Gig : JobListMode()
    object Company : JobListMode()
    class Remote(val occupationId: Int, val categoryId: Int, val countryCode : String) : JobListMode()
}
