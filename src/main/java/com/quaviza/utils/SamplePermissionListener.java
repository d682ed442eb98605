package com.quaviza.utils;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Denial callback does nothing and the rationale callback continues the request. A subclass only has to implement
 * onPermissionGranted, and a denied request is silently ignored unless overridden.
 */
public abstract class SamplePermissionListener implements PermissionListener {

  @Override public void onPermissionDenied(PermissionDeniedResponse response) {
  }

  @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
      PermissionToken token) {
    token.continuePermissionRequest();
  }

  @Override public abstract void onPermissionGranted(PermissionGrantedResponse response);
}
