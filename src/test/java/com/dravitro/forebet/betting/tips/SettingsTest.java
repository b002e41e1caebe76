/*
 * Robolectric tests of the settings and policy screens. The first test clicks the three theme rows
 * of the preference list at positions 2, 1 and 0, in that order, and lets the main looper run
 * after each click. After each click it checks that only the picked key is true and that both
 * AppCompatDelegate and AppX report the matching night mode. The second test opens PolicyActivity
 * and checks that its text view shows rendered text, not HTML source, under the privacy title.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.news.feed.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theThemeBoxesActAsOneChoice() {
        // A picked mode recreates the screen: the controller holds the current one
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The checks expect the boxes to save in this default store, under the keys below.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings.get());
        // keys and modes are parallel to the list positions: position 0 is ch_system with
        // MODE_NIGHT_FOLLOW_SYSTEM, 1 is ch_day with MODE_NIGHT_NO and 2 is ch_night with
        // MODE_NIGHT_YES.
        String[] keys = {"ch_system", "ch_day", "ch_night"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_YES};

        // Each pick moves the choice off the box picked before, so the checks also prove that box
        // was cleared: after picking 1, ch_night, picked in the round before, must read false.
        for (int pick : new int[]{2, 1, 0}) {
            // Looked up again each round, because the recreated activity holds a new fragment.
            PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager()
                    .findFragmentById(R.id.mainContainer);
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so all
            // three rows must be on screen.
            fragment.getListView().findViewHolderForAdapterPosition(pick).itemView.performClick();
            // Runs the posted work, the click's effects and the recreation, before anything is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();

            for (int box = 0; box < keys.length; box++) {
                // The key is the failure message, so a failed check names the box; only the picked
                // box may read true.
                assertEquals(keys[box], box == pick, preferences.getBoolean(keys[box], false));
            }
            assertEquals(modes[pick], AppCompatDelegate.getDefaultNightMode());
            assertEquals(modes[pick], AppX.getDayNightMode(RuntimeEnvironment.getApplication()));
        }
    }

    @Test
    public void thePolicyScreenShowsThePolicyHtmlAsText() {
        PolicyActivity policy = Robolectric.setupActivity(PolicyActivity.class);

        String text = ((TextView) policy.findViewById(ViewIds.policyView)).getText().toString();
        assertTrue(text.startsWith("Privacy policy"));
        // A literal "<p>" would mean the HTML was shown as source rather than rendered.
        assertFalse(text.contains("<p>"));
        assertEquals(policy.getString(R.string.title_privacy), policy.getSupportActionBar().getTitle());
    }
}
