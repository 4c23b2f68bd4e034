/*
 * Adapts callback-based Google Mobile Ads loading into RxJava streams. An interstitial load
 * becomes a Single that succeeds with the ad itself, while a native ad loader becomes an
 * Observable of loaded ads. In both, a failed load becomes an AdRequestErrorException built from
 * the error code.
 */
package com.dortanix.keyboard.sms.utils.rxads.extensions

import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestError
import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestErrorException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import io.reactivex.Observable
import io.reactivex.Single

fun InterstitialAd.asSingle(
        adRequest: AdRequest,
        showContentListener: ShowContentListener,
        adScope: AdScope
): Single<InterstitialAd> {
    return Single.create {
        // This replaces any listener already on the ad and is never removed, so close events after
        // the Single succeeds still reach showContentListener.
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                it.onSuccess(this@asSingle)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                it.onError(AdRequestErrorException(AdRequestError(errorCode)))
                // Failure shows the scope's content at once, passing true, since no ad will be
                // closed.
                showContentListener.showContent(adScope, true)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                showContentListener.showContent(adScope)
            }
        }
        loadAd(adRequest)
    }
}

/**
 * Emits each native ad as it loads; a failed load ends the stream with AdRequestErrorException.
 */
fun AdLoader.Builder.loadUnifiedAds(adRequest: AdRequest, count: Int): Observable<UnifiedNativeAd> {
    // Loading runs again on each subscription, and the stream never calls onComplete.
    return Observable.create {
        forUnifiedNativeAd { ad -> it.onNext(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    it.onError(AdRequestErrorException(AdRequestError(errorCode)))
                }
            })
            .build()
            .loadAds(adRequest, count)
    }
}
