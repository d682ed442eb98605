/*
 * Shows the picture options of a sorting question as fixed-size tiles, each labelled with a letter
 * counted from a starting letter the caller chooses. The size is set once in the constructor and
 * applied to every tile as it is created.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class PicSortAdapter extends BaseArrayRecyclerAdapter<String> {
    private int itemWidth, itemHeight;
    private int firstPositionLetter;

    public PicSortAdapter(int itemWidth, int firstPositionLetter) {
        this.itemWidth = itemWidth;
        // Height keeps a 4:5 ratio to the width: a width of 250 gives 200.
        this.itemHeight = itemWidth * 4 / 5;
        this.firstPositionLetter = firstPositionLetter;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        View wordPic = viewHolder.obtainView(R.id.word_pic);
        ViewGroup.LayoutParams layoutParams = wordPic.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        wordPic.requestLayout();
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        ImageView wordPic = holder.obtainView(R.id.word_pic);
        TextView position_ = holder.obtainView(R.id.user_choose);
        Images.getInstance().display(item, wordPic);
        // firstPositionLetter is a character code, so a value of 65 labels positions 0, 1 and 2 as
        // A, B and C.
        position_.setText(String.format("%s", (char) (firstPositionLetter + position)));
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sort_pic_exam;
    }
}
