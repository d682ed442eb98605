/*
 * Binds dictation review rows, each showing its position out of the total, the English sentence
 * with the filled word underlined, and the Chinese text, and highlights one selected row.
 * setSelect stores the new index and sends payload refreshes to the old and new rows.
 * onBindViewHolder answers such single-payload refreshes by repainting only the background,
 * leaving the text as it is.
 */
package com.quaviza.activity.review.video.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import java.util.List;
import java.util.Locale;

public class DictationReviewAdapter extends BaseArrayRecyclerAdapter<SentenceInfoEntity> implements ISelect {
    /**
     * -1 means no row is highlighted; any negative value is skipped when setSelect sends
     * notifications.
     */
    private int currentSelect = -1;
    private int backgroundColor, lineWidth, lineColor;

    public DictationReviewAdapter() {
        updateColor();
    }

    /**
     * Theme colors and the 2dp underline width are read only here, at construction, and are not
     * re-read later.
     */
    private void updateColor() {
        backgroundColor = BaseApplication.getThemeColor(R.color.skin_background_select);
        lineWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 2);
        lineColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List payloads) {
        // Exactly one payload marks a selection change from setSelect; any other count, including
        // none, falls through to a full bind.
        if (payloads.size() == 1) {
            View rootLayout = holder.obtainView(R.id.root_layout);
            if (position == currentSelect) {
                rootLayout.setBackgroundColor(backgroundColor);
            } else {
                rootLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SentenceInfoEntity sentenceInfoEntity, int pos) {
        TextView tvPosition = holder.obtainView(R.id.tv_position);
        TextView en = holder.obtainView(R.id.en);
        TextView cn = holder.obtainView(R.id.cn);
        // Shows a 1-based position over the item count, e.g. the third of ten rows reads 3/10.
        tvPosition.setText(String.format(Locale.getDefault(), "%d/%d", pos + 1, getItemCount()));
        en.setText(SpannableUtils.setTextForegroundUnderline(sentenceInfoEntity.getEn(), sentenceInfoEntity.fillingWord, lineWidth, lineColor));
        cn.setText(sentenceInfoEntity.getCn());
        View rootLayout = holder.obtainView(R.id.root_layout);
        if (pos == currentSelect) {
            rootLayout.setBackgroundColor(backgroundColor);
        } else {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    @Override
    public int getSelect() {
        return currentSelect;
    }

    @Override
    public void setSelect(int select) {
        // Both the previous and the new row are refreshed so the old highlight clears; selecting
        // -1 only clears the old one.
        int tempSelect = this.currentSelect;
        this.currentSelect = select;
        if (tempSelect >= 0) {
            notifyItemChanged(tempSelect, "d");
        }
        if (currentSelect >= 0) {
            notifyItemChanged(currentSelect, "d");
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_dictation_review;
    }
}
