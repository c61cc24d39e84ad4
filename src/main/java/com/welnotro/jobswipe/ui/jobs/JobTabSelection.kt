/*
 * Lists the job tabs; fromString ignores case, so "remote" gives REMOTE, and unknown text gives
 * DEFAULT.
 */
package com.welnotro.jobswipe.ui.jobs

enum class JobTabSelection {
    OCCUPATION,
    KEYWORD,
    HOURLY,
    COMPANY,
    REMOTE,
    CV_MATCHES,
    DEFAULT;

    companion object {
        fun fromString(value: String): JobTabSelection {
            return values().find { it.name.equals(value, ignoreCase = true) } ?: DEFAULT
        }
    }
}
