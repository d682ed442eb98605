package com.quaroria.kmedia.assist;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener split into down, move and up steps, keeping the raw positions (lastX/Y of the
 * previous event, nowX/Y of this one) and whether the finger moved beyond the touch slop.
 * While isLocked is set, touches are not taken.
 */
public abstract class TouchListenerExtend implements View.OnTouchListener {
    protected final int touchSlop;
    protected float downX, downY;
    protected float lastX, lastY;
    protected float nowX, nowY;
    protected boolean isValidMove;
    public boolean isLocked;

    public TouchListenerExtend(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isLocked) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = nowX = event.getRawX();
                downY = lastY = nowY = event.getRawY();
                isValidMove = false;
                return onTouchDown(v, event);
            case MotionEvent.ACTION_MOVE:
                lastX = nowX;
                lastY = nowY;
                nowX = event.getRawX();
                nowY = event.getRawY();
                if (!isValidMove && (Math.abs(nowX - downX) > touchSlop || Math.abs(nowY - downY) > touchSlop)) {
                    isValidMove = true;
                }
                return onTouchMove(v, event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = nowX;
                lastY = nowY;
                nowX = event.getRawX();
                nowY = event.getRawY();
                return onTouchUp(v, event);
            default:
                return true;
        }
    }

    protected abstract boolean onTouchDown(View v, MotionEvent event);

    protected abstract boolean onTouchMove(View v, MotionEvent event);

    protected abstract boolean onTouchUp(View v, MotionEvent event);
}
