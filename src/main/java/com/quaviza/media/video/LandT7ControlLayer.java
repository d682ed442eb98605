/*
 * Landscape control layer that inflates its own layout, holding top and bottom bars, a left lock
 * button and two subtitle views: one shown over the video and one inside the bottom bar. Each
 * change to the interaction area's visibility first shows or hides the lock button. If the control
 * group is locked it stops there; otherwise it also shows or hides both bars. The subtitle follows
 * the bottom bar, moving into it when the bar appears and back out once the bar is gone, with its
 * current text copied across. isShutSubtitle, set by setSubtitleVisibility, keeps those moves from
 * bringing back a subtitle that was hidden on request.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.AControlLayerView;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public class LandT7ControlLayer extends AControlLayerView implements View.OnClickListener {

    /**
     * Both bars start GONE in the constructor, so the layer opens with no controls showing.
     */
    private View top,bottom;
    private MiddleView middle;
    private ImageView leftLock;
    private TextView subtitle;
    private TextView bottomSubtitle;

    public LandT7ControlLayer(Context context) {
        this(context, null);
    }

    public LandT7ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandT7ControlLayer(Context context, AttributeSet attrs, int defStyle) {
        // All views are inflated and looked up here, so every field is set once construction
        // returns. The bottom subtitle starts GONE, which leaves the overlay subtitle as the one
        // that receives text.
        super(context, attrs, defStyle);
        inflate(R.layout.c_layer_land_t7);
        top = findViewById(R.id.i_layer_land_t7_top);
        top.setVisibility(GONE);
        bottom = findViewById(R.id.i_layer_land_t7_bottom);
        bottom.setVisibility(GONE);
        leftLock = findViewById(R.id.lock_left);
        leftLock.setOnClickListener(this);
        middle = findViewById(R.id.i_layer_land_t7_middle_view);
        subtitle = findViewById(R.id.i_layer_land_t7_subtitle);
        bottomSubtitle = findViewById(R.id.i_layer_land_t7_bottom_subtitle);
        bottomSubtitle.setVisibility(GONE);
        // Both subtitle views get the configured size in pixels. If reading it throws, the trace
        // is printed and the layout's own text sizes stay in place.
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

            // A lock button that is gone, or caught mid-hide, has the hide stopped and is shown
            // again. It slides in from the left only when anim is true.
            if (leftLock.getVisibility() == View.GONE || AnimationHelper.isHiding(leftLock)) {
                AnimationHelper.stopHiding(leftLock);
                leftLock.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showLeft(leftLock, null);
            }

            // While locked, only the lock button appears. The bars and the subtitle's position are
            // left untouched.
            if (isLocked()) {
                return;
            }

            // A bar needs showing when it is GONE, when it is INVISIBLE, or when it is still
            // animating out. stopHiding cancels that hide before the bar is set VISIBLE.
            if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(top)) {
                AnimationHelper.stopHiding(top);
                top.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showTop(top, null);
            }
            if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE || AnimationHelper.isHiding(bottom)) {
                bottom.setVisibility(View.VISIBLE);
                // The subtitle moves into the bottom bar before the bar animates in, so it slides
                // in with the bar. A bar caught while hiding still holds it.
                if (!AnimationHelper.stopHiding(bottom)) disposeSubtitleByBottomVisibility(visibility);
                if (anim) AnimationHelper.showBottom(bottom, null);
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            // When animated, the lock stays VISIBLE until its hide ends and the listener sets it
            // GONE.
            if (leftLock.getVisibility() == View.VISIBLE) {
                if (anim) {
                    AnimationHelper.hideLeft(leftLock, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            leftLock.setVisibility(View.GONE);
                        }
                    });
                } else {
                    leftLock.setVisibility(View.GONE);
                }
            }

            // While locked, the bars and the subtitle keep their current state; only the lock
            // button was hidden.
            if (isLocked()) {
                return;
            }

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
            // The subtitle moves out of the bottom bar only after the bar is GONE. On the animated
            // path this happens in the end callback, after the bar has finished sliding away.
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
                    // The immediate path stops any running hide on the bar, then hides the bar and
                    // moves the subtitle back at once.
                    AnimationHelper.stopHiding(bottom);
                    bottom.setVisibility(View.GONE);
                    disposeSubtitleByBottomVisibility(visibility);
                }
            }
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // While locked, visibility is judged only by the lock button, because the bars are not
        // driven in that state.
        if(isLocked()){
            return leftLock.getVisibility() == VISIBLE;
        }
        // A bar that is still animating out counts as visible until its end callback sets it GONE.
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean shouldShow) {
        boolean result = super.showBufferingView(shouldShow);
        if (!result && middle != null) {
            middle.showBufferingView(shouldShow);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock_left) {
            if (getControlGroup() != null) {
                // Here a true result from setLocked shows the unlock drawable and a false result
                // shows the locked drawable.
                if (controlGroup.setLocked(!controlGroup.isLocked())) {
                    leftLock.setImageResource(R.drawable.jv_player_unlock);
                } else {
                    leftLock.setImageResource(R.drawable.jv_player_locked);
                }
            }
        }
    }

    public boolean isLocked(){
        return getControlGroup() != null && controlGroup.isLocked();
    }

    /**
     * Set when setSubtitleVisibility hides the subtitle. While it is true,
     * disposeSubtitleByBottomVisibility changes neither subtitle view.
     */
    boolean isShutSubtitle;

    /**
     * Example: passing VISIBLE hides the overlay, shows the bottom subtitle and copies the
     * overlay's text into it. Passing GONE or INVISIBLE does the reverse, copying the bottom
     * subtitle's text back so no line is lost.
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
        // Text goes to whichever subtitle view is VISIBLE, checking the overlay first. If neither
        // is visible, for example after setSubtitleVisibility(GONE), the text is dropped and only
        // appears after the next copy between the views.
        if (subtitle.getVisibility() == View.VISIBLE) {
            subtitle.setText(text);
        } else if (bottomSubtitle.getVisibility() == View.VISIBLE) {
            bottomSubtitle.setText(text);
        }
    }

    public void setSubtitleTextSize(int unit, float size) {
        // Both views get the same size, so the subtitle keeps its size when it moves between them.
        subtitle.setTextSize(unit,size);
        bottomSubtitle.setTextSize(unit,size);
    }

    public void setSubtitleVisibility(int visibility) {
        // Hiding applies to both views and sets isShutSubtitle. Showing clears the flag and shows
        // only one view: the bottom subtitle when the interaction area counts as visible,
        // otherwise the overlay. The other view keeps its current visibility.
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
}
