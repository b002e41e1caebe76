package com.yandex.metrica.n;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a successful location task to a LocationListener.
 */
public class b_2 implements OnSuccessListener<Location> {

    public final LocationListener a;

    public b_2(LocationListener listener) {
        this.a = listener;
    }

    @Override
    public void onSuccess(Location result) {
        Log.d("[GplOnSuccessListener]", "onSuccess: " + result);
        // The result is logged and passed on unchanged, with no null check here.
        a.onLocationChanged(result);
    }

}
