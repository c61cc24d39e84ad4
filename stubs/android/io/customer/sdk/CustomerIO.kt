// Stand-in for the customer.io SDK (not served by Maven Central): only the members the app calls.
// Nothing is sent; the identified profile and tracked names are kept in memory and logged.
package io.customer.sdk

import android.content.Context
import android.util.Log

class CustomerIO private constructor() {
    val tracked = mutableListOf<String>()
    var identifiedUserId: String? = null
        private set
    var identifiedAttributes: Map<String, Any?>? = null
        private set

    class Builder(siteId: String, apiKey: String, region: Any?, context: Context) {
        fun autoTrackScreenViews(enabled: Boolean) = this
        fun addCustomerIOModule(module: Any) = this
        fun build(): CustomerIO = synchronized(CustomerIO) { instance ?: CustomerIO().also { instance = it } }
    }

    fun track(name: String) = record("track $name")

    fun screen(name: String) = record("screen $name")

    fun identify(identifier: String, attributes: Map<String, Any?>) {
        identifiedUserId = identifier
        identifiedAttributes = attributes
        record("identify $identifier")
    }

    fun clearIdentify() {
        identifiedUserId = null
        identifiedAttributes = null
        record("clearIdentify")
    }

    private fun record(entry: String) {
        synchronized(tracked) { tracked.add(entry) }
        Log.d("CustomerIO", entry)
    }

    companion object {
        private var instance: CustomerIO? = null

        fun instance(): CustomerIO = synchronized(this) {
            instance ?: throw IllegalStateException("CustomerIO is not built yet")
        }
    }
}
