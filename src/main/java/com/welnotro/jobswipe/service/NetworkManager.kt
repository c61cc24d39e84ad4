package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.MainApplication
import com.welnotro.jobswipe.R
import com.google.gson.Gson
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Always returns a user-facing string and logs the stack trace. Works on a null receiver, which
 * falls to the generic fallback.
 */
fun Throwable?.networkErrorMessage(fallbackMessage: String? = null): String
{
    this?.printStackTrace()

    var message: String

    when (this)
    {
        is HttpException ->
        {
            try
            {
                // Any failure here, whether a missing body, bad JSON or a null message, ends in
                // the catch or fallback path.
                val serverError = Gson().fromJson(this.response()?.errorBody()!!.string(), APIError::class.java)

                message = serverError.message ?: fallbackMessage
                ?: MainApplication.app.resources.getString(R.string.text_something_went_wrong)

            }
            catch (e: Exception)
            {
                message = fallbackMessage ?: MainApplication.app.resources.getString(R.string.text_something_went_wrong)
            }
        }
        is UnknownHostException -> message = MainApplication.app.resources.getString(R.string.text_poor_connection_issue)


        else -> message = fallbackMessage ?: MainApplication.app.resources.getString(R.string.text_something_went_wrong)
    }

    return message
}
