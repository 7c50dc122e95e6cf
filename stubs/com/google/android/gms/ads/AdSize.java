// Stand-in for Google Mobile Ads, which no registry here serves: only what AdManager calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp; an anchored adaptive banner here is the given width and 50 dp high. */
public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The library works out the height from the device and the width. Here it is always 50 dp,
        // so a 411 dp banner is 411 by 50.
        return new AdSize(width, 50);
    }
}
