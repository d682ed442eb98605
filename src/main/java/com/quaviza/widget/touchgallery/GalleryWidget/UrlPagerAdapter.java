/*
 * Makes one ViewPager page per URL. Each page is a new full-size ImageView that is put in the
 * container, given a PhotoViewAttacher and filled by Glide. The page view also serves as the page
 * key, so destroyItem and isViewFromObject work directly on the view.
 */
package com.quaviza.widget.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evbedor.anchor.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * Pages of a {@link GalleryViewPager}: one zoomable picture per URL, loaded from the network.
 */
public class UrlPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;

    public UrlPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never reached with it.
        return urls == null ? 0 : urls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // PagerAdapter leaves adding the page view to this method; the returned object is only the
        // key.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        Glide.with(context).load(urls.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // Returning false in both callbacks lets Glide carry on with its normal handling
                // of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                           @NonNull DataSource dataSource, boolean isFirstResource) {
                // Posting runs the attacher's update on a later pass of the view's message loop,
                // after this callback has returned and Glide has finished with the target.
                imageView.post(attacher::update);
                return false;
            }
        }).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
