/*
 * Provides a portrait review control layer with top and bottom bars, a play/pause button, a
 * restart view and a swipe buffering indicator, all found in its own layout when constructed.
 * Showing the interaction area brings back the bars, with optional animation. It also brings back
 * play/pause unless restart is on screen. Hiding removes them, play/pause at once. The play
 * controller sees the layer as visible exactly when a bar is visible, and buffering falls to the
 * swipe indicator whenever the base class declines it.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public class PortVideoReviewControlLayer extends AControlLayerView {

    private View top;
    private View bottom;
    private View playPause;
    private SwipeBufferView swipeBufferView;
    /**
     * Public; its visibility decides whether play/pause may reappear when the area is shown.
     */
    public View k_restart;

    public PortVideoReviewControlLayer(Context context) {
        this(context, null);
    }

    public PortVideoReviewControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortVideoReviewControlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_video_review);
        top = findViewById(R.id.i_layer_port_t7_top);
        playPause = findViewById(R.id.play_pause);
        bottom = findViewById(R.id.i_layer_port_t7_bottom);
        k_restart = findViewById(R.id.k_restart);
        swipeBufferView = findViewById(R.id.c_layer_port_buffer);
        swipeBufferView.setColorScheme(0xff5ec6e9, 0xfff25101, 0xff919aa9, 0xff124b92);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean ani) {
        if (visibility == View.VISIBLE) {
            // A bar caught in its hide animation counts as hidden: the hide is stopped, the bar
            // set visible and, with ani, slid back in.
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
            if (playPause != null) {
                // Play/pause returns only when it is hidden and restart is not VISIBLE; for
                // example, with k_restart VISIBLE, showing the bars leaves play/pause GONE so the
                // two never appear together.
                if ((playPause.getVisibility() == View.GONE || playPause.getVisibility() == View.INVISIBLE) && k_restart.getVisibility() != View.VISIBLE) {
                    playPause.setVisibility(View.VISIBLE);
                }
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
                // Animated hides set GONE only in onAnimationEnd, so until then the bar is VISIBLE
                // and isVisibleByInteractionArea still reports true.
                if (ani) {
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
            if (bottom.getVisibility() == View.VISIBLE) {
                if (ani) {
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
            if (playPause != null) {
                // Play/pause is removed at once, without animation, even when the bars slide out.
                if (playPause.getVisibility() == View.VISIBLE) {
                    playPause.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        // Tied to the bars, so the play controller sees this layer as hidden once both bars are
        // GONE or INVISIBLE.
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean show) {
        // A false from the base class is treated as not handled and the swipe indicator shows or
        // hides instead; true is returned in both cases.
        if (!super.showBufferingView(show)) {
            if (swipeBufferView != null) {
                swipeBufferView.showBuffering(show);
            }
        }
        return true;
    }
}
