/*
 * Shows each image URL in the list in the item_weibo_pic layout, loading it into iv_pic through
 * Images.display.
 */
package com.quaviza.adapter;

import android.widget.ImageView;

import com.velviria.R;
import com.evbedor.lib.utils.Images;

/**
 * 图片条目的适配器
 */

public class WeiboPicAdapter extends QuickArrayAdapter<String> {
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_pic;
    }

    @Override
    public void onBindDataHolder(ViewHolder viewHolder, String s, int position) {
        ImageView iv_pic = (ImageView) viewHolder.getView(R.id.iv_pic);
        Images.getInstance().display(s, iv_pic);
    }
}
