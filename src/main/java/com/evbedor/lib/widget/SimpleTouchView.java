/*
 * A drawing view that records finger strokes three ways at once: a live Path, a list of PathEntity
 * (start point plus move points), and a comma-separated string of integer coordinates with "-1,0,"
 * after each stroke. With autoTouch on, touches are captured and the live path is drawn. With it
 * off, touches go to the default handler and onDraw rebuilds strokes from pathEntityList, which
 * setCurrentPath can replace. Paint and path are first created in onSizeChanged, so touch handling
 * and drawing depend on it having run. clearState empties all three records.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evbedor.lib.entity.PathEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SimpleTouchView extends View {
    Path path;
    Paint paint;
    Canvas canvas;
    PathEntity pathEntity;
    private final Path drawPath;
    private final int dp4;
    private StringBuilder stringBuilder = new StringBuilder();

    public SimpleTouchView(Context context) {
        this(context, null);
    }

    public SimpleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SimpleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp4 = DensityUtil.dip2px(context, 4f);
        drawPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Paint and path are recreated on every size change, which discards the live path but
        // leaves pathEntityList and the string intact.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(dp4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    /**
     * True: capture and draw live strokes; false: ignore touches and replay pathEntityList.
     */
    private boolean autoTouch = true;
    List<PathEntity> pathEntityList = new ArrayList<>();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!autoTouch) {
            return super.onTouchEvent(event);
        }
        // Stops scrolling parents from stealing the stroke.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The separator is added only when something is recorded, and UP coordinates are
                // not appended. For example, a stroke 10,20 to 15,25 yields "10,20,15,25,-1,0,".
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("-1,0,");
                }
                // CANCEL also ends the stroke and stores it.
                pathEntityList.add(pathEntity);
                break;
            case MotionEvent.ACTION_DOWN:
                // Each DOWN starts a new entity and a new subpath in the shared live path.
                pathEntity = new PathEntity();
                pathEntity.x = event.getX();
                pathEntity.y = event.getY();
                path.moveTo(event.getX(), event.getY());
                // Coordinates are truncated to int in the string but kept as floats in the
                // entities.
                stringBuilder.append((int) event.getX()).append(",").append((int) event.getY()).append(",");
                break;
            case MotionEvent.ACTION_MOVE:
                // Guards against a MOVE that arrives without a preceding DOWN.
                if (pathEntity != null) {
                    if (pathEntity.moveEntities == null) {
                        pathEntity.moveEntities = new ArrayList<>();
                    }
                    PathEntity.MoveEntity moveEntity = new PathEntity.MoveEntity();
                    moveEntity.mX = event.getX();
                    moveEntity.mY = event.getY();
                    pathEntity.moveEntities.add(moveEntity);
                }
                path.lineTo(event.getX(), event.getY());
                stringBuilder.append((int) event.getX()).append(",").append((int) event.getY()).append(",");
                invalidate();
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        if (autoTouch) {
            canvas.drawPath(path, paint);
            return;
        }
        if (pathEntityList != null && pathEntityList.size() > 0) {
            // Replay mode rebuilds drawPath on every draw, with each entity starting its own
            // subpath.
            drawPath.reset();
            for (PathEntity pathEntity : pathEntityList) {
                drawPath.moveTo(pathEntity.x, pathEntity.y);
                if (pathEntity.moveEntities != null && pathEntity.moveEntities.size() > 0) {
                    for (PathEntity.MoveEntity moveEntity : pathEntity.moveEntities) {
                        drawPath.lineTo(moveEntity.mX, moveEntity.mY);
                    }
                }
            }
            canvas.drawPath(drawPath, paint);
        }
    }

    /**
     * Returns the live builder, so changes by the caller alter the recording.
     */
    public StringBuilder getInnerStringBuilder() {
        return stringBuilder;
    }

    public void setCurrentPath(List<PathEntity> currentPath) {
        // Keeps the caller's list itself; a later clearState or touch capture modifies that list.
        pathEntityList = currentPath;
        postInvalidate();
    }

    public void clearState() {
        pathEntityList.clear();
        path.reset();
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(0, stringBuilder.length());
        }
        invalidate();
    }

    /**
     * Rebuilds the paint with the same settings as onSizeChanged, including the dp4 width.
     */
    public void setSmallPaintWidth() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(dp4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        postInvalidate();
    }

    /**
     * True once at least one stroke has been recorded or supplied.
     */
    public boolean canEdit() {
        return pathEntityList != null && pathEntityList.size() > 0;
    }

    public void setCanAutoDraw(boolean canAutoDraw) {
        this.autoTouch = canAutoDraw;
    }

    /**
     * Returns the internal list rather than a copy.
     */
    public List<PathEntity> getReNewPath() {
        return pathEntityList;
    }
}
