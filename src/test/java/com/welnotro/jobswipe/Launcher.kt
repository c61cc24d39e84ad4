package com.welnotro.jobswipe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's launcher (README): does the host's part and no more. It starts the
 * replacement server, launches MainActivity, lets the main looper run, prints the texts on screen
 * and saves a PNG of the window to target/screenshots/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        println("Replacement server: " + TestServer.start().baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Let the start flow's network calls (configuration, user, version check) finish.
            val settled = System.currentTimeMillis() + 3_000
            TestServer.waitUntil { System.currentTimeMillis() > settled }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("Texts on screen:")
                printTexts(root)
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val out = File("target/screenshots/start.png")
                out.parentFile!!.mkdirs()
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Window saved to ${out.absolutePath}")
            }
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
