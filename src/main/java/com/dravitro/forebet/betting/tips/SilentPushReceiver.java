/*
 * Logs the payload of an incoming silent push, or a fixed message when the payload is missing or
 * empty.
 */
package com.dravitro.forebet.betting.tips;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class SilentPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // A null intent or a missing extra both become an empty payload.
        String payload = intent != null ? intent.getStringExtra(".extra.payload") : null;
        if (payload == null) {
            payload = "";
        }
        // An empty payload logs a fixed notice instead.
        String message = !payload.isEmpty() ? payload : "Message from Push was empty";
        Log.d("YandexMetricaPush", message);
    }

}
