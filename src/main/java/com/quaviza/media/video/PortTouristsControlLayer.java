/*
 * Builds a portrait control layer on ControlLayerView whose views come from a generated view
 * binding rather than a layout id. It enables the top, middle and bottom parts and keeps a back
 * view in step with the interaction area. It also hides the middle part while a tip is shown and
 * hands its play view to callers.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.quaroria.kmedia.video.ControlLayerView;
import com.velviria.databinding.CLayerPortT5TouristsBinding;

public class PortTouristsControlLayer extends ControlLayerView {

    private CLayerPortT5TouristsBinding binding;

    public PortTouristsControlLayer(Context context) {
        super(context);
    }

    public PortTouristsControlLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortTouristsControlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDefaultLayoutId() {
        // Zero gives no layout id; initView inflates the binding into this view instead.
        return 0;
    }

    @Override
    protected boolean initAttrs(TypedArray attributeId) {
        super.initAttrs(attributeId);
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
        // The binding is attached to this view as its root and stays null until this runs, so
        // setVisibilityByInteractionArea and getPlayView depend on initView having been called.
        binding = CLayerPortT5TouristsBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean ani) {
        super.setVisibilityByInteractionArea(visibility, ani);
        this.binding.iLayerPortT5BackView.setVisibility(visibility);
    }

    @Override
    public boolean showTipsView(boolean show, CharSequence text, int drawableId) {
        if (isVisibleByInteractionArea()) {
            if (binding != null) {
                // The middle part is hidden while a tip shows and restored when it goes, but only
                // while the controls are on screen.
                binding.kCtrlLayerPartMiddle.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        }
        return super.showTipsView(show, text, drawableId);
    }

    public View getPlayView() {
        return binding.kPlay;
    }
}
