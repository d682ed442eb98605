/*
 * Shows the picture urls passed in the launch intent in a ViewPager, one ImageView per page,
 * opening at the requested index and keeping an "n/total" label in step with the selected page.
 * launch packs the urls and the start index into the intent; onCreate reads them back, falls back
 * to an empty array, and wires up the adapter, the page listener and the save button. Each page
 * view is tagged with its position. saveCurrent uses that tag to find the current page's view and
 * writes its bitmap to the public Pictures directory.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.utils.BitmapUtils;
import com.velviria.databinding.ImageDetailPager2Binding;
import com.evbedor.lib.utils.Images;

import java.io.File;

/**
 * Full-screen pictures to swipe through (a post's or a chat's pictures), opened at the tapped one,
 * with an "n/total" indicator; tapping a picture closes the screen and the save button stores the
 * shown picture in the gallery.
 */
public class ImagePagerActivity extends BaseActivity {
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";

    private ImageDetailPager2Binding binding;
    private String[] urls;

    /**
     * The urls and the position travel as intent extras under the two keys above. onCreate ignores
     * a position outside the array, and the pager then stays at page 0.
     */
    public static void launch(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageDetailPager2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // A missing extra becomes an empty array, so getCount, the indicator and the index check
        // can all use urls.length without null checks.
        if (urls == null) urls = new String[0];
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        binding.pager.setAdapter(new ImageAdapter());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Only a valid index moves the pager. For example, index 5 with 3 urls leaves it on page
        // 0.
        if (index >= 0 && index < urls.length) {
            binding.pager.setCurrentItem(index);
        }
        // Sets the label for whichever page is current after the index check, so an ignored index
        // still gets a label.
        showIndicator(binding.pager.getCurrentItem());
        binding.ivSave.setOnClickListener(v -> saveCurrent());
    }

    private void showIndicator(int position) {
        // position is zero-based, so the third of five pictures shows "3/5".
        binding.indicator.setText((position + 1) + "/" + urls.length);
        // With zero or one picture the label is hidden, because there is nothing to count through.
        binding.indicator.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
    }

    private void saveCurrent() {
        // This works because instantiateItem tags each ImageView with its boxed Integer position,
        // and the boxed current item is equal to that tag. A page the pager has not created gives
        // null.
        View page = binding.pager.findViewWithTag(binding.pager.getCurrentItem());
        Drawable drawable = page instanceof ImageView ? ((ImageView) page).getDrawable() : null;
        // instanceof is false for null, so this one check covers a missing page, an ImageView with
        // no drawable, and any drawable that is not a BitmapDrawable.
        if (!(drawable instanceof BitmapDrawable)) {
            showToast("图片还未加载完成");
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) dir.mkdirs();
        // The file name comes from the current time in milliseconds, for example IMG_<millis>.jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (BitmapUtils.saveToPath(bitmap, file.getAbsolutePath())) {
            // The media scan makes the gallery list the new file. The null arguments leave the
            // MIME type to the scanner and ask for no callback.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            showToast("图片已保存到相册");
        } else {
            showToast("保存失败");
        }
    }

    /**
     * Gives one page per url, and each page object is the ImageView itself. isViewFromObject can
     * therefore compare identities, and destroyItem can cast the object back to a View.
     */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // saveCurrent looks up the current page's view through this tag.
            imageView.setTag(position);
            // Tapping a picture closes the screen.
            imageView.setOnClickListener(v -> finish());
            Images.getInstance().display(urls[position], imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view created in instantiateItem, so pages that scroll out of the pager's
            // range do not pile up in the container.
            container.removeView((View) object);
        }
    }
}
