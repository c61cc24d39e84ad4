/*
 * Persists session data, user details, counters, flags and tab selections in one private
 * SharedPreferences file. Every setter goes through setString, setInt or setBoolean, which remove
 * the key when given null and then commit. Every getter returns null when its key is absent. Model
 * objects are stored as JSON text through the injected Gson, and JSONObject values are stored as
 * their string form. getUser falls back to a legacy entry and moves it to the current key in the
 * background, while clear empties the whole file.
 */
package com.welnotro.jobswipe.util

import android.content.Context
import android.content.SharedPreferences
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.LegacyUserModel
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.ui.jobs.JobTabSelection
import com.welnotro.jobswipe.ui.mycareer.MyCareerTabSelection
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class PreferencesDatastore @Inject constructor(
    @ApplicationContext context: Context,
    private val gson: Gson
) {
    /**
     * This is the single backing store shared by every accessor, migration and clear, so all keys
     * below live in the same file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFERENCES_NAME, Context.MODE_PRIVATE
    )

    /**
     * Passing null removes the key rather than storing an empty value, so the matching getter then
     * returns null.
     */
    suspend fun setUserToken(token: String?) = setString(Keys.USER_TOKEN, token)
    fun getUserToken() = getString(Keys.USER_TOKEN)

    suspend fun setUserEmail(email: String?) = setString(Keys.USER_EMAIL, email)
    fun getUserEmail() = getString(Keys.USER_EMAIL)

    suspend fun setUserName(userName: String?) = setString(Keys.USER_NAME, userName)
    fun getUserName() = getString(Keys.USER_NAME)

    suspend fun setUserTelephone(number: String?) = setString(Keys.USER_TELEPHONE, number)
    fun getUserTelephone() = getString(Keys.USER_TELEPHONE)

    suspend fun setCurrentLocale(locale: String?) = setString(Keys.APP_LANGUAGE_CODE, locale)
    fun getCurrentLocale() = getString(Keys.APP_LANGUAGE_CODE)

    /**
     * Only the enum constant's name is written, and fromString turns it back into a selection on
     * read.
     */
    suspend fun setJobTabSelection(selection: JobTabSelection) = setString(Keys.JOB_TAB_SELECTION, selection.name)
    /**
     * An absent entry is handed to fromString as an empty string instead of null.
     */
    fun getJobTabSelection() = JobTabSelection.fromString(getString(Keys.JOB_TAB_SELECTION) ?: "")

    suspend fun setMyCareerTabSelection(selection: MyCareerTabSelection) = setString(Keys.MY_CAREER_TAB_SELECTION, selection.name)
    fun getMyCareerTabSelection() = MyCareerTabSelection.fromString(getString(Keys.MY_CAREER_TAB_SELECTION) ?: "")

    suspend fun setShortlistTabSelection(shortlistTabSelection: String?) = setString(Keys.DEEPLINK_SHORTLIST_TAB_SELECTION, shortlistTabSelection)
    fun getShortlistTabSelection() = getString(Keys.DEEPLINK_SHORTLIST_TAB_SELECTION)

    /**
     * Counters are written with putInt, and a null count deletes the entry.
     */
    suspend fun setFilterSelected(filterSelected: Int?) = setInt(Keys.FILTER_SELECTED_DATE, filterSelected)
    fun getFilterSelected() = getInt(Keys.FILTER_SELECTED_DATE)

    suspend fun setShortlistCount(count: Int?) = setInt(Keys.SHORTLIST_COUNT, count)
    fun getShortlistCount() = getInt(Keys.SHORTLIST_COUNT)

    suspend fun setApplyCount(count: Int?) = setInt(Keys.APPLY_COUNT, count)
    fun getApplyCount() = getInt(Keys.APPLY_COUNT)

    suspend fun setApplyClickCount(count: Int?) = setInt(Keys.EVENT_APPLY_CLICK_COUNT, count)
    fun getApplyClickCount() = getInt(Keys.EVENT_APPLY_CLICK_COUNT)

    suspend fun setApplyJobEventCount(count: Int?) = setInt(Keys.EVENT_APPLY_JOB_COUNT, count)
    fun getApplyJobEventCount() = getInt(Keys.EVENT_APPLY_JOB_COUNT)

    suspend fun setEventRegisterCvUploadCount(count: Int?) = setInt(Keys.EVENT_REGISTER_CVUPLOAD_COUNT, count)
    fun getEventRegisterCvUploadCount() = getInt(Keys.EVENT_REGISTER_CVUPLOAD_COUNT)

    /**
     * Flags have three states, true, false or absent (null), because getBoolean checks contains
     * before reading.
     */
    suspend fun setIsFreshLogin(value: Boolean?) = setBoolean(Keys.IS_FRESH_LOGIN, value)
    fun getIsFreshLogin() = getBoolean(Keys.IS_FRESH_LOGIN)

    suspend fun setIsFeedbackSubmitted(value: Boolean?) = setBoolean(Keys.IS_FEEDBACK_SUBMITTED, value)
    fun getIsFeedbackSubmitted() = getBoolean(Keys.IS_FEEDBACK_SUBMITTED)

    suspend fun setHasIdentifiedUserAnalytics(value: Boolean?) = setBoolean(Keys.HAS_IDENTIFIED_USER_ANALYTICS, value)
    fun getHasIdentifiedUserAnalytics() = getBoolean(Keys.HAS_IDENTIFIED_USER_ANALYTICS)

    suspend fun setIsPushEnabled(value: Boolean?) = setBoolean(Keys.IS_PUSH_ENABLED, value)
    fun getIsPushEnabled() = getBoolean(Keys.IS_PUSH_ENABLED)

    suspend fun setReviewShownOn(value: Boolean?) = setBoolean(Keys.REVIEW_SHOWN_ON, value)
    fun getReviewShownOn() = getBoolean(Keys.REVIEW_SHOWN_ON)

    suspend fun setIsReviewShown(value: Boolean?) = setBoolean(Keys.IS_REVIEW_SHOWN, value)
    fun getIsReviewShown() = getBoolean(Keys.IS_REVIEW_SHOWN)

    suspend fun setAlertForBrowser(value: Boolean?) = setBoolean(Keys.ALERT_FOR_BROWSER, value)
    fun getAlertForBrowser() = getBoolean(Keys.ALERT_FOR_BROWSER)

    suspend fun setIsSuperUserEventCalled(value: Boolean?) = setBoolean(Keys.IS_SUPER_USER_EVENT_CALLED, value)
    fun getIsSuperUserEventCalled() = getBoolean(Keys.IS_SUPER_USER_EVENT_CALLED)

    /**
     * The whole model is serialised to one JSON string, so reading it back rebuilds a fresh object
     * on every call.
     */
    suspend fun setConfig(configModel: ConfigModel?) = setAsJsonString(Keys.CONFIG_JSON, configModel)
    fun getConfig() = getFromJson<ConfigModel>(Keys.CONFIG_JSON)

    suspend fun setUser(user: User?) = setAsJsonString(Keys.USER_JSON, user)

    /**
     * The current key wins, and only when it is missing or its JSON yields null does the legacy
     * entry get read.
     */
    fun getUser() = getFromJson<User>(Keys.USER_JSON) ?: migrateLegacyUserData()

    // A user stored under the legacy key is moved to the current key in the background
    private fun migrateLegacyUserData(): User? {
        // Legacy data wraps the user in a result field, and either a missing wrapper or a null
        // result ends with null.
        val legacyModel = getFromJson<LegacyUserModel>(Keys.USER_DATA_JSON)
        val user = legacyModel?.result
        if (user != null) {
            // The user is returned at once, while the rewrite and the removal of the legacy key
            // run later on the IO dispatcher. Once they finish, getUser finds USER_JSON and skips
            // this path.
            GlobalScope.launch(Dispatchers.IO) {
                setUser(user)
                // Passing null through setAsJsonString removes USER_DATA_JSON, and this only
                // happens after the user has been written under USER_JSON.
                setAsJsonString<User>(Keys.USER_DATA_JSON, null)
            }
        }
        return user
    }

    suspend fun setCVData(cvModel: CVModel?) = setAsJsonString(Keys.CV_DATA_JSON, cvModel)
    fun getCVDataJson() = getFromJson<CVModel>(Keys.CV_DATA_JSON)

    /**
     * The object is kept as its toString text, so only its JSON content survives.
     */
    suspend fun setBranchDataJson(branchData: JSONObject?) {
        setString(Keys.BRANCH_DATA_JSON, branchData?.toString())
    }
    /**
     * Each read parses the stored text into a new JSONObject, and text that is not valid JSON
     * makes the constructor throw JSONException.
     */
    fun getBranchDataJson() = getString(Keys.BRANCH_DATA_JSON)?.let { JSONObject(it) }

    suspend fun setIPCountry(value: String?) = setString(Keys.IP_LOCATION_COUNTRY, value)
    fun getIPCountry() = getString(Keys.IP_LOCATION_COUNTRY)

    suspend fun clear() {
        // This removes every key in the file, including the token, the user JSON and all counters,
        // and commit returns only after the write.
        prefs.edit().clear().commit()
    }

    /**
     * These strings are the names on disk. Changing one leaves the old value unreachable unless it
     * is moved, as is done for USER_DATA_JSON.
     */
    private object Keys {
        const val USER_TOKEN = "userToken"
        const val USER_EMAIL = "userEmail"
        const val USER_NAME = "userName"
        const val USER_TELEPHONE = "userTelephone"
        const val APP_LANGUAGE_CODE = "currentLocale"
        const val DEEPLINK_SHORTLIST_TAB_SELECTION = "shortlistTabSelection"
        const val FILTER_SELECTED_DATE = "filterSelected"
        const val JOB_TAB_SELECTION = "jobTabSelection"
        const val MY_CAREER_TAB_SELECTION = "myCareerTabSelection"
        const val IS_FRESH_LOGIN = "isFreshLogin"
        const val EVENT_APPLY_CLICK_COUNT = "applyClickCount"
        const val EVENT_APPLY_JOB_COUNT = "applyJobEventCount"
        const val EVENT_REGISTER_CVUPLOAD_COUNT = "eventRegisterCvUploadCount"
        const val APPLY_COUNT = "applyCount"
        const val SHORTLIST_COUNT = "shortlistCount"
        const val IS_FEEDBACK_SUBMITTED = "isFeedbackSubmitted"
        const val HAS_IDENTIFIED_USER_ANALYTICS = "has_identified_user_analytics"
        const val IS_PUSH_ENABLED = "isPushEnabled"
        const val REVIEW_SHOWN_ON = "reviewShownOn"
        const val IS_REVIEW_SHOWN = "isReviewShown"
        const val ALERT_FOR_BROWSER = "alert_for_browser"
        const val IP_LOCATION_COUNTRY = "ipCountry"
        const val CONFIG_JSON = "configJson"
        const val USER_JSON = "userJson"
        const val CV_DATA_JSON = "cvDataJson"
        const val USER_DATA_JSON = "userDataJson"
        const val BRANCH_DATA_JSON = "branchDataJson"
        const val IS_SUPER_USER_EVENT_CALLED = "isSuperUserEventCalled"
    }

    /**
     * A null value removes the key instead of storing the Gson text for null.
     */
    private suspend fun <T> setAsJsonString(
        key: String,
        value: T?
    ) {
        if (value == null) setString(key, null)
        else setString(key, gson.toJson(value))
    }

    /**
     * Reified T lets Gson receive the concrete class, which works for non-generic models such as
     * User or ConfigModel.
     */
    private inline fun <reified T> getFromJson(
        key: String
    ) = getString(key)?.let { gson.fromJson(it, T::class.java) }

    /**
     * commit writes to disk synchronously on the caller's thread, since nothing here switches
     * dispatcher.
     */
    private suspend fun setString(
        key: String,
        value: String?
    ) {
        val editor = prefs.edit()
        if (value != null) editor.putString(key, value)
        else editor.remove(key)
        editor.commit()
    }

    private fun getString(key: String) = prefs.getString(key, null)

    /**
     * Writing Int.MIN_VALUE here stores it, but getInt reads it back as null, the same as a
     * missing key.
     */
    private suspend fun setInt(key: String, value: Int?) {
        val editor = prefs.edit()
        if (value != null) editor.putInt(key, value)
        else editor.remove(key)
        editor.commit()
    }

    // Int.MIN_VALUE marks a missing value
    private fun getInt(key: String) =
        prefs.getInt(key, Int.MIN_VALUE).let { if (it != Int.MIN_VALUE) it else null }

    private suspend fun setBoolean(key: String, value: Boolean?) {
        val editor = prefs.edit()
        if (value != null) editor.putBoolean(key, value)
        else editor.remove(key)
        editor.commit()
    }

    /**
     * When the key is missing the result is null, and the false default passed to getBoolean is
     * never returned.
     */
    private fun getBoolean(key: String) = if (prefs.contains(key)) prefs.getBoolean(key, false) else null
}
