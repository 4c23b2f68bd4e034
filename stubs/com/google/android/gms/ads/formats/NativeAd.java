// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the image type of an ad asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
