/*
 * Keeps a single shared helper that shows images in ImageViews through Glide, with shared
 * placeholder, error and fallback drawables. It uses a general drawable set or a user-avatar set
 * depending on load type, and can add rounded corners or a Bitmap listener. The display methods
 * other than displayOrDefaultResource's custom path reach the four-argument displayImage, which
 * picks a Glide builder by model type and applies the chosen options. Both default option sets are
 * built once on first use and reused, and setCacheFile later changes the avatar set. Other methods
 * read or overwrite the file Glide stored on disk for a URL, and crop a bitmap to a circle.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;
import com.evbedor.lib.widget.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@SuppressWarnings("unchecked")
public class Images {

    private Images() {

    }

    /**
     * displayImage treats any loadType other than LOAD_HEADER as LOAD_COMMON.
     */
    public static final int LOAD_COMMON = 0;
    public static final int LOAD_HEADER = 1;

    /**
     * Both option sets are created lazily with the resources of the first Context passed in and
     * then shared by every later call. For that reason, displayImage copies them before adding
     * corners.
     */
    private RequestOptions glideDefault = null;
    private RequestOptions glideUserDefault = null;
    private int defaultUserImage = 0;

    /**
     * Picks the built-in avatar drawable when no custom one was set. It is read only when the
     * avatar options are first built.
     */
    public static boolean isXuesi = false;
    /**
     * The value only matters while glideUserDefault is still null. Setting it after the first
     * header load has no effect.
     */
    public void setDefaultUserImage(int defaultUserImage) {
        this.defaultUserImage = defaultUserImage;
    }

    /**
     * The holder class defers creating the instance until getInstance first runs, and JVM class
     * initialization makes that happen exactly once.
     */
    private static class SingletonHolder {
        private static final Images INSTANCE = new Images();
    }

    public static Images getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private RequestOptions getGlideDefault(Context context) {
        if (glideDefault == null) {
            Drawable d = AppCompatResources
                    .getDrawable(context, R.drawable.image_load_default);

            glideDefault = new RequestOptions()
                    .fallback(d)
                    .error(d)
                    .placeholder(d);
        }

        return glideDefault;
    }

    /**
     * Chooses the drawable in this order: a custom id, then the isXuesi avatar, then the default
     * head. The chosen id is written back into defaultUserImage.
     */
    public RequestOptions getGlideUserDefault(Context context) {
        if (glideUserDefault == null) {

            if (defaultUserImage == 0){
                if (isXuesi) {
                    defaultUserImage = R.drawable.xuesi_default_head;
                }else {
                    defaultUserImage = R.drawable.default_head;
                }
            }

            Drawable d = AppCompatResources.getDrawable(context, defaultUserImage);

            glideUserDefault = new RequestOptions()
                    .fallback(d)
                    .error(d)
                    .placeholder(d);
        }

        return glideUserDefault;
    }

    /**
     * 当为0时显示默认图标
     * @param object 图片
     * @param imageView 容器
     * @param resId 默认图标
     */
    public void displayOrDefaultResource(Object object, ImageView imageView, int resId
            , RequestListener<Bitmap> listener) {
        if (imageView == null) {
            return;
        }

        if (object == null) {
            object = "";
        }

        // A resId of 0 means there is no custom default, so the shared common options are used.
        if (resId == 0) {
            display(object, imageView);
            return;
        }

        Drawable d;
        // Builds fresh options on each call so the custom drawable never reaches the shared sets.
        // If the resource cannot be loaded, the plain display path runs instead.
        try {
            d = AppCompatResources.getDrawable(imageView.getContext(), resId);

            RequestOptions requestOptions = new RequestOptions()
                    .fallback(d)
                    .error(d)
                    .placeholder(d);

            displayImage(object, imageView, requestOptions, listener);
        } catch (Exception e) {
            display(object, imageView);
        }
    }

    public void displayOrDefaultResource(Object object, ImageView imageView, int resId) {
        displayOrDefaultResource(object, imageView, resId, null);
    }

    public void display(Object object, ImageView imageView) {
        displayImage(object, imageView, LOAD_COMMON, 0, null);
    }

    /**
     * A roundedPixels value of 0 or less loads without corners.
     */
    public void displayRound(Object object, ImageView imageView, int roundedPixels) {
        display(object, imageView, roundedPixels, null);
    }

    public void display(Object object, ImageView imageView, int loadType) {
        displayImage(object, imageView, loadType, 0, null);
    }

    public void display(Object o, ImageView imageView, int roundedPixels
            , RequestListener<Bitmap> listener) {
        displayImage(o, imageView, LOAD_COMMON, roundedPixels, listener);
    }


    /**
     * The only entry point for LOAD_HEADER, so the only path that uses the avatar placeholder set.
     */
    public void displayHeader(String url, ImageView imageView) {
        displayImage(url, imageView, LOAD_HEADER, 0, null);
    }

    /**
     * 尽量使用当前类提供的显示方法，方便图片缓存统一管理
     * @param object    加载对象
     * @param imageView 加载控件
     * @param loadType  加载类型LOAD_COMMON，LOAD_HEADER
     * @param roundedPixels 圆角
     */
    private void displayImage(Object object, ImageView imageView, int loadType, int roundedPixels
            , RequestListener<Bitmap> listener) {
        RequestOptions requestOptions;
        if (loadType == LOAD_HEADER) {
            requestOptions = getGlideUserDefault(imageView.getContext());
        } else {
            requestOptions = getGlideDefault(imageView.getContext());
        }

        // Only positive values add corners. For example, 12 rounds a copy to a 12-pixel radius,
        // while 0 reuses the shared instance untouched.
        if (roundedPixels > 0) {
            // 复制一份，避免圆角设置修改共享的默认配置
            requestOptions = requestOptions.clone()
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundedPixels)));
        }

        displayImage(object, imageView, requestOptions, listener);
    }

    private void displayImage(Object object, ImageView imageView, RequestOptions requestOptions
            , RequestListener<Bitmap> listener) {
        if (imageView == null) {
            return;
        }
        if (object == null) {
            object = "";
        }

        try {
            // 尝试使用Glide加载
            if (listener == null) {
                // Without a listener, the default Drawable builder is enough. The instanceof
                // checks send Integer, Drawable and byte[] models to the overload Glide provides
                // for that type, along with whatever options that overload adds.
                RequestManager requestManager = GlideApp.with(imageView);

                RequestBuilder requestBuilder;
                if (object instanceof Integer) {
                    requestBuilder = requestManager.load((Integer) object);
                } else if (object instanceof Drawable) {
                    requestBuilder = requestManager.load((Drawable) object);
                } else if (object instanceof byte[]) {
                    requestBuilder = requestManager.load((byte[]) object);
                } else {
                    requestBuilder = requestManager.load(object);
                }

                requestBuilder.apply(requestOptions)
                        .into(imageView);
            } else {
                // With a listener, the request is built through asBitmap so the
                // RequestListener<Bitmap> type fits.
                GlideRequests glideRequests = GlideApp.with(imageView);

                GlideRequest<Bitmap> requestBuilder;
                if (object instanceof Integer) {
                    requestBuilder = glideRequests.asBitmap().load((Integer) object);
                } else if (object instanceof Drawable) {
                    requestBuilder = glideRequests.asBitmap().load((Drawable) object);
                } else if (object instanceof byte[]) {
                    requestBuilder = glideRequests.asBitmap().load((byte[]) object);
                } else {
                    requestBuilder = glideRequests.asBitmap().load(object);
                }

                requestBuilder.apply(requestOptions)
                        .listener(listener)
                        .into(imageView);
            }
        } catch (Exception e) {
            // A failure while building or starting the request is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the disk-cache file stored for url with the bytes of imgPath, and does nothing
     * when Glide has no entry for the url. The memory-cache flag set afterwards stays on the
     * shared avatar options for the rest of the singleton's life, and it affects header loads
     * only.
     */
    public void setCacheFile(Context context, String url, String imgPath) {
        File file = getCacheFile(context, url);
        if (file == null) {
            return;
        }
        copyFile(imgPath, file.getAbsolutePath());

        // 磁盘缓存文件已变化，需跳过内存缓存
        glideUserDefault = getGlideUserDefault(context)
                .skipMemoryCache(true);
    }

    /**
     * 获取Glide的磁盘缓存文件
     * @param context 上下文
     * @param url 图片网络地址
     * @return 本地磁盘缓存对应的文件，如果该图片没有缓存过，可能返回null
     */
    public File getCacheFile(Context context, String url) {
        // 获取缓存文件，需要使用Glide内部的一些判断
        DataCacheKey key = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        // Hashes the key into the file name DiskLruCache uses. The lookup therefore only matches
        // when the key and signature are built exactly as they were when the entry was written.
        String safeKey = new SafeKeyGenerator().getSafeKey(key);
        try {
            // Opened on each call with app version 1, one value per entry and a limit of 100000000
            // bytes. The finally block below closes it so no handle stays open after the lookup.
            DiskLruCache diskLruCache
                    = DiskLruCache.open(
                    new File(context.getCacheDir(), "image_manager_disk_cache")
                    , 1, 1, 100000000);
            try {
                DiskLruCache.Value value = diskLruCache.get(safeKey);
                if (value != null) {
                    // Index 0 because the cache was opened with one value per entry. A miss or any
                    // exception ends in null.
                    return value.getFile(0);
                }
            } finally {
                try {
                    diskLruCache.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no cached file exists or when BitmapFactory cannot decode the file.
     */
    public Bitmap getCacheBitmap(Context context, String url) {
        File file = getCacheFile(context, url);
        if (file == null) {
            return null;
        }

        // 从文件中获取bitmap，仅针对磁盘缓存有效，内存缓存不可取
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * Crops the centred square and draws it as a circle. For example, a 200x100 input gives
     * diameter 100, source offset (50, 0) and a 100x100 result with radius 50. Any exception
     * returns the input bitmap unchanged.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        try {
            int diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap newBitmap = Bitmap.createBitmap(bitmap,
                    (bitmap.getWidth() - diameter) / 2,
                    (bitmap.getHeight() - diameter) / 2,
                    diameter, diameter);

            // ARGB_8888 keeps an alpha channel, so the area outside the circle stays transparent.
            Bitmap outBitmap = Bitmap.createBitmap(diameter, diameter,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(newBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            float radius = diameter / 2f;
            canvas.drawCircle(radius, radius, radius, paint);

            return outBitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    private static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole source into one buffer, creates missing parent directories and writes the
     * buffer out. For example, a newPath of /a/b/c.jpg creates /a/b/. Every exception is
     * swallowed, so callers cannot tell whether the copy happened.
     */
    private static void copyFile(String oldPath, String newPath) {
        try {
            byte[] buffer;
            try (FileInputStream fis = new FileInputStream(oldPath)) {
                buffer = new byte[fis.available()];
                fis.read(buffer);
            }

            String dirs = newPath.substring(0, newPath.lastIndexOf("/") + 1);
            new File(dirs).mkdirs();
            try (FileOutputStream fos = new FileOutputStream(newPath)) {
                fos.write(buffer);
            }
        } catch (Exception e) {
        }
    }
}
