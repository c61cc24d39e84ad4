/*
 * Opens a web address in a Custom Tab, falls back to a plain view intent if that throws, and shows
 * a toast when both fail.
 */
package com.welnotro.jobswipe.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.welnotro.jobswipe.R
import timber.log.Timber

fun Context.openWebLink(url: String) {
    try {
        val formattedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            "https://${url}"
        } else {
            url
        }
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(this, formattedUrl.toUri())
    } catch (e: Exception) {
        Timber.e(e)
        try {
            // This fallback parses the url as passed in, without the added prefix.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e)
            Toast.makeText(this, R.string.text_something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
