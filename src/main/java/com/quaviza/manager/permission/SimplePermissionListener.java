/*
 * Adapter for Dexter's single-permission listener. Subclasses must handle the granted case. Denial
 * does nothing, and a rationale request continues the system prompt at once without showing any
 * explanation.
 */
package com.quaviza.manager.permission;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public abstract class SimplePermissionListener implements PermissionListener {

    @Override
    public abstract void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse);

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest,
                                                   final PermissionToken permissionToken) {
        //如果凡需提示请在这里调用方法
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }


}
