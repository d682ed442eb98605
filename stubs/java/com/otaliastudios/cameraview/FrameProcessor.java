// Stand-in for CameraView's 1.x API (com.otaliastudios.cameraview); only 2.x is served, in other packages.
package com.otaliastudios.cameraview;

/**
 * Receives every preview frame.
 */
public interface FrameProcessor {
    void process(Frame frame);
}
