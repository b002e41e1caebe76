/*
 * Starts the feed site and the app together in Robolectric and prints the main screen's title and
 * rows, then stops the site.
 */
package com.dravitro.forebet.betting.tips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.FeedSite;

/**
 * The README's start command (kept out of the test run by its name): starts the site stand-in,
 * launches the app in Robolectric as Android would and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FeedSite site = Harness.site();
        Harness.network(true);
        MainActivity main = Harness.start();
        System.out.println("MainActivity shows " + main.getTitle() + ":");
        // Harness.rows gives each row of the main screen as one string, printed indented under the
        // title.
        for (String row : Harness.rows(main)) {
            System.out.println("  " + row);
        }
        site.stop();
    }
}
