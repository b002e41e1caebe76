/*
 * Reads the feed from the local site through RssParser. It checks which items become forecasts,
 * how fields and odds are parsed, and which feed path each locale asks for.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.news.feed.Forecast;
import app.news.feed.RssParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.FeedSite;

@RunWith(RobolectricTestRunner.class)
public class RssParserTest {
    private FeedSite site;

    @Before
    public void setUp() throws Exception {
        site = Harness.site();
    }

    @After
    public void tearDown() {
        site.stop();
    }

    @Test
    public void turboItemsOfTheLastDayBecomeForecasts() throws Exception {
        // Fetches synchronously from the site that setUp proxied.
        List<Forecast> forecasts = RssParser.fetchArticles(Locale.ENGLISH);

        List<String> titles = new ArrayList<>();
        for (Forecast forecast : forecasts) {
            titles.add(forecast.title);
        }
        // The old item is dropped and the item without a category is skipped
        assertEquals(Arrays.asList("Arsenal - Chelsea", "Lakers - Celtics", "Rangers - Bruins", "Milan - Inter",
                "Navi - Vitality"), titles);
        // Odds written with a comma
        assertEquals(new Forecast("Arsenal - Chelsea", "soccer", "Both teams to score", "Premier League",
                "Result: 2:1", "pre", 1.85, "http://tips.example/article.html?id=1"), forecasts.get(0));
        // No odds, and odds over 12, give 1.5
        assertEquals(1.5, forecasts.get(2).coefficient, 0);
        assertEquals(1.5, forecasts.get(3).coefficient, 0);
    }

    @Test
    public void theRuLocaleReadsTheOtherFeed() throws Exception {
        // Each call records one requested path, so paths 0, 1 and 2 belong to English, ru and
        // German in that order.
        RssParser.fetchArticles(Locale.ENGLISH);
        RssParser.fetchArticles(new Locale("ru"));
        RssParser.fetchArticles(Locale.GERMAN);

        assertNotEquals(site.paths.get(0), site.paths.get(1));
        // German asks for the same path as English, so among these locales only ru switches feeds.
        assertEquals(site.paths.get(0), site.paths.get(2));
    }
}
