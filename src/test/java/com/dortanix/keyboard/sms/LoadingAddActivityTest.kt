/*
 * Checks the ad screen's contract with whoever starts it. Each known action finishes with
 * RESULT_OK and echoes the action, and the error flag is set only when showContent reports an
 * error. Back does not close the screen.
 */
package com.dortanix.keyboard.sms

import android.app.Activity
import android.content.Intent
import com.dortanix.keyboard.sms.utils.LoadingAddActivity
import com.dortanix.keyboard.sms.utils.rxads.extensions.AdScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingAddActivityTest {
    private fun start(action: String): LoadingAddActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoadingAddActivity::class.java)
        return Robolectric.buildActivity(LoadingAddActivity::class.java, intent.putExtra("action", action)).setup().get()
    }

    @Test
    fun eachActionShowsItsAdThenReturnsOkWithTheAction() {
        // Each action gets a fresh activity, so one action's result cannot leak into the next.
        for (action in listOf("preview", "wallpaper", "apply", "apply_keyboard")) {
            val activity = start(action)
            idle()
            assertTrue(action, activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(action, shadowOf(activity).resultIntent.getStringExtra("action"))
            assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("error", true))
        }
    }

    @Test
    fun aFailedAdReturnsOkWithTheError() {
        val activity = start("apply")
        // Called directly with the error flag, as a failed ad would call it, without loading
        // anything.
        activity.showContent(AdScope.APPLY, true)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("error", false))
    }

    @Test
    fun backIsIgnoredAndAnUnknownActionNeverFinishes() {
        // An action outside the known four starts no ad, so nothing finishes the activity even
        // after idling.
        val activity = start("unknown")
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
    }
}
