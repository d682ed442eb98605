/*
 * Builds an image URI by putting a scheme prefix, chosen from an enum, in front of a path. It then
 * hands the URI to the Universal Image Loader singleton's displayImage. The four overloads mirror
 * the library's variants with and without display options and a loading listener.
 */
package com.quaviza.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {
    /**
     * A private constructor keeps the class static-only.
     */
    private ImageLoaderUtils() {
    }

    public enum FilePrefix {
        /**
         * An empty prefix means the caller must pass a full http or https URL.
         */
        HTTP() {
            @Override
            public String getPathPrefix() {
                return "";
            }
        }
        // http://...
        , FILE() {
            @Override
            public String getPathPrefix() {
                return "file:///";
            }
        }
        // file:///mnt/sdcard/image.png
        , CONTENT() {
            @Override
            public String getPathPrefix() {
                return "content://";
            }
        }
        // content://media/external/audio/albumart/13
        , ASSETS() {
            @Override
            public String getPathPrefix() {
                return "assets://";
            }
        }
        // assets://image.png
        , DRAWABLE() {
            @Override
            public String getPathPrefix() {
                // Here the uri is a resource id written as a string, such as "10086".
                return "drawable://";
            }
        };
        // drawable://10086
        public abstract String getPathPrefix();
    }

    /**
     * The ImageLoader singleton must be initialized with a configuration before any of these
     * calls.
     */
    public static void displayImage(FilePrefix filePrefix, String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(filePrefix.getPathPrefix() + uri, imageView);
    }

    public static void displayImage(FilePrefix filePrefix, String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(filePrefix.getPathPrefix() + uri, imageView, options);
    }

    public static void displayImage(FilePrefix filePrefix, String uri, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(filePrefix.getPathPrefix() + uri, imageView, listener);
    }

    public static void displayImage(FilePrefix filePrefix, String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(filePrefix.getPathPrefix() + uri, imageView, options, listener);
    }

}
