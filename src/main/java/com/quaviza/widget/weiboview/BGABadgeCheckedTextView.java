/*
 * Checked text view that draws a badge over itself. Badge state, drawing and touch handling go to
 * a BGABadgeViewHelper created in the constructor, with the badge placed at the right centre. The
 * view's text is drawn first and the badge on top of it, and every touch passes through the helper
 * before any default handling.
 */
package com.quaviza.widget.weiboview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BGABadgeCheckedTextView extends AppCompatCheckedTextView implements BGABadgeable {
    private BGABadgeViewHelper badgeHelper;

    public BGABadgeCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute-set constructor exists, so the view is meant to be inflated from XML.
        badgeHelper = new BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightCenter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper decides how the touch is handled, so default checked-text handling does not
        // run directly here.
        return badgeHelper.onTouchEvent(event);
    }

    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        // Exposes the stock CheckedTextView touch handling, which the override above bypasses, so
        // BGABadgeable users can still call it.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the badge sits above the text.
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
        // Routes to the helper's setDragDismissDelegate.
        badgeHelper.setDragDismissDelegate(delegate);
    }
}
