/*
 * Robolectric tests of the home screen and the hubs behind it: card order, the exit dialog, menu
 * actions, consent logging, the interstitial gate, banner visibility, and the per-topic open
 * counts and checkboxes. Screens are started and followed through Nav, and started intents are
 * read from the activity's shadow.
 */
package com.dratador.historygkinhindi;

import static com.dratador.historygkinhindi.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsFiveSectionCardsThatOpenTheirScreens() {
        home home = start(home.class);
        String shown = text(home, R.id.main);
        // Every title in menuTitles must appear somewhere in the visible text of the card list.
        for (String title : home.menuTitles) {
            assertTrue(title, shown.contains(title));
        }
        // Card order on home: 0 ancient, 1 medieval, 2 modern, 3 world, 4 bookmark manager.
        Class<?>[] screens = {ancient_history_main.class, medieval_history_main.class,
                modern_history_main.class, world_history_main.class, b_m_main.class};
        for (int i = 0; i < screens.length; i++) {
            tap(home, R.id.main, i);
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backShowsTheExitDialogWhoseExitFinishesTheApp() {
        home home = start(home.class);
        // Back does not finish the screen at once; it first shows a dialog whose exit button
        // finishes it.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_button).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuOpensTheBookmarkManagerAndSharesTheAppLink() {
        home home = start(home.class);
        shadowOf(home).clickMenuItem(R.id.bookmark_manager);
        assertTrue(next(home) instanceof b_m_main);

        shadowOf(home).clickMenuItem(R.id.share_icon);
        // Share starts a chooser that wraps a send intent carrying the app_url string as its text.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.app_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void hubRequestsConsentThroughConsentHelperAndLogsTheResult() {
        start(medieval_history_main.class);
        // Passes only if the consent flow wrote this exact message under the GDPR_DEBUG_CHECK tag.
        assertTrue(ShadowLog.getLogsForTag("GDPR_DEBUG_CHECK").stream()
                .anyMatch(log -> log.msg.equals("User consented. Ads can be requested.")));
    }

    @Test
    public void nextScreenOpensOnlyAfterTheInterstitialIsDismissed() {
        Activity topics = start(ancient_t_main.class);
        row(topics, R.id.recyclerView, 0).performClick();
        // The tap alone starts nothing. Only after the main looper runs its queued work does the
        // level screen open.
        assertNull(shadowOf(topics).peekNextStartedActivity());
        idle();
        assertTrue(next(topics) instanceof ancient_t_level);
    }

    @Test
    public void loadedBannerLeavesItsContainerVisible() {
        home home = start(home.class);
        FrameLayout banner = home.findViewById(R.id.banner_ad_view_container);
        // The banner is hidden first, so VISIBLE afterwards shows the load callback turned it on.
        // The stub AdView posts that callback, hence the idle.
        banner.setVisibility(View.GONE);
        new AdManager(home, banner).loadBannerAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void tappedTopicShowsItsOpenCountHighlightedWhenListedAgain() {
        // Card 1 of the world hub opens world_his_main, whose list shows sectionTitles.
        Activity quizHub = open(start(world_history_main.class), R.id.recyclerview, 1);
        assertTrue(text(quizHub, R.id.recyclerview).contains(world_his_main.sectionTitles[0]));
        tap(quizHub, R.id.recyclerview, 0);

        // A fresh world_his_main must read back the count from the tap above, so the count
        // outlives the activity.
        Activity again = start(world_his_main.class);
        View row = row(again, R.id.recyclerview, 0);
        assertTrue(text(row).contains("Opened 1 times"));
        assertEquals(ContextCompat.getColor(again, R.color.highlighted_color),
                ((ColorDrawable) row.getBackground()).getColor());
        // Row 1 was never tapped, so it shows no count line at all.
        assertFalse(text(row(again, R.id.recyclerview, 1)).contains("Opened"));
    }

    @Test
    public void uncheckedTopicStaysUncheckedWhenItsRowIsRebound() {
        Activity sections = start(world_his_main.class);
        tap(sections, R.id.recyclerview, 0);
        // Tapping a row checks its box.
        CheckBox box = row(sections, R.id.recyclerview, 0).findViewById(R.id.checkboxIcon);
        assertTrue(box.isChecked());
        box.performClick();
        // The second tap rebinds row 0, and the rebind must not restore the check that was cleared
        // by hand.
        tap(sections, R.id.recyclerview, 0);
        assertFalse(((CheckBox) row(sections, R.id.recyclerview, 0).findViewById(R.id.checkboxIcon)).isChecked());
    }
}
