/*
 * Shows the picture through three matrices: baseMatrix fits the drawable to the view, suppMatrix
 * holds the user's zoom and pan on top of it, and drawMatrix is their product, the one displayed.
 * Pinch, double-tap and drag all change suppMatrix and then call applyMatrix, which snaps the
 * picture back to the view's edges; a new drawable or frame drops the zoom and refits.
 */
package com.quaviza.multiplechoicepic.localalbum;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture page of the album viewer: the image is fitted to the view, can be zoomed by pinching
 * (up to 4x) or double-tapping, and moved while zoomed. While zoomed in it keeps the touch from the
 * parent pager unless the picture's edge has been reached.
 */
public class MatrixImageView extends AppCompatImageView {

    /**
     * getScale reads only suppMatrix, so these limits are relative to the fitted size: 4 means
     * four times the fitted picture.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the factor so the total stays between 1 and 4: at scale 3, a pinch factor
                // of 1.5 becomes 4/3, ending exactly at 4.
                if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
                if (scale * factor < 1f) factor = 1f / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) return false;
                // GestureDetector's distances are the old position minus the new one, so they are
                // negated to make the picture follow the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits only on a real size or position change, so a plain layout pass keeps the user's
        // zoom.
        if (changed) resetMatrix();
        return changed;
    }

    /** Fits the picture in the view, centred, and drops any zoom. */
    private void resetMatrix() {
        Drawable d = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        int vw = getWidth(), vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        // CENTER scales uniformly and centres: a 1000x500 picture in a 500x800 view becomes
        // 500x250, shifted down by (800-250)/2 = 275.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture on screen (centred when smaller than the view) and shows the result. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0, vw = getWidth(), vh = getHeight();
            // A picture narrower than the view is centred; a wider one is pulled in so no gap
            // shows. With a view 500 wide and the picture at 40..840, dx = -40.
            if (rect.width() <= vw) dx = (vw - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < vw) dx = vw - rect.right;
            if (rect.height() <= vh) dy = (vh - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < vh) dy = vh - rect.bottom;
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /** True while the zoomed picture can still move in the direction of a horizontal drag of dx. */
    private boolean canPan(float dx) {
        Drawable d = getDrawable();
        if (d == null || getScale() <= 1f) return false;
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps with the drawMatrix last shown by applyMatrix; a drag to the right (dx > 0) can pan
        // only while the picture's left edge is still off screen.
        drawMatrix.mapRect(rect);
        return dx > 0 ? rect.left < 0 : rect.right > getWidth();
    }

    private float lastX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            // At touch down the parent may intercept only while the picture is at fitted size, so
            // an unzoomed page swipes straight away.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            float dx = event.getX() - lastX;
            lastX = event.getX();
            // Each one-finger move decides again: once the picture's edge in the drag direction is
            // reached, the pager can take over and turn the page.
            getParent().requestDisallowInterceptTouchEvent(canPan(dx));
        } else if (event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        // A pinch in progress is not also read as a scroll or tap.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to this view for the
        // detectors.
        return true;
    }
}
