/*
 * Reads the stored list text size as a float, or 16 when nothing is saved yet; a value saved under
 * that key as another type makes getFloat throw.
 */
package com.dratador.historygkinhindi;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The list text size in sp, from the "text_size" setting in the app's default preferences.
 */
public class TextSizeHelper {

    public static float getTextSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("text_size", 16f);
    }
}
