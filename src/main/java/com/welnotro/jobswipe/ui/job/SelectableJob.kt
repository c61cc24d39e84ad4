/*
 * Wraps a job with mutable selection and expansion flags that list rows change.
 */
package com.welnotro.jobswipe.ui.job

import com.welnotro.jobswipe.network.model.Job

data class SelectableJob(
    val job: Job,
    var isSelected: Boolean,
    var isExpanded: Boolean
)
