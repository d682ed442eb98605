/*
 * Turns the RadioButton children of a RadioGroup into joined segments of one outlined control. The
 * constructor sets dp defaults for border and corner size, then lets XML attributes override them
 * and the colours. After inflation, updateBackground gives each button a state-list background
 * (filled when checked, outlined otherwise), hides its radio circle and sets its text colours.
 * Corners are rounded only at the outer ends, and each segment after the first overlaps the one
 * before by one border width, so shared edges are not drawn twice as thick.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velviria.R;

/**
 * Radio group drawn as a segmented control (iOS style): its radio buttons become joined
 * segments outlined in the tint colour, the checked one filled with it.
 */
public class SegmentedGroup extends RadioGroup {

    private int tintColor = 0xFF33B5E5;
    private int checkedTextColor = Color.WHITE;
    private int borderWidth;
    private float cornerRadius;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 1 dp border and 5 dp corners in pixels; the XML values read below replace them when
        // given.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedGroup);
            tintColor = a.getColor(R.styleable.SegmentedGroup_sc_tint_color, tintColor);
            checkedTextColor = a.getColor(R.styleable.SegmentedGroup_sc_checked_text_color, checkedTextColor);
            borderWidth = a.getDimensionPixelSize(R.styleable.SegmentedGroup_sc_border_width, borderWidth);
            cornerRadius = a.getDimension(R.styleable.SegmentedGroup_sc_corner_radius, cornerRadius);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; buttons added later from code need an explicit
        // updateBackground call.
        updateBackground();
    }

    /** Restyles the segments, e.g. after buttons were added. */
    public void updateBackground() {
        // First and last are decided by child index, counting every child, RadioButton or not.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            float r = cornerRadius;
            float[] radii;
            // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so a
            // lone segment is rounded on all four corners.
            if (count == 1) {
                radii = new float[]{r, r, r, r, r, r, r, r};
            } else if (i == 0) {
                // First segment: left corners rounded when horizontal, top corners when vertical.
                radii = getOrientation() == HORIZONTAL ? new float[]{r, r, 0, 0, 0, 0, r, r} : new float[]{r, r, r, r, 0, 0, 0, 0};
            } else if (i == count - 1) {
                // Last segment: right corners when horizontal, bottom corners when vertical;
                // middle segments stay square.
                radii = getOrientation() == HORIZONTAL ? new float[]{0, 0, r, r, r, r, 0, 0} : new float[]{0, 0, 0, 0, r, r, r, r};
            } else {
                radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
            }
            GradientDrawable checked = new GradientDrawable();
            checked.setColor(tintColor);
            // The checked fill is stroked in the same tint so its edge lines up with its
            // neighbours' outlines.
            checked.setStroke(borderWidth, tintColor);
            checked.setCornerRadii(radii);
            GradientDrawable unchecked = new GradientDrawable();
            unchecked.setColor(Color.TRANSPARENT);
            unchecked.setStroke(borderWidth, tintColor);
            unchecked.setCornerRadii(radii);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, checked);
            // The empty state set matches any state and StateListDrawable takes the first match,
            // so it must come after the checked state.
            bg.addState(new int[]{}, unchecked);
            RadioButton button = (RadioButton) child;
            button.setBackground(bg);
            // Removes the radio circle so only the segment background shows.
            button.setButtonDrawable(null);
            // Checked text in checkedTextColor over the tint fill; unchecked text in the tint over
            // transparent.
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedTextColor, tintColor}));
            // Example: a 2 px border shifts each later segment 2 px left (or up), so the two
            // touching strokes overlap into one 2 px line.
            if (i > 0 && child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (getOrientation() == HORIZONTAL) {
                    lp.setMargins(-borderWidth, 0, 0, 0);
                } else {
                    lp.setMargins(0, -borderWidth, 0, 0);
                }
                child.setLayoutParams(lp);
            }
        }
    }
}
