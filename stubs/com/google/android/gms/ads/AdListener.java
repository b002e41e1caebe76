// Stand-in for the ads library, which is not rebuilt here: the callback an interstitial reports to.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared here; the library's AdListener also has callbacks such as
 * onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
