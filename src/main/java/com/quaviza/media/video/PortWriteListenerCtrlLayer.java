/*
 * Provides a portrait control layer with top and bottom bars, block play, previous and next
 * sentence buttons, a restart view, a swipe buffering indicator and two subtitle views, all found
 * in its own layout when constructed. One subtitle sits in the main area and the other inside the
 * bottom bar. disposeSubtitleByBottomVisibility moves the text between them, so the subtitle shows
 * in the bar while the bar is up and outside it otherwise. isShutSubtitle, set by
 * setSubtitleVisibility, stops that move while subtitles are off. The playback buttons and the
 * restart view replace each other, and the buttons follow the bars except while restart is shown.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

/**
 * 默写界面
 */
public class PortWriteListenerCtrlLayer extends AControlLayerView {

    private View top;
    private View bottom;
    private SwipeBufferView swipeBufferView;
    private View k_restart;
    private View blockPlay;
    private View prev;
    private TextView subtitle;
    private View next;
    private TextView bottomSubtitle;
    /**
     * True while subtitles are switched off through setSubtitleVisibility; while set, showing or
     * hiding the bottom bar leaves both subtitle views as they are.
     */
    boolean isShutSubtitle;

    public PortWriteListenerCtrlLayer(Context context) {
        this(context, null);
    }

    public PortWriteListenerCtrlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortWriteListenerCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_port_write_listener);
        top = findViewById(R.id.i_layer_port_t7_top);
        bottom = findViewById(R.id.i_layer_port_t7_bottom);
        subtitle = findViewById(R.id.i_layer_port_t7_subtitle);
        bottomSubtitle = findViewById(R.id.i_layer_port_t7_bottom_subtitle);
        k_restart = findViewById(R.id.k_restart);
        // Only the main subtitle starts out showing; the bottom copy takes over once the bar is
        // shown.
        bottomSubtitle.setVisibility(View.GONE);
        swipeBufferView = findViewById(R.id.c_layer_port_buffer);
        swipeBufferView.setColorScheme(0xff5ec6e9, 0xfff25101, 0xff919aa9, 0xff124b92);
        blockPlay = findViewById(R.id.block_play);
        prev = findViewById(R.id.i_layer_port_prev_sentences);
        next = findViewById(R.id.i_layer_port_next_sentences);
        // The configured size is applied in pixels to both subtitles; any exception is printed and
        // the sizes from the layout stay.
        try {
            int textSize = PlayerConfig.getTextSizePixelSize();
            this.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            this.bottomSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showRestart(boolean isShow) {
        // Restart and the three playback buttons replace each other: showing restart hides block
        // play, prev and next, and hiding it shows them again.
        if (isShow) {
            k_restart.setVisibility(View.VISIBLE);
            blockPlay.setVisibility(View.GONE);
            prev.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
        } else {
            k_restart.setVisibility(View.GONE);
            blockPlay.setVisibility(View.VISIBLE);
            prev.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean ani) {
        if (visibility == View.VISIBLE) {
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(View.VISIBLE);
                if (ani) AnimationHelper.showTop(top, null);
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(bottom)) {
                bottom.setVisibility(View.VISIBLE);
                // The subtitle moves to the bottom view before the show animation starts.
                // A bar caught while hiding still holds it.
                if (!AnimationHelper.stopHiding(bottom)) disposeSubtitleByBottomVisibility(View.VISIBLE);
                if (ani) AnimationHelper.showBottom(bottom, null);
            }
            // The playback buttons come back only while restart is not VISIBLE, so after
            // showRestart(true) showing the bars keeps them hidden.
            if (k_restart.getVisibility() != View.VISIBLE) {
                blockPlay.setVisibility(View.VISIBLE);
                prev.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (top.getVisibility() == View.VISIBLE) {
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
                            // The subtitle leaves the bar only when the slide-out finishes, so it
                            // stays in the bar for as long as the bar is on screen.
                            disposeSubtitleByBottomVisibility(GONE);
                            bottom.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // Without animation, any running hide is stopped first, then the bar hidden
                    // and the subtitle moved out at once.
                    AnimationHelper.stopHiding(bottom);
                    bottom.setVisibility(View.GONE);
                    disposeSubtitleByBottomVisibility(View.GONE);
                }
            }
            // The playback buttons go at once, without animation, whatever ani is.
            blockPlay.setVisibility(View.GONE);
            prev.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean show) {
        if (!super.showBufferingView(show)) {
            if (swipeBufferView != null) {
                swipeBufferView.showBuffering(show);
            }
        }
        return true;
    }

    public void disposeSubtitleByBottomVisibility(int visibility) {
        // While subtitles are shut off both views stay hidden and no text moves.
        if (isShutSubtitle) return;
        if (visibility == View.VISIBLE) {
            // Text moves along with visibility: a main subtitle showing "Hello" becomes a bottom
            // subtitle showing "Hello" when the bar comes up, and the reverse when it goes.
            subtitle.setVisibility(View.GONE);
            bottomSubtitle.setVisibility(View.VISIBLE);
            bottomSubtitle.setText(subtitle.getText());
        } else {
            bottomSubtitle.setVisibility(View.GONE);
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(bottomSubtitle.getText());
        }
    }

    public void setSubtitleText(CharSequence text) {
        // Text goes to whichever subtitle is visible; when both are hidden, as after
        // setSubtitleVisibility(GONE), it is not stored in either view.
        if (subtitle.getVisibility() == View.VISIBLE) {
            subtitle.setText(text);
        } else if (bottomSubtitle.getVisibility() == View.VISIBLE) {
            bottomSubtitle.setText(text);
        }
    }

    public void setSubtitleTextSize(int unit, float size) {
        // Both views get the same size, so the text looks alike wherever it moves.
        subtitle.setTextSize(unit, size);
        bottomSubtitle.setTextSize(unit, size);
    }

    public void setSubtitleVisibility(int visibility) {
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            // Turning subtitles off sets the flag and hides both views with the given value.
            isShutSubtitle = true;
            subtitle.setVisibility(visibility);
            bottomSubtitle.setVisibility(visibility);
        } else {
            // Turning them on shows the view that matches the bars, the bottom one if either bar
            // is visible and the main one otherwise; the other view keeps its current visibility.
            if (isVisibleByInteractionArea()) {
                isShutSubtitle = false;
                bottomSubtitle.setVisibility(visibility);
            } else {
                isShutSubtitle = false;
                subtitle.setVisibility(visibility);
            }
        }
    }
}
