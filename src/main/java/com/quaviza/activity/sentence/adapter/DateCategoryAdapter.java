/*
 * Fills each sentence-category row from a WordCategoryDate: the category label shows updateTime
 * and the count label shows wordNum followed by a sentence suffix, with the rotation icon removed.
 */
package com.quaviza.activity.sentence.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.WordCategoryDate;
import com.velviria.R;

/**
 * 按时间分类
 */

public class DateCategoryAdapter extends BaseArrayRecyclerAdapter<WordCategoryDate> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, WordCategoryDate date, int position) {
        TextView categoryName = (TextView) holder.obtainView(R.id.category_name);
        TextView wordNum = (TextView) holder.obtainView(R.id.word_num);
        ImageView rotationText = (ImageView) holder.obtainView(R.id.rotation_text);
        ImageView categoryPic = (ImageView) holder.obtainView(R.id.category_pic);
        //设置图片大小
        categoryPic.getLayoutParams().width = 1;
        // GONE rather than INVISIBLE, so the rotation icon also gives up its space in the row.
        rotationText.setVisibility(View.GONE);
        categoryName.setText(date.updateTime);
        // The count is joined to the suffix by string concatenation, so a wordNum of 3 shows as
        // 3个句子.
        wordNum.setText(date.wordNum + "个句子");
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_category_name;
    }
}
