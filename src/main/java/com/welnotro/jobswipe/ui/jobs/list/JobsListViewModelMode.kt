/*
 * Picks which job feed and keyword source the jobs list uses.
 */
package com.welnotro.jobswipe.ui.jobs.list

enum class JobsListViewModelMode {
    Gig,
    Company,
    Remote
}
