/*
 * Binds course menus found by search into rows with a cover image, a keyword-highlighted category
 * name, and chapter, subscription and update-time lines, plus a membership badge. The highlight
 * keyword is stored by setKeyword and read at bind time.
 */
package com.quaviza.activity.home_search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class FreeCourseAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public FreeCourseAdapter() {
        super(2);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_free_course;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu entity, int position) {
        bindMenuView(holder, entity);
    }

    private void bindMenuView(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu program_menu) {
        ImageView menu_image = (ImageView) holder.obtainView(R.id.menu_image);
        ImageView ivVipType = (ImageView) holder.obtainView(R.id.ivVipType);
        TextView menu_title = (TextView) holder.obtainView(R.id.menu_title);
        TextView menu_desc = (TextView) holder.obtainView(R.id.menu_desc);
        TextView menu_num = (TextView) holder.obtainView(R.id.menu_num);
        TextView menu_update_time = (TextView) holder.obtainView(R.id.menu_update_time);
        // Made visible on every bind, so a recycled row never keeps a hidden count.
        menu_num.setVisibility(View.VISIBLE);
        Images.getInstance().display(program_menu.lmpic, menu_image);
        // The highlight is matched against catname, not against a separate title field.
        menu_title.setText(SpannableUtils.keywordsHighlight(program_menu.catname, keyword));
        // %s accepts any field type; a null num prints as "null" after the "chapters" label.
        menu_desc.setText(String.format("章节：%s", program_menu.num));
        menu_num.setText(String.format("订阅：%s", program_menu.guanzhu));
        menu_update_time.setText(String.format("更新时间：%s", program_menu.updatetime));
        // Only 3, 1 and 0 are handled; any other vip_type keeps the badge state the recycled row
        // already had.
        switch (program_menu.vip_type) {
            case 3:
                ivVipType.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.ic_badge_baijin2);
                break;
            case 1:
                ivVipType.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.ic_badge_vip2);
                break;
            case 0://非会员
                ivVipType.setVisibility(View.GONE);
                break;
        }
    }
}
