/*
 * Inflates an overlay layout and shows or hides its top and bottom bars together, with optional
 * animation, through setVisibilityByInteractionArea. Both bars start GONE, so the first show
 * request takes the show branch for each. The visibility queries read the bars' current states.
 */
package com.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.velviria.R;

public class LandDubbingHomeCtrlLayer extends AControlLayerView {

    private final View top;
    private final View bottom;

    public LandDubbingHomeCtrlLayer(Context context) {
        this(context, null);
    }

    public LandDubbingHomeCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandDubbingHomeCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_land_dubbing_home);

        {
            top = findViewById(R.id.i_layer_land_t7_top);
            // Forced GONE whatever the layout says, so the bars first appear through a show
            // request.
            top.setVisibility(GONE);
        }

        {
            bottom = findViewById(R.id.i_layer_land_t7_bottom);
            bottom.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == VISIBLE) {
            if (top.getVisibility() == GONE || top.getVisibility() == INVISIBLE || AnimationHelper.isHiding(top)) {
                // A bar whose hide animation hasn't ended is still VISIBLE, so isHiding is what
                // sends it here. Its hide is stopped first because that hide's end action would
                // set it GONE.
                AnimationHelper.stopHiding(top);
                top.setVisibility(VISIBLE);
                // The bar is made VISIBLE before its animation starts. A bar that is already shown
                // and not hiding is skipped, so repeated show calls don't restart it.
                if (animation)
                    AnimationHelper.showTop(top, null);
            }

            if (bottom.getVisibility() == GONE || bottom.getVisibility() == INVISIBLE || AnimationHelper.isHiding(bottom)) {
                AnimationHelper.stopHiding(bottom);
                bottom.setVisibility(VISIBLE);
                if (animation)
                    AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == GONE || visibility == INVISIBLE) {
            if (top.getVisibility() == VISIBLE) {
                // With animation the bar stays VISIBLE until hideTop's end callback sets it GONE,
                // so it still passes this check while hiding.
                if (animation) {
                    AnimationHelper.hideTop(top, () -> top.setVisibility(GONE));
                } else {
                    top.setVisibility(GONE);
                }
            }

            if (bottom.getVisibility() == VISIBLE) {
                if (animation) {
                    AnimationHelper.hideBottom(bottom, () -> bottom.setVisibility(GONE));
                } else {
                    bottom.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // True during a running hide animation too, since GONE is only set when it ends.
        return top.getVisibility() == VISIBLE
            || bottom.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }
}
