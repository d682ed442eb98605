/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent, opening on the
 * requested position.
 */
package com.quaviza.activity;

import android.os.Bundle;

import com.quaviza.widget.touchgallery.GalleryWidget.GalleryViewPager;
import com.quaviza.widget.touchgallery.GalleryWidget.UrlPagerAdapter;
import com.velviria.R;

import java.util.ArrayList;

public class PicBrowseGalleryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_browse_galleryl_activity);

        ArrayList<String> pic_urls = getIntent().getStringArrayListExtra("pic_urls");
        int index = getIntent().getIntExtra("index", 0);
        // With no list, an empty list or an index of -1, the adapter is never set and the screen
        // stays blank; a missing index defaults to 0.
        if (pic_urls != null && pic_urls.size() > 0 && index != -1) {
            UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, pic_urls);
            GalleryViewPager mViewPager = (GalleryViewPager) findViewById(R.id.viewer);
            // Keeps up to three pages on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(index, true);
        }
    }
}
