/*
 * Turns an interstitial ad's listener callbacks into an RxJava Single, and keeps one process-wide
 * SharedPreferences slot. The Single is cold: nothing loads until it is subscribed, and each
 * subscription installs its own listener and starts its own load.
 */
package com.common.core.ext

import android.content.SharedPreferences
import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestError
import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestErrorException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import io.reactivex.Single

/**
 * The preferences a screen opened once, kept for the whole process.
 */
var sharedPreferences: SharedPreferences? = null

/**
 * Loads the interstitial: succeeds with the ad once it is loaded, errors when the load fails.
 */
fun InterstitialAd.load(adRequest: AdRequest): Single<InterstitialAd> {
    return Single.create {
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                it.onSuccess(this@load)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                // The failure code is wrapped here, not mapped, so a subscriber can read errorCode
                // or its message.
                it.onError(AdRequestErrorException(AdRequestError(errorCode)))
            }
        }
        loadAd(adRequest)
    }
}
