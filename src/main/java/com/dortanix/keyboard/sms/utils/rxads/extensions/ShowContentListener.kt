/*
 * Implemented by screens that hide their content while an ad of some AdScope is up.
 */
package com.dortanix.keyboard.sms.utils.rxads.extensions

/**
 * Told when the content behind an ad may show again: after the ad closed, or at once with
 * withError true when it failed to load.
 */
interface ShowContentListener {
    fun showContent(adScope: AdScope, withError: Boolean = false)
}
