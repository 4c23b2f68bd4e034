/*
 * Drives MainActivity's theme grid and wallpaper lists through Robolectric after startMain has
 * skipped the terms. The tests check which themes the grid samples, the opening and folding of the
 * full wallpaper list by its title and by back, and the ad screen that throughAdScreen answers
 * before a preview. A theme's apply opens its store page, a wallpaper's apply downloads through a
 * replaced ImageLoader into the app's files and hands that file to a Set as chooser, and the
 * offline case ends in an error toast.
 */
package com.dortanix.keyboard.sms

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortanix.keyboard.sms.ui.MainActivity
import com.dortanix.keyboard.sms.utils.getThemes
import com.dortanix.keyboard.sms.utils.lottiedialog.LottieAlertDialog
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemesWallpapersTest {
    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun theThemesGridHoldsOneThemeFromEachRange() {
        val activity = startMain()
        val themes = getThemes(activity)!!
        val adapter = activity.list(R.id.list).adapter as com.dortanix.keyboard.sms.ui.ThemesAdapter
        assertEquals(4, adapter.itemCount)
        // One theme is expected from each of four index ranges of getThemes: item 0 from 0..7, and
        // item 3 from 25 up to two below the list size (with 33 themes, 25..31); indices 8, 16, 24
        // and the last are never expected.
        val ranges = listOf(0..7, 9..15, 17..23, 25 until themes.size - 1)
        for (i in 0 until 4) assertTrue(themes.indexOf(adapter.currentList[i]) in ranges[i])
        assertEquals(4, activity.list(R.id.list).childCount)
    }

    @Test
    fun moreWallpapersShowsAllOfThemAndTheTitleOrBackFoldsThem() {
        val activity = startMain()
        assertEquals(4, activity.list(R.id.wallpapers).adapter!!.itemCount)
        val title = activity.findViewById<TextView>(R.id.themes_title)

        activity.findViewById<View>(R.id.more_wallpapers).performClick()
        idle()
        // The full list holds 35 wallpapers against the 4 in the short row.
        assertEquals(35, activity.list(R.id.more_wallpapers_list).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wallpapers_conainer).visibility)
        assertEquals("<- " + activity.getString(R.string.wallpapers_title), title.text.toString())

        // While the full list is open the title carries a "<- " prefix and acts as back: tapping
        // it hides the list, restores the other_themes text and shows the apply container again.
        title.performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wallpapers_conainer).visibility)
        assertEquals(activity.getString(R.string.other_themes), title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.apply_keyboard_container).visibility)

        activity.findViewById<View>(R.id.more_wallpapers).performClick()
        // Back folds the list just as the title does, and the short row still holds 4 afterwards.
        activity.onBackPressed()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wallpapers_conainer).visibility)
        assertEquals(4, activity.list(R.id.wallpapers).adapter!!.itemCount)
    }

    @Test
    fun aThemeGoesThroughTheAdToItsPreviewWhoseApplyOpensItsStorePage() {
        val activity = startMain()
        activity.throughAdScreen(activity.list(R.id.list).getChildAt(0), "preview")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.apply_playstore), dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<Button>(R.id.apply).performClick()
        // unwrapChooser lets the check pass whether apply starts the store intent directly or
        // inside a chooser.
        val store = shadowOf(activity).nextStartedActivity.unwrapChooser()
        val packageName = activity.mainFragment().previewTheme!!.packageName
        assertEquals("market://details?id=$packageName", store.dataString)
    }

    @Test
    fun aWallpaperPreviewsAfterAnAdAtMostEvery30sAndApplyHandsTheSavedFileToSetAs() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val activity = startMain()
        // Stands in for the storage server: every download answers with the local test image.
        ImageLoader.getInstance().destroy()
        ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(activity)
            .imageDownloader(object : BaseImageDownloader(activity) {
                override fun getStreamFromNetwork(imageUri: String, extra: Any?) = ByteArrayInputStream(png)
            }).build())
        // Runs the looper 31 seconds, past the 30-second gap between ads that the test name gives,
        // so the first tap goes through the ad screen.
        idle(31)
        val cell = activity.list(R.id.wallpapers).getChildAt(0)
        activity.throughAdScreen(cell, "preview")
        val preview = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.enjoy), preview.findViewById<TextView>(R.id.title).text.toString())

        preview.dismiss()
        // A second tap soon after needs no ad: nothing is started for a result and the preview
        // dialog shows at once.
        cell.performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing)

        // thenIdle is false so the LottieAlertDialog is checked before the looper moves on and the
        // download's results arrive.
        activity.throughAdScreen(again.findViewById(R.id.apply), "preview", thenIdle = false)
        assertTrue(ShadowDialog.getLatestDialog() is LottieAlertDialog)
        // The download runs on its own thread; the main looper waits for what it posts.
        var chooser: Intent? = null
        // Polls up to 100 times, 50 ms apart (about 5 s); null.also sleeps and then yields null,
        // so the loop goes on until an activity has been started.
        for (i in 0 until 100) {
            chooser = shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(50) }
            if (chooser != null) break
        }
        idle()
        assertEquals("Set as:", chooser!!.getStringExtra(Intent.EXTRA_TITLE))
        val setAs = chooser.unwrapChooser()
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.action)
        // The saved file is handed over as a content URI for wallpapers/wallpaper.webp in the
        // app's files folder, and the next check confirms that file is not empty.
        assertEquals("content://com.messenger.sms.theme.cheetah.provider/wallpapers/wallpaper.webp", setAs.dataString)
        assertTrue(File(activity.filesDir, "wallpapers/wallpaper.webp").length() > 0)
    }

    @Test
    fun applyingAWallpaperOfflineShowsTheError() {
        val activity = startMain()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.mainFragment().previewWallpaper = com.dortanix.keyboard.sms.model.WallpaperModel("wallpaper_1")
        // Calls onActivityResult directly with request code 206 and RESULT_OK, as the ad screen's
        // answer would, after previewWallpaper has been set by hand.
        activity.mainFragment().onActivityResult(206, Activity.RESULT_OK, null)
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
