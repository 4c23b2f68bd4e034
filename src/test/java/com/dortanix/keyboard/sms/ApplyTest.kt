/*
 * Checks what the apply cells do, depending on which companion apps the package manager reports
 * and which input method is the default. Each case opens the main screen with startMain and sends
 * a cell through throughAdScreen with action apply. It then asserts on started intents,
 * visibilities, the latest dialog, the skin provider's rows or the last toast.
 */
package com.dortanix.keyboard.sms

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dortanix.keyboard.sms.utils.getAssetJsonData
import com.dortanix.keyboard.sms.utils.keyboardOpened
import com.dortanix.keyboard.sms.utils.themeApplyedLive
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApplyTest {
    /** Stands in for the GO keyboard's skin provider: keeps what is inserted. */
    class SkinProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * values must be non-null here. inserted lives in the companion, so it collects rows
         * across every test in the process, which is why the check reads last().
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = uri.also { inserted += values!! }
        /**
         * Queries find nothing, and updates or deletes touch no rows.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
        companion object { val inserted = mutableListOf<ContentValues>() }
    }

    /**
     * Registers a bare package with only a name, so the package manager reports it installed.
     */
    private fun install(packageName: String) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    @Test
    fun withTheSmsAppInstalledApplyOpensItWithThisTheme() {
        install("com.flash.sms.app")
        val activity = startMain()
        activity.throughAdScreen(activity.findViewById(R.id.apply_sms_container), "apply")
        val intent = shadowOf(activity).nextStartedActivity
        // With the SMS app present, apply goes straight to its conversation list. The intent is
        // flagged as installed and carries the text of the theme.json asset as packageName.
        assertEquals("org.smssecure.smssecure.ConversationListActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra("installed", false))
        assertEquals(getAssetJsonData(activity, "theme.json"), intent.getStringExtra("packageName"))
    }

    @Test
    fun withoutTheSmsAppApplyShowsTheInstallPromoWhoseButtonOpensTheStore() {
        val activity = startMain()
        activity.throughAdScreen(activity.findViewById(R.id.apply_sms_container), "apply")
        // The install promo takes the place of both apply cells.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.install_container).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.apply_sms_container).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.apply_keyboard_container).visibility)
        activity.findViewById<Button>(R.id.btnInstall).performClick()
        assertEquals("market://details?id=com.flash.sms.app",
            shadowOf(activity).nextStartedActivity.unwrapChooser().dataString)
    }

    @Test
    fun withoutTheGoKeyboardApplyOffersItsDownload() {
        val activity = startMain()
        activity.throughAdScreen(activity.findViewById(R.id.apply_keyboard_container), "apply")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btnDownload).performClick()
        val store = shadowOf(activity).nextStartedActivity
        // The download opens the store listing, pinned to the store app's package.
        assertEquals("market://details?id=com.jb.emoji.gokeyboard", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    @Test
    fun withTheGoKeyboardNotDefaultApplyAsksToActivateIt() {
        install("com.jb.emoji.gokeyboard")
        val activity = startMain()
        // This is set after start: the keyboard package exists but another input method is the
        // default. The dialog's download button is then reused as activate.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.ime/.Ime")
        activity.throughAdScreen(activity.findViewById(R.id.apply_keyboard_container), "apply")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.activate), dialog.findViewById<Button>(R.id.btnDownload).text.toString())
        assertEquals(activity.getString(R.string.activate_go_keyboard_description),
            dialog.findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun withTheGoKeyboardDefaultApplyWritesTheSkinAndALaterTapTogglesTheKeyboard() {
        install("com.jb.emoji.gokeyboard")
        // Registers the provider under the keyboard's authority so the skin insert has a target.
        Robolectric.setupContentProvider(SkinProvider::class.java, "com.jb.emoji.gokeyboard.gokeyboardprovider")
        // Screens of earlier tests in this process observe the shared flag too: this one gets its own.
        themeApplyedLive = MutableLiveData()
        val activity = startMain()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            "com.jb.emoji.gokeyboard/com.jb.gokeyboard.GoKeyboard")
        activity.throughAdScreen(activity.findViewById(R.id.apply_keyboard_container), "apply")
        // The written skin names this app's package.
        assertEquals(activity.packageName, SkinProvider.inserted.last().getAsString("SkinPackName"))
        assertEquals(activity.getString(R.string.theme_applied_toast), ShadowToast.getTextOfLatestToast())
        val title = activity.findViewById<TextView>(R.id.apply_keyboard_title)
        assertEquals(activity.getString(R.string.test_title), title.text.toString())

        // keyboardOpened is global state, so the expectation is taken relative to its value before
        // the tap.
        val opened = keyboardOpened
        activity.findViewById<View>(R.id.apply_keyboard_container).performClick()
        // Once the theme is applied, the cell starts no activity for result. It skips the ad
        // screen and only flips keyboardOpened.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(!opened, keyboardOpened)
    }
}
