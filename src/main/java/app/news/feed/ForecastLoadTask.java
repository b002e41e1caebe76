package app.news.feed;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.forebet.betting.tips.AppX;
import com.dravitro.forebet.betting.tips.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the feed, saves it for offline use, filters it by the fragment's category and author, then
 * posts the UI update with runOnUiThread.
 */
public final class ForecastLoadTask implements Runnable {
    public final ForecastFragment fragment;

    public ForecastLoadTask(ForecastFragment forecastFragment) {
        this.fragment = forecastFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<Forecast> feed;
        try {
            Locale locale = Locale.getDefault();
            f.f.b.c_2.b(locale, "Locale.getDefault()");
            feed = RssParser.fetchArticles(locale);
        } catch (Throwable unused) {
            ForecastFragment forecastFragment = this.fragment;
            Context context = forecastFragment.r0();
            f.f.b.c_2.b(context, "requireContext()");
            feed = OfflineCache.loadOffline(context);
        }
        ForecastFragment forecastFragment2 = this.fragment;
        Context context2 = forecastFragment2.r0();
        f.f.b.c_2.b(context2, "requireContext()");
        // The list is saved whether it came from the network or from the cache.
        OfflineCache.saveOffline(context2, feed);
        AppX companion = AppX.Companion;
        AppX.setFeed(feed);
        ArrayList<Forecast> byCategory = new ArrayList<>();
        for (Forecast forecast : feed) {
            // an empty category filter accepts every forecast
            if (f.f.b.c_2.a(forecast.category, this.fragment.categoryFilter) || this.fragment.categoryFilter.length() == 0) {
                byCategory.add(forecast);
            }
        }
        ArrayList<Forecast> byAuthor = new ArrayList<>();
        for (Forecast forecast : byCategory) {
            // The second pass keeps only the category matches that also pass the author check.
            if (f.i.j.a(forecast.author, this.fragment.authorFilter, false, 2)) {
                byAuthor.add(forecast);
            }
        }
        // forecasts is assigned before posting, and the posted runnable reads it later.
        this.fragment.forecasts = f.e.a_2.b(byAuthor);
        final ForecastFragment forecastFragment3 = this.fragment;
        Activity activity = forecastFragment3.j();
        // When j() returns null, nothing is posted, though forecasts has already been replaced.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // A non-empty list hides the message and notifies the adapter. An empty list
                    // shows the no-data message instead.
                    if (!ForecastLoadTask.this.fragment.forecasts.isEmpty()) {
                        TextView textView = (TextView) ForecastLoadTask.this.fragment.findCachedView(ViewIds.messageView);
                        if (textView != null) {
                            textView.setVisibility(8);
                        }
                        RecyclerView recyclerView = (RecyclerView) ForecastLoadTask.this.fragment.findCachedView(ViewIds.recyclerView);
                        if (recyclerView != null) {
                            RecyclerView.e_2 adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.a.b();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    TextView textView2 = (TextView) ForecastLoadTask.this.fragment.findCachedView(ViewIds.messageView);
                    if (textView2 != null) {
                        textView2.setVisibility(0);
                        textView2.setText(ForecastLoadTask.this.fragment.x(R.string.message_no_data));
                    }
                }
            });
        }
    }
}
