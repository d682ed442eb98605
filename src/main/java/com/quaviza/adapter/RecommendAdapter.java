/*
 * Binds Cmenu items into the same item_ll_scroll rows used for horizontal scrolling, showing each
 * item's lmpic image and catname. It fetches the ImageLoader singleton once in the constructor and
 * keeps it in a field for every bind.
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

public class RecommendAdapter extends MyBaseAdapter<Cmenu> {

    private final ImageLoader imageLoader;

    public RecommendAdapter(Context context, ArrayList<Cmenu> list) {
        super(context, list);
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ll_scroll;
    }

    @Override
    protected void bindView(View convertView, Cmenu cmenu, int position) {
        // Views come from the recycled row, so each bind replaces the previous item's image and
        // name.
        ImageView pro_pic = ViewHolder.get(convertView, R.id.pro_pic);
        TextView pro_name = ViewHolder.get(convertView, R.id.pro_name);
        //加载图片
        imageLoader.displayImage(cmenu.lmpic, pro_pic);
        pro_name.setText(cmenu.catname);
    }
}
