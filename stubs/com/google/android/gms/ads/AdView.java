// Stand-in for the ads library's banner, which is not rebuilt here: a plain view that shows its
// layout background where the banner would be and logs each load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is checked here, unlike the library's AdView, whose loadAd throws
     * IllegalStateException when the ad size or ad unit ID is missing.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner loaded");
    }
}
