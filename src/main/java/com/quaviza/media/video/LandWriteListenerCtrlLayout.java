/*
 * Landscape control layer that inflates its own layout, holding top and bottom bars, a middle
 * buffering view, two subtitle views and a restart view. Each change to the interaction area's
 * visibility shows or hides both bars, with optional animation. It also moves the subtitle into
 * the bottom bar while that bar is shown, and back over the video once the bar is gone.
 * isShutSubtitle, set when the subtitle is hidden on request, keeps those moves from showing it
 * again. showRestart switches the restart view independently of the bars.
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
import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public class LandWriteListenerCtrlLayout extends AControlLayerView {

    private View top,bottom;
    private MiddleView middle;
    private TextView subtitle;
    private TextView bottomSubtitle;
    private View k_land_restart;

    public LandWriteListenerCtrlLayout(Context context) {
        this(context, null);
    }

    public LandWriteListenerCtrlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandWriteListenerCtrlLayout(Context context, AttributeSet attrs, int defStyle) {
        // Views are found by the t7 ids within c_layer_land_write_listener. Both bars and the
        // bottom subtitle start GONE, so the overlay subtitle is the one that receives text at
        // first.
        super(context, attrs, defStyle);
        inflate(R.layout.c_layer_land_write_listener);
        top = findViewById(R.id.i_layer_land_t7_top);
        top.setVisibility(GONE);
        bottom = findViewById(R.id.i_layer_land_t7_bottom);
        bottom.setVisibility(GONE);
        middle = findViewById(R.id.i_layer_land_t7_middle_view);
        subtitle = findViewById(R.id.i_layer_land_t7_subtitle);
        bottomSubtitle = findViewById(R.id.i_layer_land_t7_bottom_subtitle);
        bottomSubtitle.setVisibility(GONE);
        k_land_restart = findViewById(R.id.k_land_restart);
        // Both subtitles take the configured pixel size. If reading it throws, the trace is
        // printed and the layout's own text sizes remain.
        try {
            int textSize = PlayerConfig.getTextSizePixelSize();
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            bottomSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisibilityByInteractionArea(final int visibility, boolean anim) {
        if (visibility == View.VISIBLE) {

            // A bar is shown again when it is GONE, when it is INVISIBLE, or when it is caught
            // mid-hide. Its slide-in runs only when anim is true.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showTop(top, null);
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(bottom)) {
                bottom.setVisibility(View.VISIBLE);
                // The subtitle moves into the bottom bar before the bar's show animation starts.
                // A bar caught while hiding still holds it.
                if (!AnimationHelper.stopHiding(bottom)) disposeSubtitleByBottomVisibility(visibility);
                if (anim) AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            // When animated, the top bar stays VISIBLE until its hide ends and the callback sets
            // it GONE.
            if (top.getVisibility() == View.VISIBLE) {
                if (anim) {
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
            // The subtitle returns over the video only once the bottom bar is GONE, which on the
            // animated path happens inside the end callback.
            if (bottom.getVisibility() == View.VISIBLE) {
                if (anim) {
                    AnimationHelper.hideBottom(bottom, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            bottom.setVisibility(View.GONE);
                            disposeSubtitleByBottomVisibility(visibility);
                        }
                    });
                } else {
                    // The immediate path stops any running hide on the bar, then hides it and
                    // moves the subtitle out straight away.
                    AnimationHelper.stopHiding(bottom);
                    bottom.setVisibility(View.GONE);
                    disposeSubtitleByBottomVisibility(visibility);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // True if either bar is VISIBLE. A bar still sliding out counts as visible until its end
        // callback runs.
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }



    @Override
    public boolean isVisibleByPlayController() {
        // Play-controller visibility uses the same test as interaction-area visibility.
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean shouldShow) {
        // The parent handles buffering first and the middle view is the fallback. The method
        // returns true in every case.
        boolean result = super.showBufferingView(shouldShow);
        if (!result && middle != null) {
            middle.showBufferingView(shouldShow);
        }
        return true;
    }

    /**
     * True after setSubtitleVisibility hid the subtitle. While it is set,
     * disposeSubtitleByBottomVisibility leaves both views untouched.
     */
    boolean isShutSubtitle;

    /**
     * With VISIBLE, the overlay is hidden and its text is copied into the shown bottom subtitle.
     * With any other value the bottom subtitle is hidden and its text is copied back into the
     * overlay.
     */
    public void disposeSubtitleByBottomVisibility(int bottomVisibility) {
        if (isShutSubtitle) {
            return;
        }
        if (bottomVisibility == View.VISIBLE) {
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
        // Only a VISIBLE view receives the text, the overlay first. When both are hidden the text
        // is dropped.
        if (subtitle.getVisibility() == View.VISIBLE) {
            subtitle.setText(text);
        } else if (bottomSubtitle.getVisibility() == View.VISIBLE) {
            bottomSubtitle.setText(text);
        }
    }

    public void setSubtitleTextSize(int unit, float size) {
        // Both views share one size, so the subtitle looks the same in either place.
        subtitle.setTextSize(unit,size);
        bottomSubtitle.setTextSize(unit,size);
    }

    public void setSubtitleVisibility(int visibility) {
        // Hiding covers both views and sets the flag. Showing clears the flag and shows the bottom
        // subtitle if a bar is visible, or the overlay otherwise, leaving the other view as it
        // was.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            isShutSubtitle = true;
            subtitle.setVisibility(visibility);
            bottomSubtitle.setVisibility(visibility);
        } else {
            if (isVisibleByInteractionArea()) {
                isShutSubtitle = false;
                bottomSubtitle.setVisibility(visibility);
            } else {
                isShutSubtitle = false;
                subtitle.setVisibility(visibility);
            }
        }

    }

    /**
     * The restart view's visibility does not depend on the bars or on isShutSubtitle.
     */
    public void showRestart(boolean isShow){
        if(isShow){
            k_land_restart.setVisibility(View.VISIBLE);
        }else {
            k_land_restart.setVisibility(View.GONE);
        }
    }
}
