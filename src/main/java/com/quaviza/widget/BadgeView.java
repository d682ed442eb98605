/*
 * Puts a round red badge over the top right corner of a target view. The constructor styles the
 * badge and, given a target, calls attachTo, which swaps the target out of its parent for a
 * FrameLayout holding both the target and the badge. applyPosition then pins the badge to the
 * container's top end corner with the current margins, and setBadgeMargin, setWidth and setHeight
 * rework the layout params it set. The badge starts hidden until show is called.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red badge (a dot or a count) pinned to the top right corner of a target view. The target is
 * wrapped in a FrameLayout in its place so the badge can sit over it; {@link #show()} and
 * {@link #hide()} toggle it.
 */
public class BadgeView extends AppCompatTextView {

    private final View target;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        float density = getResources().getDisplayMetrics().density;
        // Both margins default to 5 dp, for example 10 px on a screen of density 2.
        horizontalMargin = verticalMargin = (int) (5 * density);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#FF3B30"));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        if (target != null) {
            attachTo(target);
        }
    }

    private void attachTo(View target) {
        ViewParent parent = target.getParent();
        // A target with no ViewGroup parent, such as one not yet added to a layout, is left as it
        // is, and the badge is then never added to any view.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        // The index and layout params are read before the removal so that the container takes the
        // target's exact slot and size in the parent.
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        group.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, lp);
        container.setId(target.getId() == NO_ID ? NO_ID : View.generateViewId());
        // The target fills the container, and the badge, added after it, draws on top of it.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
        applyPosition();
    }

    private void applyPosition() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                getLayoutParams() != null ? getLayoutParams().width : ViewGroup.LayoutParams.WRAP_CONTENT,
                getLayoutParams() != null ? getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        lp.setMargins(0, verticalMargin, horizontalMargin, 0);
        setLayoutParams(lp);
    }

    /** Margins from the target's right and top edges, in px. */
    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
        applyPosition();
    }

    /**
     * Once the badge has layout params, the size is written into them so the parent's layout
     * honours it; before that, TextView's own width setting is used.
     */
    @Override
    public void setWidth(int pixels) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = pixels;
            setLayoutParams(lp);
        } else {
            super.setWidth(pixels);
        }
    }

    @Override
    public void setHeight(int pixels) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = pixels;
            setLayoutParams(lp);
        } else {
            super.setHeight(pixels);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
