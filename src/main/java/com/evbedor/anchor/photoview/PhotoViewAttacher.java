/*
 * Turns an ImageView into a zoomable, pannable image by driving its image matrix. Two matrices are
 * combined: baseMatrix fits the drawable centred in the view, and suppMatrix holds the user's zoom
 * and pan. Their product, drawMatrix, is what the view shows. Touch events feed a
 * ScaleGestureDetector and a GestureDetector, whose callbacks edit suppMatrix.
 * checkAndDisplayMatrix then clamps the result to the view and pushes it out, while flings run a
 * FlingRunnable posted to the view. Layout changes and update() rebuild baseMatrix and clear the
 * user's zoom.
 */
package com.evbedor.anchor.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.quaviza.widget.gustureimageview.scrollerproxy.ScrollerProxy;

import java.lang.ref.WeakReference;

/**
 * Makes an ImageView zoomable: pinch or double-tap to zoom (1x to 3x), drag and fling to pan
 * while zoomed. A single tap goes to the {@link OnViewTapListener}, a long press to the long
 * click listener. Call {@link #update()} after the image changes.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Zoom levels are measured on suppMatrix, so they are relative to the fitted image, where 1
     * means fitted.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    /**
     * Held weakly, and each use checks get() for null and does nothing once the view is gone.
     */
    private final WeakReference<ImageView> imageViewRef;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Scratch buffer for Matrix.getValues, reused by every getScale call instead of allocating a
     * new array.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private OnViewTapListener viewTapListener;
    private View.OnLongClickListener longClickListener;
    /**
     * The fling last started, kept so the next ACTION_DOWN can stop it.
     */
    private FlingRunnable currentFling;

    public PhotoViewAttacher(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // setImageMatrix only takes effect under the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // The first test blocks further zoom-in at or above MAX_SCALE, and the second
                // blocks zoom-out at or below 0.75. For example, at scale 3 a factor of 1.1 is
                // ignored, while 0.9 gives 2.7. A step that lands below 1 is undone at once,
                // because checkAndDisplayMatrix resets suppMatrix.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE * 0.75f || factor > 1f)) {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ImageView view = imageViewRef.get();
                if (viewTapListener != null && view != null) {
                    viewTapListener.onViewTap(view, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Double tap cycles through the levels: at 1.0 the target is 1.75, at 1.75 or 2.5
                // it is 3, and at 3 it returns to 1.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ImageView view = imageViewRef.get();
                if (longClickListener != null && view != null) {
                    longClickListener.onLongClick(view);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a pinch is in progress, panning is skipped and the two-finger movement is
                // left to the scale detector.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // Scroll distances are the previous minus the current finger position, so they are
                // negated to move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                ImageView view = imageViewRef.get();
                ViewParent parent = view == null ? null : view.getParent();
                if (parent != null) {
                    // let a pager take the swipe once the image edge is reached
                    RectF rect = getDisplayRect();
                    // A negative distanceX is a drag to the right. If the image's left edge is
                    // already at or inside the view, the parent may take the swipe; otherwise it
                    // is kept from intercepting. A null rect counts as being at the edge.
                    boolean atEdge = rect == null || (distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= view.getWidth());
                    parent.requestDisallowInterceptTouchEvent(!atEdge);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                ImageView view = imageViewRef.get();
                if (view == null) {
                    return false;
                }
                currentFling = new FlingRunnable(view);
                // Velocities are truncated to int for the scroller, and the posted runnable then
                // advances the pan one frame at a time.
                currentFling.fling(view.getWidth(), view.getHeight(), (int) velocityX, (int) velocityY);
                view.post(currentFling);
                return true;
            }
        });
        // Computes the initial fit. If the view is not measured yet, baseMatrix stays identity
        // until onLayoutChange runs updateBaseMatrix again.
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Refits the image to the view and drops any zoom (call after the drawable changed). */
    public void update() {
        ImageView view = imageViewRef.get();
        if (view == null) {
            return;
        }
        view.setScaleType(ImageView.ScaleType.MATRIX);
        updateBaseMatrix(view.getDrawable());
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // The zoom is the length of the matrix's first column, sqrt(scaleX² + skewY²), which
        // equals the scale factor even with rotation. For a plain scale of 2 it gives sqrt(4 + 0)
        // = 2.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    private void setScale(float scale, float focalX, float focalY) {
        // Scales relative to the current zoom. For example, going from 1.75 to 3 posts a factor of
        // about 1.714 around the focal point.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplayMatrix();
    }

    private Matrix getDrawMatrix() {
        // Base first, then suppMatrix, so the user's zoom and pan act in view pixels on top of the
        // fitted image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        ImageView view = imageViewRef.get();
        Drawable d = view == null ? null : view.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the combined matrix to get where the image
        // sits in view pixels. The shared RectF is overwritten on every call.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        ImageView view = imageViewRef.get();
        if (view == null) {
            return;
        }
        // A zoom below 1x is dropped entirely, pan included, before the edges are checked.
        if (getScale() < MIN_SCALE) {
            suppMatrix.reset();
        }
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0, dy = 0;
            int viewWidth = view.getWidth(), viewHeight = view.getHeight();
            // Each axis is handled the same way: if the image fits, it is centred; otherwise any
            // edge that has come inside the view is pulled back. For example, height 500 in a
            // 1000-tall view with top 100 gives dy = (1000 - 500) / 2 - 100 = 150, so the top
            // lands at 250.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            // The correction goes into suppMatrix, so the next gesture starts from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        view.setImageMatrix(getDrawMatrix());
    }

    private void updateBaseMatrix(Drawable d) {
        ImageView view = imageViewRef.get();
        if (view == null || d == null) {
            return;
        }
        float viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();
        baseMatrix.reset();
        // Before measurement, or when the drawable reports no intrinsic size (-1), baseMatrix
        // stays identity.
        if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio and centres the image. For example, a 2000×1000 image
            // in a 1000×1000 view scales by 0.5 and is shifted down by 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // A new base makes the old zoom and pan meaningless, so the user matrix starts over.
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds refits the image, so relayouts at the same bounds keep the
        // zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            ImageView view = imageViewRef.get();
            if (view != null) {
                updateBaseMatrix(view.getDrawable());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = imageViewRef.get();
        // Returning false leaves the event to the view's own handling when there is nothing to
        // zoom.
        if (view == null || view.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (v.getParent() != null) {
                // Keeps a parent from taking the gesture from its start; onScroll releases this
                // once the image edge is reached.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (currentFling != null) {
                currentFling.cancel();
                currentFling = null;
            }
        }
        // Both detectors see every event. The scale detector runs first, so onScroll sees an
        // up-to-date isInProgress, and the event counts as handled if either detector consumed it.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
                && getScale() < MIN_SCALE) {
            // When a gesture ends, any zoom left below 1x is set back to 1x about the view centre.
            setScale(MIN_SCALE, view.getWidth() / 2f, view.getHeight() / 2f);
        }
        return handled;
    }

    /**
     * Animates a fling by reading successive scroller positions and applying each frame's change
     * as a translation of suppMatrix.
     */
    private class FlingRunnable implements Runnable {
        private final ScrollerProxy scroller;
        private final View view;
        private int currentX;
        private int currentY;

        FlingRunnable(View view) {
            this.view = view;
            this.scroller = ScrollerProxy.getScroller(view.getContext());
        }

        void cancel() {
            scroller.forceFinish(true);
        }

        void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            // Scroll coordinates are the image's offset past the view's top-left corner, so an
            // image whose left edge is at -300 starts at x = 300.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int minX = 0, maxX = 0, minY = 0, maxY = 0;
            // On each axis the range runs from 0 to the overflow: a 1600-wide image in a 1000-wide
            // view gives 0..600. When the image fits, the range collapses to the start position,
            // so that axis cannot move.
            if (viewWidth < rect.width()) {
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }
            if (viewHeight < rect.height()) {
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            if (startX != maxX || startY != maxY) {
                // Velocities are negated because moving the image right lowers the scroll offset.
                scroller.fling(startX, startY, -velocityX, -velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            // Re-posting continues only while updateScroll returns true.
            if (scroller.updateScroll()) {
                int newX = scroller.getCurrentX();
                int newY = scroller.getCurrentY();
                // The translation is old minus new: moving from x = 300 to 320 shifts the image by
                // -20, which checkAndDisplayMatrix then clamps.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                checkAndDisplayMatrix();
                currentX = newX;
                currentY = newY;
                // postOnAnimation runs the next step on the next animation frame.
                view.postOnAnimation(this);
            }
        }
    }
}
