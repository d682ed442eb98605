package com.quaviza.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

/** Bitmaps for sharing and notifications: a screenshot of a screen, or an already loaded picture. */
public class ImageUtil {

    /** What the activity's window shows now. */
    public static Bitmap screenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        return BitmapUtils.screenshot(decor);
    }

    /**
     * The picture at url from the image loader's memory or disk cache, without going to the
     * network; null when it has not been loaded before.
     */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url) || !ImageLoader.getInstance().isInited()) {
            return null;
        }
        ImageLoader loader = ImageLoader.getInstance();
        for (String key : loader.getMemoryCache().keys()) {
            if (key.startsWith(url)) {
                Bitmap bitmap = loader.getMemoryCache().get(key);
                if (bitmap != null && !bitmap.isRecycled()) {
                    return bitmap;
                }
            }
        }
        File file = DiskCacheUtils.findInCache(url, loader.getDiskCache());
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
