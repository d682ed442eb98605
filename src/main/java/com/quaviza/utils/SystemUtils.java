package com.quaviza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * System services used by the screens: the soft keyboard, the camera and the photo album, the
 * disk cache folder and the network state.
 */
public class SystemUtils {
    /** Request code the album pickers answer with. */
    public static final int REQUEST_CODE_ALBUM = 2;
    private static final String FILE_PROVIDER = "com.velviria.fileprovider";

    /** Hides the keyboard from whatever view of the activity has the focus. */
    public static void hideSoftKeyBoard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) {
            focus = ((Activity) context).getWindow().getDecorView();
        }
        hideSoftKeyBoard(context, focus);
    }

    public static void hideSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the keyboard for the focused view, or toggles it on when nothing has the focus. */
    public static void showSoftKeyBoard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /** Focuses view and opens the keyboard for it. */
    public static void showSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideSoftKeyBoard(context, view);
    }

    /** Like showSoftKeyBoard(context, view), but waits until the view is laid out. */
    public static void showSoftInput(final Context context, final View view) {
        if (view == null) {
            return;
        }
        view.post(() -> showSoftKeyBoard(context, view));
    }

    /** The app's cache folder on external storage, or the internal one when that is missing. */
    public static String getFileDiskCache(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Opens the camera; the photo is written to uri and the result arrives with requestCode. */
    public static void doTakePhotoAction(Activity activity, Uri uri, int requestCode) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            doTakePhotoAction24(activity, new File(uri.getPath()), requestCode);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera writing to file. From Android 7 on, the file is handed over through the app's
     * file provider, since file:// URIs may not leave the app.
     */
    public static void doTakePhotoAction24(Activity activity, File file, int requestCode) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the album to pick one image; the result arrives with requestCode. */
    public static void lauchAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the album to pick several images; the result arrives with {@link #REQUEST_CODE_ALBUM}. */
    public static void showMultiChoiceAlbum(Context context) {
        showMultiChoiceAlbum(context, 9);
    }

    /** As showMultiChoiceAlbum(context), with at most maxNum images. */
    public static void showMultiChoiceAlbum(Context context, int maxNum) {
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        if (Build.VERSION.SDK_INT >= 33) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxNum);
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
