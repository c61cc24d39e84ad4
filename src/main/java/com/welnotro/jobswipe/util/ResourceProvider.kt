/*
 * Reads strings, either plain or formatted with the given arguments, and the whole Resources
 * object from the Context passed in at construction.
 */
package com.welnotro.jobswipe.util

import android.content.Context
import android.content.res.Resources

class ResourceProvider(private val context: Context) {
    fun getString(resId: Int): String = context.resources.getString(resId)
    fun getString(resId: Int, vararg formatArgs: Any): String = context.resources.getString(resId, *formatArgs)
    fun getResources(): Resources = context.resources
}
