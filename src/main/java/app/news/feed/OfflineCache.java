/*
 * Persists the forecast list as one JSON array string under the preference key offline in the
 * default shared preferences, and reads it back. saveOffline writes each Forecast as an object
 * with eight named fields, and loadOffline reads the same names, so a field renamed in one must
 * change in the other. ForecastLoadTask saves every list it obtains and reads this cache only when
 * the live fetch throws.
 */
package app.news.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineCache {
    public static final List<Forecast> loadOffline(Context ctx) {
        if (ctx == null) {
            Intrinsics.checkParameterIsNotNull(ctx, "ctx");
            throw null;
        }
        ArrayList<Forecast> forecasts = new ArrayList<>();
        // With nothing saved, the default empty string reaches new JSONArray, which throws. The
        // catch below then logs and returns an empty list, so a first run without a cache yields
        // no forecasts rather than an error.
        String stored = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).getString("offline", "");
        if (stored == null) {
            stored = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(stored, "PreferenceManager.getDef…ERENCE_OFFLINE, \"\") ?: \"\"");
        try {
            JSONArray jsonArray = new JSONArray(stored);
            int length = jsonArray.length();
            // One malformed entry or missing field aborts the whole load. Entries already parsed
            // are dropped, and an empty list is returned.
            for (int i = 0; i < length; i++) {
                // getJSONObject throws when an element is not an object, which also ends the load.
                String json = jsonArray.getJSONObject(i).toString();
                Intrinsics.checkExpressionValueIsNotNull(json, "array.getJSONObject(\n   …             ).toString()");
                JSONObject object = new JSONObject(json);
                String title = object.getString("title");
                String category = object.getString("category");
                String text = object.getString("text");
                String tournament = object.getString("tournament");
                String result = object.getString("result");
                String author = object.getString("author");
                double coefficient = object.getDouble("coefficient");
                String url = object.getString("url");
                Intrinsics.checkExpressionValueIsNotNull(title, "title");
                Intrinsics.checkExpressionValueIsNotNull(category, "category");
                Intrinsics.checkExpressionValueIsNotNull(text, "text");
                Intrinsics.checkExpressionValueIsNotNull(tournament, "tournament");
                Intrinsics.checkExpressionValueIsNotNull(result, "result");
                Intrinsics.checkExpressionValueIsNotNull(author, "author");
                Intrinsics.checkExpressionValueIsNotNull(url, "url");
                forecasts.add(new Forecast(title, category, text, tournament, result, author, coefficient, url));
            }
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = "offline cache init error";
            }
            Log.e("OfflineCache", localizedMessage);
            // On failure the partly filled list is discarded in favour of Kotlin's shared empty
            // list.
            return CollectionsKt.emptyList();
        }
        return forecasts;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final void saveOffline(Context ctx, List<Forecast> forecasts) {
        try {
            if (ctx == null) {
                Intrinsics.checkParameterIsNotNull(ctx, "ctx");
                throw null;
            }
            // A null forecasts list makes addAll throw a NullPointerException, which the catch
            // passes on unchanged.
            ArrayList<Forecast> copy = new ArrayList<>();
            copy.addAll(forecasts);

            JSONArray jsonArray = new JSONArray();
            for (Forecast forecast : copy) {
                // A null element ends the save with a NullPointerException. Nothing is written in
                // that case, since the preference is put only after the whole array is built.
                if (forecast == null) throw null;
                JSONObject object = new JSONObject();
                object.put("title", forecast.title);
                object.put("category", forecast.category);
                object.put("text", forecast.text);
                object.put("tournament", forecast.tournament);
                object.put("result", forecast.result);
                object.put("author", forecast.author);
                // JSONObject.put rejects a NaN or infinite coefficient with a JSONException.
                // rethrow passes it to the caller even though saveOffline declares no checked
                // exception.
                object.put("coefficient", forecast.coefficient);
                object.put("url", forecast.url);
                jsonArray.put(object);
            }

            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).edit();
            // The new array replaces the previous value in full. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            edit.putString("offline", jsonArray.toString()).apply();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
