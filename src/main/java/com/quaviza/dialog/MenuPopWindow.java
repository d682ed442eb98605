/*
 * Builds a focusable popup whose content is a ListView, driven by an inner BaseAdapter over a list
 * of MenuItem copies. bindMenuData fills or replaces that list, and setItemText edits one row in
 * place. setItemChecked and setIsCollect set checks through the ListView, which keeps checked
 * state by position rather than in MenuItem. setTheme stores isNight, which the adapter reads on
 * every bind, and so it ends with a notify.
 */
package com.quaviza.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu of the exam / question pages: one row per MenuItem (icon and title). Rows can be
 * shown checked (night mode on, question collected); the item listener gets the tapped row.
 */
public class MenuPopWindow extends PopupWindow {
    /** itemType of the "collect question" row, the CLICK_COLLECT of the pages. */
    public static final int TYPE_COLLECT = 3;

    private final Context context;
    private final ListView listView;
    private final MenuAdapter adapter = new MenuAdapter();
    private boolean isNight;

    public MenuPopWindow(Context context, View anchor, AdapterView.OnItemClickListener listener) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        // Multiple choice lets each row's checked state change without affecting the others.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        // dp(150) gives 300 px at density 2.0, and the height follows the rows.
        setWidth(dp(150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With a background set, focus and outside touch let a tap outside close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * With isRefresh false the new rows are appended after the old ones, and null items with
     * isRefresh true just empties the menu. Each row is copied, so later changes the caller makes
     * to its MenuItem objects do not reach the menu, and setItemText never changes the caller's
     * objects.
     */
    public void bindMenuData(boolean isRefresh, List<MenuItem> items) {
        if (isRefresh) adapter.items.clear();
        if (items != null) {
            for (MenuItem item : items) {
                adapter.items.add(new MenuItem(item.iconRes, item.title, item.itemType));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range position such as -1 instead of throwing. The item returned
     * is the menu's own copy.
     */
    public MenuItem getMenuItem(int position) {
        return position >= 0 && position < adapter.items.size() ? adapter.items.get(position) : null;
    }

    public void setItemText(int position, String text) {
        MenuItem item = getMenuItem(position);
        if (item != null) {
            item.title = text;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void setItemChecked(int position, boolean checked) {
        if (position >= 0 && position < adapter.getCount()) {
            listView.setItemChecked(position, checked);
        }
    }

    /**
     * Shows the "collect question" row checked when the question is collected.
     */
    public void setIsCollect(boolean isCollect) {
        // Every row with TYPE_COLLECT is set, not just the first.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).itemType == TYPE_COLLECT) {
                listView.setItemChecked(i, isCollect);
            }
        }
    }

    /**
     * Dark background and light text in night mode.
     */
    public void setTheme(boolean isNight) {
        this.isNight = isNight;
        int background = isNight ? 0xFF2B2B2B : Color.WHITE;
        setBackgroundDrawable(new ColorDrawable(background));
        listView.setBackgroundColor(background);
        // The rows are bound again so that getView applies the text colour for the new isNight.
        adapter.notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels for the current screen and truncates, e.g. 10 dp at density 1.5 gives
     * 15 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private class MenuAdapter extends BaseAdapter {
        final List<MenuItem> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row still holds the text, colour and icon of its earlier item, so every
            // property is set again below.
            CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
            MenuItem item = items.get(position);
            row.setText(item.title);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(isNight ? 0xFFCCCCCC : 0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablePadding(dp(10));
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setMinHeight(dp(45));
            // An iconRes of 0 gives the row no left icon.
            row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            return row;
        }
    }

    /**
     * A menu row: icon (0 = none), title and the page's action code (itemType).
     */
    public static class MenuItem {
        public int iconRes;
        public String title;
        public int itemType;

        /**
         * Rows made this way carry itemType 0, so setIsCollect never matches them.
         */
        public MenuItem(int iconRes, String title) {
            this(iconRes, title, 0);
        }

        public MenuItem(int iconRes, String title, int itemType) {
            this.iconRes = iconRes;
            this.title = title;
            this.itemType = itemType;
        }
    }
}
