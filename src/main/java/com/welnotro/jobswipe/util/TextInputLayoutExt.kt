/*
 * Extensions that validate a TextInputLayout's field and clear its error while the user types.
 */
package com.welnotro.jobswipe.util

import com.welnotro.jobswipe.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Add TextWatcher to remove error as long as user types
 */
fun TextInputLayout.removeErrorOnTextChange() {
    editText?.addTextChangedListener(RemoveErrorOnTextChangeWatcher(this))
}

/**
 * Returns true and shows errorMessage when the text is empty or there is no EditText; otherwise
 * clears any error and returns false.
 */
fun TextInputLayout.checkIfEmpty(errorMessage: String = context.getString(R.string.text_required)): Boolean {
    return if (editText?.text.isNullOrEmpty()) {
        error = errorMessage
        true
    } else {
        error = null
        false
    }
}
