/*
 * Fetches a list of forecasts for the default locale and, if anything in that step throws, loads
 * the offline copy instead. It then hands the list to AppX.setFeed and saves it offline, and only
 * then posts SplashActivity.proceedToMain to the activity's UI thread.
 */
package app.news.feed;

import com.dravitro.forebet.betting.tips.AppX;
import com.dravitro.forebet.betting.tips.SplashActivity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SplashLoader implements Runnable {
    public final SplashActivity activity;

    public SplashLoader(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        List<Forecast> forecasts;
        try {
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            forecasts = RssParser.fetchArticles(locale);
        } catch (Throwable e) {
            // Any Throwable from the locale check or the fetch lands here. The cached list then
            // takes the place of a fresh one, and the save below writes that same cached list
            // back.
            forecasts = OfflineCache.loadOffline(activity);
        }
        AppX.setFeed(forecasts);
        OfflineCache.saveOffline(activity, forecasts);
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                SplashActivity.proceedToMain(SplashLoader.this.activity);
            }
        });
    }
}
