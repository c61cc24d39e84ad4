/*
 * Request body that sends one job id under the "jobId" key.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

data class DeleteShortlistedJobRequest(@SerializedName("jobId")
                                       val jobId: String)
