/*
 * Lists program regions, each row holding a title, an icon and a grid of that region's sub-menus.
 * Outer rows are disabled, so taps go to the grid, whose item listener is this adapter. Each bind
 * stores the region as the grid's tag, and onItemClick reads it back to find the tapped sub-menu
 * and open its secondary program screen.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.entity.Cmenu;
import com.quaviza.entity.ProgramNavigation;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProgramNavigationAdapter extends MyBaseAdapter<ProgramNavigation> implements AdapterView.OnItemClickListener {

    private final ImageLoader imageLoader;

    public ProgramNavigationAdapter(Context context, ArrayList<ProgramNavigation> list) {
        super(context, list);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_program_navigation;
    }

    //显示gridview的值
    @Override
    protected void bindView(View convertView, ProgramNavigation entity, int position) {

        ImageView ivCatic = ViewHolder.get(convertView, R.id.iv_catIc);
        TextView tvCattitle = ViewHolder.get(convertView, R.id.tv_catTitle);
        GridView gvContent = ViewHolder.get(convertView, R.id.gv_content);
        View bottomLine = ViewHolder.get(convertView, R.id.bottom_divider);

        // Only the final row shows the bottom divider: with 5 regions, position 4 shows it and
        // positions 0 to 3 hide it. The else branch clears it on recycled rows.
        if (position == mData.size() - 1) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
        //区域标题
        tvCattitle.setText(entity.catName);
        //加载区域logo
        imageLoader.displayImage(entity.catPic, ivCatic);

        // The grid adapter and listener are created once per row view, and later binds give the
        // existing grid adapter the new region's cmenu list. The tag is set on every bind so the
        // shared listener reads the current region.
        ListAdapter adapter = gvContent.getAdapter();
        gvContent.setTag(entity);
        if (adapter == null) {
            //子区域的grid列表

            gvContent.setAdapter(new ProgramGridAdapter(context, entity.cmenu));
            gvContent.setOnItemClickListener(this);
        } else if (adapter instanceof ProgramGridAdapter) {
            ((ProgramGridAdapter) adapter).setDataNotify(entity.cmenu);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ProgramNavigation navigation = (ProgramNavigation) parent.getTag();
            // The grid position indexes straight into the region's cmenu list, and the launch
            // receives its catname and catid.
            Cmenu cmenu = navigation.cmenu.get(position);
            ProgramSecondaryActivity.launch(context, cmenu.catname, cmenu.catid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
