/*
 * Binds SearchProgramMenu entries into item_program_menu views with a center-cropped cover loaded
 * through Images, the name, and labeled chapter count, subscriber count and update time.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.entity.SearchProgramMenu;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class SearchProgramMenuAdapter extends MyBaseAdapter<SearchProgramMenu> {

    public SearchProgramMenuAdapter(Context context, ArrayList<SearchProgramMenu> mData) {
        super(context, mData);
    }

    @Override
    protected void bindView(View view, SearchProgramMenu item, int position) {

        // image and title resolve through the imported cn.smssdk.R; the other ids and the layout
        // use com.velviria.R explicitly.
        ImageView image = ViewHolder.get(view, R.id.image);

        TextView title = ViewHolder.get(view, R.id.title);
        TextView chapter = ViewHolder.get(view, com.velviria.R.id.chapter);
        TextView subscribe = ViewHolder.get(view, com.velviria.R.id.subscribe);
        TextView updatetime = ViewHolder.get(view, com.velviria.R.id.updatetime);

        // Center-crop fills the view by cropping the cover around its middle.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Images.getInstance().display(item.lmpic, image);
        title.setText(item.catname);
        // Values are appended as-is after fixed labels, so a null value prints as "null", for
        // example 章节:null.
        chapter.setText("章节:" + item.num);
        subscribe.setText("已订阅:" + item.guanzhu);
        updatetime.setText("更新时间:" + item.updatetime);
    }

    @Override
    protected int getLayoutId() {
        return com.velviria.R.layout.item_program_menu;
    }


}
