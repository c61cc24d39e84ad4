/*
 * Builds three kinds of AlertDialog on any Context, each with an optional title that is set only
 * when it isn't blank, and each reporting the user's choice through a callback.
 */
package com.welnotro.jobswipe.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

fun Context.showSimpleAlert(
    message: String,
    title: String = "",
    positiveButtonString: Int = android.R.string.ok,
    onDismissed: (() -> Unit)? = null
) {
    AlertDialog.Builder(this).apply {
        if (title.isNotBlank()) {
            setTitle(title)
        }

        setMessage(message)

        // The positive click and the cancel listener each invoke onDismissed, and dismiss() does
        // not trigger the cancel listener, so the callback runs once on either path.
        setPositiveButton(positiveButtonString) { dialog, _ ->
            onDismissed?.invoke()
            dialog.dismiss()
        }

        setOnCancelListener {
            onDismissed?.invoke()
        }
    }.show()
}

fun Context.showUnDismissableAlert(
    message: String,
    title: String = "",
    positiveButtonString: Int = android.R.string.ok,
    onDismissed: (() -> Unit)? = null
) {
    val alertDialog = AlertDialog.Builder(this).apply {
        if (title.isNotBlank()) {
            setTitle(title)
        }
        setCancelable(false)
        setMessage(message)
        // A null listener here, replaced once the dialog is shown, stops the button from closing
        // the dialog automatically; combined with setCancelable(false), the dialog stays up until
        // the caller dismisses it.
        setPositiveButton(positiveButtonString, null)
    }.create()
    // The button can be fetched only after the dialog is shown, so the click listener is attached
    // in the show listener.
    alertDialog.setOnShowListener { dialog ->
        val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener {
            onDismissed?.invoke()
        }
    }
    alertDialog.show()
}

/**
 * onDismissed receives the button's which value, AlertDialog.BUTTON_POSITIVE (-1) or
 * BUTTON_NEGATIVE (-2), and is not called when the dialog is cancelled by back or an outside
 * touch.
 */
fun Context.showConfirmAlert(
    message: String,
    title: String,
    positiveButtonText: String = getString(android.R.string.ok),
    negativeButtonText: String = getString(android.R.string.cancel),
    onDismissed: (Int) -> Unit
) {
    AlertDialog.Builder(this).apply {
        if (title.isNotBlank()) {
            setTitle(title)
        }
        setMessage(message)
        setPositiveButton(positiveButtonText) { dialog, value ->
            onDismissed(value)
            dialog.dismiss()
        }
        setNegativeButton(negativeButtonText) { dialog, value ->
            onDismissed(value)
            dialog.dismiss()
        }
    }.show()
}
