/*
 * Checks OfflineCache's round trip through the default shared preferences. A saved list comes back
 * equal item by item, and a missing or damaged copy yields an empty list rather than a partial
 * list or an error.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.news.feed.Forecast;
import app.news.feed.OfflineCache;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aSavedListComesBackWhole() {
        List<Forecast> forecasts = Arrays.asList(
                new Forecast("A - B", "soccer", "Win", "Cup", "1:0", "pre", 1.85, "http://tips.example/1"),
                new Forecast("C - D", "hockey", "Draw", "League", "2:2", "live express", 3.0, "no link"));

        OfflineCache.saveOffline(context, forecasts);

        assertEquals(forecasts, OfflineCache.loadOffline(context));
    }

    @Test
    public void nothingSavedOrABrokenCopyGivesAnEmptyList() {
        // Nothing has been stored yet in this test's fresh preferences.
        assertTrue(OfflineCache.loadOffline(context).isEmpty());

        OfflineCache.saveOffline(context, Arrays.asList(
                new Forecast("A - B", "soccer", "Win", "Cup", "1:0", "pre", 1.85, "http://tips.example/1")));
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString("offline", "");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("offline", saved.replace("]", ",{\"title\":\"only a title\"}]")).apply();

        assertTrue(OfflineCache.loadOffline(context).isEmpty());
    }
}
