/*
 * Fills a plain list of answer option strings, labelling each row with a capital letter taken from
 * its position: position 0 is "A.", 1 is "B.", and so on.
 */
package com.quaviza.activity.review.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaviza.adapter.MyBaseAdapter;
import com.velviria.R;

import java.util.ArrayList;

class ReviewOptionAdapter extends MyBaseAdapter<String> {

    ReviewOptionAdapter(Context context, ArrayList<String> mData) {
        super(context, mData);
    }

    @Override
    protected void bindView(View convertView, String item, int position) {
        TextView tvAZ = ViewHolder.get(convertView, R.id.option_serNum);
        TextView tvContent = ViewHolder.get(convertView, R.id.option_content_text);
        // 65 is the character code of 'A', so adding the index steps through the alphabet.
        tvAZ.setText(String.format("%s.", (char) (65 + position)));
        tvContent.setText(getItem(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_option_review;
    }
}
