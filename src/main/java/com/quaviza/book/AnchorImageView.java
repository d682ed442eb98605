/*
 * Draws a textbook page picture stretched to the view and maps each anchor rectangle, stored in
 * picture pixels, into view pixels by multiplying by the view/picture width and height ratios.
 * Drawing and hit testing use the same mapping: onDraw walks every anchor to outline it, fill it
 * if it equals the current click anchor and let the draw listener add marks, while a single tap
 * found by the gesture detector is tested against the same mapped rectangles. Callers set the page
 * with initData, clear it with resetData when the view is reused, and change outlines or highlight
 * through setters that redraw.
 */
package com.quaviza.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.TreeMap;

/**
 * One page of a textbook: the page picture stretched over the view, with its sentence areas
 * (anchors, in picture pixels) that can be outlined, highlighted when playing and tapped. A tap
 * on an anchor goes to the {@link OnAnchorClickListener} with the view/picture size ratios; an
 * {@link OnDrawAnchorListener} can add its own marks (e.g. A-B repeat points) to each anchor.
 */
public class AnchorImageView extends AppCompatImageView {

    public interface OnAnchorClickListener {
        void onAnchorClick(Book.Location anchor, int unit_id, int id, float widthRatio, float heightRatio);
    }

    public interface OnDrawAnchorListener {
        void onDrawAnchor(Book.Location anchor, RectF rectAnchor, Canvas canvas);
    }

    /** Corner radius of the anchor outlines, in px. */
    public float drawRoundRectRadius;

    /**
     * Outline paint used for every anchor while anchors are shown; its stroke width is scaled by
     * screen density in the constructor.
     */
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rectangle reused for each anchor in drawing and hit testing; it holds only the last
     * mapped anchor, so a draw listener gets a rect that is overwritten for the next anchor and
     * should not keep it.
     */
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;

    private BookDataManager bdm;
    private Book.Page page;
    private boolean isShowAnchor;
    private Book.Location currentClickAnchor;
    private OnAnchorClickListener onAnchorClickListener;
    private OnDrawAnchorListener onDrawAnchorListener;

    public AnchorImageView(Context context) {
        this(context, null);
    }

    public AnchorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_XY stretches the picture over the whole view with no offset, which is what lets
        // mapAnchor convert picture pixels to view pixels by a plain per-axis scale.
        setScaleType(ScaleType.FIT_XY);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled to px, e.g. at density 2 the radius is 8 px and the
        // outline 3 px wide.
        drawRoundRectRadius = 4 * density;
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setStrokeWidth(1.5f * density);
        areaPaint.setColor(0x9900A0E9);
        clickPaint.setStyle(Paint.Style.FILL);
        clickPaint.setColor(0x4000A0E9);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True only when the tap landed in an anchor and the click listener was told.
                return clickAnchorAt(e.getX(), e.getY());
            }
        });
    }

    public void setBdm(BookDataManager bdm) {
        this.bdm = bdm;
    }

    /** Shows the page's anchors (clears the previous page's highlight). */
    public void initData(Book.Page page) {
        this.page = page;
        currentClickAnchor = null;
        invalidate();
    }

    /** Forgets the page before the view is reused for another. */
    public void resetData() {
        page = null;
        currentClickAnchor = null;
        setImageDrawable(null);
    }

    public Bitmap getImageBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setIsShowAnchor(boolean isShowAnchor) {
        this.isShowAnchor = isShowAnchor;
        invalidate();
    }

    public void setCurrentClickAnchor(Book.Location anchor) {
        this.currentClickAnchor = anchor;
        invalidate();
    }

    public void cleanCurrentClickAnchor() {
        this.currentClickAnchor = null;
        invalidate();
    }

    public void setOnAnchorClickListener(OnAnchorClickListener listener) {
        this.onAnchorClickListener = listener;
    }

    /** Sets the listener drawing extra marks on the anchors; redraw says whether to redraw now. */
    public void setOnDrawAnchorListener(OnDrawAnchorListener listener, boolean redraw) {
        this.onDrawAnchorListener = listener;
        if (redraw) {
            invalidate();
        }
    }

    private float widthRatio() {
        Bitmap bitmap = getImageBitmap();
        // Falls back to 1 when there is no bitmap or it has zero width, so anchors are then used
        // as view pixels and no division by zero happens; e.g. a 1000 px wide picture in a 500 px
        // wide view gives 0.5.
        return bitmap == null || bitmap.getWidth() == 0 ? 1f : getWidth() / (float) bitmap.getWidth();
    }

    private float heightRatio() {
        Bitmap bitmap = getImageBitmap();
        return bitmap == null || bitmap.getHeight() == 0 ? 1f : getHeight() / (float) bitmap.getHeight();
    }

    /**
     * Writes the scaled anchor into out; e.g. with both ratios 0.5, an anchor at left 200, top 100
     * maps to left 100, top 50.
     */
    private void mapAnchor(Book.Location anchor, RectF out) {
        float wr = widthRatio(), hr = heightRatio();
        out.set(anchor.left * wr, anchor.top * hr, anchor.right * wr, anchor.bottom * hr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a page or anchors the view acts as a plain image view; with them the detector
        // gets the event first and the default handling runs only if the detector did not consume
        // it.
        if (page == null || page.locations == null) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean clickAnchorAt(float x, float y) {
        if (page == null || page.locations == null || onAnchorClickListener == null) {
            return false;
        }
        // Anchors are tested in map iteration order and the first rectangle holding the point
        // wins, so with overlapping anchors only one is reported.
        for (TreeMap<Integer, Book.Location> sentences : page.locations.values()) {
            for (Book.Location anchor : sentences.values()) {
                mapAnchor(anchor, rect);
                if (rect.contains(x, y)) {
                    // The ratios are passed so the listener can map the anchor into view
                    // coordinates itself.
                    onAnchorClickListener.onAnchorClick(anchor, anchor.unit_id, anchor.id, widthRatio(), heightRatio());
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page == null || page.locations == null) {
            return;
        }
        for (TreeMap<Integer, Book.Location> sentences : page.locations.values()) {
            for (Book.Location anchor : sentences.values()) {
                mapAnchor(anchor, rect);
                if (isShowAnchor) {
                    canvas.drawRoundRect(rect, drawRoundRectRadius, drawRoundRectRadius, areaPaint);
                }
                // The highlight fill is drawn over the outline, and listener marks come last, on
                // top of both.
                if (currentClickAnchor != null && currentClickAnchor.equals(anchor)) {
                    canvas.drawRoundRect(rect, drawRoundRectRadius, drawRoundRectRadius, clickPaint);
                }
                // Listener marks are skipped only when a data manager is set and its read mode is
                // DIANDU; with no manager set they are drawn.
                if (onDrawAnchorListener != null && (bdm == null || bdm.readMode != ReadMode.DIANDU)) {
                    onDrawAnchorListener.onDrawAnchor(anchor, rect, canvas);
                }
            }
        }
    }
}
