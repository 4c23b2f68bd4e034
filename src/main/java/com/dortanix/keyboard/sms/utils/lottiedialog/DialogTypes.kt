/*
 * Type codes that LottieAlertDialog compares against; only this one plays an animation.
 */
package com.dortanix.keyboard.sms.utils.lottiedialog

/**
 * The kinds of LottieAlertDialog; each plays its own animation.
 */
object DialogTypes {
    const val TYPE_DOWNLOADING = 5
}
