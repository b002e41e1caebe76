/*
 * Hosts a ThemeSettingsFragment under a settings title; the fragment is added only the first time,
 * not after recreation.
 */
package com.dravitro.forebet.betting.tips;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.news.feed.ThemeSettingsFragment;

public final class SettingsActivity extends AppCompatActivity {

    public SettingsActivity() {
        // The superclass inflates this layout before onCreate, so the container exists.
        super(R.layout.activity_settings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_settings));
        }

        // On recreation the fragment manager restores the old fragment, and this check stops a
        // second one being added.
        if (getSupportFragmentManager().findFragmentById(R.id.mainContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, new ThemeSettingsFragment()).commit();
        }
    }

}
