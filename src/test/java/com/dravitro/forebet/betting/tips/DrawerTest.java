/*
 * Checks the navigation drawer in two ways. Through MainActivity, it checks that the rows read
 * settings and then policy, and that they open those screens. Directly, it checks that
 * DrawerAdapter reuses rows and reports disabled and out-of-range positions. It also checks that
 * PrimaryDrawerItem fills its name, icon and colours into a new or reused row.
 */
package com.dravitro.forebet.betting.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.drawer.adapter.DrawerAdapter;
import app.drawer.item.PrimaryDrawerItem;
import app.drawer.item.api.DrawerItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void theDrawerOpensTheSettingsAndThePolicy() {
        // The app sees no usable network here, so no feed site needs to run for this test.
        Harness.network(false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView drawer = main.findViewById(R.id.drawerList);

        View first = drawer.getAdapter().getView(0, null, drawer);
        assertEquals(main.getString(R.string.title_settings), ((TextView) first.findViewById(R.id.name)).getText());
        drawer.performItemClick(first, 0, 0);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // policy start.
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
        assertEquals(PolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdapterSharesViewsBetweenRowsOfOneTypeAndDisablesRows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PrimaryDrawerItem disabled = new PrimaryDrawerItem();
        disabled.enabled = false;
        DrawerAdapter adapter = new DrawerAdapter(activity,
                new ArrayList<DrawerItem>(Arrays.asList(new PrimaryDrawerItem(), disabled)));
        FrameLayout parent = new FrameLayout(activity);

        // Both rows are primary items, so they share view type 0.
        assertEquals(0, adapter.getItemViewType(1));
        View row = adapter.getView(0, null, parent);
        // A row of the same type passed back as convertView is rebound and returned, not replaced.
        assertSame(row, adapter.getView(1, row, parent));
        assertTrue(adapter.isEnabled(0));
        assertFalse(adapter.isEnabled(1));
        // Past the end
        assertEquals(-1, adapter.getItemViewType(2));
        assertNull(adapter.getItem(2));
        assertFalse(adapter.isEnabled(2));
        // No items at all
        new ListView(activity).setAdapter(new DrawerAdapter(activity, null));
    }

    @Test
    public void aPrimaryItemShowsItsNameIconsAndColours() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        PrimaryDrawerItem item = new PrimaryDrawerItem();
        item.nameRes = R.string.title_settings;
        item.iconRes = android.R.drawable.ic_menu_preferences;

        // A null convertView makes createView inflate a fresh row.
        View row = item.createView(activity.getLayoutInflater(), null, parent);
        ImageView icon = row.findViewById(R.id.icon);
        assertEquals("Settings", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // With only iconRes set, the icon is a plain drawable, and the activated state switches
        // only the text colour.
        assertFalse(icon.getDrawable() instanceof StateListDrawable);
        ColorStateList colours = ((TextView) row.findViewById(R.id.name)).getTextColors();
        assertEquals(activity.getColor(R.color.material_drawer_selected_text),
                colours.getColorForState(new int[]{android.R.attr.state_activated}, 0));
        assertEquals(activity.getColor(R.color.material_drawer_primary_text), colours.getDefaultColor());

        item.selectedIconRes = android.R.drawable.ic_menu_info_details;
        item.enabled = false;
        // The first row is passed back and updated in place, which is why icon, looked up earlier,
        // shows the change.
        item.createView(activity.getLayoutInflater(), row, parent);
        // A selected icon makes the drawable a state list.
        assertTrue(icon.getDrawable() instanceof StateListDrawable);
        assertEquals(activity.getColor(R.color.material_drawer_hint_text),
                ((TextView) row.findViewById(R.id.name)).getCurrentTextColor());

        // -1 marks no icon, and the image view is then hidden rather than left empty.
        item.iconRes = -1;
        item.createView(activity.getLayoutInflater(), row, parent);
        assertEquals(View.GONE, icon.getVisibility());
    }
}
