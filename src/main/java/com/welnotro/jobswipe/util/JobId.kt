package com.welnotro.jobswipe.util

object JobId {
    // Use Job Categories Id Below -
    const val JOB_CATEGORY_ID = 38

    // Use OccupationId Below -
    object OccupationId {
        /**
         * Occupation ids sent to the server; keep them matching the server's list.
         */
        const val NOT_LISTED = 792
        const val FIRST_JOB = 807
        const val STUDENT = 809
        const val HOURLY = 4524
    }
}
