/*
 * Sets up a portrait control layer on ControlLayerView with its top, middle and bottom parts
 * enabled and its own layout. After the base view is built it looks up a back view and a middle
 * view. These views react when the base class changes the interaction area, buffering or tips.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.video.ControlLayerView;
import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public class PortT5ControlLayer extends ControlLayerView {

    private MiddleView middleView;
    private View backView;

    public PortT5ControlLayer(Context context) {
        super(context);
    }

    public PortT5ControlLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortT5ControlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean initAttrs(TypedArray attributeId) {
        super.initAttrs(attributeId);
        // All three parts are enabled whatever the attributes hold; the result only reports
        // whether a TypedArray was supplied.
        usePartBottom = true;
        usePartMiddle = true;
        usePartTop = true;
        return attributeId != null;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        this.backView = findViewById(R.id.i_layer_port_t5_back_view);
        this.middleView = findViewById(R.id.i_layer_port_t5_middle_view);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean ani) {
        super.setVisibilityByInteractionArea(visibility, ani);
        // The back view takes the same value with no animation, so it appears or vanishes at once
        // even when ani is true.
        this.backView.setVisibility(visibility);
    }

    @Override
    public boolean showBufferingView(boolean show) {
        // A false result from the base class is treated as not handled, and the middle view shows
        // or hides buffering instead; the method returns true in both cases.
        if (!super.showBufferingView(show)) {
            if (this.middleView != null) {
                this.middleView.showBufferingView(show);
            }
        }
        return true;
    }

    @Override
    public boolean showTipsView(boolean show, CharSequence text, int drawableId) {
        if (isVisibleByInteractionArea()) {
            View view = findPart(R.id.k_ctrl_layer_part_middle);
            if (view != null) {
                // With the controls on screen, showing a tip hides the middle part and hiding the
                // tip brings it back; while they are off screen the part is left alone.
                view.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        }
        return super.showTipsView(show, text, drawableId);
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.c_layer_port_t5;
    }
}
