// Stand-in for the ads library's interstitial, which is not rebuilt here: every load succeeds at
// once and reports onAdLoaded; show logs and records that the ad was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    public boolean shown;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * onAdLoaded is called before loadAd returns; the library reports it later, once an ad has
     * arrived.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Works even if nothing was loaded, where the library shows nothing.
     */
    public void show() {
        shown = true;
        Log.i("InterstitialAd", "shown " + adUnitId);
    }
}
