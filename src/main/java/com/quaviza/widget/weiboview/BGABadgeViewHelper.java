/*
 * Holds the badge state of one view and does that badge's measuring, drawing and drag handling.
 * The view forwards its draw pass and onTouchEvent here and offers its own touch handling as
 * superOnTouchEvent. Each draw recomputes the badge rectangle from the view's current size.
 */
package com.quaviza.widget.weiboview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the badge of a {@link BGABadgeable} view (a red dot, a number or a picture) at the
 * chosen edge, and lets the user drag it away: released far enough from its place the badge is
 * hidden and the {@link BGADragDismissDelegate} told; otherwise it returns.
 */
public class BGABadgeViewHelper {

    public enum BadgeGravity {
        RightTop,
        RightCenter,
        RightBottom
    }

    private final View view;
    private final BGABadgeable badgeable;
    private final BadgeGravity gravity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final int badgeColor = Color.parseColor("#FF3B30");
    private final float textSize;
    private final float padding;
    private final float dotRadius;
    private final float margin;
    private final float dismissDistance;

    private boolean showBadge;
    private String badgeText;
    private Bitmap bitmap;
    private BGADragDismissDelegate delegate;
    private boolean dragging;
    private float dragDx;
    private float dragDy;
    private float downX;
    private float downY;

    public BGABadgeViewHelper(BGABadgeable badgeable, Context context, AttributeSet attrs, BadgeGravity gravity) {
        this.badgeable = badgeable;
        this.view = (View) badgeable;
        this.gravity = gravity;
        // Sizes are scaled by screen density. At density 2, padding, dot radius and margin are
        // each 8 px and the dismiss distance is 80 px; the text is 10 sp.
        float density = context.getResources().getDisplayMetrics().density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
        padding = 4 * density;
        dotRadius = 4 * density;
        margin = 4 * density;
        dismissDistance = 40 * density;
        paint.setTextSize(textSize);
        // A view left marked as not drawing would skip the draw pass that paints the badge.
        view.setWillNotDraw(false);
    }

    public void setDragDismissDelegate(BGADragDismissDelegate delegate) {
        this.delegate = delegate;
    }

    public void showCircleBadge() {
        show(null, null);
    }

    public void showTextBadge(String text) {
        show(text, null);
    }

    public void showDrawableBadge(Bitmap bitmap) {
        show(null, bitmap);
    }

    /**
     * A bitmap wins over text, and neither gives a plain dot. Any drag in progress is dropped so
     * the new badge appears in place. postInvalidate lets this be called off the UI thread.
     */
    private void show(String text, Bitmap bitmap) {
        this.badgeText = text;
        this.bitmap = bitmap;
        showBadge = true;
        dragging = false;
        view.postInvalidate();
    }

    public void hideBadge() {
        showBadge = false;
        view.postInvalidate();
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    private void measureBadge() {
        float width, height;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else if (badgeText != null && !badgeText.isEmpty()) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The pill's height is the font line height plus one padding, and its width is at
            // least that height, so a short digit gives a circle. With a line height of 14,
            // padding 8 and text 10 px wide: height 22, width max(22, 26) = 26.
            height = fm.descent - fm.ascent + padding;
            width = Math.max(height, paint.measureText(badgeText) + padding * 2);
        } else {
            width = height = dotRadius * 2;
        }
        // The right edge sits one margin inside the view; gravity only picks the vertical
        // position, with RightCenter as the default.
        float right = view.getWidth() - margin;
        float top;
        switch (gravity) {
            case RightTop:
                top = margin;
                break;
            case RightBottom:
                top = view.getHeight() - margin - height;
                break;
            default:
                top = (view.getHeight() - height) / 2f;
                break;
        }
        badgeRect.set(right - width, top, right, top + height);
    }

    public void drawBadge(Canvas canvas) {
        if (!showBadge) {
            return;
        }
        measureBadge();
        canvas.save();
        // The drag shift is applied to the canvas, so badgeRect stays at the badge's resting
        // place.
        if (dragging) {
            canvas.translate(dragDx, dragDy);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, badgeRect.left, badgeRect.top, null);
        } else {
            paint.setColor(badgeColor);
            float r = badgeRect.height() / 2f;
            // A corner radius of half the height rounds the ends: a circle for the dot, a pill for
            // wider text.
            canvas.drawRoundRect(badgeRect, r, r, paint);
            if (badgeText != null && !badgeText.isEmpty()) {
                paint.setColor(Color.WHITE);
                Paint.FontMetrics fm = paint.getFontMetrics();
                float textWidth = paint.measureText(badgeText);
                canvas.drawText(badgeText, badgeRect.centerX() - textWidth / 2f, badgeRect.centerY() - (fm.ascent + fm.descent) / 2f, paint);
            }
        }
        canvas.restore();
    }

    /** Takes touches on the badge (to drag it away); other touches go to the view. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag is offered only for a visible badge with a delegate set; otherwise every
                // touch goes to the view.
                if (showBadge && delegate != null) {
                    measureBadge();
                    RectF hit = new RectF(badgeRect);
                    // The hit area grows by twice the margin on each side (16 px at density 2), so
                    // a small dot is easier to grab.
                    hit.inset(-margin * 2, -margin * 2);
                    if (hit.contains(event.getX(), event.getY())) {
                        dragging = true;
                        downX = event.getX();
                        downY = event.getY();
                        dragDx = dragDy = 0;
                        if (view.getParent() != null) {
                            // Keeps parents such as scrolling containers from taking the gesture
                            // while the badge is dragged.
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragDx = event.getX() - downX;
                    dragDy = event.getY() - downY;
                    view.invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // CANCEL always returns the badge; only UP can dismiss it. At density 2, a
                    // release 60 px across and 80 px down is 100 px away, which is past 80, so the
                    // badge is hidden.
                    boolean dismissed = event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.hypot(dragDx, dragDy) > dismissDistance;
                    if (dismissed) {
                        showBadge = false;
                        if (delegate != null) {
                            delegate.onDismiss(badgeable);
                        }
                    }
                    view.invalidate();
                    return true;
                }
                break;
            default:
                break;
        }
        // Every event the badge does not consume goes to the view's own handling.
        return badgeable.superOnTouchEvent(event);
    }
}
