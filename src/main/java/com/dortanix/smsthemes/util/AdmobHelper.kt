/*
 * Holds a mutable list of loaded native ads; isLoaded is false when the list is null or empty.
 * AdsListener is what a screen implements to place the ads.
 */
package com.dortanix.smsthemes.util

import android.content.Context
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Keeps the native ads loaded once for the process, so a screen made again reuses them.
 */
class AdmobHelper(val context: Context) {
    var nativeAds: MutableList<UnifiedNativeAd>? = mutableListOf()

    val isLoaded: Boolean
        get() = !nativeAds.isNullOrEmpty()

    /**
     * A screen that shows the ads: places the loaded ones, then each further one, and shows the
     * interstitial when no native ad could be loaded.
     */
    interface AdsListener {
        fun insertAds()
        fun insertNextAd()
        fun showInterstitialAd()
    }
}
