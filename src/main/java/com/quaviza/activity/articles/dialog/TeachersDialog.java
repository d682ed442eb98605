/*
 * Shows a list of Teach items in a dialog anchored to the bottom of the screen, spanning the full
 * screen width and dialogHeight pixels tall. The constructor builds everything at once: it
 * inflates the layout, wires a TeachAdapter with a header row into the recycler view, and sizes
 * the window. Because of that, setCancelable, setCanceledOnTouchOutside, show and dismiss can be
 * chained or called right after construction. The close button in the layout calls dismiss.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quaviza.activity.articles.adapter.TeachAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Teach;
import com.velviria.R;
import com.velviria.databinding.DialogTeacherBinding;

import java.util.ArrayList;

public class TeachersDialog {
    private final Context context;
    private DialogTeacherBinding binding;
    private final ArrayList<Teach> teaches;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    private final int dialogHeight;
    private TeachAdapter teachAdapter;

    public TeachersDialog(Context context, ArrayList<Teach> teaches, int dialogHeight) {
        this.context = context;
        // Read once here so builder can later set the window width to the full screen width in
        // pixels.
        displayMetrics = context.getResources().getDisplayMetrics();
        this.teaches = teaches;
        this.dialogHeight = dialogHeight;
        builder();
    }

    private void builder() {
        binding = DialogTeacherBinding.inflate(LayoutInflater.from(context));
        // The anonymous callback reads the teachAdapter field when it runs, not when it is
        // created. Each header row it creates is an item_title view inflated against the
        // recycler's parent without attaching it.
        teachAdapter = new TeachAdapter(context, new BaseRecyclerAdapter.OnLoadingHeaderCallBack() {
            @Override
            public BaseRecyclerAdapter.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
                return new HeaderViewHolder(teachAdapter, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_title, parent, false));
            }

            @Override
            public void onBindHeaderHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {

            }
        });
        // The list is handed over before setAdapter, so the recycler view has its rows when it
        // first lays out.
        teachAdapter.bindData(true, teaches);
        binding.recyclerView.setAdapter(teachAdapter);
        binding.close.setOnClickListener(view -> dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // START|BOTTOM gravity with x and y set to 0 pins the window to the bottom-left
            // corner. params.height is in pixels, so callers must pass dialogHeight as px, not dp.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = displayMetrics.widthPixels;
            params.height = dialogHeight;
            params.x = 0;
            params.y = 0;

            window.setAttributes(params);
        }
    }

    /**
     * Both setters return this, so calls can be chained before show.
     */
    public TeachersDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public TeachersDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Holder for the header row; it passes the inflated view to the base ViewHolder.
     */
    public static class HeaderViewHolder extends BaseRecyclerAdapter.ViewHolder {

        public HeaderViewHolder(TeachAdapter teachAdapter, View itemView) {
            super(itemView);
        }
    }
}
