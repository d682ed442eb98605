/*
 * Centered confirm dialog. builder() inflates the view, hides every part and resets the show
 * flags, so it must run before any setter, which use its views and Dialog. Setters fill texts and
 * listeners and set their flag. show() calls setLayout, which reveals parts according to the
 * flags, and then shows the Dialog. Every view access is null-checked, so a missing id in the
 * layout only leaves that part out.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.R;

/**
 * Centered confirm dialog built as a chain: new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show(). A button click runs its listener (may be
 * null) and dismisses the dialog; an empty button text shows the default "确定" / "取消".
 */
public class AlertDialog {
    private final Context context;
    /**
     * Read only to size the card's width in builder().
     */
    private final Display display;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    /**
     * These flags are set by the setters, read by setLayout and cleared again by builder().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        // Everything starts hidden, so only what the setters ask for appears.
        hide(txt_title);
        hide(txt_msg);
        hide(btn_neg);
        hide(btn_pos);
        hide(img_line);
        showTitle = showMsg = showPosBtn = showNegBtn = false;

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The card takes 85% of the screen width.
        View card = lLayout_bg != null ? lLayout_bg : view;
        // 85% of the display width, e.g. a 1080 px screen gives a 918 px card.
        card.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        if (txt_title != null) {
            // An empty title still counts as set and shows placeholder text.
            txt_title.setText(TextUtils.isEmpty(title) ? "标题" : title);
        }
        return this;
    }

    public AlertDialog setMsg(CharSequence msg) {
        showMsg = true;
        if (txt_msg != null) {
            // An empty message likewise shows placeholder text.
            txt_msg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        }
        return this;
    }

    public AlertDialog setMessage(CharSequence msg) {
        // Same as setMsg.
        return setMsg(msg);
    }

    /**
     * Message text size in sp.
     */
    public AlertDialog setMsgSize(int sp) {
        if (txt_msg != null) {
            txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // Needs builder() first; the Dialog is created there.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if (btn_pos != null) {
            btn_pos.setText(TextUtils.isEmpty(text) ? "确定" : text);
            // The listener runs before the dialog is dismissed.
            btn_pos.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            });
        }
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if (btn_neg != null) {
            btn_neg.setText(TextUtils.isEmpty(text) ? "取消" : text);
            // Same order as the positive button: listener first, then dismiss.
            btn_neg.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            });
        }
        return this;
    }

    /**
     * Shows what was set: without title and message a "提示" title; without buttons one "确定"
     * that closes the dialog; with both buttons the divider between them.
     */
    private void setLayout() {
        if (!showTitle && !showMsg && txt_title != null) {
            txt_title.setText("提示");
            show(txt_title);
        }
        if (showTitle) show(txt_title);
        if (showMsg) show(txt_msg);
        if (!showPosBtn && !showNegBtn && btn_pos != null) {
            btn_pos.setText("确定");
            show(btn_pos);
            // This replaces any listener, so the lone button only closes the dialog.
            btn_pos.setOnClickListener(v -> dialog.dismiss());
        }
        if (showPosBtn) show(btn_pos);
        if (showNegBtn) show(btn_neg);
        // The divider appears only when both buttons show.
        if (showPosBtn && showNegBtn) show(img_line);
    }

    public void show() {
        // Visibility is applied at show time. Setters called after show change texts, but not
        // which parts are visible.
        setLayout();
        dialog.show();
    }

    private static void show(View view) {
        // Null views are skipped, matching the null-checks in the setters.
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    private static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
