/*
 * Binds search-result paid courses into rows with a rounded cover, a keyword-highlighted name, a
 * kind label, an issue count, a whole-number price and a membership badge. The text is set through
 * the holder's setText. The highlight keyword comes from setKeyword.
 */
package com.quaviza.activity.home_search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Locale;

public class VipCourseAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {
    private String keyword;
    /**
     * Only stores the value, so rows already shown are not refreshed.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    Context context;

    public VipCourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_wei_hot_type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu entity, int position) {
        bindHotData(holder, entity);
    }

    private void bindHotData(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu base) {
        ImageView ivVipType = (ImageView) holder.obtainView(R.id.ivVipType);
        RoundedImageView category_pic = (RoundedImageView) holder.obtainView(R.id.category_pic);
        Images.getInstance().display(base.videothumb, category_pic);
        holder.setText(R.id.tv_name, SpannableUtils.keywordsHighlight(base.catname, keyword));
        holder.setText(R.id.tv_kind_name, base.kind_name);
        // is_finish 1 shows the total as "N issues in all"; any other value shows "N issues
        // updated so far".
        if (base.is_finish == 1) {
            holder.setText(R.id.tv_update_num, String.format("共%s期", base.num));
        } else {
            holder.setText(R.id.tv_update_num, String.format("已更新%s期", base.num));
        }
        // The cast truncates, so a price of 19.9 shows as "¥ 19".
        holder.setText(R.id.tv_price, String.format(Locale.CHINA, "¥ %d", (int) base.price));
        // Values other than 3, 1 and 0 leave the badge as the previous binding set it.
        switch (base.vip_type) {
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
