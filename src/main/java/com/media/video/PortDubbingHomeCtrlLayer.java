/*
 * Inflates an overlay layout and shows or hides its top and bottom bars as a pair through
 * setVisibilityByInteractionArea, optionally animating each bar. No visibility is set at
 * construction, so the bars start in whatever state the layout gives them. A hide with animation
 * leaves a bar VISIBLE until its end listener sets it GONE. Both visibility queries read those
 * live states.
 */
package com.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.velviria.R;

public class PortDubbingHomeCtrlLayer extends AControlLayerView {

    private final View top;
    private final View blockPlay;
    private final View bottom;

    public PortDubbingHomeCtrlLayer(Context context) {
        this(context, null);
    }

    public PortDubbingHomeCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before the findViewById lookups, or they would find nothing to
     * assign to the final fields.
     */
    public PortDubbingHomeCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_dubbing_home);

        {
            top = findViewById(R.id.i_layer_port_t7_top);
        }

        {
            bottom = findViewById(R.id.i_layer_port_t7_bottom);
        }

        {
            blockPlay = findViewById(R.id.block_play);
        }
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == VISIBLE) {
            // A bar that is mid-hide is still VISIBLE, so isHiding is what brings it into this
            // branch. Stopping the hide first matters because that hide's listener sets the bar
            // GONE.
            if (top.getVisibility() == GONE || top.getVisibility() == INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(VISIBLE);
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
                // For example, a hide with animation followed at once by a show finds top VISIBLE
                // but hiding, so the show branch stops the hide and shows it again.
                if (animation) {
                    AnimationHelper.hideTop(top, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            top.setVisibility(GONE);
                        }
                    });
                } else {
                    top.setVisibility(GONE);
                }
            }

            if (bottom.getVisibility() == VISIBLE) {
                if (animation) {
                    AnimationHelper.hideBottom(bottom, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            bottom.setVisibility(GONE);
                        }
                    });
                } else {
                    bottom.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // Also true while a hide animation is still running, because GONE is set only at its end.
        return top.getVisibility() == VISIBLE
                || bottom.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }
}
