/*
 * Layout and gestures all work on one shared matrix that maps bitmap pixels to view pixels.
 * layoutFrame fits the frame and resets the matrix so the picture just covers it, and pinch and
 * scroll gestures post changes to the matrix. After each gesture, keepFrameCovered pulls the
 * picture back over the whole frame. onDraw paints through the matrix, and cropBitmap uses a copy
 * shifted to the frame and scaled to the crop size. Each setter and each size change rebuilds the
 * frame and drops any earlier zoom and pan.
 */
package com.quaviza.osc.media.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Crop view: a picture that can be moved and zoomed under a fixed frame of the crop's aspect
 * ratio, centred in the view; outside the frame is darkened. cropBitmap returns the framed part
 * at the crop size.
 */
public class CropLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    /**
     * Starting at 1 keeps the ratio in layoutFrame from dividing by zero before setCropSize is
     * called.
     */
    private int cropWidth = 1, cropHeight = 1;

    public CropLayout(Context context) {
        this(context, null);
    }

    public CropLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default, so without this the picture, mask and frame would
        // not be drawn.
        setWillNotDraw(false);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps the pinched spot under the fingers.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the old position minus the new one, so negating them makes the
                // picture follow the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * The size of the cropped image; the frame takes its aspect ratio.
     */
    public void setCropSize(int width, int height) {
        cropWidth = Math.max(1, width);
        cropHeight = Math.max(1, height);
        layoutFrame();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    private void layoutFrame() {
        int w = getWidth(), h = getHeight();
        // The view has no size before layout, and onSizeChanged calls again once it does.
        if (w == 0 || h == 0) return;
        float margin = 16 * getResources().getDisplayMetrics().density;
        float maxW = w - 2 * margin, maxH = h - 2 * margin;
        float ratio = (float) cropWidth / cropHeight;
        // On a 1080x1920 view at density 3, the margin is 48 and the limit 984x1824; a 4:3 crop
        // gives 984x738, which fits in height.
        float fw = maxW, fh = maxW / ratio;
        if (fh > maxH) {
            fh = maxH;
            fw = maxH * ratio;
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        matrix.reset();
        if (bitmap != null) {
            // The picture starts just covering the frame.
            float scale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
            matrix.postScale(scale, scale);
            // Centres the scaled picture on the frame, so the overflowing side sticks out evenly
            // on both ends.
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    private void keepFrameCovered() {
        if (bitmap == null) return;
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        if (rect.width() < frame.width() || rect.height() < frame.height()) {
            // Scaling about the frame centre by the larger shortfall makes both sides at least as
            // big as the frame.
            float scale = Math.max(frame.width() / rect.width(), frame.height() / rect.height());
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
        }
        float dx = 0, dy = 0;
        // Any edge that moved inside the frame is shifted back to the frame's edge.
        if (rect.left > frame.left) dx = frame.left - rect.left;
        else if (rect.right < frame.right) dx = frame.right - rect.right;
        if (rect.top > frame.top) dy = frame.top - rect.top;
        else if (rect.bottom < frame.bottom) dy = frame.bottom - rect.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, null);
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The view rectangle is added clockwise and the frame counter-clockwise, which leaves a
        // hole, so only the area outside the frame is darkened.
        mask.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the gesture, so later move events keep arriving for both
        // detectors.
        return true;
    }

    /**
     * The part of the picture inside the frame, scaled to the crop size; null without a picture.
     */
    public Bitmap cropBitmap() {
        // An empty frame means there has been no layout yet, and it would make the scale below
        // divide by zero.
        if (bitmap == null || frame.isEmpty()) return null;
        Bitmap out = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix m = new Matrix(matrix);
        m.postTranslate(-frame.left, -frame.top);
        // A 984x738 frame cropped to 400x300 is scaled by about 0.4065 on both axes.
        m.postScale(cropWidth / frame.width(), cropHeight / frame.height());
        canvas.drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
