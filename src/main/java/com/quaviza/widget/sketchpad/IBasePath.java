package com.quaviza.widget.sketchpad;

import android.graphics.Canvas;

/**
 * One stroke drawn on a {@link DrawingBoardView}; it can draw itself again.
 */
public interface IBasePath {
    void draw(Canvas canvas);
}
