/*
 * Builds a pill view in code holding a spinner, a hidden mark and a message. show adds the pill
 * once to the activity's decor view at the top centre and animates it in. success and error swap
 * the spinner for a coloured mark and post hide after 800 ms. hide fades and slides the pill out,
 * then sets it GONE. The shown flag makes success, error and hide do nothing unless show ran
 * first.
 */
package com.quaviza.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small loading pill shown at the top of an activity while something loads; it ends with a
 * green "✓" ({@link #success()}) or a red "✗" ({@link #error()}) and then slides away.
 */
public class LoadToast {

    private final LinearLayout view;
    private final ProgressBar progress;
    private final TextView mark;
    private final TextView text;
    private final ViewGroup parent;
    private int translationY;
    private boolean shown;

    public LoadToast(Context context) {
        // Any context that is not an Activity leaves parent null, and show then does nothing.
        parent = context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(20 * density);
        view.setBackground(bg);
        view.setElevation(4 * density);
        progress = new ProgressBar(context);
        mark = new TextView(context);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mark.setVisibility(View.GONE);
        text = new TextView(context);
        text.setTextColor(0xFF333333);
        text.setPadding(pad / 2, 0, 0, 0);
        int size = (int) (24 * density);
        view.addView(progress, new LinearLayout.LayoutParams(size, size));
        view.addView(mark, new LinearLayout.LayoutParams(size, size));
        view.addView(text);
        // The pill stays GONE until show.
        view.setVisibility(View.GONE);
    }

    public LoadToast setText(String message) {
        text.setText(message);
        // A null or empty message hides the text view, leaving only the spinner or mark.
        text.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Distance from the top of the window in px. */
    public LoadToast setTranslationY(int pixels) {
        translationY = pixels;
        return this;
    }

    public LoadToast show() {
        if (parent == null) {
            return this;
        }
        // The view is added only on the first show; later shows reuse it.
        if (view.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            parent.addView(view, lp);
        }
        progress.setVisibility(View.VISIBLE);
        mark.setVisibility(View.GONE);
        view.setAlpha(0f);
        // The start is above the final place by the view's own height; before the first layout
        // that height is 0.
        view.setTranslationY(-view.getHeight());
        view.setVisibility(View.VISIBLE);
        // Slides to the offset set by setTranslationY, which is 0 by default.
        view.animate().alpha(1f).translationY(translationY).setDuration(300).start();
        shown = true;
        return this;
    }

    public void success() {
        finish("✓", 0xFF4CAF50);
    }

    public void error() {
        finish("✗", 0xFFF44336);
    }

    private void finish(String symbol, int color) {
        // Without a preceding show there is nothing to finish.
        if (!shown) {
            return;
        }
        progress.setVisibility(View.GONE);
        mark.setText(symbol);
        mark.setTextColor(color);
        mark.setGravity(Gravity.CENTER);
        mark.setVisibility(View.VISIBLE);
        // The hide is posted on the view itself and runs 800 ms later.
        view.postDelayed(this::hide, 800);
    }

    public void hide() {
        if (!shown) {
            return;
        }
        // Clearing the flag first makes a second hide call return at once.
        shown = false;
        view.animate().alpha(0f).translationY(-view.getHeight()).setDuration(300)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
