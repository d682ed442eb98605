// Stand-in for CameraView's 1.x API (com.otaliastudios.cameraview); only 2.x is served, in other packages.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

/**
 * Events of a CameraView; every method does nothing unless overridden.
 */
public abstract class CameraListener {
    public void onPictureTaken(byte[] jpeg) {
    }

    public void onFocusStart(PointF point) {
    }

    public void onFocusEnd(boolean successful, PointF point) {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onOrientationChanged(int orientation) {
    }
}
