/*
 * Checks MainActivity's first-launch terms gate under Robolectric: the terms screen shows over
 * hidden main content, Continue commits terms_key and swaps to the loading text, the main content
 * appears once the looper runs, and a later launch skips the terms. It also follows the terms and
 * privacy links into FAQActivity, compares the shown text with the rendered HTML string and checks
 * that the back view finishes it.
 */
package com.dortanix.keyboard.sms

import android.text.Html
import android.view.View
import android.widget.TextView
import com.dortanix.keyboard.sms.ui.MainActivity
import com.dortanix.smsthemes.FAQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsTest {
    @Test
    fun continueSavesTheTermsStartsTheLoadingAndLaterLaunchesSkipThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.terms_screen).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_content).visibility)

        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(preferences().getBoolean("terms_key", false))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.terms_screen).visibility)
        // Right after the click only the loading text shows; the main content needs idle() to run
        // the posted loading work.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_text).visibility)
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_content).visibility)

        // A second activity in the same test reads the terms_key that Continue committed, so its
        // terms screen stays hidden.
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, later.findViewById<View>(R.id.terms_screen).visibility)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirTextAndBackClosesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((link, body) in listOf(R.id.tvTerms to R.string.terms_body, R.id.tvPrivacy to R.string.privacy_body)) {
            activity.findViewById<View>(link).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(FAQActivity::class.java.name, intent.component!!.className)
            val faq = Robolectric.buildActivity(FAQActivity::class.java, intent).setup().get()
            // Html.fromHtml strips the markup, so the expected value is the plain text the
            // TextView renders, not the raw resource string.
            assertEquals(Html.fromHtml(faq.getString(body)).toString(),
                faq.findViewById<TextView>(R.id.tvFaq).text.toString())
            faq.findViewById<View>(R.id.tvGoBack).performClick()
            assertTrue(faq.isFinishing)
        }
    }
}
