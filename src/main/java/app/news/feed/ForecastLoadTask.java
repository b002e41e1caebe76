package app.news.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.forebet.betting.tips.AppX;
import com.dravitro.forebet.betting.tips.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the feed, saves it for offline use, filters it by the fragment's category and author, then
 * posts the UI update with runOnUiThread.
 */
public final class ForecastLoadTask implements Runnable {
    public final ForecastFragment fragment;
    // The application context stays valid when the fragment is left before the feed arrives.
    public final Context context;

    public ForecastLoadTask(ForecastFragment forecastFragment) {
        this.fragment = forecastFragment;
        this.context = forecastFragment.requireContext().getApplicationContext();
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<Forecast> feed;
        try {
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            feed = RssParser.fetchArticles(locale);
        } catch (Throwable unused) {
            feed = OfflineCache.loadOffline(this.context);
        }
        // The list is saved whether it came from the network or from the cache.
        OfflineCache.saveOffline(this.context, feed);
        AppX.setFeed(feed);
        ArrayList<Forecast> byCategory = new ArrayList<>();
        for (Forecast forecast : feed) {
            // an empty category filter accepts every forecast
            if (Intrinsics.areEqual(forecast.category, this.fragment.category) || this.fragment.category.length() == 0) {
                byCategory.add(forecast);
            }
        }
        ArrayList<Forecast> byAuthor = new ArrayList<>();
        for (Forecast forecast : byCategory) {
            // The second pass keeps only the category matches that also pass the author check.
            if (forecast.author.contains(this.fragment.author)) {
                byAuthor.add(forecast);
            }
        }
        // forecasts is assigned before posting, and the posted runnable reads it later.
        this.fragment.forecasts = CollectionsKt.toMutableList(byAuthor);
        Activity activity = this.fragment.getActivity();
        // When getActivity() returns null, nothing is posted, though forecasts has already been
        // replaced.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // A non-empty list hides the message and shows the rows. An empty list
                    // shows the no-data message instead.
                    if (!ForecastLoadTask.this.fragment.forecasts.isEmpty()) {
                        TextView textView = (TextView) ForecastLoadTask.this.fragment.findCachedView(ViewIds.messageView);
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                        }
                        RecyclerView recyclerView = (RecyclerView) ForecastLoadTask.this.fragment.findCachedView(ViewIds.recyclerView);
                        if (recyclerView != null) {
                            // The adapter keeps the list it was given, so the reloaded list gets an
                            // adapter of its own.
                            recyclerView.setAdapter(ForecastLoadTask.this.fragment.new ForecastAdapter(ForecastLoadTask.this.fragment.forecasts));
                            return;
                        }
                        return;
                    }
                    TextView textView2 = (TextView) ForecastLoadTask.this.fragment.findCachedView(ViewIds.messageView);
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(ForecastLoadTask.this.fragment.getString(R.string.message_no_data));
                    }
                }
            });
        }
    }
}
