/*
 * Fills each row of a horizontally scrolled list from a Cmenu: the base adapter inflates
 * item_ll_scroll and calls bindView for each position, which loads the item's lmpic image and
 * shows its catname underneath.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.Cmenu;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 横向滑动的view
 *
 */
public class HorizontalListAdapter extends MyBaseAdapter<Cmenu> {


    public HorizontalListAdapter(Context context, ArrayList<Cmenu> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ll_scroll;
    }

    @Override
    protected void bindView(View convertView, Cmenu entity, int position) {
        // Both views come from the recycled row, so each bind overwrites the image and text left
        // by an earlier item.
        ImageView pro_pic = ViewHolder.get(convertView, R.id.pro_pic);
        TextView pro_name = ViewHolder.get(convertView, R.id.pro_name);
        //加载图片
        ImageLoader.getInstance().displayImage(entity.lmpic, pro_pic);
        pro_name.setText(entity.catname);
    }
}
