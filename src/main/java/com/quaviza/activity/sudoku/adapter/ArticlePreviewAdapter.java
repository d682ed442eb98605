/*
 * Binds each Content row of a list in one of two ways, split at currentPosition. Rows up to and
 * including it show the English text and tint the Chinese text blue. Later rows hide the English
 * text and show a nested RecyclerView of MaskAdapter bars instead, sized from the row's measured
 * text width divided by one line's width. Only the row at exactly currentPosition shows the bottom
 * view.
 */
package com.quaviza.activity.sudoku.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Content;
import com.velviria.R;

public class ArticlePreviewAdapter extends BaseArrayRecyclerAdapter<Content> {

    /**
     * Index of the split: rows with position <= this are revealed, and the row equal to it also
     * gets the bottom view.
     */
    private final int currentPosition;
    private final float textWidth;
    private final int color2;
    private final int colorBlue;

    public ArticlePreviewAdapter(int currentPosition,int textWidth) {
        this.currentPosition = currentPosition;
        this.textWidth = textWidth;
        // Colors are resolved once here and kept as ints, so each bind reuses the values the theme
        // gave at construction.
        color2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Content data, int position) {
        TextView tvEn = (TextView) holder.obtainView(R.id.content_en);
        RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.recycler_view);
        TextView tvCn = (TextView) holder.obtainView(R.id.content_cn);
        View bottomView = holder.obtainView(cn.smssdk.R.id.bottom);
        tvCn.setText(data.cn);
        // Both branches set every view's visibility, because recycled holders can arrive in either
        // state.
        if (position <= currentPosition) {
            tvEn.setText(data.en);
            tvEn.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvCn.setTextColor(colorBlue);
        } else {
            tvEn.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            float measureTextWidth = data.measureTextWidth;
            // Number of lines the hidden text would fill, e.g. measureTextWidth 250 and textWidth
            // 100 give 2.5, which MaskAdapter shows as three bars with the last at half width.
            float width = measureTextWidth / textWidth;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A recycled holder may already carry a MaskAdapter; reusing it avoids building a new
            // adapter on every bind.
            if (adapter instanceof MaskAdapter) {
                ((MaskAdapter) adapter).refreshCount(width);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setAdapter(new MaskAdapter(width));
            }
            tvCn.setTextColor(color2);
        }
        // The else branch is needed so a recycled holder does not keep a bottom view from its
        // earlier row.
        if (position == currentPosition) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_article_preview;
    }

}
