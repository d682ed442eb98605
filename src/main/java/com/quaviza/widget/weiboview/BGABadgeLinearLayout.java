/*
 * Connects a LinearLayout to a BGABadgeViewHelper. Every touch goes to the helper first, and the
 * helper passes back the touches it does not take through superOnTouchEvent. The badge is drawn
 * after the children, at the right centre.
 */
package com.quaviza.widget.weiboview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout (e.g. a menu row) with a badge at its right centre.
 */
public class BGABadgeLinearLayout extends LinearLayout implements BGABadgeable {
    private final BGABadgeViewHelper badgeHelper;

    public BGABadgeLinearLayout(Context context) {
        this(context, null);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is created after super, once this view exists; it switches drawing on for the
        // layout.
        badgeHelper = new BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightCenter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return badgeHelper.onTouchEvent(event);
    }

    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        // Runs LinearLayout's own handling. Calling onTouchEvent here would send the event back
        // into the helper.
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn in dispatchDraw after the children, so the badge stays on top of them.
        super.dispatchDraw(canvas);
        badgeHelper.drawBadge(canvas);
    }

    @Override
    public void showCircleBadge() {
        badgeHelper.showCircleBadge();
    }

    @Override
    public void showTextBadge(String text) {
        badgeHelper.showTextBadge(text);
    }

    @Override
    public void hideBadge() {
        badgeHelper.hideBadge();
    }

    @Override
    public void showDrawableBadge(Bitmap bitmap) {
        badgeHelper.showDrawableBadge(bitmap);
    }

    @Override
    public void setDragDismissDelegage(BGADragDismissDelegate delegate) {
        badgeHelper.setDragDismissDelegate(delegate);
    }

    public boolean isShowBadge() {
        return badgeHelper.isShowBadge();
    }
}
