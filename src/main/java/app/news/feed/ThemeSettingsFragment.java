package app.news.feed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.dravitro.forebet.betting.tips.AppX;

/**
 * The three theme checkboxes act as one choice: checking one unchecks the other two.
 */
public final class ThemeSettingsFragment extends b.r.f_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void a0() {
        // The pref-change listener is removed here and added again in f0. The two calls must stay
        // paired, or callbacks keep arriving, or arrive twice.
        this.F = true;
        Preference preferenceScreen = Y.h;
        f.f.b.c_2.b(preferenceScreen, "preferenceScreen");
        preferenceScreen.p().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void f0() {
        this.F = true;
        Preference preferenceScreen = Y.h;
        f.f.b.c_2.b(preferenceScreen, "preferenceScreen");
        preferenceScreen.p().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Lookups may return null if a key is missing from the screen, so each use below checks
        // for null first.
        TwoStatePreference systemPreference = (CheckBoxPreference) d("ch_system");
        TwoStatePreference dayPreference = (CheckBoxPreference) d("ch_day");
        TwoStatePreference nightPreference = (CheckBoxPreference) d("ch_night");
        // without a key, fall back to the system theme
        if (key == null) {
            // A change with no key is handled as a switch to the system setting.
            key = "ch_system";
        }
        if (key.equals("ch_system")) {
            // Each key passes its own mode value to applyDayNightMode: -1 for system, 1 for day, 2
            // for night.
            AppX companion = AppX.Companion;
            Context context = r0();
            f.f.b.c_2.b(context, "requireContext()");
            AppX.applyDayNightMode(context, -1);
            // The .O check skips boxes that are already unchecked, so P(false) runs only when a
            // state really changes.
            if (dayPreference != null && dayPreference.O) {
                dayPreference.P(false);
            }
            if (nightPreference != null && nightPreference.O) {
                nightPreference.P(false);
            }
        } else if (key.equals("ch_day")) {
            AppX companion = AppX.Companion;
            Context context = r0();
            f.f.b.c_2.b(context, "requireContext()");
            AppX.applyDayNightMode(context, 1);
            if (systemPreference != null && systemPreference.O) {
                systemPreference.P(false);
            }
            if (nightPreference != null && nightPreference.O) {
                nightPreference.P(false);
            }
        } else if (key.equals("ch_night")) {
            AppX companion = AppX.Companion;
            Context context = r0();
            f.f.b.c_2.b(context, "requireContext()");
            AppX.applyDayNightMode(context, 2);
            if (systemPreference != null && systemPreference.O) {
                systemPreference.P(false);
            }
            if (dayPreference != null && dayPreference.O) {
                dayPreference.P(false);
            }
        } else {
            // Other keys return here, so L(null) never runs for them.
            return;
        }
        // Reached only after one of the three theme keys has been handled.
        L(null);
    }

    @Override
    public void R() {
        super.R();
    }
}
