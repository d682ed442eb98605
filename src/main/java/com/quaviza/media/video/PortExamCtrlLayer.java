/*
 * Portrait control layer that inflates its own layout, holding top and bottom bars, a single
 * subtitle view, a block-play view and a swipe buffering indicator. Showing the interaction area
 * brings up both bars and the block-play view. Hiding it takes both bars away, with optional
 * animation, and removes the block-play view at once. Subtitle text and visibility are set
 * directly on the one view, with no moving between views. Buffering requests go to the parent
 * first and fall back to the swipe indicator.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public class PortExamCtrlLayer extends AControlLayerView {
    private SwipeBufferView swipeBufferView;
    private View top, bottom;
    private TextView subtitle;
    private View blockPlay;

    public PortExamCtrlLayer(Context context) {
        this(context, null);
    }

    public PortExamCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortExamCtrlLayer(Context context, AttributeSet attrs, int defStyle) {
        // Unlike the landscape layers, the bars are not set GONE here, so they start with whatever
        // visibility the c_layer_port_exam layout gives them.
        super(context, attrs, defStyle);
        inflate(R.layout.c_layer_port_exam);
        top = findViewById(R.id.i_layer_port_t7_top);
        bottom = findViewById(R.id.i_layer_port_t7_bottom);
        subtitle = findViewById(R.id.jv_plugin_port_subtitle);

        swipeBufferView = findViewById(R.id.c_layer_port_buffer);
        // The swipe buffer view receives four ARGB colour values for its indicator.
        swipeBufferView.setColorScheme(0xFF5ec6e9,0xFFf25101,0xFF919aa9,0xFF124b92);
        blockPlay = findViewById(R.id.block_play);
    }

    @Override
    public void setVisibilityByInteractionArea(final int visibility, boolean anim) {
        if (visibility == View.VISIBLE) {

            // A bar that is GONE, INVISIBLE or still hiding has the hide cancelled and is made
            // VISIBLE, sliding in only when anim is true.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showTop(top, null);
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(bottom)) {
                AnimationHelper.stopHiding(bottom);
                bottom.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showBottom(bottom, null);
            }
            // The block-play view appears at once, even while the bars are still sliding in.
            blockPlay.setVisibility(View.VISIBLE);
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
                if (anim) {
                    // When animated, each bar stays VISIBLE until its hide ends and the callback
                    // sets it GONE.
                    AnimationHelper.hideTop(top, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            top.setVisibility(View.GONE);
                        }
                    });
                } else {
                    top.setVisibility(View.GONE);
                }
            }
            // The bottom bar has no subtitle to hand over here, so hiding it only changes the bar
            // itself.
            if (bottom.getVisibility() == View.VISIBLE) {
                if (anim) {
                    AnimationHelper.hideBottom(bottom, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            bottom.setVisibility(View.GONE);
                        }
                    });
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }

            // The block-play view goes GONE at once, even while the bars are still animating out.
            blockPlay.setVisibility(View.GONE);
        }

    }

    public void setSubtitleText(CharSequence text) {
        // The text is set on the one subtitle view whatever its current visibility.
        subtitle.setText(text);
    }

    public void setSubtitleVisibility(int visibility) {
        subtitle.setVisibility(visibility);
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // A bar still sliding out counts as visible until its end callback sets it GONE.
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        // Play-controller visibility uses the same test as interaction-area visibility.
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean shouldShow) {
        // The swipe view shows buffering only when the parent returns false. The method returns
        // true in every case.
        boolean result = super.showBufferingView(shouldShow);
        if (!result && swipeBufferView != null) {
            swipeBufferView.showBuffering(shouldShow);
        }
        return true;
    }
}
