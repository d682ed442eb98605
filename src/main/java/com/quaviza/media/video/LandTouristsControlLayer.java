/*
 * Landscape control layer that adds a lock button and a back view on top of the top and bottom
 * parts of the parent ControlLayerView, using its own layout. Each change to the interaction
 * area's visibility first sets the back view and the lock button. While the control group is
 * locked the call ends there, so the parent's parts are left alone. A lock click toggles the
 * control group's lock state and updates the icon from the result. Buffering goes to the parent
 * first, with the middle view as the fallback.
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

public class LandTouristsControlLayer extends ControlLayerView implements View.OnClickListener {

    private MiddleView middle;
    private ImageView lockView;
    private View backView;

    public LandTouristsControlLayer(Context context) {
        this(context, null);
    }

    public LandTouristsControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandTouristsControlLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean initAttrs(TypedArray a) {
        super.initAttrs(a);
        // Both parent parts are always enabled. The result only reports whether a TypedArray was
        // passed.
        usePartBottom = true;
        usePartTop = true;
        return a != null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The views are found by the same ids the t5 layer uses, so the c_layer_land_tourists
        // layout has to supply them. The lock view in particular must exist, because a click
        // listener is set on it immediately.
        middle = findViewById(R.id.i_layer_land_t5_middle_view);

        backView = findViewById(R.id.i_layer_land_t5_back_view);
        lockView = findViewById(R.id.i_layer_land_t5_lock_view);
        lockView.setOnClickListener(this);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean anim) {
        // The back view follows the request at once, without animation and regardless of the lock.
        backView.setVisibility(visibility);

        if (visibility == View.VISIBLE) {

            // A lock button that is gone or mid-hide is stopped and shown again, sliding in from
            // the left only when anim is true.
            if (lockView.getVisibility() == View.GONE || AnimationHelper.isHiding(lockView)) {
                AnimationHelper.stopHiding(lockView);
                lockView.setVisibility(View.VISIBLE);
                if (anim) AnimationHelper.showLeft(lockView, null);
            }

            // While locked, super is skipped, so the parent's bars do not appear.
            if (isLocked()) {
                return;
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (lockView.getVisibility() == View.VISIBLE) {
                // When animated, the lock becomes GONE only once the hide animation's end callback
                // runs.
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

            // While locked, super is skipped again, so the parent's bars stay as they are.
            if (isLocked()) {
                return;
            }
        }

        super.setVisibilityByInteractionArea(visibility, anim);
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        // While locked, visibility is judged only by the lock button.
        if(isLocked()){
            return lockView.getVisibility() == VISIBLE;
        }
        return super.isVisibleByInteractionArea();
    }

    @Override
    public boolean showBufferingView(boolean shouldShow) {
        // The middle view shows buffering only when the parent returns false. The method returns
        // true in every case.
        boolean result = super.showBufferingView(shouldShow);
        if (!result && middle != null) {
            middle.showBufferingView(shouldShow);
        }
        return true;
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.c_layer_land_tourists;
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.i_layer_land_t5_lock_view) {
            if (getControlGroup() != null) {
                // setLocked's return picks the icon: true gives the locked drawable, false the
                // unlock drawable.
                if (controlGroup.setLocked(!controlGroup.isLocked())) {
                    lockView.setImageResource(R.drawable.jv_player_locked);
                } else {
                    lockView.setImageResource(R.drawable.jv_player_unlock);
                }
            }
        }
    }

    public boolean isLocked(){
        // Without an attached control group the layer acts unlocked.
        return getControlGroup() != null && controlGroup.isLocked();
    }
}
