/*
 * Covers PageActivity, which loads an article page by url into its fragment and caches the result
 * in AppX.sourceCache. The screen shows a title, text, an image, a banner, an interstitial and a
 * messenger card. Each test starts the local site and clears both the cache and the ad counter, so
 * request counts, cache contents and the interstitial pattern begin from zero.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.feed.ViewIds;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import site.FeedSite;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * Tests append the article id, for example id=1 for the first feed item.
     */
    private static final String URL = "http://tips.example/article.html?id=";
    private FeedSite site;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        site = Harness.site();
        // The cache outlives activities, so it is emptied here; otherwise pages from an earlier
        // test would skip the network.
        AppX.sourceCache.evictAll();
        // The interstitial depends on this count, and zero makes the first open show it.
        AppX.adShowCount = 0;
    }

    @After
    public void tearDown() {
        site.stop();
    }

    /** Opens PageActivity as a tapped row does. */
    private static PageActivity start(String url) {
        return Robolectric.buildActivity(PageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PageActivity.class).putExtra("url", url)).setup().get();
    }

    /** Opens PageActivity and waits until its page is loaded. */
    private static PageActivity open(final String url) throws Exception {
        // The page loads in the background, so an empty title means it has not arrived yet.
        PageActivity page = start(url);
        final TextView title = page.findViewById(ViewIds.pageTitleView);
        Harness.waitUntil(() -> title.getText().length() > 0);
        return page;
    }

    @Test
    public void thePageShowsItsTitleTextAndImageAndIsKeptForTheNextOpen() throws Exception {
        PageActivity page = open(URL + 1);

        assertEquals("Arsenal - Chelsea: both teams to score",
                ((TextView) page.findViewById(ViewIds.pageTitleView)).getText().toString());
        assertEquals("Both sides scored in their last five meetings.",
                ((TextView) page.findViewById(ViewIds.pageTextView)).getText().toString().trim());
        assertNotNull(((ImageView) page.findViewById(ViewIds.pageImageView)).getDrawable());
        // Counted after the first open, as the baseline for the cached open below.
        assertEquals(2, site.paths.size());

        PageActivity again = open(URL + 1);
        assertEquals("Arsenal - Chelsea: both teams to score",
                ((TextView) again.findViewById(ViewIds.pageTitleView)).getText().toString());
        // The count is still two, because the second open is served from the cache and makes no
        // new request to the site.
        assertEquals(2, site.paths.size());

        // White HTML title and the banner ad
        Spanned title = (Spanned) page.getSupportActionBar().getTitle();
        // The action bar title carries a white foreground span.
        assertEquals(0xFFFFFFFF, title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
    }

    @Test
    public void aPageWithoutAnImageOrWhoseImageFailsStillShows() throws Exception {
        String text = "<h1 class=\"js-feed-post-title\">No picture</h1><div itemprop=\"text\">Text only</div>";
        // Two pages are written on the fly: one without an image, and one whose https image
        // address is not served.
        Files.write(folder.getRoot().toPath().resolve("plain.html"), text.getBytes(StandardCharsets.UTF_8));
        Files.write(folder.getRoot().toPath().resolve("unreachable.html"), (text
                + "<img itemprop=\"image\" src=\"https://tips.example/image.png\">").getBytes(StandardCharsets.UTF_8));
        FeedSite pages = new FeedSite(folder.getRoot());
        // This site now takes the requests, so the counts below see only these two pages.
        pages.proxyAll();
        try {
            for (String name : new String[]{"plain.html", "unreachable.html"}) {
                PageActivity page = open("http://tips.example/" + name);
                assertEquals("Text only", ((TextView) page.findViewById(ViewIds.pageTextView)).getText().toString());
            }
            // There is one request per page; the failed image neither blocks the text nor adds to
            // the count.
            assertEquals(2, pages.paths.size());
        } finally {
            // The site is stopped even when an assertion fails, so it cannot serve the next test.
            pages.stop();
        }
    }

    @Test
    public void aPageLeftWhileItLoadsIsStillKept() throws Exception {
        PageActivity page = start(URL + 1);
        // Waits until the loaded page is posted to the main thread, which does not run it yet
        for (int i = 0; i < 500 && (AppX.sourceCache.get(URL + 1) == null || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(20);
        }
        // Removes the page fragment while its result is still pending.
        page.getSupportFragmentManager().beginTransaction()
                .remove(page.getSupportFragmentManager().findFragmentById(R.id.secondContainer)).commitNow();

        // Delivers the queued result after the fragment has been removed; the cache must still
        // hold the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppX.sourceCache.get(URL + 1));
    }

    @Test
    public void theCacheKeepsThreePages() throws Exception {
        for (int i = 1; i <= 4; i++) {
            // Opens pages 1 to 4 in order, each stored in the cache once loaded.
            open(URL + i);
        }

        // The cache holds at most three entries, so opening page 4 evicts page 1, the least
        // recently used.
        assertEquals(3, AppX.sourceCache.size());
        assertNull(AppX.sourceCache.get(URL + 1));
    }

    @Test
    public void theInterstitialShowsOnEverySecondLoad() throws Exception {
        boolean[] shown = new boolean[3];
        for (int i = 0; i < shown.length; i++) {
            // With the count starting at 0, the first and third loads show the interstitial and
            // the second does not.
            shown[i] = open(URL + 1).interstitialAd.shown;
        }

        assertArrayEquals(new boolean[]{true, false, true}, shown);
    }

    @Test
    public void theTelegramBannerReportsAndOpensTheLinkInTelegramWhenItResolves() throws Exception {
        PageActivity page = open(URL + 1);

        // With no messenger app installed, the click yields a plain view intent with no package,
        // so any app can handle the link, and it writes a log under the metrica tag.
        page.findViewById(ViewIds.telegramCardView).performClick();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(page.getString(R.string.telegram), link.getDataString());
        assertNull(link.getPackage());
        assertFalse(ShadowLog.getLogsForTag("YandexMetrica").isEmpty());

        // Registers an app with this package and a launcher entry, so the link can now resolve to
        // it.
        ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity");
        PackageManager packageManager = page.getPackageManager();
        shadowOf(packageManager).addActivityIfNotPresent(telegram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(telegram, launcher);

        page.findViewById(ViewIds.telegramCardView).performClick();
        // Once that app resolves, the same click targets its package.
        assertEquals("org.telegram.messenger", shadowOf(page).getNextStartedActivity().getPackage());
    }
}
