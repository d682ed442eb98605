/*
 * Builds a dialog in code: a vertical panel with a title, a message and a frame for a caller's
 * view, shown full-width and centred on a transparent window, and animated in by an Effectstype
 * when it shows. getInstance caches one dialog behind weak references and rebuilds it when asked
 * for another context or once the old one was collected. Settings made with the with... methods
 * therefore stay on the cached dialog between calls. Effect and duration are read at show time, so
 * they can be changed before each show().
 */
package com.quaviza.widget.niftydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Dialog with an optional title and message above a custom view, shown with an entrance effect.
 * {@link #getInstance(Context)} hands out one dialog per context, so a screen keeps reusing it;
 * the with... setters chain.
 */
public class NiftyDialogBuilder extends Dialog {

    /**
     * Both references are weak, so the cache keeps neither the dialog nor its context alive;
     * getInstance compares contexts by identity.
     */
    private static WeakReference<NiftyDialogBuilder> instance;
    private static WeakReference<Context> tmpContext;

    private final LinearLayout parentPanel;
    private final TextView title;
    private final TextView message;
    private final FrameLayout customPanel;
    private Effectstype type;
    private int duration = -1;

    public static NiftyDialogBuilder getInstance(Context context) {
        // Locked on the class so two threads cannot both build and store a dialog.
        synchronized (NiftyDialogBuilder.class) {
            NiftyDialogBuilder current = instance == null ? null : instance.get();
            // A new dialog is made when none is cached, the cached one was collected, or the
            // context differs, e.g. another activity.
            if (current == null || tmpContext == null || tmpContext.get() != context) {
                current = new NiftyDialogBuilder(context);
                instance = new WeakReference<>(current);
                tmpContext = new WeakReference<>(context);
            }
            return current;
        }
    }

    private NiftyDialogBuilder(Context context) {
        super(context);
        // Must come before setContentView; otherwise the built-in title bar would sit above the
        // panel.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        parentPanel = new LinearLayout(context);
        parentPanel.setOrientation(LinearLayout.VERTICAL);

        GradientDrawable panelBg = new GradientDrawable();
        panelBg.setColor(Color.WHITE);
        // The corner radius scales with density: 6 dp is 18 px at density 3.
        panelBg.setCornerRadius(dp(6));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xFF333333);
        title.setPadding(pad, pad, pad, pad / 2);
        title.setBackground(panelBg);
        message = new TextView(context);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(0xFF666666);
        message.setPadding(pad, pad / 2, pad, pad);
        // Creates a new drawable from the title background's constant state, so the message gets
        // its own drawable instance instead of sharing the title's.
        message.setBackground(panelBg.getConstantState().newDrawable());
        customPanel = new FrameLayout(context);

        parentPanel.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentPanel.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentPanel.addView(customPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(parentPanel);

        // The effect is chosen at each show, so withEffect and withDuration apply to the next
        // show. With no effect set, SlideBottom is used, and a negative duration means 700 ms.
        setOnShowListener(dialog -> {
            if (type == null) {
                type = Effectstype.SlideBottom;
            }
            type.animate(parentPanel, duration < 0 ? 700 : duration);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the rounded panel corners show; the width,
            // height and gravity make the panel span the screen width and sit centred.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    private int dp(int value) {
        // Converts dp to px with the device density and truncates, e.g. 16 dp at density 2.75
        // gives 44.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /** Title text; null or empty hides the title. */
    public NiftyDialogBuilder withTitle(CharSequence text) {
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        title.setText(text);
        return this;
    }

    /** Message text; null or empty hides the message. */
    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        message.setText(text);
        return this;
    }

    /** Length of the entrance effect in ms. */
    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    /** Replaces the custom view below the title and message. */
    public NiftyDialogBuilder setCustomView(View view, Context context) {
        // Only one custom view is kept; the previous one is removed first.
        if (customPanel.getChildCount() > 0) {
            customPanel.removeAllViews();
        }
        // A view still attached to another parent cannot be added, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        customPanel.addView(view);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
