/*
 * Wraps a Throwable as a failed ServerModel, copying its message, which may be null.
 */
package com.mirorex.jobswipe.util

import com.mirorex.jobswipe.model.ServerModel

fun Throwable.toServerModel(): ServerModel {
    return ServerModel().apply {
        message = this@toServerModel.message
        success = false
    }
}
