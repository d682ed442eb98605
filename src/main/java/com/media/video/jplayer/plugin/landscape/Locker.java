/*
 * Provides the lock overlay for landscape mode: while it is visible it consumes every touch, and
 * each tap toggles a pair of unlock buttons on the left and right edges. Showing the buttons posts
 * a message with what=2 on mHandler, which calls back into showOrHideUnlock three seconds later to
 * hide them. Every call to showOrHideUnlock first removes any pending message 2, so each show
 * restarts the timer. doLockOrUnlock keeps isLocked, the controller's visibility and the value
 * passed to setEnableOrientationHelper in step, so initialize must supply the controller before a
 * lock or unlock happens.
 */
package com.media.video.jplayer.plugin.landscape;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.velviria.R;
import com.media.video.jplayer.JVPController;

/**
 * 横屏互动层锁屏视图
 */
public class Locker extends FrameLayout implements View.OnClickListener {

    /**
     * Tied to the looper of the thread that builds the view; its only message, what=2, is the
     * delayed auto-hide of the unlock buttons.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            showOrHideUnlock(msg.what);
            return false;
        }
    });

    public JVPController jController;
    private View unlockLeft;
    private View unlockRight;

    public Locker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Locker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Locker(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.jv_plugin_land_locker_view, this);
        unlockLeft = findViewById(R.id.unlock_left);
        unlockLeft.setOnClickListener(this);
        unlockRight = findViewById(R.id.unlock_right);
        unlockRight.setOnClickListener(this);
    }

    public void initialize(JVPController jController) {
        this.jController = jController;
    }

    @Override
    public void onClick(View v) {
        // Either unlock button unlocks the screen; there is no other way out of the locked state
        // inside this class.
        switch (v.getId()) {
            case R.id.unlock_left:
            case R.id.unlock_right:
                doLockOrUnlock(2);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // On finger up, shows the buttons if the left one is GONE and otherwise hides
                // them; returning true keeps the whole gesture here, so no touch reaches the views
                // behind.
                showOrHideUnlock(unlockLeft.getVisibility() == GONE ? 1 : 2);
                break;
        }
        return true;
    }

    /**
     * 1/11: 显示解锁按钮 (11 不带动画), 3 秒后自动隐藏; 2/21: 隐藏 (21 不带动画).
     */
    public void showOrHideUnlock(int type) {
        // Clearing the pending auto-hide first means that showing with 1 at 0 s and again with 11
        // at 2 s hides the buttons at 5 s, and an explicit hide cancels the timer.
        mHandler.removeMessages(2);
        switch (type) {
            case 1:
            case 11:
                // The overlay may have gone GONE after an unlocked hide, so it has to be made
                // visible before its buttons can show.
                if (getVisibility() == GONE) {
                    setVisibility(VISIBLE);
                }
                if (unlockLeft.getVisibility() == GONE) {
                    unlockLeft.setVisibility(VISIBLE);
                    if (type != 11) {
                        AnimationHelper.showLeft(unlockLeft, null);
                    }
                }
                if (unlockRight.getVisibility() == GONE) {
                    unlockRight.setVisibility(VISIBLE);
                    if (type != 11) {
                        AnimationHelper.showRight(unlockRight, null);
                    }
                }
                mHandler.sendEmptyMessageDelayed(2, 3000L);
                break;
            case 2:
            case 21:
                if (unlockLeft.getVisibility() == VISIBLE) {
                    if (type != 21) {
                        AnimationHelper.hideLeft(unlockLeft, new AnimationHelper.AnimationActionListener() {
                            @Override
                            public void onAnimationEnd() {
                                unlockLeft.setVisibility(GONE);
                                // Only the left button's hide decides whether the whole overlay
                                // goes GONE; while locked it stays visible so it can keep catching
                                // taps.
                                if (!isLocked) {
                                    setVisibility(GONE);
                                }
                            }
                        });
                    } else {
                        unlockLeft.setVisibility(GONE);
                        if (!isLocked) {
                            setVisibility(GONE);
                        }
                    }
                }
                if (unlockRight.getVisibility() == VISIBLE) {
                    if (type != 21) {
                        AnimationHelper.hideRight(unlockRight, new AnimationHelper.AnimationActionListener() {
                            @Override
                            public void onAnimationEnd() {
                                unlockRight.setVisibility(GONE);
                            }
                        });
                    } else {
                        unlockRight.setVisibility(GONE);
                    }
                }
                break;
        }
    }

    /**
     * 是否处于锁屏状态.
     */
    public boolean isLocked = false;

    /**
     * 1: 锁屏, 2: 解锁.
     */
    public void doLockOrUnlock(int type) {
        // Unlock clears isLocked before the instant hide, so that hide also removes the overlay.
        // Lock sets isLocked before showing the buttons without animation, which also starts the 3
        // s auto-hide, and hides the controller at once. Type values other than 1 and 2 are
        // ignored.
        switch (type) {
            case 2:
                isLocked = false;
                showOrHideUnlock(21);
                jController.show(3000, 11);
                jController.setEnableOrientationHelper(1);
                break;
            case 1:
                isLocked = true;
                jController.hide(0, 21);
                showOrHideUnlock(11);
                jController.setEnableOrientationHelper(0);
                break;
        }
    }

}
