/*
 * Bridges a location task's success callback to an Android LocationListener. Each successful
 * result goes straight to onLocationChanged of the listener given at construction, after a debug
 * log line.
 */
package com.yandex.metrica.n;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a successful location task to a LocationListener.
 */
public class GplOnSuccessListener implements OnSuccessListener<Location> {

    /**
     * Set once at construction and called on every success.
     */
    public final LocationListener listener;

    public GplOnSuccessListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Location result) {
        Log.d("[GplOnSuccessListener]", "onSuccess: " + result);
        // The result is logged and passed on unchanged, with no null check here.
        listener.onLocationChanged(result);
    }

}
