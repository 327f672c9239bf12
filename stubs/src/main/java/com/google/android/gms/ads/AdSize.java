/*
 * Plain stand-in for Google Mobile Ads' AdSize, an ad service that is not rebuilt here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
