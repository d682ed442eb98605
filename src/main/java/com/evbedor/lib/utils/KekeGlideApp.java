/*
 * Configures Glide for the app: it sets RGB_565 as the preferred decode format for all requests
 * and registers two extra File handlers. These are a model loader from File to File and a decoder
 * from File to Drawable, both appended after Glide's built-in components.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class KekeGlideApp extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, halving bitmap memory
        // but dropping alpha. Because this is only a preference, Glide can still choose ARGB_8888,
        // for example for images with transparency.
        builder.setDefaultRequestOptions(
                RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(File.class, File.class,
                new ModelLoaderFactory<File, File>() {
                    @Override
                    public ModelLoader<File, File> build(
                            MultiModelLoaderFactory multiFactory) {
                        return new FileModelLoader();
                    }
                    // Nothing to release, since the factory holds no state.
                    @Override public void teardown() {}
                }).append(File.class, Drawable.class, new FileDecoder(context));
    }
}
