/*
 * Helpers that every UI test imports statically. Each step runs the main looper afterwards, so
 * posted work such as ad callbacks or delayed screen starts has finished before the test looks at
 * the screen.
 */
package com.dratador.historygkinhindi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/**
 * Moves through the app as a user would: start a screen, tap a list row, follow the screen it opens.
 */
class Nav {

    static void idle() {
        // Runs every task now due on the main looper; without this, posted callbacks would not run
        // in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The explicit component makes the intent resolve to this class. Passing the started
        // intent along in next keeps the extras the previous screen set.
        intent.setClassName("com.dratador.historygkinhindi", screen.getName());
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the activity started last, started in turn. */
    static Activity next(Activity from) {
        // Reading the next started intent consumes it, so a second call gets the following one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The view holder is null for rows that are not laid out, so a position must be on screen;
        // one test uses a taller screen for that reason.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Activity activity, int listId, int position) {
        row(activity, listId, position).performClick();
        idle();
    }

    /** Taps a row and follows the screen it opens. */
    static Activity open(Activity activity, int listId, int position) {
        tap(activity, listId, position);
        return next(activity);
    }

    /** Every text shown in a view and its children, one a line. */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        // Only visible TextViews count, in depth-first child order. Buttons are TextViews too, and
        // the hidden quiz options drop out.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    static String text(Activity activity, int viewId) {
        return text(activity.findViewById(viewId));
    }
}
