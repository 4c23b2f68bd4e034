/*
 * Tags the context an interstitial ad serves, reported to ShowContentListener.
 */
package com.dortanix.keyboard.sms.utils.rxads.extensions

enum class AdScope {
    LOADING, PREVIEW, WALLPAPER, WALLPAPER_PREVIEW, APPLY, APPLY_KEYBOARD
}
