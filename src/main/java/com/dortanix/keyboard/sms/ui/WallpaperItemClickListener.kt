/*
 * Handles a tap on a wallpaper: it stores the wallpaper on the fragment, then either opens the ad
 * screen with code 208 or, if the last trip through the ad screen was within 30 seconds, shows the
 * preview dialog at once.
 */
package com.dortanix.keyboard.sms.ui

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import com.dortanix.keyboard.sms.model.WallpaperModel
import com.dortanix.keyboard.sms.utils.LoadingAddActivity

internal class WallpaperItemClickListener(private val fragment: MainFragment) : (WallpaperModel) -> Unit {
    override fun invoke(item: WallpaperModel) {
        fragment.apply {
            previewWallpaper = item
            // Go through the ad screen at most once every 30 seconds, otherwise preview directly
            if (SystemClock.elapsedRealtime() - lastWallpaperAdPreview > 30000) {
                // The timestamp moves only when the ad screen is used, so taps at 0, 20 and 35
                // seconds go ad, direct, ad.
                lastWallpaperAdPreview = SystemClock.elapsedRealtime()
                val intent = Intent(requireContext(), LoadingAddActivity::class.java)
                intent.putExtra("action", "preview")
                startActivityForResult(intent, 208)
            } else {
                showWallpaperPreview(Dialog(requireContext()), item)
            }
        }
    }
}
