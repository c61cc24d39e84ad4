package com.welnotro.jobswipe

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import android.os.Looper
import android.os.SystemClock
import com.google.gson.Gson
import com.welnotro.jobswipe.util.PreferencesDatastore
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.mirorex.jobswipe.ui.SplashActivity
import com.mirorex.jobswipe.util.SharedPrefUtil
import org.json.JSONArray
import org.json.JSONObject
import com.welnotro.jobswipe.di.NetworkModule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ReplacementServer

/**
 * The replacement server, started once per test JVM on a free loopback port, with the app's base
 * URL settings pointed at it; and a wait that lets the main looper run while network calls finish.
 */
object TestServer {
    val server: ReplacementServer by lazy { ReplacementServer.start(0) }

    fun start(): ReplacementServer = server.also {
        // FileProvider keeps the roots of the first test's cache directory for the whole JVM, while
        // each Robolectric test gets a cache directory of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        System.setProperty(NetworkModule.API_URL_SETTING, it.baseUrl())
        System.setProperty(NetworkModule.RECRUITER_API_URL_SETTING, it.baseUrl() + "recruiter/v1/utiliity/")
    }

    /** A user saved by an earlier run of the app: the token the app keeps in its preferences. */
    fun saveToken(context: Context, token: String) = runBlocking {
        PreferencesDatastore(context, Gson()).setUserToken(token)
    }

    /** Signs in on the server as the app does, and saves the token as the app does. */
    fun signIn(context: Context, email: String = DEMO_EMAIL, password: String = DEMO_PASSWORD): String =
        token(email, password).also { saveToken(context, it) }

    private var users = 0

    /**
     * A fresh account of its own (so a test can change it freely), registered on the server and,
     * when [occupationId] is given, past post-registration; saved as the signed-in user.
     */
    fun newUser(context: Context, occupationId: Int? = 101): String = register(occupationId).also { saveToken(context, it) }

    /**
     * A fresh account signed in as the older screens read it: searching in [town] with an hourly
     * job type (so no location screen opens), its profile and the configuration saved in preferences.
     */
    fun olderUser(context: Context, town: String = "Manchester", occupationId: Int = 101): String =
        newUser(context, occupationId).also { token ->
            post("v1/users/$token/location", JSONObject().put("locationName", town)
                .put("country", "United Kingdom").put("maxDistanceKM", 40))
            post("v1/users/$token/gigsearch", JSONObject().put("gigJobTypes", JSONArray().put(1)))
            SharedPrefUtil.put(context, "userDataJson", call("GET", "v1/users/$token").toString())
            SharedPrefUtil.put(context, "configJson", call("GET", "v1/configuration").toString())
        }

    /** The device on wifi: the older screens check the network themselves before some calls. */
    fun onWifi(context: Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    /** The device at [latitude], [longitude]: location permission granted, location on and a fresh GPS fix there. */
    fun deviceAt(context: Context, latitude: Double, longitude: Double) {
        shadowOf(context.applicationContext as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(context.applicationContext.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    fun register(occupationId: Int? = 101): String {
        val email = "user${++users}.${System.nanoTime()}@example.com"
        val token = post("v1/users", JSONObject().put("name", "Test User").put("email", email)
            .put("telephone", "07700900000").put("password", "secret12")).getJSONObject("result").getString("token")
        if (occupationId != null) post("v1/users/$token/work", JSONObject().put("occupationId", occupationId))
        return token
    }

    fun token(email: String = DEMO_EMAIL, password: String = DEMO_PASSWORD): String =
        post("v1/users/gettoken", JSONObject().put("email", email).put("password", password))
            .getJSONObject("result").getString("token")

    fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    fun post(path: String, body: JSONObject) = call("POST", path, body)

    // ---- what the server holds ---------------------------------------------------------------

    fun user(token: String): JSONObject = call("GET", "v1/users/$token").getJSONObject("result")

    /** The user's shortlist (or only its applied / not yet applied jobs), by job id. */
    fun shortlist(token: String, applied: Boolean? = null): Map<String, JSONObject> {
        val list = call("GET", "v1/shortlists/$token" + (applied?.let { "?appliedFor=$it" } ?: "")).getJSONArray("result")
        return (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getString("jobId") }
    }

    fun savedCourseIds(token: String): List<Int> {
        val items = call("GET", "v1/courseshortlists/$token").getJSONObject("result").getJSONArray("items")
        return (0 until items.length()).map { items.getJSONObject(it).getInt("courseId") }
    }

    fun shortlistJobs(token: String, vararg jobIds: String) =
        jobIds.forEach { post("v1/shortlists/$token", JSONObject().put("jobId", it)) }

    /** An uploaded CV, so that an application is sent at once. */
    fun uploadCv(token: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "my-cv.pdf", "%PDF-1.4 test cv".toByteArray().toRequestBody("application/pdf".toMediaType()))
            .build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v1/users/$token/cv").post(body).build()).execute().close()
    }

    private fun field(owner: Any, name: String): Any = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private val store: Any get() = field(field(server, "routes"), "store")

    /** The server's own record of a user (the API shows neither emailed jobs nor a way to shortlist an expired job). */
    private fun serverUser(token: String): Any = (field(store, "usersByToken") as Map<*, *>)[token]!!

    fun emailedJobIds(token: String): List<String> = synchronized(store) {
        (field(serverUser(token), "emailedJobs") as List<*>).map { (it as com.google.gson.JsonObject).get("jobId").asString }
    }

    /** The answers held with the user's application to [jobId] (the API does not show them). */
    fun applicationAnswers(token: String, jobId: String): Map<*, *> = synchronized(store) {
        (field((field(serverUser(token), "shortlist") as Map<*, *>)[jobId]!!, "answers") as Map<*, *>).toMap()
    }

    /** J1008 has expired; the API refuses to shortlist it, so it goes straight into the user's shortlist. */
    fun shortlistExpiredJob(token: String) {
        val entry = Class.forName("stubs.server.Store\$Shortlisted", true, server.javaClass.classLoader)
            .getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType).apply { isAccessible = true }
            .newInstance("J1008", System.currentTimeMillis())
        @Suppress("UNCHECKED_CAST")
        synchronized(store) { (field(serverUser(token), "shortlist") as MutableMap<String, Any>)["J1008"] = entry }
    }

    const val DEMO_EMAIL = "demo@example.com"
    const val DEMO_PASSWORD = "password123"

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Runs [block] against a second server whose configuration asks for a newer app, then points the app back. */
    fun withNewerMinimumVersion(block: () -> Unit) {
        val seed = File("stubs/server/seed.json").readText()
            .replace(Regex("\"minimumSupportedVersion\":\\s*\"[^\"]*\""), "\"minimumSupportedVersion\": \"99.0.0\"")
        val file = File.createTempFile("seed", ".json").apply { writeText(seed); deleteOnExit() }
        val newer = ReplacementServer.start(0, file.toPath())
        System.setProperty(NetworkModule.API_URL_SETTING, newer.baseUrl())
        try {
            block()
        } finally {
            newer.stop()
            start()
        }
    }

    /** The next screen that the older splash, started with [intent], opens. */
    fun fromSplash(context: Context, intent: Intent): Intent {
        ActivityScenario.launch<SplashActivity>(intent).use {
            var next: Intent? = null
            waitUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MS.toLong()))
                next = shadowOf(context.applicationContext as Application).nextStartedActivity
                next != null
            }
            return next!!
        }
    }

    /** Lets the main looper run with the clock moving, so animations and delayed posts finish. */
    fun waitWhileTimePasses(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }
}
