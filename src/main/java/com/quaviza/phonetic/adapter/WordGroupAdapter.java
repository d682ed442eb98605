/*
 * Lists words grouped under headings. An item with a null word is a heading row that shows its
 * soundmark. Other items show the word text and its bracketed phonetic, and the row at
 * currentPlayPosition runs a playing animation. setCurrentPlayPosition notifies only the old and
 * new rows with a payload, and onBindViewHolder then only starts or stops that animation.
 */
package com.quaviza.phonetic.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.List;

public class WordGroupAdapter extends BaseArrayRecyclerAdapter<PhoneticDetailEntity.WordsBean> {
    public int currentPlayPosition = -1;

    public void setCurrentPlayPosition(int currentPlayPosition) {
        // The same position does nothing. Otherwise payload 1 refreshes the old and new rows,
        // skipping negative positions.
        if (this.currentPlayPosition != currentPlayPosition) {
            int oldPosition = this.currentPlayPosition;
            this.currentPlayPosition = currentPlayPosition;
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition, 1);
            }
            if (currentPlayPosition >= 0) {
                notifyItemChanged(currentPlayPosition, 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, @NonNull List payloads) {
        // The payload path only starts or stops the animation. Unlike SoundChooseAdapter, the
        // icon's visibility is never changed.
        if (payloads.size() > 0) {
            if (getItemViewType(position) == 0) {
                AnimationImageView ivPlay = holder.obtainView(R.id.iv_play);
                if (currentPlayPosition != position) {
                    ivPlay.stop();
                } else {
                    ivPlay.start();
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, PhoneticDetailEntity.WordsBean item, int position) {
        if (getItemViewType(position) == 0) {
            TextView tvWord = holder.obtainView(R.id.word);
            AnimationImageView ivPlay = holder.obtainView(R.id.iv_play);
            TextView tvPhonetic = holder.obtainView(R.id.phonetic);
            // The styled word text is built by SpannableUtils from word.cn and word.des.
            tvWord.setText(SpannableUtils.setTextForeground(item.word.cn, item.word.des));
            // The soundmark is wrapped in square brackets before HTML conversion, for example "æ"
            // becomes "[æ]".
            tvPhonetic.setText(SpannableUtils.getPhoneticHtmlText("[" + item.soundmark + "]"));
            if (currentPlayPosition != position) {
                ivPlay.stop();
            } else {
                ivPlay.start();
            }
        } else {
            // Heading rows show the soundmark as their title text.
            TextView title = holder.obtainView(R.id.title);
            title.setText(item.soundmark);
        }
    }

    @Override
    public int getItemViewType(int viewType) {
        PhoneticDetailEntity.WordsBean item = getItem(viewType);
        if (item.word == null) {
            return 1;
        }
        return super.getItemViewType(viewType);
    }

    @Override
    public int bindView(int viewType) {
        // Type 0 uses the word layout. Every other type uses the heading layout.
        return viewType == 0 ? R.layout.item_word_group_child : R.layout.item_word_group_title;
    }
}
