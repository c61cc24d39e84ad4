/*
 * Opens a PDF file in another app by turning it into a content URI through the app's FileProvider
 * authority and sending a view intent with a read grant, showing a toast when the file can't be
 * shared or no viewer exists.
 */
package com.welnotro.jobswipe.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

fun Activity.startPdfIntent(file: File) {
    try {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority, which the first catch handles.
        val uri = FileProvider.getUriForFile(
            this,
            "com.welnotro.jobswipe.provider",
            file
        )
        this.startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            // Assigning flags replaces any others; the read grant lets the viewer app open the
            // content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, "application/pdf")
        })
    } catch (iae: IllegalArgumentException) {
        Timber.e(iae, "The selected file can't be shared: $file")
        Toast.makeText(this, "Failed to open file", Toast.LENGTH_SHORT).show()
    } catch (anfe: ActivityNotFoundException) {
        Toast.makeText(this, "No app found that can open a PDF", Toast.LENGTH_SHORT).show()
    }
}
