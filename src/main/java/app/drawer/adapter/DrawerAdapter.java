/*
 * Feeds DrawerItem objects to an Android list view. Each item inflates or refills its own row
 * through createView and reports its own enabled state. The constructor records every item's type
 * string in typeKeys, and getItemViewType maps a row to the index of the first key equal to its
 * type. Rows of one type therefore share recycled views, and getViewTypeCount stays above every
 * index that getItemViewType returns.
 */
package app.drawer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.drawer.item.api.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Never null after construction: a null list becomes an empty one, so getCount gives 0.
     */
    public ArrayList<DrawerItem> items;
    public List<String> typeKeys;

    public DrawerAdapter(Activity act, ArrayList<DrawerItem> drawerItems) {
        inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        items = drawerItems;
        if (items == null) {
            items = new ArrayList<DrawerItem>();
        }

        if (typeKeys == null) {
            typeKeys = new ArrayList<>();
        }

        // typeKeys gets one entry per item, duplicates included. indexOf returns the first match,
        // so the view type count (the item count, and at least one) is never below the number of
        // distinct types.
        if (items != null) {
            for (DrawerItem item : items) {
                typeKeys.add(item.getType());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the end give -1. Example: types PRIMARY, PRIMARY, OTHER fill typeKeys
        // with three keys, so row 1 maps to 0 and row 2 maps to 2, both below the count of 3.
        if (items != null && items.size() > position && typeKeys != null) {
            return typeKeys.indexOf(items.get(position).getType());
        }

        return -1;
    }

    @Override
    public int getViewTypeCount() {

        // A list view takes no count below one, even with no items.
        return typeKeys != null ? Math.max(typeKeys.size(), 1) : -1;
    }

    @Override
    public boolean areAllItemsEnabled() {

        // False makes the list view ask isEnabled for each row.
        return false;
    }

    @Override
    public int getCount() {

        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerItem item = (DrawerItem) getItem(position);
        return item.createView(inflater, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {

        if (items != null && items.size() > position) {
            return items.get(position).isEnabled();
        }
        return false;
    }
}
