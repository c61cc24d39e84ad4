/*
 * Gson-mapped text and URL for a fallback button when there are no results.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName

data class NoResultsFallback(
    @SerializedName("buttonText")
    val buttonText: String,
    @SerializedName("buttonUrl")
    val buttonUrl: String
) {
    companion object {
        /**
         * Built-in default value; both fields are non-null, as the type requires.
         */
        val DEFAULT = NoResultsFallback(
            buttonText = "View More Job Matches",
            buttonUrl = "https://www.careers.example/livejobfeed?utm_campaign=NoResultsApp"
        )
    }
}
