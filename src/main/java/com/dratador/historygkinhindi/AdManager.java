/*
 * Owns one adaptive banner and at most one cached interstitial for an activity that is held only
 * weakly. The constructor asks the SDK to initialize and builds the banner view at once; the SDK
 * callback then loads the banner and the first interstitial. loadInterstitial keeps a single ad
 * cached, and the adLoading flag blocks duplicate requests. showInterstitialThen uses up the
 * cached ad before starting the given Intent, or starts the Intent at once when no ad is ready.
 * Hosting activities pass their resume, pause and destroy events on to the banner methods.
 */
package com.dratador.historygkinhindi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

public class AdManager {

    private AdView bannerView;
    private InterstitialAd interstitialAd;
    /**
     * True only between a load request and its callback. Together with interstitialAd, it stops a
     * second request from being sent while one is pending or an ad is already cached.
     */
    private boolean adLoading = false;

    /**
     * Weak, so this manager does not keep a finished activity alive. Every use calls get() again
     * instead of caching the Activity.
     */
    private final WeakReference<Activity> activityRef;
    private final FrameLayout bannerContainer;

    public AdManager(Activity activity, FrameLayout bannerContainer) {
        this.activityRef = new WeakReference<>(activity);
        this.bannerContainer = bannerContainer;

        initMobileAds();
        // Runs right after initialize is requested, so bannerView already exists when the init
        // callback reaches loadBannerAd.
        setupBannerAd();
    }

    // Initialize Google Mobile Ads SDK
    private void initMobileAds() {
        MobileAds.initialize(activityRef.get(), initializationStatus -> {
            // Load both banner and interstitial ads once SDK is ready
            onMobileAdsInitialized(initializationStatus);
        });
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Called automatically after initialization completes

        loadBannerAd();
        loadInterstitial();
    }

    // Create BannerView dynamically
    private void setupBannerAd() {
        bannerView = new AdView(activityRef.get());
        bannerView.setAdUnitId(activityRef.get().getString(R.string.ad_unit_id_1)); // Banner Ad Unit ID

        AdSize adSize = computeBannerSize();
        bannerView.setAdSize(adSize);
        // The container's visibility is driven by the listener below: shown on a successful load,
        // hidden on failure.
        bannerContainer.addView(bannerView);

        // Set up banner listeners
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading
                Log.d("Banner", "Banner loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Code to be executed when an ad request fails
                Log.d("Banner", "Loading banner failed: " + loadAdError.getMessage());
                bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    private AdSize computeBannerSize() {
        // Converts the screen width from pixels to dp, truncating the result. For example, 1080 px
        // at density 2.75 gives 392.7, which becomes 392 dp.
        int widthPixels = (int) (activityRef.get().getResources().getDisplayMetrics().widthPixels /
                activityRef.get().getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityRef.get(), widthPixels);
    }

    // Load and manage interstitial ads
    public void loadInterstitial() {
        // Returns early when an ad is cached or a request is pending, so repeated calls from
        // onResume send at most one request.
        if (interstitialAd != null || adLoading) {
            Log.d("AdMob", "Ad already loading or loaded.");
            return;
        }
        adLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activityRef.get(), activityRef.get().getString(R.string.ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("AdMob", "Interstitial Ad Loaded");
                // The flag is cleared only after the ad is stored, so the guard above never sees
                // both values empty while a load is in flight.
                adLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("AdMob", "Interstitial Ad Failed to Load: " + loadAdError.getMessage());
                // A failure clears the flag, so the next call, for example on the next resume, can
                // try again.
                interstitialAd = null;
                adLoading = false;
            }
        });
    }

    // Show interstitial then run intent
    public void showInterstitialThen(final Intent targetIntent) {
        if (interstitialAd != null) {
            // The callback is set anew on every call, so it always captures the current
            // targetIntent.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AdMob", "Ad showed full screen content.");
                    // Cleared as soon as the ad appears, so a second call during display starts
                    // the Intent directly. It also lets the reload after dismissal pass the guard.
                    interstitialAd = null; // ad consumed
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.d("AdMob", "Ad failed to show: " + adError.getMessage());
                    Activity activity = activityRef.get();
                    // The Intent still runs when the ad cannot show, so the user is not stuck on
                    // the current screen.
                    if (activity != null) activity.startActivity(targetIntent);
                    interstitialAd = null; // the failed ad is not kept
                    loadInterstitial();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("AdMob", "Ad was dismissed.");
                    Activity activity = activityRef.get();
                    if (activity != null) activity.startActivity(targetIntent);
                    // The next ad is requested only after navigation, and it will be ready for the
                    // following call.
                    loadInterstitial(); // preload next
                }
            });

            interstitialAd.show(activityRef.get());
        } else {
            // Ad not ready, proceed to activity
            Activity activity = activityRef.get();
            // Without a cached ad, navigation is immediate and no load is started here.
            if (activity != null) activity.startActivity(targetIntent);
        }
    }

    // Handle banner ad lifecycle
    public void loadBannerAd() {
        // A fresh request is built on each call. It is called once after SDK init and again by
        // activities on every resume.
        AdRequest request = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(request);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    public void pauseBanner() {
        // Does nothing until setupBannerAd has created the view.
        if (bannerView != null) bannerView.pause();
    }

    public void resumeBanner() {
        if (bannerView != null) bannerView.resume();
    }

    public void destroyBanner() {
        if (bannerView != null) bannerView.destroy();
    }
}
