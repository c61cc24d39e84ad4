/*
 * The rows of the shortlist list: one header, or a job with its display flags.
 */
package com.welnotro.jobswipe.ui.shortlist

import com.welnotro.jobswipe.network.model.ShortlistedJob

sealed class ShortlistedItem {

  object Header : ShortlistedItem()

  data class Job(
    val job: ShortlistedJob,
    val emailedThisSession: Boolean,
    val editable: Boolean,
  ) : ShortlistedItem()
}
