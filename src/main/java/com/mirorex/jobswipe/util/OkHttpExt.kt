/*
 * Parses an OkHttp error body into a ServerModel with Gson. A read or JSON failure becomes a
 * ServerModel that carries the exception message. string() consumes the body, so it cannot be read
 * again.
 */
package com.mirorex.jobswipe.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.mirorex.jobswipe.model.ServerModel
import java.io.IOException
import okhttp3.ResponseBody

fun ResponseBody.createErrorModel(): ServerModel {
    return try {
        Gson().fromJson(this.string(), ServerModel::class.java)
    } catch (e: IOException) {
        Log.d("createErrorModel", "Error occurred while parsing error response - $e")
        e.toServerModel()
    } catch (e: JsonParseException) {
        Log.d("createErrorModel", "Error occurred while parsing error response - $e")
        e.toServerModel()
    }
}
