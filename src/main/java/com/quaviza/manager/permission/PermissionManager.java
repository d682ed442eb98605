/*
 * Wraps Dexter runtime-permission requests for location, audio recording, external storage reading
 * and a four-permission group. Each method combines the caller's listener with a snackbar that
 * appears on denial and carries an open-settings button. All five methods return without calling
 * the listener when the view or listener is null or another Dexter request is still running. The
 * caller therefore gets no callback at all in those cases and cannot tell them apart from a
 * pending request.
 */
package com.quaviza.manager.permission;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;
import com.velviria.R;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;

public class PermissionManager {
    public static void checkLocationPermission(Activity activity, MultiplePermissionsListener permissionListener) {
        // The decor view is cast to ViewGroup below, so the snackbar is attached to the window's
        // root view.
        if (activity == null || activity.getWindow().getDecorView() == null) return;
        if (permissionListener == null) {
            return;
        }
        // Dexter runs one request at a time, so a call made during another request is dropped, not
        // queued.
        if (Dexter.isRequestOngoing()) {
            return;
        }
        Dexter.checkPermissions(new CompositeMultiplePermissionsListener(permissionListener
                , SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with((ViewGroup) activity.getWindow().getDecorView(), R.string.location_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text).build())
                , ACCESS_FINE_LOCATION
                , ACCESS_COARSE_LOCATION);
    }

    /**
     * Same request as the Activity overload, but the snackbar attaches to the caller's own root
     * view.
     */
    public static void checkLocationPermission(ViewGroup rootView, MultiplePermissionsListener permissionListener) {
        if (rootView == null) return;
        if (permissionListener == null) {
            return;
        }
        if (Dexter.isRequestOngoing()) {
            return;
        }
        Dexter.checkPermissions(new CompositeMultiplePermissionsListener(permissionListener
                , SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(rootView, R.string.location_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text).build())
                , ACCESS_FINE_LOCATION
                , ACCESS_COARSE_LOCATION);
    }

    public static void checkRecordAudioPermission(ViewGroup rootView, PermissionListener permissionListener) {
        if (rootView == null) return;
        if (permissionListener == null) {
            return;
        }
        if (Dexter.isRequestOngoing()) {
            return;
        }
        // Uses the single-permission API, so the listener gets one granted or denied response, not
        // a multi-permission report.
        Dexter.checkPermission(new CompositePermissionListener(permissionListener
                , SnackbarOnDeniedPermissionListener.Builder
                .with(rootView, R.string.audio_permission_denied_dialog_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build()), RECORD_AUDIO);
    }

    public static void checkReadExternalStoragePermission(ViewGroup rootView, PermissionListener permissionListener) {
        if (rootView == null) return;
        if (permissionListener == null) {
            return;
        }
        if (Dexter.isRequestOngoing()) {
            return;
        }
        Dexter.checkPermission(new CompositePermissionListener(permissionListener
                , SnackbarOnDeniedPermissionListener
                .Builder.with(rootView, R.string.read_external_storage_permission_denied_dialog_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build())
                , READ_EXTERNAL_STORAGE);
    }

    public static void checkJPushPermision(ViewGroup rootView, MultiplePermissionsListener permissionListener) {
        if (rootView == null) return;
        if (permissionListener == null) {
            return;
        }
        if (Dexter.isRequestOngoing()) {
            return;
        }
        // The snackbar appears if any of the four permissions is denied, even when the others are
        // granted.
        Dexter.checkPermissions(new CompositeMultiplePermissionsListener(permissionListener
                , SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(rootView, R.string.jpush_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build())
                , android.Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE);
    }

}
