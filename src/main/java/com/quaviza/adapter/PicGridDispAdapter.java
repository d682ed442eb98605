/*
 * Shows a grid of image URLs as thumbnails and, because the adapter registers itself as its own
 * item-click listener, opens a pager over all the images starting at the tapped one.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.quaviza.activity.ImagePagerActivity;
import com.quaviza.utils.FileUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class PicGridDispAdapter extends BaseArrayRecyclerAdapter<String> implements BaseRecyclerAdapter.OnItemClickListener {

    public PicGridDispAdapter() {
        this.setOnItemClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, String value, int position) {
        ImageView imageView = (ImageView) holder.obtainView(R.id.iv_pic);
        // Thumbnails load the small variant that FileUtils.getNetSmallImage derives from the
        // stored URL.
        String imageUrl=FileUtils.getNetSmallImage(value);
        Images.getInstance().display(imageUrl, imageView);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_pic;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        int size = getData().size();
        // The whole list goes to the pager so it can swipe beyond the tapped image.
        String[] url=getData().toArray(new String[size]);
        ImagePagerActivity.launch(view.getContext(),url,position);
    }
}
