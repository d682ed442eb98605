/*
 * Binds a list of sentences in which rows up to the current position are revealed and later rows
 * are masked. Revealed rows show the English text, with the Chinese in blue. Masked rows hide the
 * English and show a nested MaskAdapter sized by the sentence's measured width relative to the
 * available width, with the Chinese in the secondary colour. Only the current row shows its bottom
 * view.
 */
package com.quaviza.activity.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.sudoku.adapter.MaskAdapter;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

public class ArticleSentencePreviewItemAdapter extends BaseArrayRecyclerAdapter<SentenceInfoEntity> {

    private final float textWidth;
    private final int color2;
    private final int colorBlue;
    private final int currentPosition;

    public ArticleSentencePreviewItemAdapter(int currentPosition, int textWidth) {
        this.currentPosition = currentPosition;
        // Stored as a float so the scale division in onBindHolder is not integer division.
        this.textWidth = textWidth;
        color2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SentenceInfoEntity content, int position) {
        TextView contentEn = (TextView) holder.obtainView(R.id.content_en);
        RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.recycler_view);
        TextView contentCn = (TextView) holder.obtainView(R.id.content_cn);
        View bottom = holder.obtainView(cn.smssdk.R.id.bottom);
        contentCn.setText(content.cn);
        if (position <= currentPosition) {
            contentEn.setText(content.en);
            contentEn.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            contentCn.setTextColor(colorBlue);
        } else {
            contentEn.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Ratio of the sentence's measured width to the available width. For example, 450 /
            // 300 gives 1.5, which MaskAdapter receives to size the mask.
            float scale = content.measureTextWidth / textWidth;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A recycled row keeps its MaskAdapter, so it is updated and refreshed in place
            // instead of being replaced.
            if (adapter instanceof MaskAdapter) {
                ((MaskAdapter) adapter).refreshCount(scale);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setAdapter(new MaskAdapter(scale));
            }
            contentCn.setTextColor(color2);
        }
        if (position == currentPosition) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_article_preview;
    }
}
