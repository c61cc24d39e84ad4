/*
 * Tests the network layer by building clients from the app's own DI modules and interceptors and
 * pointing them at MockWebServer, or in the last test at TestServer through MainActivity. client
 * supplies the OkHttpClient; the config test wires Retrofit, NetworkManager, a preferences store
 * and ConfigManager by hand on top of it. MockWebServer gives out queued responses in request
 * order, and takeRequest reads requests back in that same order, so each assertion lines up with
 * one call. The logout test only watches the navigation destination.
 */
package com.welnotro.jobswipe

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welnotro.jobswipe.di.AppModule
import com.welnotro.jobswipe.di.NetworkModule
import com.welnotro.jobswipe.network.AddSourceParameterInterceptor
import com.welnotro.jobswipe.network.AuthorizationInterceptor
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the network layer rests on, through the app's own DI modules and classes. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds a new client with both the authorization interceptor and the source
     * interceptor.
     */
    private fun client() = NetworkModule.providesOkHttpClient(
        AuthorizationInterceptor(LocalBroadcastManager.getInstance(context)),
        AddSourceParameterInterceptor()
    )

    @Test
    fun sourceParameterIsAddedToQueriesAndJsonBodies() {
        MockWebServer().use { web ->
            web.enqueue(MockResponse().setBody("{}"))
            web.enqueue(MockResponse().setBody("{}"))
            web.enqueue(MockResponse().setBody("{}"))
            val client = client()
            // Closing each response releases its body before the next call.
            client.newCall(okhttp3.Request.Builder().url(web.url("v1/configuration")).build()).execute().close()
            client.newCall(okhttp3.Request.Builder().url(web.url("v1/users/t/search2?source=Push")).build()).execute().close()
            val json = """{"email":"a@b.c"}""".toRequestBody("application/json".toMediaType())
            client.newCall(okhttp3.Request.Builder().url(web.url("v1/users")).post(json).build()).execute().close()

            // A request with no query gains source=android.
            assertEquals("android", web.takeRequest().requestUrl!!.queryParameter("source"))
            // an explicit source is kept, not doubled
            assertEquals(listOf("Push"), web.takeRequest().requestUrl!!.queryParameterValues("source"))
            // A JSON body gains a source field next to its existing fields.
            val body = JSONObject(web.takeRequest().body.readUtf8())
            assertEquals("android", body.getString("source"))
            assertEquals("a@b.c", body.getString("email"))
        }
    }

    @Test
    fun configIsCachedAndRefreshed() {
        MockWebServer().use { web ->
            fun config(country: String) = MockResponse().setBody("""{"result":{"countries":[{"code":"$country","name":"$country"}]}}""")
            web.enqueue(config("UK"))
            web.enqueue(config("IE"))
            // The third request answers 500 to make a refresh fail.
            web.enqueue(MockResponse().setResponseCode(500))
            // The API base URL is set to the mock server before Retrofit is built and cleared
            // after the checks.
            System.setProperty(NetworkModule.API_URL_SETTING, web.url("/").toString())
            val gson = AppModule.providesGson()
            val api = NetworkModule.providesJobswipeApi(NetworkModule.providesRetrofit(gson, client()))
            val networkManager = NetworkManager(api, NetworkModule.providesRecruiterApi(client()), null, ShortlistContentListener())
            val prefs = AppModule.providePreferencesDatastore(context, gson)
            val configManager = ConfigManager(networkManager, prefs)

            runBlocking {
                assertEquals("UK", configManager.getConfig().getOrThrow().result!!.countries!!.first().code)
                assertEquals("UK", configManager.getConfig().getOrThrow().result!!.countries!!.first().code)
                // The second read is served without a new request.
                assertEquals(1, web.requestCount)
                // a new manager starts from the stored config without a request
                assertEquals("UK", ConfigManager(networkManager, prefs).getConfig().getOrThrow().result!!.countries!!.first().code)
                assertEquals(1, web.requestCount)
                // A forced refresh always asks the server and takes the second response.
                assertEquals("IE", configManager.forceRefreshConfig().getOrThrow().result!!.countries!!.first().code)
                // a failed refresh reports the failure and keeps the last good config
                assertTrue(configManager.forceRefreshConfig().isFailure)
                assertEquals("IE", configManager.getConfig().getOrThrow().result!!.countries!!.first().code)
            }
            System.clearProperty(NetworkModule.API_URL_SETTING)
        }
    }

    /**
     * Deleting the account on the server makes the app's next call answer 401, which must bring
     * the app back to the login screen.
     */
    @Test
    fun unauthorisedAnswerLogsOutToLoginScreen() {
        TestServer.start()
        val token = TestServer.newUser(context)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun destination(): Int? {
                var id: Int? = null
                // The navigation controller is read on the activity, and it gives null when there
                // is no current destination.
                scenario.onActivity { id = it.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id }
                return id
            }
            fun cards(): Int {
                var count = 0
                scenario.onActivity { count = it.findViewById<RecyclerView>(R.id.job_card_stack)?.adapter?.itemCount ?: 0 }
                return count
            }
            // Waits for the jobs screen with at least one card, so the shortlist button has a card
            // to act on.
            TestServer.waitUntil { destination() == R.id.jobs_fragment && cards() > 0 }
            // the account goes away on the server; the next call the app makes (shortlisting the
            // top card) answers 401
            TestServer.call("DELETE", "v1/users/$token")
            scenario.onActivity { it.findViewById<View>(R.id.shortlist_job_button)!!.performClick() }
            TestServer.waitUntil { destination() == R.id.login_fragment }
        }
    }
}
