/*
 * Shows a grid of pictures loaded through Glide, each labelled with a letter counted up from a
 * start character. Every created holder's picture view gets a fixed width and four-fifths of that
 * height. The letter is derived from the row position at bind time.
 */
package com.quaviza.activity.course.listener.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;

public class PicSortAdapter extends BaseArrayRecyclerAdapter<String> {

    private int itemWidth;
    private int itemHeight;
    private final RequestOptions options;
    private int firstPositionLetter;

    public PicSortAdapter(int itemWidth, int firstPositionLetter) {
        this.itemWidth = itemWidth;
        // Height is four-fifths of the width using integer division, so 300 gives 240 and 301 also
        // gives 240.
        this.itemHeight = itemWidth * 4 / 5;
        this.firstPositionLetter = firstPositionLetter;
        options = new RequestOptions().dontAnimate();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        View view = viewHolder.obtainView(R.id.word_pic);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Every holder created here gets the same size, so the picture view never sizes itself
        // from the image; requestLayout makes the changed params take effect.
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        view.requestLayout();
        return viewHolder;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String item, int position) {
        ImageView imageView = holder.obtainView(R.id.word_pic);
        TextView textView = holder.obtainView(R.id.user_choose);
        Glide.with(BaseApplication.getInstance())
                .load(item)
                .apply(options)
                .into(imageView);
        // The letter is the start character plus the position, so a start of 'A' gives 'A', 'B'
        // and 'C' for rows 0 to 2.
        textView.setText(String.format("%s", (char) (firstPositionLetter + position)));
    }

    public int bindView(int viewtype) {
        return R.layout.item_sort_pic_exam;
    }
}
