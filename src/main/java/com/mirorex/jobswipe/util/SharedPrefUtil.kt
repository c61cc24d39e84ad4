package com.mirorex.jobswipe.util

import android.content.Context
import android.content.SharedPreferences
import com.welnotro.jobswipe.util.PREFERENCES_NAME

/**
 * The older screens' access to the user's saved values. They live in the same preferences file
 * and under the same keys as the current version's PreferencesDatastore, so a sign-in made by
 * either version is seen by the other.
 * A missing string reads as "", a missing int as -1 and a missing boolean as false.
 */
object SharedPrefUtil {

    private fun prefs(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context?, key: String): String = getString(context, key, "")

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String =
        prefs(context).getString(key, null) ?: defaultValue

    @JvmStatic
    fun getInt(context: Context?, key: String): Int = getInt(context, key, -1)

    @JvmStatic
    fun getInt(context: Context?, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = prefs(context).getBoolean(key, false)

    /** A null value removes the key. */
    @JvmStatic
    fun put(context: Context?, key: String, value: String?) {
        if (value == null) remove(context, key) else prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun put(context: Context?, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    @JvmStatic
    fun put(context: Context?, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun remove(context: Context?, key: String) = prefs(context).edit().remove(key).apply()
}
