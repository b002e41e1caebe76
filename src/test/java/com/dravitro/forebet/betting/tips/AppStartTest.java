/*
 * Runs the app from its launcher entry against the local feed site and checks what start-up leaves
 * behind. It covers the loaded feed in AppX, its offline copy, the first list row and a push log
 * line, then the fallback to the saved copy when the site is down, and the stored day/night mode.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatDelegate;

import app.news.feed.Forecast;
import app.news.feed.OfflineCache;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import site.FeedSite;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Clears the in-memory feed and sets Wi-Fi, so every test starts the way a fresh install
        // on a working network would.
        AppX.setFeed(Collections.<Forecast>emptyList());
        Harness.network(true);
    }

    @Test
    public void startReadsTheFeedSavesItAndOpensTheMainScreen() throws Exception {
        FeedSite site = Harness.site();
        MainActivity main = Harness.start();
        // The site is stopped only after start returns, because the feed must have been read by
        // then.
        site.stop();

        assertEquals(5, AppX.feedItems.size());
        assertEquals(AppX.feedItems, OfflineCache.loadOffline(main));
        assertEquals("Arsenal - Chelsea | SOCCER | Both teams to score | Premier League | Result: 2:1 | 1.85",
                Harness.rows(main).get(0));
        assertFalse(ShadowLog.getLogsForTag("YandexMetricaPush").isEmpty());
    }

    @Test
    public void startFallsBackToTheOfflineCopyWhenTheSiteDoesNotAnswer() throws Exception {
        List<Forecast> saved = Collections.singletonList(
                new Forecast("Saved", "soccer", "Tip", "Cup", "Result", "pre", 2.0, "http://tips.example/saved"));
        OfflineCache.saveOffline(RuntimeEnvironment.getApplication(), saved);
        // The site is started to route requests and stopped at once, so the feed request gets no
        // answer.
        Harness.site().stop();

        MainActivity main = Harness.start();

        assertEquals(saved, AppX.feedItems);
        assertEquals(1, Harness.rows(main).size());
    }

    @Test
    public void theStoredDayNightModeIsAppliedAtStart() {
        AppX.saveDayNightMode(RuntimeEnvironment.getApplication(), AppCompatDelegate.MODE_NIGHT_YES);
        // The opposite mode is set first, so the assertion shows that onCreate applied the stored
        // mode and not a leftover default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        RuntimeEnvironment.getApplication().onCreate();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
