/*
 * Shows the forecast list for the sport and type picked in two radio groups, and a drawer that
 * opens settings or the policy page. The first create and every radio change rebuild the list
 * fragment from the two checked labels, where an empty label means no filter. A url tapped in the
 * list arrives through onUrlClick and opens the page screen. Each "All" radio also serves as the
 * handle to its group, so it must sit directly inside its RadioGroup.
 */
package com.dravitro.forebet.betting.tips;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.drawer.adapter.DrawerAdapter;
import app.drawer.item.PrimaryDrawerItem;
import app.drawer.item.api.DrawerItem;
import app.news.feed.ForecastFragment;
import app.news.feed.ViewIds;

import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity implements ForecastFragment.OnUrlClickListener {

    public MainActivity() {
        // AppCompatActivity inflates this layout id during onCreate, so no setContentView call
        // follows.
        super(R.layout.activity_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each radio change shows the forecasts of the chosen sport and type
        RadioGroup.OnCheckedChangeListener filterListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showForecasts();
            }
        };
        ((RadioGroup) findViewById(ViewIds.radioAll).getParent()).setOnCheckedChangeListener(filterListener);
        ((RadioGroup) findViewById(ViewIds.radioAllType).getParent()).setOnCheckedChangeListener(filterListener);
        // After recreation the fragment manager has already restored the last list in the
        // container, so a new list is built only on a first start.
        if (getSupportFragmentManager().findFragmentById(R.id.mainContainer) == null) {
            showForecasts();
        }

        // Navigation drawer: settings, then the privacy policy
        ArrayList<DrawerItem> items = new ArrayList<>();
        // This order fixes the click mapping below: position 0 opens settings, and every other
        // position opens the policy.
        for (int nameRes : new int[]{R.string.title_settings, R.string.title_privacy}) {
            PrimaryDrawerItem item = new PrimaryDrawerItem();
            item.nameRes = nameRes;
            items.add(item);
        }
        ListView drawerList = findViewById(R.id.drawerList);
        drawerList.setAdapter(new DrawerAdapter(this, items));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, position == 0 ? SettingsActivity.class : PolicyActivity.class));
            }
        });
    }

    private void showForecasts() {
        // For example, with the Soccer radio checked and the "All" type, this passes the Soccer
        // radio's text and an empty type, so only the sport filters.
        Fragment fragment = ForecastFragment.Factory.newInstance(checkedLabel(ViewIds.radioAll), checkedLabel(ViewIds.radioAllType));
        // replace drops the previous list fragment; commit runs later on the main looper, not at
        // once.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, fragment).commit();
    }

    /**
     * The label of the checked radio in the group of the given "All" radio; "All" means no filter.
     */
    private String checkedLabel(int allId) {
        int checkedId = ((RadioGroup) findViewById(allId).getParent()).getCheckedRadioButtonId();
        // Ids are compared, not texts, so the "All" radio's own label never reaches the filter.
        return checkedId == allId ? "" : ((RadioButton) findViewById(checkedId)).getText().toString();
    }

    @Override
    public void onUrlClick(String url) {
        // The url goes in the "url" extra, the same key the page tests use to open PageActivity.
        startActivity(new Intent(this, PageActivity.class).putExtra("url", url));
    }

}
