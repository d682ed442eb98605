/*
 * Draws a crop frame over the view and lets one touch gesture either drag the whole frame or
 * resize it from one corner. setDefaultRect fixes the area the frame may use and centres a first
 * frame in it. onTouchEvent picks a mode with hitTest on the down event, and each move feeds a
 * whole-pixel delta to applyMove, which keeps the frame inside the area and its resized sides at
 * least minSize long. Every change goes through notifyLocation to the listener and through
 * invalidate to onDraw, which dims everything outside the frame.
 */
package com.quaviza.activity.composition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The crop frame laid over a taken photo: the area outside the frame is dimmed, the frame has corner
 * marks, and the user drags the frame or one of its corners. Every change is reported, in this
 * view's coordinates, to the location listener.
 */
public class PhotoCropView extends View {

    /** Receives the frame's edges each time it is set or moved. */
    public interface OnLocationListener {
        void onLocationChanged(int left, int top, int right, int bottom);
    }

    /**
     * Mode of the current gesture, chosen once per down event; NONE means the down hit nothing and
     * the rest of the gesture is refused.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    /**
     * Edges in view pixels; empty until setDefaultRect gives it a size, and onDraw draws nothing
     * while it is empty.
     */
    private final Rect frame = new Rect();
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * These three are pixel values, converted from dp in the constructor.
     */
    private final int touchSlop;
    private final int cornerLength;
    private final int minSize;
    /**
     * Both stay 0 until setDefaultRect runs; maxRight and maxBottom then fall back to the view's
     * own size.
     */
    private int areaWidth, areaHeight;
    private int mode = NONE;
    /**
     * Pointer position already turned into frame movement; it only advances by the whole-pixel
     * deltas applied in ACTION_MOVE.
     */
    private float lastX, lastY;
    private OnLocationListener locationListener;

    public PhotoCropView(Context context) {
        this(context, null);
    }

    public PhotoCropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp to px: at density 3 the touch slop is 72 px, a corner mark 60 px and the smallest
        // frame side 180 px.
        float density = getResources().getDisplayMetrics().density;
        touchSlop = (int) (24 * density);
        cornerLength = (int) (20 * density);
        minSize = (int) (60 * density);
        // ARGB value with alpha 0x99, a semi-transparent black for the dimmed area.
        maskPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    public void setLocationListener(OnLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Centres a frame of frameWidth x frameHeight in an area of areaWidth x areaHeight (the photo as
     * shown) and reports it.
     */
    public void setDefaultRect(int areaWidth, int areaHeight, int frameWidth, int frameHeight) {
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        // Keeps the frame within 0 and the area size, so a negative size gives 0 and an oversized
        // one fills the area.
        frameWidth = Math.max(0, Math.min(frameWidth, areaWidth));
        frameHeight = Math.max(0, Math.min(frameHeight, areaHeight));
        // Integer division centres the frame; an 800x600 frame in a 1080x1440 area gets left 140
        // and top 420, so the frame is 140,420,940,1020.
        int left = (areaWidth - frameWidth) / 2;
        int top = (areaHeight - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
        notifyLocation();
        invalidate();
    }

    /**
     * The frame may not pass either the area or the view: an area 1080 wide in a view 1000 wide
     * gives 1000.
     */
    private int maxRight() {
        return areaWidth > 0 ? Math.min(areaWidth, getWidth()) : getWidth();
    }

    private int maxBottom() {
        return areaHeight > 0 ? Math.min(areaHeight, getHeight()) : getHeight();
    }

    private void notifyLocation() {
        if (locationListener != null) {
            locationListener.onLocationChanged(frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        maskPath.reset();
        // With even-odd filling the frame lies inside both rectangles and counts twice, so it
        // stays unfilled and only the outside is dimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(frame.left, frame.top, frame.right, frame.bottom, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, linePaint);
        // Each corner gets two strokes of cornerLength running inward along its two edges.
        int l = frame.left, t = frame.top, r = frame.right, b = frame.bottom, c = cornerLength;
        canvas.drawLine(l, t, l + c, t, cornerPaint);
        canvas.drawLine(l, t, l, t + c, cornerPaint);
        canvas.drawLine(r, t, r - c, t, cornerPaint);
        canvas.drawLine(r, t, r, t + c, cornerPaint);
        canvas.drawLine(l, b, l + c, b, cornerPaint);
        canvas.drawLine(l, b, l, b - c, cornerPaint);
        canvas.drawLine(r, b, r - c, b, cornerPaint);
        canvas.drawLine(r, b, r, b - c, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // Returning false on the down event means Android delivers no further events of
                // this gesture to the view.
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) return false;
                // Deltas are cut to whole pixels and lastX moves only by what was applied, so
                // fractions add up: moves of 0.6 and then 0.6 more give 0 and then 1.
                int dx = (int) (x - lastX), dy = (int) (y - lastY);
                lastX += dx;
                lastY += dy;
                applyMove(dx, dy);
                notifyLocation();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode keeps a later move without a fresh down from moving the frame.
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        // A point counts as near an edge within touchSlop on either side, even outside the frame.
        // Corners are checked before the interior, and when the frame is narrower than twice the
        // slop both sides can be near at once, so the earlier check wins.
        boolean nearLeft = Math.abs(x - frame.left) < touchSlop, nearRight = Math.abs(x - frame.right) < touchSlop;
        boolean nearTop = Math.abs(y - frame.top) < touchSlop, nearBottom = Math.abs(y - frame.bottom) < touchSlop;
        if (nearLeft && nearTop) return LEFT_TOP;
        if (nearRight && nearTop) return RIGHT_TOP;
        if (nearLeft && nearBottom) return LEFT_BOTTOM;
        if (nearRight && nearBottom) return RIGHT_BOTTOM;
        // Rect.contains excludes the right and bottom edges.
        if (frame.contains((int) x, (int) y)) return MOVE;
        return NONE;
    }

    private void applyMove(int dx, int dy) {
        int maxRight = maxRight(), maxBottom = maxBottom();
        switch (mode) {
            case MOVE:
                // The delta is cut so the frame stays within 0 and the limits: left 10, right 200,
                // maxRight 300 and dx -30 give dx -10.
                dx = Math.max(-frame.left, Math.min(dx, maxRight - frame.right));
                dy = Math.max(-frame.top, Math.min(dy, maxBottom - frame.bottom));
                frame.offset(dx, dy);
                break;
            case LEFT_TOP:
                // A dragged corner keeps its sides between 0 and maxRight or maxBottom and never
                // brings them closer than minSize to the opposite side.
                frame.left = clamp(frame.left + dx, 0, frame.right - minSize);
                frame.top = clamp(frame.top + dy, 0, frame.bottom - minSize);
                break;
            case RIGHT_TOP:
                frame.right = clamp(frame.right + dx, frame.left + minSize, maxRight);
                frame.top = clamp(frame.top + dy, 0, frame.bottom - minSize);
                break;
            case LEFT_BOTTOM:
                frame.left = clamp(frame.left + dx, 0, frame.right - minSize);
                frame.bottom = clamp(frame.bottom + dy, frame.top + minSize, maxBottom);
                break;
            case RIGHT_BOTTOM:
                frame.right = clamp(frame.right + dx, frame.left + minSize, maxRight);
                frame.bottom = clamp(frame.bottom + dy, frame.top + minSize, maxBottom);
                break;
            default:
                break;
        }
    }

    private static int clamp(int value, int min, int max) {
        // When max is below min the result is min: value 50, min 0 and max -10 give 0, so a frame
        // narrower than minSize pins that edge at the lower bound.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
