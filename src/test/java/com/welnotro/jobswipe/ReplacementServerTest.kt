/*
 * Checks the test server directly over HTTP, without the app, for the rules the app's screens rely
 * on. These are the filtering of personalised jobs by negative keywords and by shortlist, gig
 * search paging, English examples for job categories, and refusal of unknown tokens. get returns
 * the status code together with the body parsed as JSON, or null when the body is not a JSON
 * object.
 */
package com.welnotro.jobswipe

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The replacement server's own rules that the app's jobs rest on. */
class ReplacementServerTest {
    /**
     * JUnit builds a new instance for every test method, so start runs before each test, and its
     * result supplies the base URL.
     */
    private val server = TestServer.start()

    private fun get(path: String): Pair<Int, JSONObject?> =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).build()).execute().use {
            // Only a body starting with a brace is parsed, so a reply without a JSON object gives
            // null instead of throwing.
            it.code to it.body?.string()?.takeIf { body -> body.startsWith("{") }?.let(::JSONObject)
        }

    @Test
    fun savedSearchIsMatchedLessShortlistedJobs() {
        // the demo user's saved search has a negative keyword
        val demo = TestServer.token()
        // The demo user's first negative phrase is checked against every job title and
        // description, ignoring case.
        val negative = get("v1/users/$demo").second!!.getJSONObject("result").getJSONArray("negativeKeywordPhrases").getString(0)
        val demoJobs = get("v1/personalisedjobs/$demo").second!!.getJSONObject("result").getJSONArray("jobs").objects()
        assertTrue(demoJobs.isNotEmpty())
        demoJobs.forEach { job ->
            assertFalse(job.toString(), (job.optString("title") + " " + job.optString("description")).contains(negative, ignoreCase = true))
        }
        // a user of occupation 101 gets its jobs, less the one shortlisted
        val token = TestServer.register(occupationId = 101)
        val jobs = get("v1/personalisedjobs/$token").second!!.getJSONObject("result").getJSONArray("jobs").objects()
        assertTrue(jobs.isNotEmpty())
        assertTrue(jobs.all { it.getInt("occupationId") == 101 })
        val first = jobs.first().getString("jobId")
        // Shortlisting the first job must remove it from the next personalised list.
        TestServer.post("v1/shortlists/$token", JSONObject().put("jobId", first))
        val after = get("v1/personalisedjobs/$token").second!!.getJSONObject("result").getJSONArray("jobs").objects()
        assertFalse(after.any { it.getString("jobId") == first })
    }

    @Test
    fun pagesFollowEachOtherAndEnd() {
        val token = TestServer.token()
        fun page(n: Int) = get("v2/personalisedjobs/$token/gigsearch?pageSize=2&pageNumber=$n").second!!
            .getJSONObject("result").getJSONArray("items").objects().map { it.getString("jobId") }
        // Fetches pages of two from page 1 until one comes back empty, stopping after 50 requests
        // at most.
        val pages = generateSequence(1) { it + 1 }.map(::page).takeWhile { it.isNotEmpty() }.take(50).toList()
        assertTrue(pages.size > 1)
        // Every page except the last must be full.
        assertTrue(pages.dropLast(1).all { it.size == 2 })
        val all = pages.flatten()
        // A job id repeated across pages would make the set smaller than the list.
        assertEquals(all.size, all.toSet().size)
    }

    @Test
    fun everyJobCategoryHasTheAboutMeExampleTheAppShows() {
        val categories = get("v1/configuration").second!!.getJSONObject("result").getJSONArray("jobCategories").objects()
        categories.forEach { category ->
            val example = category.optJSONArray("translations")?.objects()?.firstOrNull { it.getString("languageCode") == "en-GB" }?.optString("aboutMeExample")
            assertFalse(category.getString("title"), example.isNullOrBlank())
        }
    }

    @Test
    fun unknownTokenIsUnauthorised() {
        assertEquals(401, get("v1/users/not-a-token").first)
        assertEquals(401, get("v1/personalisedjobs/not-a-token").first)
    }

    /**
     * Turns a JSON array into a list of its objects, in index order.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
