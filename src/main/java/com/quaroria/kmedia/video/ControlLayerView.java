/*
 * Builds a control layer from a layout and shows or hides its top, bottom and middle parts. The
 * constructor reads the layout attribute through initAttrs and then inflates it through initView.
 * Both run inside the ControlLayerView constructor, so a subclass override runs before that
 * subclass's own field initializers and constructor body. The three use flags are false unless a
 * subclass sets them, and a part whose flag is false is never shown, hidden or counted as visible.
 */
package com.quaroria.kmedia.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.velviria.R;

/**
 * A control layer built from a layout with standard parts: k_ctrl_layer_part_top (slides in from
 * the top), k_ctrl_layer_part_bottom (from the bottom) and k_ctrl_layer_part_middle. Subclasses
 * say which parts they use in initAttrs. The layout is getDefaultLayoutId(), or the one given by
 * the android:layout attribute.
 */
public class ControlLayerView extends AControlLayerView {
    /**
     * Only one attribute is requested, so it is read at index 0.
     */
    private static final int[] ATTRS = {android.R.attr.layout};

    protected boolean usePartTop;
    protected boolean usePartMiddle;
    protected boolean usePartBottom;
    protected int layoutId;

    public ControlLayerView(Context context) {
        this(context, null);
    }

    public ControlLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layer created in code has no attributes, and initAttrs then gets null.
        TypedArray a = attrs == null ? null : context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        initAttrs(a);
        if (a != null) a.recycle();
        initView();
    }

    /**
     * Reads the attributes of the layer.
     *
     * @return whether attributes were given.
     */
    protected boolean initAttrs(TypedArray a) {
        // A missing attribute gives 0, which makes initView use the default layout.
        layoutId = a != null ? a.getResourceId(0, 0) : 0;
        return a != null;
    }

    /**
     * Inflates the layer's layout.
     */
    protected void initView() {
        // A layout from the attribute takes priority; if both ids are 0, nothing is inflated.
        int id = layoutId != 0 ? layoutId : getDefaultLayoutId();
        if (id != 0) inflate(id);
    }

    protected int getDefaultLayoutId() {
        return 0;
    }

    /**
     * A standard part of the layout, or null.
     */
    public View findPart(int partId) {
        return findViewById(partId);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean anim) {
        if (usePartTop) {
            final View top = findPart(R.id.k_ctrl_layer_part_top);
            if (top != null) {
                if (visibility == VISIBLE) {
                    // A part still running its hide animation counts as hiding even though it is
                    // VISIBLE, so it is stopped and shown again rather than skipped.
                    if (top.getVisibility() != VISIBLE || AnimationHelper.isHiding(top)) {
                        AnimationHelper.stopHiding(top);
                        top.setVisibility(VISIBLE);
                        if (anim) AnimationHelper.showTop(top, null);
                    }
                } else if (top.getVisibility() == VISIBLE) {
                    // When animated, GONE is set only when the hide animation ends; until then the
                    // part stays VISIBLE.
                    if (anim) AnimationHelper.hideTop(top, () -> top.setVisibility(GONE));
                    else top.setVisibility(GONE);
                }
            }
        }
        if (usePartBottom) {
            final View bottom = findPart(R.id.k_ctrl_layer_part_bottom);
            if (bottom != null) {
                if (visibility == VISIBLE) {
                    if (bottom.getVisibility() != VISIBLE || AnimationHelper.isHiding(bottom)) {
                        AnimationHelper.stopHiding(bottom);
                        bottom.setVisibility(VISIBLE);
                        if (anim) AnimationHelper.showBottom(bottom, null);
                    }
                } else if (bottom.getVisibility() == VISIBLE) {
                    if (anim) AnimationHelper.hideBottom(bottom, () -> bottom.setVisibility(GONE));
                    else bottom.setVisibility(GONE);
                }
            }
        }
        if (usePartMiddle) {
            View middle = findPart(R.id.k_ctrl_layer_part_middle);
            // The middle part is switched at once, without animation.
            if (middle != null) middle.setVisibility(visibility == VISIBLE ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        View top = usePartTop ? findPart(R.id.k_ctrl_layer_part_top) : null;
        View bottom = usePartBottom ? findPart(R.id.k_ctrl_layer_part_bottom) : null;
        View middle = usePartMiddle ? findPart(R.id.k_ctrl_layer_part_middle) : null;
        // The layer counts as visible if any used part is visible.
        return (top != null && top.getVisibility() == VISIBLE)
                || (bottom != null && bottom.getVisibility() == VISIBLE)
                || (middle != null && middle.getVisibility() == VISIBLE);
    }

    @Override
    public boolean isVisibleByPlayController() {
        // Uses the same test as the interaction area; no separate play controller is checked.
        return isVisibleByInteractionArea();
    }
}
