// Stand-in for CameraView's 1.x API (com.otaliastudios.cameraview); only 2.x is served, in other packages.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera preview. This build has no camera it can open: start() leaves it closed, so no frames
 * or pictures come, and the preview and snapshot sizes stay null. Flash and listeners are kept.
 * Bound to a LifecycleOwner it starts on resume, stops on pause and is destroyed with it.
 */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final List<FrameProcessor> frameProcessors = new ArrayList<>();
    private Flash flash = Flash.OFF;
    private Size previewSize;
    private Size snapshotSize;
    private LifecycleOwner lifecycleOwner;
    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(LifecycleOwner owner) {
            start();
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            stop();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            destroy();
        }
    };

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        lifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) frameProcessors.add(processor);
    }

    /**
     * Opens the camera; none can be opened here, so the view stays without preview.
     */
    public void start() {
        previewSize = null;
        snapshotSize = null;
    }

    public void stop() {
    }

    public void destroy() {
        stop();
        listeners.clear();
        frameProcessors.clear();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public Size getSnapshotSize() {
        return snapshotSize;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /**
     * Takes a picture from the preview; without an open camera nothing is taken.
     */
    public void captureSnapshot() {
    }
}
