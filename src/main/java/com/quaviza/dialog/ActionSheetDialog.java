/*
 * Bottom sheet built in order. builder() inflates the layout and creates the Dialog, and must run
 * before setTitle or show, which use both. addSheetItem only records choices in a list. show()
 * rebuilds one TextView per recorded choice, so every choice added before a show appears in it.
 * Taps close the sheet and then call that choice's listener with its 1-based position.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.R;
import com.velviria.databinding.ViewActionsheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices: new ActionSheetDialog(ctx).builder().setTitle(..).addSheetItem(text,
 * color, listener)...show(). A tap on a choice closes the sheet and reports its number (1 = the
 * first); "cancel" just closes it.
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Null until builder() runs. The cancel and row click handlers dismiss through it.
     */
    private Dialog dialog;
    private ViewActionsheetBinding binding;
    /**
     * Insertion order gives both the display order and the number passed to listeners.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        // The minimum width is the screen width in pixels, so the sheet spans the screen.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        // The title stays hidden unless setTitle is called.
        binding.txtTitle.setVisibility(View.GONE);
        // Cancel only closes the sheet; no choice listener runs.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom-start gravity with x and y offsets of 0 anchors the sheet at the bottom left
            // edge.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtTitle.setText(title);
        return this;
    }

    /**
     * Adds a choice; a null color shows it blue.
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(text, color, listener));
        return this;
    }

    private void setSheetItems() {
        LinearLayout content = binding.lLayoutContent;
        // Clearing first makes a second show rebuild the rows instead of appending duplicates.
        content.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItems.size(); i++) {
            // 1-based and final so the click lambda captures it. For example, the third choice
            // reports 3.
            final int index = i + 1;
            final SheetItem item = sheetItems.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            // A null color falls back to Blue, and its hex string is parsed with Color.parseColor.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getName()));
            // 45 dp converted to pixels and rounded. At density 1.5: 67.5 + 0.5 gives 68.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (45 * density + 0.5f)));
            textView.setOnClickListener(v -> {
                // The sheet closes first, then the listener runs. A choice without a listener only
                // closes the sheet.
                dialog.dismiss();
                if (item.itemClickListener != null) {
                    item.itemClickListener.onClick(index);
                }
            });
            content.addView(textView);
        }
    }

    public void show() {
        // Rows are built at show time from the current list.
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener itemClickListener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            // Null or empty text is stored as "".
            this.name = TextUtils.isEmpty(name) ? "" : name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        /**
         * Hex color strings read by setSheetItems through getName.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
