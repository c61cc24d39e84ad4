/*
 * Callback interface for reporting that the user's job preferences were updated.
 */
package com.welnotro.jobswipe.ui.jobs.occupation

interface JobPreferencesListener {
    fun onJobPreferencesUpdated()
}
