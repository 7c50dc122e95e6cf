package com.dratador.historygkinhindi;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Asks for consent status for the given activity. The first callback passed to requestConsentInfoUpdate goes on
 * to loadConsentForm, and the second only logs the FormError it receives. All output uses the
 * GDPR_DEBUG_CHECK tag.
 */
public class ConsentHelper {

    private final Activity activity;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestConsent() {
        // Debug settings are built but not passed to the request parameters
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity,
            params,
            () -> loadConsentForm(consentInformation),
            ConsentHelper::logFormError);
    }
    private static void logFormError(FormError formError) {
        Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
        private void loadConsentForm(ConsentInformation consentInformation) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                (formError) -> {
                    logConsentResult(consentInformation, formError);
                });
        }

    /**
     * A non-null formError is logged first. The result of consentInformation.canRequestAds() is always logged
     * afterwards, so a null formError only skips the warning.
     */
    private static void logConsentResult(
            ConsentInformation consentInformation, @Nullable FormError formError) {
        if (formError != null) {
            Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        String consentResult =
                consentInformation.canRequestAds()
                        ? "User consented. Ads can be requested."
                        : "User did not consent. Ads will not be requested.";

        Log.d("GDPR_DEBUG_CHECK", consentResult);
    }
}
