/*
 * Draws straight lines on a custom view. Each line is a PathEntity holding its end coordinates and
 * the left and right positions it joins. Callers add, remove and query lines by those positions.
 * Adding, undoing, clearing and moving lines call invalidate so onDraw repaints the list. While
 * isCommit is false every line uses one paint; once it is true, each line is painted by whether
 * its PathEntity reports isRight.
 */
package com.quaviza.activity.course.listener.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evbedor.lib.utils.DensityUtil;

import java.util.LinkedList;

public class LineView extends View {
	/**
	 * Paint for lines before isCommit is set; rightPaint and errorPaint are for checked lines and
	 * are set up the same way apart from color.
	 */
	private Paint currentPaint;
	private Paint rightPaint;
	private Paint errorPaint;
	/**
	 * Lines kept in insertion order; cancerPre relies on this to undo the most recently added one.
	 */
	private LinkedList<PathEntity> lineList = new LinkedList<PathEntity>();
	/**
	 * Read on each onDraw; assigning it does not itself redraw the view.
	 */
	public boolean isCommit;
	private int lineWidth;

	public LineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public LineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public LineView(Context context) {
		super(context);
		initPaint();
	}

	public void initPaint() {
		// Stroke width shared by all three paints, computed once per construction from 2 through
		// DensityUtil.dip2px.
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
		if (lineList.size() == 0) {
			return;
		}
		// After commit, each line is colored by its own result, right or error.
		if (isCommit) {
			for (PathEntity pathEntity : lineList) {
				if (pathEntity.isRight()) {
					canvas.drawLine(pathEntity.startX, pathEntity.startY,
							pathEntity.endX, pathEntity.endY, rightPaint);
				} else {
					canvas.drawLine(pathEntity.startX, pathEntity.startY,
							pathEntity.endX, pathEntity.endY, errorPaint);

				}
			}
		} else {
			for (PathEntity pathEntity : lineList) {
				canvas.drawLine(pathEntity.startX, pathEntity.startY,
						pathEntity.endX, pathEntity.endY, currentPaint);
			}
		}
	}

	/**
	 * Returns the live list, so changes made through it affect what the next onDraw draws.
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
	 * Moves the start X of every line to the same value, leaving start Y and both end coordinates
	 * alone, then redraws.
	 */
	public void updateLineStartX(float startX) {
		for (PathEntity pathEntity : lineList) {
			pathEntity.updateStartX(startX);
		}
		invalidate();
	}

	/**
	 * Undo step that drops only the last added line; an empty list is a no-op with no redraw.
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
	 * Clears without invalidate, so the old lines stay on screen until something else triggers a
	 * redraw.
	 */
	public void clearLineNotRefresh() {
		if (lineList.size() > 0) {
			lineList.clear();

		}
	}

	/**
	 * True only if a single line joins exactly this left position and this right position.
	 */
	public boolean lineIsExit(int leftPostion, int rightPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.leftPosition == leftPostion
					&& pathEntity.rightPosition == rightPostion) {
				return true;
			}
		}
		return false;
	}

	public void deleteLineByLeftPosition(int leftPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.leftPosition == leftPostion) {
				// Breaking right after remove stops the for-each loop from going on over a list it
				// has just changed, so only the first match is removed.
				lineList.remove(pathEntity);
				break;
			}
		}
	}

	public void deleteLineByRightPosition(int rightPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.rightPosition == rightPostion) {
				lineList.remove(pathEntity);
				break;
			}
		}
	}

	public boolean leftIsExit(int leftPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.leftPosition == leftPostion) {
				return true;
			}
		}
		return false;
	}

	public boolean rightIsExit(int rightPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.rightPosition == rightPostion) {
				return true;
			}
		}
		return false;
	}

	public int leftPositionByRight(int rightPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.rightPosition == rightPostion) {
				return pathEntity.leftPosition;
			}
		}
		// -1 means no line ends at this right position.
		return -1;
	}

	public PathEntity getPathEntityByLeft(int leftPostion) {
		for (PathEntity pathEntity : lineList) {
			if (pathEntity.leftPosition == leftPostion) {
				return pathEntity;
			}
		}
		return null;
	}
}
