/*
 * Shows a web page in a PageFragment under a white action-bar title, with a banner ad and an
 * interstitial ad. The page URL comes from the "url" intent extra, or from a built-in
 * Base64-encoded default when that extra is absent. Interstitial display is throttled through the
 * static AppX.adShowCount, so the count carries over between instances of this screen.
 */
package com.dravitro.forebet.betting.tips;

import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import app.news.feed.PageFragment;
import app.news.feed.ViewIds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.nio.charset.StandardCharsets;

public final class PageActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    /**
     * Passes the layout to the superclass, which inflates it before onCreate runs.
     */
    public PageActivity() {
        super(R.layout.activity_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject HTML-title
        ActionBar actionBar = getSupportActionBar();
        CharSequence title = actionBar != null ? actionBar.getTitle() : null;
        // A missing title becomes empty, so the markup never contains the text "null".
        if (title == null) {
            title = "";
        }
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(HtmlCompat.fromHtml("<font color=\"#FFFFFF\">" + title + "</font>",
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }

        // Get target from extra or use base as default
        String url = getIntent().getStringExtra("url");
        // The default is decoded as UTF-8 only when no extra was supplied.
        if (url == null) {
            url = new String(Base64.decode("aHR0cDovL2RlbmJvbWJpdC50aWxkYS53cy90cG9zdC8weDd1enJ2OWJoLTMtbGl2ZQ==",
                    Base64.DEFAULT), StandardCharsets.UTF_8);
        }

        // Load page fragment into the container
        if (getSupportFragmentManager().findFragmentById(R.id.secondContainer) == null) {
            // Runs only when the container is empty, so after recreation the restored fragment is
            // reused rather than stacked.
            PageFragment fragment = new PageFragment();
            Bundle arguments = new Bundle();
            arguments.putString("argument url", url);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.secondContainer, fragment).commit();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_inter));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial only on every second load
                if (interstitialAd.isLoaded() && AppX.adShowCount == 0) interstitialAd.show();
                // Trace: count 0 shows the ad and becomes 1; the next load sees 1, shows nothing,
                // reaches 2 and resets to 0.
                AppX.adShowCount += 1;
                if (AppX.adShowCount == 2) AppX.adShowCount = 0;
            }
        });
        // The listener is set before loading so onAdLoaded is not missed.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        ((AdView) findViewById(ViewIds.adView)).loadAd(new AdRequest.Builder().build());

    }

}
