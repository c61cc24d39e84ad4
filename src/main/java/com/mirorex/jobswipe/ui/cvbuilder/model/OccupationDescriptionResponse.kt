/*
 * Wraps a single Occupation under the response's result key.
 */
package com.mirorex.jobswipe.ui.cvbuilder.model

data class OccupationDescriptionResponse(
    val result: Occupation,
)
