/*
 * A launch screen that starts the feed load on a background thread and hands over to the main
 * screen once SplashLoader calls proceedToMain.
 */
package com.dravitro.forebet.betting.tips;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.news.feed.SplashLoader;

public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feed is read off the main thread; SplashLoader moves on to the main screen when done
        new Thread(new SplashLoader(this)).start();
    }

    public static void proceedToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return to it.
        activity.finish();
    }

}
