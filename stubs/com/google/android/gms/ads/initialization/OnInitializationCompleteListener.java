// Stand-in for Google Mobile Ads, which no registry here serves: only what AdManager calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
