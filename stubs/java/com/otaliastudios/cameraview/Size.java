// Stand-in for CameraView's 1.x API (com.otaliastudios.cameraview); only 2.x is served, in other packages.
package com.otaliastudios.cameraview;

/**
 * A width and height in pixels.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
