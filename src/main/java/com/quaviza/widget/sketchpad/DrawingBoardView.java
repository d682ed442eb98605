/*
 * Records finger strokes as PenPath objects in mPathList and redraws all of them in onDraw. Undo
 * moves the last stroke to undonePaths and redo moves it back. A new stroke clears the redo stack,
 * so redo only restores strokes undone since the last drawing. getmPathList returns a copy of the
 * stroke list, and recoveryHistory replaces the list and empties the redo stack.
 */
package com.quaviza.widget.sketchpad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sketch pad over a reading text: while enabled, a finger draws strokes in the stroke colour;
 * strokes can be undone ({@link #back()}), redone ({@link #forward()}), cleared, and handed out
 * and restored. While disabled it lets touches through to the page below.
 */
public class DrawingBoardView extends View {

    /**
     * Strokes in drawing order; later strokes paint over earlier ones.
     */
    private final List<IBasePath> mPathList = new ArrayList<>();
    /**
     * Redo stack; its last element is the most recently undone stroke.
     */
    private final List<IBasePath> undonePaths = new ArrayList<>();
    private int strokeColor = Color.RED;
    private final float strokeWidth;
    /**
     * The stroke the finger is drawing now; null between gestures.
     */
    private PenPath current;

    public DrawingBoardView(Context context) {
        this(context, null);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2.5 dp in pixels, e.g. 7.5 px at density 3; fixed for the view's life.
        strokeWidth = 2.5f * getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public List<IBasePath> getmPathList() {
        // A copy, so later edits on the board do not change the returned list; the stroke objects
        // themselves are shared.
        return new ArrayList<>(mPathList);
    }

    /** Shows the given strokes (e.g. saved before the page was recreated); null shows none. */
    public void recoveryHistory(List<IBasePath> paths) {
        mPathList.clear();
        undonePaths.clear();
        if (paths != null) {
            mPathList.addAll(paths);
        }
        invalidate();
    }

    public void cleanAllPath() {
        mPathList.clear();
        undonePaths.clear();
        current = null;
        invalidate();
    }

    /** Undoes the last stroke. */
    public void back() {
        if (!mPathList.isEmpty()) {
            // Taking from the end keeps undo in reverse drawing order: strokes A, B, C undone
            // twice leave A with redo stack C, B, and forward brings back B first.
            undonePaths.add(mPathList.remove(mPathList.size() - 1));
            invalidate();
        }
    }

    /** Redoes the last undone stroke. */
    public void forward() {
        if (!undonePaths.isEmpty()) {
            mPathList.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch go to the views below.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new PenPath(strokeColor, strokeWidth);
                current.path.moveTo(x, y);
                // The stroke joins the list on touch down, so it shows while it is being drawn.
                mPathList.add(current);
                // A new stroke ends any redo chain.
                undonePaths.clear();
                // Keeps the parent from taking the gesture as a scroll while drawing.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture drops only the live reference; the stroke stays in mPathList.
                current = null;
                break;
            default:
                break;
        }
        // Redraws after every event, so the path grows on screen with each move.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (IBasePath path : mPathList) {
            path.draw(canvas);
        }
    }

    /** A freehand stroke. */
    private static class PenPath implements IBasePath {
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PenPath(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
