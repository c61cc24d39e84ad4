/*
 * Lists the my-career tabs and maps a name, ignoring case, to a tab, falling back to DEFAULT.
 */
package com.welnotro.jobswipe.ui.mycareer

enum class MyCareerTabSelection {
    RECOMMENDED, SEARCH, OFFERS, DEFAULT;

    companion object {
        fun fromString(value: String) : MyCareerTabSelection {
            return MyCareerTabSelection.values().firstOrNull { it.name.equals(value, true) } ?: DEFAULT
        }
    }
}
