package com.dortanix.keyboard.sms.utils.rxads.extensions

import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestError
import com.dortanix.keyboard.sms.utils.rxads.error.AdRequestErrorException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import io.reactivex.Single

fun InterstitialAd.asSingle(
        adRequest: AdRequest,
        showContentListener: ShowContentListener,
        adScope: AdScope
): Single<InterstitialAd> {
    // The listener is installed before loadAd so no load callback can arrive unobserved.
    return Single.create {
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                it.onSuccess(this@asSingle)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                it.onError(AdRequestErrorException(AdRequestError(errorCode)))
                // On failure the content is shown at once with the extra true flag, since no ad
                // will ever close.
                showContentListener.showContent(adScope, true)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A successful load only emits; content resumes here, after the user closes the
                // ad.
                showContentListener.showContent(adScope)
            }
        }
        loadAd(adRequest)
    }
}
