/*
 * Inflates an overlay layout with a single bottom bar and shows or hides it through
 * setVisibilityByInteractionArea, optionally animated. The bar's starting state comes from the
 * layout. With animation a hidden bar stays VISIBLE until the listener sets it GONE, and both
 * visibility queries report that live state.
 */
package com.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.velviria.R;

public class PortPhoneticCtrlLayer extends AControlLayerView {

    private final View bottom;

    public PortPhoneticCtrlLayer(Context context) {
        this(context, null);
    }

    public PortPhoneticCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortPhoneticCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_phonetic);

        {
            bottom = findViewById(R.id.i_layer_port_t7_bottom);
        }
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        if (visibility == VISIBLE) {
            // A bar whose hide is still running counts as needing a show. Its hide is stopped
            // before it is set VISIBLE, since that hide's listener would otherwise set it GONE.
            if (bottom.getVisibility() == GONE || bottom.getVisibility() == INVISIBLE || AnimationHelper.isHiding(bottom)) {
                AnimationHelper.stopHiding(bottom);
                bottom.setVisibility(VISIBLE);
                if (animation)
                    AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == GONE || visibility == INVISIBLE) {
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
        // Stays true until a running hide animation ends.
        return bottom.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }
}
