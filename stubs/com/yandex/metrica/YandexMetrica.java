// Stand-in for the metrics library, which no registry here serves: it logs what the app reports
// under the tag "YandexMetrica" and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("YandexMetrica", "activate " + config.apiKey);
    }

    /**
     * Registers nothing here; the library hooks the activity lifecycle to track sessions.
     */
    public static void enableActivityAutoTracking(Application application) {
        Log.i("YandexMetrica", "activity auto tracking on");
    }

    public static void reportEvent(String eventName) {
        Log.i("YandexMetrica", "event " + eventName);
    }
}
