/*
 * Wraps a plain Dialog around an inflated GridViewAlertdialogBinding and configures it through
 * chained setters that each return this. builder() must run first, because it creates both the
 * binding and the dialog that every setter uses; a setter called before it finds a null field. The
 * button setters only record that a button was asked for, and show() turns those flags into
 * visibility, so buttons can be set in any order before show(). Each button click calls its
 * listener before dismissing.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.quaviza.adapter.SelectAdapter;
import com.velviria.R;
import com.velviria.databinding.GridViewAlertdialogBinding;

/**
 * Centered dialog with a title, a grid of choices and up to two buttons, built as a chain like
 * AlertDialog. A button click runs its listener (may be null) and closes the dialog. A tap on a row
 * of a SelectAdapter selects it.
 */
public class GridViewDialog {
    private final Context context;
    private Dialog dialog;
    private GridViewAlertdialogBinding binding;
    /**
     * Set by the button setters and read only in show(); builder() resets both, so calling
     * builder() again discards earlier buttons along with the old views.
     */
    private boolean showPosBtn;
    private boolean showNegBtn;

    public GridViewDialog(Context context) {
        this.context = context;
    }

    public GridViewDialog builder() {
        binding = GridViewAlertdialogBinding.inflate(LayoutInflater.from(context));
        // Everything optional starts hidden; setTitle and show() reveal only what was asked for.
        binding.txtTitle.setVisibility(View.GONE);
        binding.btnNeg.setVisibility(View.GONE);
        binding.btnPos.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        showPosBtn = showNegBtn = false;
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The card is 85% of the screen width, truncated to whole pixels: on a screen 1080 px wide
        // it is 918 px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public GridViewDialog setTitle(String title) {
        binding.txtTitle.setVisibility(View.VISIBLE);
        // An empty or null title still shows the title view, with a fixed default text.
        binding.txtTitle.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public GridViewDialog setAdapter(ListAdapter adapter) {
        binding.gridView.setAdapter(adapter);
        // This listener takes the grid's single item-click slot, so a later setOnItemClickListener
        // replaces it and row selection stops. Setting a SelectAdapter after a custom listener
        // replaces that listener.
        if (adapter instanceof SelectAdapter)
            binding.gridView.setOnItemClickListener((parent, view, position, id) -> ((SelectAdapter) adapter).setSelectPosition(position));
        return this;
    }

    public GridViewDialog setNumColumns(int numColumns) {
        binding.gridView.setNumColumns(numColumns);
        return this;
    }

    public GridViewDialog setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        binding.gridView.setOnItemClickListener(listener);
        return this;
    }

    public GridViewDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GridViewDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public GridViewDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        binding.btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        binding.btnPos.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public GridViewDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegBtn = true;
        binding.btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        binding.btnNeg.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        binding.btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        binding.btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider between the buttons appears only when both buttons are shown.
        binding.imgLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
