/*
 * Shows article sentences with their English and Chinese text parsed as HTML, highlighting at most
 * one selected row by its position.
 */
package com.quaviza.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.utils.StringUtils;
import com.velviria.R;

public class SentenceAdapter extends BaseArrayRecyclerAdapter<ArticleSentenceEntity> {
    /**
     * -1 means no row is highlighted, since no bound position is negative.
     */
    private int selectedPos = -1;

    /**
     * Returns true only when the selection changed; any change rebinds all rows, so the old row
     * loses its highlight and the new one gains it.
     */
    public boolean setSelected(int pos) {
        if (selectedPos != pos) {
            selectedPos = pos;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onBindHolder(ViewHolder holder, ArticleSentenceEntity entity, int position) {
        if (entity == null) return;
        View item = holder.obtainView(R.id.item);
        TextView tvEnglish = (TextView) holder.obtainView(R.id.tv_english);
        TextView tvChinese = (TextView) holder.obtainView(R.id.tv_chinese);
        // Transparent clears a highlight left on a recycled row.
        item.setBackgroundColor(selectedPos == position ? color_selected : Color.TRANSPARENT);
        tvEnglish.setText(StringUtils.getHtmlText(entity.getEn()));
        tvChinese.setText(StringUtils.getHtmlText(entity.getCn()));
    }

    private final static int color_selected = 0xffffddad;

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence;
    }
}
