/*
 * Callback for a CV download: success delivers the file, failed gives a message.
 */
package com.mirorex.jobswipe.util

import java.io.File

interface CVDownloadListener {
    fun success(file: File)
    fun failed(message: String)
}
