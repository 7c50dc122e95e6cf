// Stand-in for Google Mobile Ads, which no registry here serves: only what AdManager calls.
package com.google.android.gms.ads;

/**
 * The library's callback also has click and impression hooks; only the show, failure and dismissal
 * callbacks exist here.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
