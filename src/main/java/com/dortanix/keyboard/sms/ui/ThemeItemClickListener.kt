/*
 * Handles a tap on a theme: it stores the theme on the fragment, then opens the ad screen with
 * code 204, whose OK result shows the preview dialog.
 */
package com.dortanix.keyboard.sms.ui

import android.content.Intent
import com.dortanix.keyboard.sms.model.ThemeModel
import com.dortanix.keyboard.sms.utils.LoadingAddActivity

internal class ThemeItemClickListener(private val fragment: MainFragment) :
    (ThemeModel) -> Unit {
    override fun invoke(item: ThemeModel) {
        // This must be set before launching, because the result handler reads it.
        fragment.previewTheme = item
        val intent = Intent(fragment.requireContext(), LoadingAddActivity::class.java)
        intent.putExtra("action", "preview")
        fragment.startActivityForResult(intent, 204)
    }
}
