/*
 * Holds one line's start and end coordinates plus its left, right and correct-right positions;
 * isRight compares leftPosition with correctRightPosition.
 */
package com.quaviza.activity.course.listener.widget;

public class PathEntity {
	public float startX, startY, endX, endY;
	public int leftPosition, rightPosition, correctRightPosition;

	public boolean isRight() {
		return leftPosition == correctRightPosition;
	}

	public void updateStartX(float startX) {
		this.startX = startX;
	}

	public void updateStart(float startX, float startY) {
		this.startX = startX;
		this.startY = startY;
	}

	public void updateEnd(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}
}
