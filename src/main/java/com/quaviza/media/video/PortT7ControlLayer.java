/*
 * Provides a portrait control layer whose interaction area is a top bar and a bottom bar, inflated
 * from its own layout in the constructor. Showing and hiding work directly on the two bars, with
 * optional slide animations from AnimationHelper. The area counts as visible while either bar is
 * visible, and the play controller always treats the layer as visible.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.velviria.R;

public class PortT7ControlLayer extends AControlLayerView {

    private final View bottom;
    private final View top;

    public PortT7ControlLayer(Context context) {
        this(context, null);
    }

    public PortT7ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortT7ControlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_t7);
        top = findViewById(R.id.i_layer_port_t7_top);
        bottom = findViewById(R.id.i_layer_port_t7_bottom);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean ani) {
        if (visibility == View.VISIBLE) {
            // A bar still running its hide animation is handled like a hidden one: the hide is
            // stopped and the bar set visible again before the optional show animation.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(View.VISIBLE);
                if (ani) AnimationHelper.showTop(top, null);
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(bottom)) {
                AnimationHelper.stopHiding(bottom);
                bottom.setVisibility(View.VISIBLE);
                if (ani) AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
                if (ani) {
                    // With animation the bar stays VISIBLE until the hide ends, so
                    // isVisibleByInteractionArea keeps returning true during the slide-out.
                    AnimationHelper.hideTop(top, () -> top.setVisibility(View.GONE));
                } else {
                    top.setVisibility(View.GONE);
                }
            }
            if (bottom.getVisibility() == View.VISIBLE) {
                if (ani) {
                    AnimationHelper.hideBottom(bottom, () -> bottom.setVisibility(View.GONE));
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // One visible bar is enough; false needs both bars to be GONE or INVISIBLE.
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return true;
    }
}
