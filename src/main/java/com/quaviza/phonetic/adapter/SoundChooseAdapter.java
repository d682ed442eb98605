/*
 * Shows the answer options of a listening choice question, each option a phonetic string. The
 * answer letter picks the correct index. Once a choice is set through setCurrentSelectPosition,
 * the chosen row and the correct row get right or wrong marks. setCurrentPlayPosition moves the
 * playing animation between rows with payload updates, which skip the full rebind.
 */
package com.quaviza.phonetic.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.List;

public class SoundChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * Both tints are resolved once, from the application context, when the adapter is built.
     */
    private final ColorStateList errorBackground;
    private final ColorStateList greenBackground;
    /**
     * -1 means no option is playing.
     */
    public int currentPlayPosition = -1;
    public String answer;
    /**
     * -1 means nothing has been chosen yet, so every mark stays hidden.
     */
    private int currentSelectPosition = -1;

    public SoundChooseAdapter(String answer) {
        this.answer = answer;
        errorBackground = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.red_neutral);
        greenBackground = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.green_neutral);
    }


    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        // Every row is rebound in full, without a payload, because one choice changes the marks on
        // both the chosen row and the correct row.
        notifyItemRangeChanged(0, getCount());
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        // Setting the same position does nothing. Otherwise the old and new rows are notified with
        // payload 1, and negative positions are skipped, so going from 2 to -1 refreshes only row
        // 2.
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
        // With a payload, only the play icon of type-0 rows is updated. Text and marks are left as
        // bound before.
        if (payloads.size() > 0) {
            if (getItemViewType(position) == 0) {
                AnimationImageView ivPlay = holder.obtainView(R.id.iv_play);
                if (currentPlayPosition != position) {
                    ivPlay.stop();
                    ivPlay.setVisibility(View.GONE);
                } else {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlay.start();
                }
            }
        } else {
            // An empty payload list falls back to the full bind, which ends in onBindHolder.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        ImageView ivTag = holder.obtainView(R.id.background_stroke);
        ImageView right = holder.obtainView(R.id.isRight);
        TextView itemContent = holder.obtainView(R.id.item_content);
        AnimationImageView ivPlay = holder.obtainView(R.id.iv_play);
        itemContent.setText(SpannableUtils.getPhoneticHtmlText(s));
        if (currentPlayPosition != position) {
            ivPlay.stop();
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.start();
        }
        // A correct choice shows a green check on that row. A wrong choice gets a red mark, and
        // the correct row also gets a green check. INVISIBLE on every other row keeps the layout
        // space.
        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {
                right.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
                if (isRight(position)) {
                    right.setImageResource(R.drawable.ic_hearing_working_right);
                    ViewCompat.setBackgroundTintList(ivTag, greenBackground);

                } else {
                    right.setImageResource(R.drawable.ic_hearing_working_error);
                    ViewCompat.setBackgroundTintList(ivTag, errorBackground);
                }
            } else if (isRight(position)) {
                right.setVisibility(View.VISIBLE);
                ivTag.setVisibility(View.VISIBLE);
                right.setImageResource(R.drawable.ic_hearing_working_right);
                ViewCompat.setBackgroundTintList(ivTag, greenBackground);
            } else {
                right.setVisibility(View.INVISIBLE);
                ivTag.setVisibility(View.INVISIBLE);
            }
        } else {
            right.setVisibility(View.INVISIBLE);
            ivTag.setVisibility(View.INVISIBLE);
        }
    }


    public boolean isRight(int position) {
        // The first character minus 65 ('A') gives the row index, so "A" is 0 and "C" is 2. answer
        // must not be empty, and a lowercase letter matches no row.
        return (answer.charAt(0) - 65) == position;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sound_choose;
    }
}
