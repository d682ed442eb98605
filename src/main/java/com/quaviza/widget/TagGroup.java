/*
 * Fills a FlowLayout with one styled TextView per tag string. setTags removes the previous views,
 * then builds each label with the fixed tag colour for text and a 1 dp outline, 20 dp rounded
 * corners and dp padding. Right and bottom margins give the gaps between labels and between rows.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;

import java.util.List;

/**
 * Group of tags (short phrases), each shown as a rounded outlined label, wrapping in rows.
 */
public class TagGroup extends FlowLayout {

    /**
     * Used for both the text and the outline.
     */
    private final int tagColor = 0xFF49C120;
    private final int horizontalPadding;
    private final int verticalPadding;
    private final int spacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = dp(12);
        verticalPadding = dp(3);
        // Paddings and gap are converted from dp once per view.
        spacing = dp(8);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Replaces the shown tags. */
    public void setTags(List<String> tags) {
        removeAllViews();
        // null clears the group, the same result as an empty list.
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setTextColor(tagColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(dp(1), tagColor);
            bg.setCornerRadius(dp(20));
            view.setBackground(bg);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins go only on the right and bottom, so the first tag of a row sits flush left
            // while tags and rows are still spaced.
            lp.setMargins(0, 0, spacing, spacing);
            addView(view, lp);
        }
    }
}
