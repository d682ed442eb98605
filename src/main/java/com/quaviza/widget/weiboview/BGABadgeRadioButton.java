/*
 * Connects a radio button to a BGABadgeViewHelper. All touches reach the helper first, and the
 * helper returns the ones it leaves alone through superOnTouchEvent. The badge is painted in
 * onDraw after the button itself, at the top right.
 */
package com.quaviza.widget.weiboview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button (e.g. a bottom tab) with a badge at its top right.
 */
public class BGABadgeRadioButton extends AppCompatRadioButton implements BGABadgeable {
    private final BGABadgeViewHelper badgeHelper;

    public BGABadgeRadioButton(Context context) {
        this(context, null);
    }

    public BGABadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is built after super has finished, so the view it casts and configures is
        // complete.
        badgeHelper = new BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return badgeHelper.onTouchEvent(event);
    }

    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        // Goes straight to the radio button's own handling. Calling onTouchEvent here would send
        // the event back into the helper.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The badge is drawn after super.onDraw so it covers the button's own drawing.
        super.onDraw(canvas);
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
