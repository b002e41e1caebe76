/*
 * Drives the forecast list inside MainActivity. It covers filtering by the sport and type radios,
 * the empty and offline messages, and a load the list starts itself when the stored feed is empty.
 * It also checks that a feed arriving after the screen is gone is kept, and that a tapped row
 * opens its page. Unless a test changes them, each runs with the local site proxying every
 * request, Wi-Fi on and an empty AppX feed.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.feed.Forecast;
import app.news.feed.ViewIds;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.FeedSite;

@RunWith(RobolectricTestRunner.class)
public class ForecastListTest {
    private FeedSite site;

    @Before
    public void setUp() throws Exception {
        site = Harness.site();
        Harness.network(true);
        AppX.setFeed(Collections.<Forecast>emptyList());
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private static void tap(MainActivity main, int radioId) {
        // A click only queues the fragment replace; idling the main looper runs it before the rows
        // are read.
        main.findViewById(radioId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView message(MainActivity main) {
        return main.findViewById(ViewIds.messageView);
    }

    @Test
    public void sportAndTypeRadiosFilterTheRows() throws Exception {
        MainActivity main = Harness.start();
        assertEquals(5, Harness.rows(main).size());

        // Two of the five rows are soccer, and one of those two is live.
        tap(main, ViewIds.radioSoccer);
        assertEquals(2, Harness.rows(main).size());
        tap(main, ViewIds.radioLiveType);
        assertEquals(Collections.singletonList("Milan - Inter | SOCCER | Draw | Serie A | Result: 1:1 | 1.5"),
                Harness.rows(main));
        // Switching back to all sports with the live type still checked gives the two live rows
        // across all sports.
        tap(main, ViewIds.radioAll);
        assertEquals(2, Harness.rows(main).size());

        // There are no UFC rows, so the list is empty and the no-data message shows instead.
        tap(main, ViewIds.radioUFC);
        assertEquals(0, Harness.rows(main).size());
        assertEquals(View.VISIBLE, message(main).getVisibility());
        assertEquals(main.getString(R.string.message_no_data), message(main).getText().toString());
    }

    @Test
    public void offlineTheStoredRowsShowWithTheToastOrTheNoNetworkMessage() {
        // Without a network the list shows whatever AppX holds plus a toast saying it is the
        // offline copy, or the no-network message when AppX holds nothing.
        Harness.network(false);
        AppX.setFeed(Arrays.asList(
                new Forecast("Saved", "soccer", "Tip", "Cup", "Result", "pre", 2.0, "http://tips.example/saved")));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, Harness.rows(main).size());
        assertEquals(main.getString(R.string.message_offline_cache), ShadowToast.getTextOfLatestToast());

        AppX.setFeed(Collections.<Forecast>emptyList());
        main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, message(main).getVisibility());
        assertEquals(main.getString(R.string.message_no_network), message(main).getText().toString());
    }

    @Test
    public void anEmptyStoredFeedIsLoadedAgainAndItsRowsAppear() throws Exception {
        // The activity is started directly, not through the splash, so the list finds an empty
        // feed and loads it on its own.
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);

        // The load runs off the main thread; waitUntil idles the looper until its rows are bound.
        Harness.waitUntil(() -> Harness.rows(main).size() == 5);
        assertEquals(View.GONE, message(main).getVisibility());
        assertEquals(5, AppX.feedItems.size());
    }

    @Test
    public void aFeedThatArrivesAfterTheListIsLeftIsStillKept() throws Exception {
        // A listening socket with a backlog of 1 that the test answers by hand, so the reply can
        // be held back until the activity is destroyed.
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Only the proxy port changes, so the app's feed request lands on the held socket.
            System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
            // The whole lifecycle runs through to destroy before any reply is sent.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            byte[] feed = Files.readAllBytes(Paths.get("stubs/site/feed.xml"));
            try (Socket request = held.accept()) {
                // The request is read first, so the client has finished sending before the reply
                // goes out.
                request.getInputStream().read(new byte[8192]);
                OutputStream out = request.getOutputStream();
                // Content-Length tells the client where the body ends; leaving the try block then
                // closes the connection.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + feed.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(feed);
            }
        }

        // AppX still receives all five items, even though no list is left to show them.
        Harness.waitUntil(() -> AppX.feedItems.size() == 5);
    }

    @Test
    public void tappingARowWithAValidUrlOpensItsPage() throws Exception {
        MainActivity main = Harness.start();
        RecyclerView list = main.findViewById(ViewIds.recyclerView);

        Harness.row(list, 0).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://tips.example/article.html?id=1", page.getStringExtra("url"));

        // "Navi - Vitality" has no valid url
        Harness.row(list, 4).itemView.performClick();
        // No activity was started, so getNextStartedActivity returns null.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
