/*
 * Shows a full-screen interstitial ad for five app moments: applying a theme, applying the
 * keyboard, loading, previewing a theme and previewing a wallpaper. Each function builds a fresh
 * InterstitialAd with a unit id from string resources. It hands the ad, a new request, the
 * caller's listener and an AdScope to asSingle, then shows the ad when the Single emits it.
 * Nothing is cached, so every call makes its own load request.
 */
package com.dortanix.keyboard.sms.utils

import android.annotation.SuppressLint
import android.content.Context
import com.dortanix.keyboard.sms.R
import com.dortanix.keyboard.sms.utils.rxads.extensions.AdScope
import com.dortanix.keyboard.sms.utils.rxads.extensions.ShowContentListener
import com.dortanix.keyboard.sms.utils.rxads.extensions.asSingle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * The Disposable from subscribe is not kept, which lint's CheckResult check would flag, so that
 * check is silenced on each function.
 */
@SuppressLint("CheckResult")
fun showApplyAd(context: Context, showContentListener: ShowContentListener) {
    val interstitialAd = InterstitialAd(context).apply {
        adUnitId =
            context.resources.getString(R.string.interstitial_apply_id)
    }

    // A loaded ad is shown at once; a load error is swallowed here, since the caller hears back
    // through showContentListener either way.
    interstitialAd.asSingle(AdRequest.Builder().build(), showContentListener, AdScope.APPLY)
        .subscribe({ it.show() }, { })
}

@SuppressLint("CheckResult")
fun showApplyKeyboardAd(context: Context, showContentListener: ShowContentListener) {
    val interstitialAd = InterstitialAd(context).apply {
        adUnitId =
            context.resources.getString(R.string.interstitial_apply_id)
    }

    // This uses the same unit id as showApplyAd; only the AdScope passed here tells the two apart.
    interstitialAd.asSingle(AdRequest.Builder().build(), showContentListener, AdScope.APPLY_KEYBOARD)
        .subscribe({ it.show() }, { })
}

@SuppressLint("CheckResult")
fun showLoadingAd(context: Context, showContentListener: ShowContentListener) {
    val interstitialAd = InterstitialAd(context).apply {
        adUnitId =
            context.resources.getString(R.string.interstitial_loading_id)
    }

    // The loading ad has its own unit id, interstitial_loading_id.
    interstitialAd.asSingle(AdRequest.Builder().build(), showContentListener, AdScope.LOADING)
        .subscribe({ it.show() }, { })
}

@SuppressLint("CheckResult")
fun showThemePreviewAd(context: Context, showContentListener: ShowContentListener) {
    val interstitialAd = InterstitialAd(context).apply {
        adUnitId =
            context.resources.getString(R.string.interstitial_preview_id)
    }

    // Theme and wallpaper previews share interstitial_preview_id, and the AdScope (PREVIEW or
    // WALLPAPER) is what separates them.
    interstitialAd.asSingle(AdRequest.Builder().build(), showContentListener, AdScope.PREVIEW)
        .subscribe({ it.show() }, { })
}

@SuppressLint("CheckResult")
fun showWallpaperPreviewAd(context: Context, showContentListener: ShowContentListener) {
    val interstitialAd = InterstitialAd(context).apply {
        adUnitId =
            context.resources.getString(R.string.interstitial_preview_id)
    }

    interstitialAd.asSingle(AdRequest.Builder().build(), showContentListener, AdScope.WALLPAPER)
        .subscribe({ it.show() }, { })
}
