package app.drawer.item.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface DrawerItem {

    View createView(LayoutInflater inflater, View view, ViewGroup parent);

    /**
     * @return Whether this drawer item is currently enabled (i.e. selectable by user or not)
     */
    boolean isEnabled();

    /**
     * Items returning the same string must build views from the same layout, because DrawerAdapter
     * hands their recycled views to each other.
     */
    String getType();
}
