package com.quaviza.manager.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter listener for a group of permissions: the caller reads the report; a rationale request just
 * continues asking, as SimplePermissionListener does for single permissions.
 */
public abstract class SimpleMultiplePermissionsListener implements MultiplePermissionsListener {

    @Override
    public abstract void onPermissionsChecked(MultiplePermissionsReport report);

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
