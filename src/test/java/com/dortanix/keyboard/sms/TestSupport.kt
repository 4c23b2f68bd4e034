/*
 * Helpers shared by the Robolectric tests: idle drives the main looper, preferences opens the
 * app's default shared preferences, and startMain commits the accepted terms before launching
 * MainActivity and idling past its loading. throughAdScreen taps a view, checks that it started
 * LoadingAddActivity for a result with the expected action, and answers with RESULT_OK and error
 * false; unwrapChooser pulls the wrapped intent out of a chooser.
 */
package com.dortanix.keyboard.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dortanix.keyboard.sms.ui.MainActivity
import com.dortanix.keyboard.sms.ui.MainFragment
import com.dortanix.keyboard.sms.utils.LoadingAddActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper forward, so posted ad events, delays and Lottie's results arrive. */
fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun preferences() = RuntimeEnvironment.getApplication().let {
    it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
}

/** MainActivity of a later launch, past its loading ad. */
fun startMain(): MainActivity {
    preferences().edit().putBoolean("terms_key", true).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity
}

fun MainActivity.mainFragment() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as MainFragment

/** Taps the view, checks the ad screen it starts for a result and answers that with OK. */
fun MainActivity.throughAdScreen(tap: View, action: String, thenIdle: Boolean = true) {
    tap.performClick()
    val started = shadowOf(this).nextStartedActivityForResult
    assertEquals(LoadingAddActivity::class.java.name, started.intent.component!!.className)
    assertEquals(action, started.intent.getStringExtra("action"))
    // Empties the plain started-activity queue, so a later nextStartedActivity in a test sees only
    // what follows the ad screen.
    shadowOf(this).clearNextStartedActivities()
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("error", false))
    if (thenIdle) idle()
}

fun Intent.unwrapChooser(): Intent =
    if (action == Intent.ACTION_CHOOSER) getParcelableExtra(Intent.EXTRA_INTENT)!! else this
