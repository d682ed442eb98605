/*
 * Mutable record for one line segment: its start and end coordinates, the left and right positions
 * it links, and a check used to pick its drawing color.
 */
package com.quaviza.activity.articles.exam.widget;

public class PathEntity {
    public float startX, startY, endX, endY;
    public int leftPosition;
    public int rightPosition;
    public int correctRightPosition;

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
