/*
 * Binds rows of a word list, each showing the word, its spelling and its trimmed meaning, plus a
 * checkbox and a play icon. isEditMode decides which of the two is visible. A bind with an empty
 * payload list redraws the whole row. A bind with a payload only refreshes the checkbox and starts
 * or stops the play animation, so one row can change without a full rebind.
 */
package com.quaviza.activity.articles.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.NewWordEntity;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.List;

public class RecyclerWordAdapter extends BaseArrayRecyclerAdapter<NewWordEntity> {
    /**
     * Read only while binding, so a change shows on screen only after the rows are bound again,
     * either fully or with a payload.
     */
    public boolean isEditMode = false;

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full rebind, which goes to the base class's full bind.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        CheckBox checkBox = holder.obtainView(R.id.checkBox);
        checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(getItem(position).isCheck);

        // Only the first payload is read. Any Integer other than 1 stops the animation, and a
        // non-Integer payload only refreshes the checkbox.
        Object payload = payloads.get(0);
        if (payload instanceof Integer) {
            //1播放 0停止
            AnimationImageView ivPlay = holder.obtainView(R.id.ic_play);

            if (((Integer) payload) == 1) ivPlay.start();
            else ivPlay.stop();
        }

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final NewWordEntity item, int position) {
        TextView word = holder.obtainView(R.id.word);
        TextView spell = holder.obtainView(R.id.spell);
        TextView desc = holder.obtainView(R.id.desc);
        AnimationImageView ivPlay = holder.obtainView(R.id.ic_play);
        CheckBox checkBox = holder.obtainView(R.id.checkBox);

        word.setText(item.word);
        spell.setText(item.spell);
        // meaning must be non-null here, because it is trimmed.
        desc.setText(item.meaning.trim());
        holder.bindChildClick(ivPlay);

        // The animation is stopped first, so a recycled view does not keep animating for the row
        // it showed before.
        ivPlay.stop();
        if (isEditMode) {
            checkBox.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(item.isCheck);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_article_keywords;
    }
}
