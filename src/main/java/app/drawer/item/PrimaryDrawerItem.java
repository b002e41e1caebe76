package app.drawer.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.forebet.betting.tips.R;
import app.drawer.item.api.Checkable;
import app.drawer.item.api.DrawerItem;

/**
 * A drawer row with an optional icon, an optional selected icon and a name. A value of -1 in the
 * resource fields means unset.
 */
public class PrimaryDrawerItem implements DrawerItem, Checkable {
	
	public int iconRes = -1;
	public int selectedIconRes = -1;
	public Drawable icon;
	public int nameRes = -1;
	public boolean enabled = true;
	public boolean checkable = true;

	@Override
	public View createView(LayoutInflater inflater, View view, ViewGroup parent) {
		Context context = parent.getContext();
		ViewHolder viewHolder;

		// The first bind inflates the layout and keeps a ViewHolder in the tag. A recycled view
		// reuses that holder, so it must come from this same layout, which the shared
		// "PRIMARY_ITEM" type ensures.
		if (view == null) {
			view = inflater.inflate(R.layout.drawer_item_primary, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		//get the correct color for the background
		int selectedColor = context.getResources().getColor(R.color.material_drawer_selected);

		//set the background for the item
		ColorDrawable selectedColor2 = new ColorDrawable(selectedColor);
		// Only the activated state has a background. Every other state falls through to none.
		StateListDrawable drawer = new StateListDrawable();
		drawer.addState(new int[]{android.R.attr.state_activated}, selectedColor2);
		viewHolder.view.setBackground(drawer);

		//set the name of the entry
		if (nameRes != -1) {
			viewHolder.name.setText(nameRes);
		} else {
			// The text is cleared so that a recycled view does not keep the previous row's name.
			viewHolder.name.setText(null);
		}

		//the badge is not used, so hide it
		viewHolder.badge.setVisibility(View.GONE);

		int selectedTextColor = context.getResources().getColor(R.color.material_drawer_selected_text);

		//set the text colors depending on the enabled state
		if (enabled) {
			int primaryTextColor = context.getResources().getColor(R.color.material_drawer_primary_text);

			viewHolder.name.setTextColor(textColors(primaryTextColor, selectedTextColor));
			viewHolder.badge.setTextColor(textColors(primaryTextColor, selectedTextColor));
		} else {
			int disabledTextColor = context.getResources().getColor(R.color.material_drawer_hint_text);

			viewHolder.name.setTextColor(disabledTextColor);
			viewHolder.badge.setTextColor(disabledTextColor);
		}

		//get the correct icon if we have none set
        Drawable icon2 = this.icon;
        Drawable selectedIcon = null;
		// An explicit icon drawable wins. iconRes and selectedIconRes are read only when icon is
		// null, so a selected icon never pairs with an explicit drawable.
		if (this.icon == null) {
			//no icon is set
			if (this.iconRes > -1) {
                icon2 = context.getResources().getDrawable(this.iconRes);

                //check if there is a different icon for selected set
                if (this.selectedIconRes > -1) {
                    selectedIcon = context.getResources().getDrawable(this.selectedIconRes);
                }
            }
		}

		//if we have an icon set load it
		if (icon2 != null) {
            if (selectedIcon != null) {
                //the normal icon
                Drawable icon1 = icon2;

                //build the icon state
                StateListDrawable iconDrawable = new StateListDrawable();
                // The activated state must be added before the enabled one. StateListDrawable
                // picks the first matching state, and an activated row is usually enabled too.
                iconDrawable.addState(new int[]{android.R.attr.state_activated}, selectedIcon);
                iconDrawable.addState(new int[]{android.R.attr.state_enabled}, icon1);

                //load the icon in the imageView
                viewHolder.icon.setImageDrawable(iconDrawable);
            } else {
                //no selected icon, so there are no different states
                viewHolder.icon.setImageDrawable(icon2);
            }
			// Visibility is set on both branches because a recycled view may carry the other
			// state.
			viewHolder.icon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icon.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Text colours for a row: selectedTextColor while the row is activated, textColor otherwise.
	 */
	private static ColorStateList textColors(int textColor, int selectedTextColor) {
		return new ColorStateList(new int[][]{{android.R.attr.state_activated}, {}},
				new int[]{selectedTextColor, textColor});
	}

	@Override
	public boolean isCheckable()
	{
		return checkable;
	}



	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public static class ViewHolder {
		public View view;
		public ImageView icon;
		public TextView name;
		public TextView badge;

		public ViewHolder(View view) {
			this.view = view;
			this.icon = (ImageView) view.findViewById(R.id.icon);
			this.name = (TextView) view.findViewById(R.id.name);
			this.badge = (TextView) view.findViewById(R.id.badge);
		}
	}

	@Override
	public String getType() {
		return "PRIMARY_ITEM";
	}
}
