/*
 * Displays the privacy policy: it sets the action-bar title and renders the policy string resource
 * as HTML in a text view.
 */
package com.dravitro.forebet.betting.tips;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import app.news.feed.ViewIds;

public final class PolicyActivity extends AppCompatActivity {

    public PolicyActivity() {
        // The layout is inflated by the superclass before onCreate runs.
        super(R.layout.activity_policy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the policy html in the text view
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_privacy));
        }
        TextView policyView = findViewById(ViewIds.policyView);
        // Legacy mode separates block elements with blank lines.
        policyView.setText(HtmlCompat.fromHtml(getString(R.string.policy), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

}
