/*
 * Shows a post's image URLs in a recycler list and, as its own item click listener, opens a full
 * image pager on tap.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.quaviza.activity.ImagePagerActivity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

/**
 * 图片条目的适配器
 */

public class WeiboPicRecyclerAdapter extends BaseArrayRecyclerAdapter<String> implements BaseRecyclerAdapter.OnItemClickListener {
    public WeiboPicRecyclerAdapter() {
        setOnItemClickListener(this);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_pic;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        ImageView iv_pic = (ImageView) holder.obtainView(R.id.iv_pic);
        Images.getInstance().display(s, iv_pic);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // Copies all URLs into an array so the pager receives the whole set and starts at the
        // tapped position.
        String[] array = (String[]) getData().toArray(new String[getData().size()]);

        ImagePagerActivity.launch(view.getContext(), array, position);
    }
}
