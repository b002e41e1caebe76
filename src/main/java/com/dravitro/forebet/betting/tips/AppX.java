/*
 * Sets up app-wide state when the process starts: it applies the stored day/night theme, starts
 * Yandex AppMetrica and its push module, and keeps static fields shared by the activities. The
 * night-mode helpers keep one integer preference, which is read at startup, passed through
 * applyDayNightMode and saved again.
 */
package com.dravitro.forebet.betting.tips;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.LruCache;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.news.feed.Forecast;
import app.news.feed.Page;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.push.YandexMetricaPush;

import java.util.ArrayList;
import java.util.List;

public final class AppX extends Application {

    /**
     * Shared feed list, replaced in place by setFeed so the list object itself never changes.
     */
    public static final List<Forecast> feedItems = new ArrayList<>();
    /**
     * Holds at most three Page entries keyed by string, dropping the least recently used one when
     * a fourth is added.
     */
    public static final LruCache<String, Page> sourceCache = new LruCache<>(3);

    /**
     * Shared interstitial counter that PageActivity moves through 0 and 1, so it persists across
     * activity instances.
     */
    public static int adShowCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Any failure here is logged instead of crashing startup, and the steps after the failing
        // one are skipped.
        try {
            applyDayNightMode(getApplicationContext(), getDayNightMode(getApplicationContext()));
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_api_key)).build();
            YandexMetrica.activate(getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(this);
            YandexMetricaPush.init(this);
        } catch (Throwable ex) {
            String message = ex.getLocalizedMessage();
            Log.e("AppX", message != null ? message : "Null message error");
        }
    }

    /**
     * Copies the given items in, so callers holding feedItems see the new contents.
     */
    public static void setFeed(List<Forecast> feed) {
        feedItems.clear();
        feedItems.addAll(feed);
    }

    public static int getDayNightMode(Context ctx) {
        // Returns follow-system when nothing has been stored yet.
        return getPreferences(ctx).getInt("pref day night mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Sets the global night mode and stores the value that was actually applied.
     */
    public static void applyDayNightMode(Context ctx, @AppCompatDelegate.NightMode int value) {
        switch (value) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                saveDayNightMode(ctx, AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                saveDayNightMode(ctx, AppCompatDelegate.MODE_NIGHT_NO);
                break;
            // Any other value, such as auto-battery, becomes follow-system, and follow-system is
            // what gets saved.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                saveDayNightMode(ctx, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    public static void saveDayNightMode(Context ctx, @AppCompatDelegate.NightMode int value) {
        getPreferences(ctx).edit().putInt("pref day night mode", value).apply();
    }

    private static SharedPreferences getPreferences(Context ctx) {
        // Uses the application context so no activity context is held by the preferences lookup.
        return PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
    }

}
