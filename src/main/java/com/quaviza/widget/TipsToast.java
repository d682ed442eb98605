/*
 * Builds a centred toast whose custom view stacks an icon over white text on a rounded,
 * semi-transparent black panel. makeText is the only way to create one, and setIcon and setText
 * change the two child views afterwards.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast with an icon above its text, in the middle of the screen.
 */
public class TipsToast extends Toast {

    private final ImageView icon;
    private final TextView text;

    private TipsToast(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes scale with screen density: at density 2 the padding is 32 px and the corner radius
        // 16 px.
        int pad = (int) (16 * density);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        icon = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        // Half the padding above the text separates it from the icon.
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(icon);
        layout.addView(text);
        setView(layout);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        TipsToast toast = new TipsToast(context);
        toast.text.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public void setIcon(int iconResId) {
        icon.setImageResource(iconResId);
    }

    /**
     * Writes into this toast's own TextView; Toast's own setText expects the platform's default
     * view, which setView replaced.
     */
    @Override
    public void setText(CharSequence s) {
        text.setText(s);
    }
}
