/*
 * Opens a share chooser whose message is the app_url string; an Activity is needed because it both
 * reads the string and starts the chooser.
 */
package com.dratador.historygkinhindi;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends the app's store link (R.string.app_url) as plain text through a chooser.
 */
public class ShareHelper {

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_url));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
