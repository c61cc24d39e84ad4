/*
 * Names the SharedPreferences file that PreferencesDatastore opens and clear empties.
 */
package com.welnotro.jobswipe.util

internal const val PREFERENCES_NAME = "user_data"
