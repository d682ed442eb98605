/*
 * Landscape control layer that adds a lock button and a back view on top of the top and bottom
 * parts of the parent ControlLayerView. Each change to the interaction area's visibility first
 * sets the back view and the lock button. While the control group reports locked, the call stops
 * there, so only those two views change and the parent never receives the request. Clicking the
 * lock flips the control group's lock state and picks the lock icon from the result. Buffering
 * requests go to the parent first and fall back to the middle view.
 */
package com.quaviza.media.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.quaroria.kmedia.video.ControlLayerView;
import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public class LandT5ControlLayer extends ControlLayerView implements View.OnClickListener {

    private MiddleView middle;
    private ImageView lockView;
    private View backView;

    public LandT5ControlLayer(Context context) {
        this(context, null);
    }

    public LandT5ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandT5ControlLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Turns on both the top and bottom parts of the parent layer whatever attributes arrive. The
     * result only reports whether a TypedArray was supplied.
     */
    @Override
    protected boolean initAttrs(TypedArray a) {
        super.initAttrs(a);
        usePartBottom = true;
        usePartTop = true;
        return a != null;
    }

    @Override
    protected void initView() {
        // The lookups follow super.initView(). The lock view must be found, because
        // setOnClickListener is called on it straight away.
        super.initView();
        middle = findViewById(R.id.i_layer_land_t5_middle_view);

        backView = findViewById(R.id.i_layer_land_t5_back_view);
        lockView = findViewById(R.id.i_layer_land_t5_lock_view);
        lockView.setOnClickListener(this);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean anim) {
        // The back view takes the requested value directly, with no animation, even while locked.
        backView.setVisibility(visibility);

        if (visibility == View.VISIBLE) {

            // A lock button that is gone, or still running a hide animation, has that hide stopped
            // and is made visible again. The slide-in from the left runs only when anim is true.
            if (lockView.getVisibility() == View.GONE || AnimationHelper.isHiding(lockView)) {
                AnimationHelper.stopHiding(lockView);
                lockView.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showLeft(lockView, null);
            }

            // While locked, returning here means super never runs, so the parent's bars are not
            // shown.
            if (isLocked()) {
                return;
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (lockView.getVisibility() == View.VISIBLE) {
                // In the animated case the lock stays VISIBLE until the hide animation ends and
                // its listener sets it GONE.
                if (anim) {
                    AnimationHelper.hideLeft(lockView, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            lockView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    lockView.setVisibility(View.GONE);
                }
            }

            // While locked, super is skipped here as well, so the parent's bars keep whatever
            // state they had.
            if (isLocked()) {
                return;
            }
        }

        super.setVisibilityByInteractionArea(visibility, anim);
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // While locked, the layer counts as visible exactly when the lock button is visible,
        // because the parent's parts are not driven in that state.
        if(isLocked()){
            return lockView.getVisibility() == VISIBLE;
        }
        return super.isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean shouldShow) {
        // The parent gets the first chance; only when it returns false does the middle view show
        // or hide buffering. The method returns true in every case.
        boolean result = super.showBufferingView(shouldShow);
        if (!result && middle != null) {
            middle.showBufferingView(shouldShow);
        }
        return true;
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.c_layer_land_t5;
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.i_layer_land_t5_lock_view) {
            if (getControlGroup() != null) {
                // The value returned by setLocked picks the icon: true gives the locked drawable,
                // false the unlock drawable.
                if (controlGroup.setLocked(!controlGroup.isLocked())) {
                    lockView.setImageResource(R.drawable.jv_player_locked);
                } else {
                    lockView.setImageResource(R.drawable.jv_player_unlock);
                }
            }
        }
    }

    public boolean isLocked(){
        // False when no control group is attached, so an unattached layer acts unlocked.
        return getControlGroup() != null && controlGroup.isLocked();
    }
}
