/*
 * Shows a list of program menus, one item_program_menu row each, with a cover image, name, chapter
 * count, subscriber count, update time and a listen marker. The ImageLoader singleton is fetched
 * once in the constructor and reused for every bind.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.ProgramMenu;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

//子莱单列表
public class ProgramMenuAdapter extends MyBaseAdapter<ProgramMenu> {

    private final ImageLoader imageLoader;

    public ProgramMenuAdapter(Context context, ArrayList<ProgramMenu> list) {
        super(context, list);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_program_menu;
    }

    @Override
    protected void bindView(View convertView, ProgramMenu menu, int position) {

        ImageView piclink = ViewHolder.get(convertView, R.id.image);
        TextView catname = ViewHolder.get(convertView, R.id.title);
        TextView pnum = ViewHolder.get(convertView, R.id.chapter);
        TextView guanzhu = ViewHolder.get(convertView, R.id.subscribe);
        TextView updatetime = ViewHolder.get(convertView, R.id.updatetime);
        View isListen = ViewHolder.get(convertView, R.id.is_listen);

        // Center-crop is set on every bind so the cover fills the view whatever its aspect ratio.
        piclink.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //加载图片
        imageLoader.displayImage(menu.lmpic, piclink);
        catname.setText(menu.catname);
        pnum.setText("章节:" + menu.num);
        guanzhu.setText("订阅:" + menu.guanzhu);
        updatetime.setText("更新时间:" + menu.updatetime);
        // Only the exact string "1" shows the listen marker, and null or any other value hides it.
        // The GONE branch clears a marker that a recycled row kept from an earlier item.
        if ("1".equals(menu.ting)) {
            isListen.setVisibility(View.VISIBLE);
        } else {
            isListen.setVisibility(View.GONE);
        }
    }
}
