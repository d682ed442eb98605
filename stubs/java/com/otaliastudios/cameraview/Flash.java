// Stand-in for CameraView's 1.x API (com.otaliastudios.cameraview); only 2.x is served, in other packages.
package com.otaliastudios.cameraview;

/**
 * Flash modes.
 */
public enum Flash {
    OFF, ON, AUTO, TORCH
}
