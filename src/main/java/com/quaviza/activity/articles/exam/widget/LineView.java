/*
 * Keeps an ordered list of straight segments, each a PathEntity joining a left and a right
 * position, and draws them all with one 2dp stroke. Until isCommit is set every segment is blue;
 * after that each is green or red by its isRight result. Callers add, remove and look up segments
 * by left or right position. addLine, updateLineStartX, cancerPre and clearLine redraw, while the
 * delete methods and clearLineNotRefresh leave redrawing to the caller.
 */
package com.quaviza.activity.articles.exam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evbedor.lib.utils.DensityUtil;

import java.util.LinkedList;

public class LineView extends View {
    /**
     * Read only in onDraw; setting it does not redraw, so the caller must invalidate.
     */
    public boolean isCommit;
    private int lineWidth;
    private Paint currentPaint;
    private Paint rightPaint;
    private Paint errorPaint;
    private LinkedList<PathEntity> lineList = new LinkedList<>();

    public LineView(Context context) {
        super(context);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public void initPaint() {
        // One dp-to-px width is shared by all three paints.
        lineWidth = DensityUtil.dip2px(getContext(), 2);
        currentPaint = new Paint();
        currentPaint.setAntiAlias(true);
        currentPaint.setDither(true);
        currentPaint.setColor(0xff0088ff);
        currentPaint.setStrokeJoin(Paint.Join.ROUND);
        currentPaint.setStrokeCap(Paint.Cap.ROUND);
        currentPaint.setStrokeWidth(lineWidth);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setDither(true);
        rightPaint.setColor(0xff00d47a);
        rightPaint.setStrokeJoin(Paint.Join.ROUND);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
        rightPaint.setStrokeWidth(lineWidth);


        errorPaint = new Paint();
        errorPaint.setAntiAlias(true);
        errorPaint.setDither(true);
        errorPaint.setColor(0xffff3300);
        errorPaint.setStrokeJoin(Paint.Join.ROUND);
        errorPaint.setStrokeCap(Paint.Cap.ROUND);
        errorPaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineList.size() != 0) {
            if (isCommit) {
                for (PathEntity startPoint : lineList) {
                    if (startPoint.isRight()) {
                        canvas.drawLine(startPoint.startX, startPoint.startY, startPoint.endX, startPoint.endY, rightPaint);
                    } else {
                        canvas.drawLine(startPoint.startX, startPoint.startY, startPoint.endX, startPoint.endY, errorPaint);
                    }
                }
            } else {
                for (PathEntity startPoint : lineList) {
                    canvas.drawLine(startPoint.startX, startPoint.startY, startPoint.endX, startPoint.endY, currentPaint);
                }
            }
        }
    }

    /**
     * Returns the live list, so outside changes show on the next redraw without any invalidate
     * here.
     */
    public LinkedList<PathEntity> getLineList() {
        return lineList;
    }

    public int getLineCount() {
        return lineList.size();
    }

    public void addLine(PathEntity pathEntity) {
        lineList.addLast(pathEntity);
        invalidate();
    }


    /**
     * Moves the start x of every segment at once, leaving start y and the end point as they were.
     */
    public void updateLineStartX(float startPointX) {
        for (PathEntity line : lineList)
            line.updateStartX(startPointX);
        invalidate();
    }

    /**
     * Undoes the most recently added segment; does nothing on an empty list.
     */
    public void cancerPre() {
        if (lineList.size() > 0) {
            lineList.removeLast();
            invalidate();
        }
    }

    public void clearLine() {
        if (lineList.size() > 0) {
            lineList.clear();
            invalidate();
        }
    }

    /**
     * Same as clearLine but without invalidate, so old segments stay on screen until something
     * else redraws.
     */
    public void clearLineNotRefresh() {
        if (lineList.size() > 0) {
            lineList.clear();
        }
    }

    /**
     * True only for an exact left and right pair; addLine itself does not reject duplicates.
     */
    public boolean lineIsExit(int leftPosition, int rightPosition) {
        for (PathEntity pathEntity : lineList) {
            if (pathEntity.leftPosition == leftPosition && pathEntity.rightPosition == rightPosition) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first match and returns at once, so the list is not iterated again after
     * the removal; does not redraw.
     */
    public void deleteLineByLeftPosition(int leftPosition) {
        for (PathEntity pathEntity : lineList) {
            if (pathEntity.leftPosition == leftPosition) {
                lineList.remove(pathEntity);
                return;
            }
        }
    }

    public void deleteLineByRightPosition(int rightPosition) {
        for (PathEntity pathEntity : lineList) {
            if (pathEntity.rightPosition == rightPosition) {
                lineList.remove(pathEntity);
                return;
            }
        }
    }

    public boolean leftIsExit(int leftPosition) {
        for (PathEntity pathEntity : lineList) {
            if (pathEntity.leftPosition == leftPosition) {
                return true;
            }
        }
        return false;
    }

    public boolean rightIsExit(int rightPosition) {
        for (PathEntity pathEntity : lineList) {
            if (pathEntity.rightPosition == rightPosition) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns -1 when no segment ends at rightPosition.
     */
    public int leftPositionByRight(int rightPosition) {

        for (PathEntity pathEntity : lineList) {
            if (pathEntity.rightPosition == rightPosition) {
                return pathEntity.leftPosition;
            }
        }
        return -1;
    }

    /**
     * Returns the first segment from leftPosition, or null when none exists.
     */
    public PathEntity getPathEntityByLeft(int leftPosition) {
        for (PathEntity pathEntity : lineList) {
            if (pathEntity.leftPosition == leftPosition) {
                return pathEntity;
            }
        }
        return null;
    }
}
