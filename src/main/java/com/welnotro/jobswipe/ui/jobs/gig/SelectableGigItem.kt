/*
 * Pairs one configured gig job type with a mutable selection flag.
 */
package com.welnotro.jobswipe.ui.jobs.gig

import com.welnotro.jobswipe.network.model.ConfigModel

data class SelectableGigItem(
    val gigType: ConfigModel.Result.GigJobType,
    var selected: Boolean
)
