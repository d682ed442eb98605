/*
 * Fills a three-column grid of school projects, dimming disabled ones and adding a smaller second
 * line to their titles. Right and bottom dividers are hidden according to each cell's column and
 * row.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.entity.SchoolProjectEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import java.util.ArrayList;

public class ExaminationPopupAdapter extends MyBaseAdapter<SchoolProjectEntity> {
    private int textEnableColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    private int textDisableColor = BaseApplication.getThemeColor(R.color.skin_text_color_2);

    public ExaminationPopupAdapter(Context context, ArrayList<SchoolProjectEntity> mData) {
        super(context, mData);
    }

    @Override
    protected void bindView(View convertView, SchoolProjectEntity item, int position) {
        TextView title = (TextView) ViewHolder.get(convertView, R.id.title);
        View right_divide = ViewHolder.get(convertView, R.id.right_divide);
        View bottom_divide = ViewHolder.get(convertView, R.id.bottom_divide);

        if (item.getIs_enable() == 1) {
            title.setTextColor(textEnableColor);
            title.setText(item.getTitle());
        } else {
            title.setTextColor(textDisableColor);
            String text = String.format("%s\n(即将开放)", item.getTitle());
            title.setText(SpannableUtils.setTextSize(text, item.getTitle().length() + 1, text.length(), DensityUtil.dip2px(context, 14)));
        }

        // 最后一列不显示右侧分割线
        if ((position + 1) % 3 == 0) {
            right_divide.setVisibility(View.GONE);
        } else {
            right_divide.setVisibility(View.VISIBLE);
        }

        // With 7 items, 7 - 7%3 = 6, so only position 6 hides its bottom divider. With 6 items the
        // threshold is 6, so every cell keeps its divider.
        if (position >= getCount() - getCount() % 3) {
            bottom_divide.setVisibility(View.GONE);
        } else {
            bottom_divide.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_examination_popup;
    }
}
