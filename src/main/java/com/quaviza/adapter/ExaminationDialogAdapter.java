/*
 * Fills a two-column grid of school projects that supports single selection. Disabled projects are
 * shown in a dimmer color with a smaller second line, and they cannot be selected. Divider
 * visibility is derived from the position, so the last column has no right divider.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.entity.SchoolProjectEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import java.util.ArrayList;

public class ExaminationDialogAdapter extends MyBaseAdapter<SchoolProjectEntity> implements SelectAdapter {
    /**
     * -1 means nothing is selected.
     */
    private int select = -1;
    private int textEnableColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    private int textDisableColor = BaseApplication.getThemeColor(R.color.skin_text_color_2);
    private final int selectBackground = BaseApplication.getThemeColor(R.color.skin_background_select);

    public ExaminationDialogAdapter(Context context, ArrayList<SchoolProjectEntity> mData) {
        super(context, mData);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    protected void bindView(View convertView, SchoolProjectEntity item, int position) {
        View root_view = ViewHolder.get(convertView, R.id.root_view);
        View is_select = ViewHolder.get(convertView, R.id.is_select);
        TextView title = (TextView) ViewHolder.get(convertView, R.id.title);
        View right_divide = ViewHolder.get(convertView, R.id.right_divide);
        View bottom_divide = ViewHolder.get(convertView, R.id.bottom_divide);

        if (item.getIs_enable() == 1) {
            title.setTextColor(textEnableColor);
            title.setText(item.getTitle());
        } else {
            title.setTextColor(textDisableColor);
            // For a title "AB", the text is "AB", a newline, and a six-character suffix, nine
            // characters in all. The span from index 3 to 9 covers only the suffix and sets it to
            // 14dp.
            String text = String.format("%s\n(即将开放)", item.getTitle());
            title.setText(SpannableUtils.setTextSize(text, item.getTitle().length() + 1, text.length(), DensityUtil.dip2px(context, 14)));
        }

        // 最后一列不显示右侧分割线
        if ((position + 1) % 2 == 0) {
            right_divide.setVisibility(View.GONE);
        } else {
            right_divide.setVisibility(View.VISIBLE);
        }

        // With 5 items, 5 - 5%2 = 4, so only position 4 loses its bottom divider. With 6 items the
        // threshold is 6, so no cell loses it.
        if (position >= getCount() - getCount() % 2) {
            bottom_divide.setVisibility(View.GONE);
        } else {
            bottom_divide.setVisibility(View.VISIBLE);
        }

        if (position == select) {
            root_view.setBackgroundColor(selectBackground);
            is_select.setVisibility(View.VISIBLE);
        } else {
            // Transparent clears the selection highlight.
            root_view.setBackgroundColor(Color.TRANSPARENT);
            is_select.setVisibility(View.GONE);
        }
    }

    /**
     * 选择
     *
     * @param position
     */
    public void setSelectPosition(int position) {
        // An enabled item becomes selected and the grid is refreshed. A disabled item leaves the
        // selection unchanged. When getItem returns null, the position is stored without a
        // refresh.
        SchoolProjectEntity item = getItem(position);
        if (item != null) {
            if (item.getIs_enable() == 1) {
                select = position;
                notifyDataSetChanged();
            }
        } else {
            select = position;
        }

    }

    public int getSelectPosition() {
        return select;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_examination_dialog;
    }
}
