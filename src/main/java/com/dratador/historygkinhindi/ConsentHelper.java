package com.dratador.historygkinhindi;

import M1.f_2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Asks for consent status for the given activity. The first callback passed to b goes on to
 * loadConsentForm, and the second only logs the M1.e_2 it receives. All output uses the
 * GDPR_DEBUG_CHECK tag.
 */
public class ConsentHelper {

    private final Activity activity;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestConsent() {
        // Debug settings are built but not passed to the request parameters
        M1.a_2 debugSettings = new M1.a_2.a_3(activity)
                .b(1)
                .a();

        M1.d_2 params = new M1.d_2.a_2()
                .b(false)
                .a();
        M1.c_2 consentInformation = f_2.a(activity);
        consentInformation.b(activity,
            params,
            () -> loadConsentForm(consentInformation),
            ConsentHelper::logFormError);
    }
    private static void logFormError(M1.e_2 formError) {
        Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", formError.a(), formError.b()));
    }
        private void loadConsentForm(M1.c_2 consentInformation) {
            f_2.b(
                activity,
                (formError) -> {
                    logConsentResult(consentInformation, formError);
                });
        }

    /**
     * A non-null formError is logged first. The result of consentInformation.a() is always logged
     * afterwards, so a null formError only skips the warning.
     */
    private static void logConsentResult(
            M1.c_2 consentInformation, @Nullable M1.e_2 formError) {
        if (formError != null) {
            Log.w("GDPR_DEBUG_CHECK", String.format("%s: %s", formError.a(), formError.b()));
        }

        String consentResult =
                consentInformation.a()
                        ? "User consented. Ads can be requested."
                        : "User did not consent. Ads will not be requested.";

        Log.d("GDPR_DEBUG_CHECK", consentResult);
    }
}
