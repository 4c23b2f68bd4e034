// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad's text and icon assets,
// any of which may be null.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final NativeAd.Image icon;
    private final String store;
    private final String advertiser;

    /**
     * AdLoader builds ads with this; the SDK's UnifiedNativeAd is abstract with no public
     * constructor.
     */
    public UnifiedNativeAd(String headline, String body, NativeAd.Image icon, String store, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.icon = icon;
        this.store = store;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getStore() {
        return store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
