/*
 * Request body sending a list of integer gig job type codes.
 */
package com.welnotro.jobswipe.network.model.requests

import com.google.gson.annotations.SerializedName

data class GigSearchRequest(@SerializedName("gigJobTypes")
                            val gigJobTypes: List<Int>)
