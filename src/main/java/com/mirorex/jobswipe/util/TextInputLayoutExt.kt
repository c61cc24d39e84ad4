/*
 * checkIfEmpty returns true and shows an error when the text is empty or there is no EditText;
 * otherwise it clears the error. removeErrorOnTextChange does nothing without an EditText.
 */
package com.mirorex.jobswipe.util

import com.welnotro.jobswipe.R
import com.google.android.material.textfield.TextInputLayout
import com.welnotro.jobswipe.util.RemoveErrorOnTextChangeWatcher

fun TextInputLayout.removeErrorOnTextChange() {
    editText?.addTextChangedListener(RemoveErrorOnTextChangeWatcher(this))
}

fun TextInputLayout.checkIfEmpty(errorMessage: String = context.getString(R.string.Text_Required)): Boolean {
    return if (editText?.text.isNullOrEmpty()) {
        error = errorMessage
        true
    } else {
        error = null
        false
    }
}
