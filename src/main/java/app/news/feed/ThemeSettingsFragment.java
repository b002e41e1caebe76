package app.news.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.dravitro.forebet.betting.tips.AppX;
import com.dravitro.forebet.betting.tips.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three theme checkboxes act as one choice: checking one unchecks the other two.
 */
public final class ThemeSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.theme_settings, rootKey);
    }

    @Override
    public void onPause() {
        // The pref-change listener is removed here and added again in onResume. The two calls must stay
        // paired, or callbacks keep arriving, or arrive twice.
        super.onPause();
        Preference preferenceScreen = getPreferenceScreen();
        Intrinsics.checkExpressionValueIsNotNull(preferenceScreen, "preferenceScreen");
        preferenceScreen.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preference preferenceScreen = getPreferenceScreen();
        Intrinsics.checkExpressionValueIsNotNull(preferenceScreen, "preferenceScreen");
        preferenceScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Lookups may return null if a key is missing from the screen, so each use below checks
        // for null first.
        TwoStatePreference systemPreference = findPreference("ch_system");
        TwoStatePreference dayPreference = findPreference("ch_day");
        TwoStatePreference nightPreference = findPreference("ch_night");
        Preference changed = key != null ? findPreference(key) : null;
        // A box that was just unchecked, by the lines below or by the user, is no pick: the box
        // picked stays checked, and its mode is the one applied.
        if (changed instanceof TwoStatePreference && !((TwoStatePreference) changed).isChecked()) {
            return;
        }
        // without a key, fall back to the system theme
        if (key == null) {
            // A change with no key is handled as a switch to the system setting.
            key = "ch_system";
        }
        if (key.equals("ch_system")) {
            // Each key passes its own mode value to applyDayNightMode: -1 for system, 1 for day, 2
            // for night.
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            AppX.applyDayNightMode(context, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // isChecked skips boxes that are already unchecked, so setChecked(false) runs only when a
            // state really changes.
            if (dayPreference != null && dayPreference.isChecked()) {
                dayPreference.setChecked(false);
            }
            if (nightPreference != null && nightPreference.isChecked()) {
                nightPreference.setChecked(false);
            }
        } else if (key.equals("ch_day")) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            AppX.applyDayNightMode(context, AppCompatDelegate.MODE_NIGHT_NO);
            if (systemPreference != null && systemPreference.isChecked()) {
                systemPreference.setChecked(false);
            }
            if (nightPreference != null && nightPreference.isChecked()) {
                nightPreference.setChecked(false);
            }
        } else if (key.equals("ch_night")) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            AppX.applyDayNightMode(context, AppCompatDelegate.MODE_NIGHT_YES);
            if (systemPreference != null && systemPreference.isChecked()) {
                systemPreference.setChecked(false);
            }
            if (dayPreference != null && dayPreference.isChecked()) {
                dayPreference.setChecked(false);
            }
        } else {
            // Other keys return here, so onCreate(null) never runs for them.
            return;
        }
        // Reached only after one of the three theme keys has been handled.
        // The screen is built again from the stored values.
        onCreate(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
