// Stand-in for CameraView's 1.x API (com.otaliastudios.cameraview); only 2.x is served, in other packages.
package com.otaliastudios.cameraview;

/**
 * One preview frame (NV21 bytes).
 */
public class Frame {
    private final byte[] data;

    public Frame(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
