/*
 * Shows a set of image URLs or file paths, one per page of a ViewPager, and lets the user save the
 * current one. The show overloads pack the images, a start position and the save flag into intent
 * extras. onCreate reads them back, clamps the position, wires the save button and the "n/total"
 * counter, and hands the array to GalleryAdapter. Each page loads its image with Glide into an
 * ImagePreviewView, swapping the loading and failed views as the load ends. Saving loads the
 * current image again as a bitmap and writes it as a JPEG into MediaStore's external images.
 */
package com.quaviza.osc.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velviria.R;
import com.velviria.databinding.ActivityImageGalleryBinding;

import java.io.OutputStream;

/**
 * Full-screen viewer of one or more images (URLs or files): swipe between them, zoom each one,
 * and save the current one to the phone's pictures when the caller allows it.
 */
public class ImageGalleryActivity extends AppCompatActivity {
    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SAVE = "save";

    private ActivityImageGalleryBinding binding;
    private String[] images;

    /**
     * Single image, starting on it, with saving allowed.
     */
    public static void show(Context context, String image) {
        show(context, new String[]{image}, 0, true);
    }

    public static void show(Context context, String image, boolean needSaveLocal) {
        show(context, new String[]{image}, 0, needSaveLocal);
    }

    public static void show(Context context, String[] images, int position) {
        show(context, images, position, true);
    }

    public static void show(Context context, String[] images, int position, boolean needSaveLocal) {
        // A null or empty array starts nothing, so onCreate's own empty check only matters when
        // the screen is launched some other way.
        if (images == null || images.length == 0) return;
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_SAVE, needSaveLocal);
        // Starting an activity from a non-activity context such as the application needs a new
        // task; from an activity the viewer joins the caller's task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayExtra(KEY_IMAGES);
        if (images == null || images.length == 0) {
            finish();
            return;
        }
        // Keeps the start page inside 0..length-1: with 3 images, position 5 gives min(2, 5) = 2,
        // and position -1 gives max(0, -1) = 0.
        int position = Math.max(0, Math.min(images.length - 1, getIntent().getIntExtra(KEY_POSITION, 0)));
        binding = ActivityImageGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The save button stays visible when the extra is missing.
        binding.ivSave.setVisibility(getIntent().getBooleanExtra(KEY_SAVE, true) ? View.VISIBLE : View.GONE);
        binding.ivSave.setOnClickListener(v -> saveCurrent());
        binding.vpImage.setAdapter(new GalleryAdapter());
        binding.vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        // Moving to the page the pager is already on fires no onPageSelected, as with position 0,
        // so the counter is set directly next.
        binding.vpImage.setCurrentItem(position, false);
        updateIndex(position);
    }

    private void updateIndex(int position) {
        // The second of 3 images shows "2/3"; a single image hides the counter.
        binding.tvIndex.setText((position + 1) + "/" + images.length);
        binding.tvIndex.setVisibility(images.length > 1 ? View.VISIBLE : View.GONE);
    }

    private void saveCurrent() {
        // Adapter positions equal array indexes, so the pager's current item picks the image to
        // save.
        String url = images[binding.vpImage.getCurrentItem()];
        // This is a bitmap load separate from the page's drawable load, so saving does not depend
        // on the page having finished showing its image.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ContentValues values = new ContentValues();
                // The millisecond timestamp gives each save its own file name.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // A null uri skips the write and leaves ok false, so the failure toast is shown.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                boolean ok = false;
                if (uri != null) {
                    try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                        // ok is true only when the stream opened and JPEG compression at quality
                        // 95 succeeded; an exception while opening or writing leaves it false.
                        ok = out != null && resource.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    } catch (Exception ignored) {
                    }
                }
                Toast.makeText(ImageGalleryActivity.this, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(ImageGalleryActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds each page when the pager asks for it; position is the index into images.
     */
    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // only by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.lay_gallery_page_item_contener, container, false);
            page.setTag(position);
            ImagePreviewView preview = page.findViewById(R.id.iv_preview);
            final View loading = page.findViewById(R.id.loading);
            final View failed = page.findViewById(R.id.iv_default);
            if (preview != null) {
                // A tap on the image closes the viewer.
                preview.setOnClickListener(v -> finish());
                Glide.with(ImageGalleryActivity.this).load(images[position]).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (loading != null) loading.setVisibility(View.GONE);
                        if (failed != null) failed.setVisibility(View.GONE);
                        preview.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide releases this load, the placeholder replaces the released
                        // drawable so the view stops showing it.
                        preview.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (loading != null) loading.setVisibility(View.GONE);
                        if (failed != null) failed.setVisibility(View.VISIBLE);
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the page view instantiateItem added to the container.
            container.removeView((View) object);
        }
    }
}
