// Stand-in for the Google Mobile Ads SDK, which no registry here serves: with an ad unit id it delivers the
// requested number of native ads (headline from the unit id and index, other fields null); without one it
// reports failure code 1 to its AdListener. Results are posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * Ignores the request; unlike the SDK nothing loads over the network, and each callback waits
     * for the main looper to run.
     */
    public void loadAds(AdRequest request, int count) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(1);
                    }
                }
            });
            return;
        }
        for (int i = 0; i < count; i++) {
            // Unit "u" with count 2 gives headlines "u #0" and "u #1".
            final UnifiedNativeAd ad = new UnifiedNativeAd(adUnitId + " #" + i, null, null, null, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativeAdListener != null) {
                        nativeAdListener.onUnifiedNativeAdLoaded(ad);
                    }
                }
            });
        }
    }

    public static final class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
