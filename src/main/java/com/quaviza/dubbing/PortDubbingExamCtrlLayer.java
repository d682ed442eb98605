/*
 * Control overlay for the portrait dubbing exam player. It inflates its layout and keeps
 * references to the top bar, the bottom view and the restart button. The player framework shows
 * and hides the top bar through setVisibilityByInteractionArea, with or without animation, and
 * queries the two isVisible methods, which read the top bar and the bottom view.
 */
package com.quaviza.dubbing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.velviria.R;

public class PortDubbingExamCtrlLayer extends AControlLayerView {
    private       View top;
    private       View mRestart;
    private       View bottomView;

    public PortDubbingExamCtrlLayer(Context context) {
        this(context, null);
    }

    public PortDubbingExamCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortDubbingExamCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_dubbing_exam);
        top = findViewById(R.id.i_layer_port_t7_top);
        bottomView = findViewById(R.id.bottom_view);
        mRestart = findViewById(R.id.k_restart);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden restart button gives up its layout space.
     */
    public void showRestart(boolean show) {
        if (show) {
            mRestart.setVisibility(View.VISIBLE);
        } else {
            mRestart.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        return top.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean isSmoothAnimation) {
        if (visibility == View.VISIBLE) {
            // A top bar in the middle of a hide animation counts as hidden: the hide is stopped
            // and the bar is shown again, and the show animation runs only when isSmoothAnimation
            // is true.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(View.VISIBLE);
                if (isSmoothAnimation) {
                    AnimationHelper.showTop(top, null);
                }
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
                if (isSmoothAnimation) {
                    // With animation, the bar becomes GONE only when the hide animation ends, so
                    // isVisibleByInteractionArea still reports it as visible until then.
                    AnimationHelper.hideTop(top, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            top.setVisibility(View.GONE);
                        }
                    });
                }else {
                    top.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * This class never changes bottomView's visibility, so the result depends only on the layout
     * and on other code.
     */
    @Override
    public boolean isVisibleByPlayController() {
        return bottomView.getVisibility() == View.VISIBLE;
    }
}
