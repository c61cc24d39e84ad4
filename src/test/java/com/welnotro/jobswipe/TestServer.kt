package com.welnotro.jobswipe

import android.os.Looper
import com.welnotro.jobswipe.di.NetworkModule
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

/**
 * The replacement server, started once per test JVM on a free loopback port, with the app's base
 * URL settings pointed at it; and a wait that lets the main looper run while network calls finish.
 */
object TestServer {
    val server: ReplacementServer by lazy {
        ReplacementServer.start(0).also {
            System.setProperty(NetworkModule.API_URL_SETTING, it.baseUrl())
            System.setProperty(NetworkModule.RECRUITER_API_URL_SETTING, it.baseUrl() + "recruiter/v1/utiliity/")
        }
    }

    fun start(): ReplacementServer = server

    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
