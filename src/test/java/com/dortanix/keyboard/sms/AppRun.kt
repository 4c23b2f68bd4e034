/*
 * A manual driver rather than a check: nothing is asserted, and its output is the printed view
 * tree and the screenshot file.
 */
package com.dortanix.keyboard.sms

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program in Robolectric, its host: the Application and the launcher activity that the
 * manifest names, with the main looper run forward so delays and ads answer. Taps the views named
 * in -Dtap (ids, comma-separated) in turn, prints the visible views and writes
 * target/screenshot.png. Not a test: surefire leaves it out of the default run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        println("Application: " + context.javaClass.name)
        // The run fails at once if the package declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher class is loaded by name, so the run follows whatever activity the manifest
        // names.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        idle()
        // An unset or empty property yields one blank entry, which is filtered out, so no taps
        // happen.
        for (id in System.getProperty("tap", "").split(",").filter { it.isNotBlank() }) {
            println("tap $id")
            // An id name unknown to the app's resources resolves to 0, finds no view and ends the
            // run with an exception.
            activity.findViewById<View>(activity.resources.getIdentifier(id, "id", context.packageName)).performClick()
            idle()
        }
        println("Screen of " + activity.javaClass.name + ":")
        print(activity.window.decorView, 1)
        val root = activity.window.decorView
        // The decor view must be laid out with a nonzero size, or bitmap creation throws.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    /**
     * Runs main-looper tasks due within the next ten seconds of fake time; later tasks stay
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // A view without an id, or whose id has no resource name, prints no id.
        val id = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        val text = if (view is TextView) " \"" + view.text + "\"" else ""
        // A view with neither id nor text is not printed, but its children are still walked one
        // level deeper.
        if (id.isNotEmpty() || text.isNotEmpty()) println("  ".repeat(depth) + view.javaClass.simpleName + " " + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
