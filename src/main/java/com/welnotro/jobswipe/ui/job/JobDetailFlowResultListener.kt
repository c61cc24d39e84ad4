/*
 * Callbacks that let a screen in the sheet's flow end the flow or report an updated job.
 */
package com.welnotro.jobswipe.ui.job

interface JobDetailFlowResultListener {
    fun flowComplete()

    fun jobWasUpdated(jobHash: String)
}
