/*
 * Parses server date strings of the form yyyy-MM-dd'T'HH:mm:ss in the device's default locale and
 * time zone. A ParseException is logged and becomes null, so it does not fail the whole parse.
 */
package com.welnotro.jobswipe.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * Deserializes dates in the server's date format, returning null when parsing fails.
 */
class DateDeserializer : JsonDeserializer<Date?> {
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, arg1: Type, arg2: JsonDeserializationContext): Date? {
        val date = element.asString
        // A new formatter is made on each call, so the SimpleDateFormat, which is not thread-safe,
        // is never shared. parse(String) ignores any text after the seconds.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault())
        return try {
            simpleDateFormat.parse(date)
        } catch (exception: ParseException) {
            Timber.e(exception.message)
            null
        }
    }
}
