/*
 * Small checks of single parts. They cover the silent-push receiver's logging, the location
 * adapter passing results on, and value equality of Forecast and Page.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import app.news.feed.Forecast;
import app.news.feed.Page;

import com.yandex.metrica.n.GplOnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private static String lastPushLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YandexMetricaPush");
        // Throws when nothing was logged under the tag, which fails the test.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void aSilentPushLogsItsPayloadOrThePlaceholder() {
        // The action string starts with the app's package name.
        String action = RuntimeEnvironment.getApplication().getPackageName() + ".action.ymp.SILENT_PUSH_RECEIVE";

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(".extra.payload", "{\"tip\":1}"));
        // Broadcasts reach the receiver on the main looper, so the looper is idled before the log
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"tip\":1}", lastPushLog());

        // Without the payload extra, the receiver logs a fixed placeholder instead.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Message from Push was empty", lastPushLog());
    }

    @Test
    public void theLocationAdapterPassesASuccessfulLocationOn() {
        List<Location> received = new ArrayList<>();
        Location location = new Location("gps");

        // The method reference fills LocationListener's one abstract method, onLocationChanged.
        new GplOnSuccessListener(received::add).onSuccess(location);

        // assertSame shows the listener receives the same object, not a copy.
        assertSame(location, received.get(0));
    }

    @Test
    public void forecastsAndPagesAreEqualByValue() {
        Forecast forecast = new Forecast("A - B", "soccer", "Win", "Cup", "1:0", "pre", 1.5, "http://tips.example/1");
        Forecast same = new Forecast("A - B", "soccer", "Win", "Cup", "1:0", "pre", 1.5, "http://tips.example/1");
        assertEquals(forecast, same);
        assertEquals(forecast.hashCode(), same.hashCode());
        // A change in the odds alone, or in the type alone, breaks equality.
        assertNotEquals(forecast, new Forecast("A - B", "soccer", "Win", "Cup", "1:0", "pre", 1.6, "http://tips.example/1"));
        assertNotEquals(forecast, new Forecast("A - B", "soccer", "Win", "Cup", "1:0", "live", 1.5, "http://tips.example/1"));

        // A null third value still compares equal and gives the same hash.
        Page page = new Page("Title", "<p>Text</p>", null);
        assertEquals(page, new Page("Title", "<p>Text</p>", null));
        assertEquals(page.hashCode(), new Page("Title", "<p>Text</p>", null).hashCode());
        assertNotEquals(page, new Page("Title", "<p>Other</p>", null));
    }
}
