/*
 * A Glide decoder that turns a File into a Drawable with Drawable.createFromPath, ignoring the
 * requested width and height. handles accepts every file, so this decoder claims all File sources
 * it is registered for. The wrapped resource reports a bitmap's byte size for BitmapDrawable and 1
 * otherwise. Its recycle does nothing.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements ResourceDecoder<File, Drawable> {
    private final Context context;

    public FileDecoder(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(File source, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource<Drawable> decode(
            File source,
            int width,
            int height,
            Options options
    ) {
        Drawable decoded = Drawable.createFromPath(source.getAbsolutePath());
        if (decoded == null) {
            // Retry decoding once before giving up
            decoded = Drawable.createFromPath(source.getAbsolutePath());
            if (decoded == null) {
                // Returning null tells Glide this decoder could not produce a resource.
                return null;
            }
        }
        final Drawable drawable = decoded;
        return new DrawableResource<Drawable>(drawable) {

            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                // Glide's memory cache uses this size for accounting. Non-bitmap drawables count
                // as 1 byte.
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    return Util.getBitmapByteSize(bitmapDrawable.getBitmap());
                }

                return 1;
            }

            @Override
            public void recycle() {
            }
        };
    }
}
