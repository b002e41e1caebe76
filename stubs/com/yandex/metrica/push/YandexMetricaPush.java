// Stand-in for the push library, which no registry here serves: init only logs. Silent pushes
// reach the app as the broadcast its manifest registers SilentPushReceiver for.
package com.yandex.metrica.push;

import android.content.Context;
import android.util.Log;

public final class YandexMetricaPush {

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
        Log.i("YandexMetricaPush", "init " + context.getPackageName());
    }
}
