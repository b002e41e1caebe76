/*
 * Helpers shared by the Robolectric tests. They start the local feed site, set the network the app
 * sees, pump the main looper while background work finishes, launch the app through its splash,
 * and read list rows back as text. Tests call site first so requests have somewhere to go, then
 * network, then start or build activities, and they stop the site in teardown.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.feed.ViewIds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import site.FeedSite;

/** Runs the app as Android would, in Robolectric, against the site stand-in in stubs/site. */
final class Harness {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private Harness() {
    }

    /** Starts the site stand-in and points every HTTP request at it. */
    static FeedSite site() throws IOException {
        // The caller owns the returned site and must stop it, as the tests do in teardown or in a
        // finally block.
        FeedSite site = new FeedSite(new File("stubs/site"));
        site.proxyAll();
        return site;
    }

    /** A connected Wi-Fi network, or a network that the app counts as offline. */
    static void network(boolean wifi) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A capabilities object with no transport type is the case the app treats as offline.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (wifi) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        // This replaces the active network's capabilities, so repeated calls switch between online
        // and offline.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until done holds, while background threads work. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about ten seconds; each round idles the main looper so
        // results posted from worker threads get delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails with a message instead of the
        // test carrying on.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Launches the manifest's launcher activity, lets it load the feed and opens what it starts. */
    static MainActivity start() throws Exception {
        // Uses the manifest's launcher entry rather than naming a class, so the test follows
        // whatever the app launches first.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash finishes only after its loader has moved on to the main screen.
        waitUntil(splash::isFinishing);
        // The intent the splash started becomes the one MainActivity is built with.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Each forecast row as the list shows it: its texts, joined by " | ". */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(list, i).itemView));
        }
        return rows;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is made for each position, so rows are read without any layout pass; this
        // assumes the list uses view type 0 only.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String texts(View row) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{ViewIds.titleTextView, ViewIds.categoryTextView, ViewIds.textView,
                ViewIds.tourTextView, ViewIds.resultTextView, ViewIds.coefficientTextView}) {
            // For example, the six texts of the live soccer row join to "Milan - Inter | SOCCER |
            // Draw | Serie A | Result: 1:1 | 1.5", with no leading separator.
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }
}
