/*
 * Binds a list of keyword entries to rows showing the word, its spelling and its trimmed meaning,
 * plus either a play icon or a checkbox depending on edit mode. Tapping a play icon plays that
 * row's word through PlayWordManager, stops the icon of the previous tap and records the tapped
 * position. The adapter is the click listener for the icons, and every click also reaches the base
 * adapter's onClick.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quaviza.entity.ADContentKetWord;
import com.quaviza.manager.PlayWordManager;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;

public class ArticleWordAdapter extends MyBaseAdapter<ADContentKetWord> {

    /**
     * Read on every bind, so a change shows only on rows bound after it; true hides the play icon
     * and shows the checkbox.
     */
    public boolean isEditMode = false;
    /**
     * Stays -1 until a play icon is tapped, then holds that row's position.
     */
    public int currentPlayPosition = -1;

    public ArticleWordAdapter(Context context, ArrayList<ADContentKetWord> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_article_keywords;
    }

    @Override
    protected void bindView(View convertView, ADContentKetWord newWordEntity, int position) {
        TextView word = ViewHolder.get(convertView, R.id.word);
        TextView spell = ViewHolder.get(convertView, R.id.spell);
        TextView desc = ViewHolder.get(convertView, R.id.desc);
        AnimationImageView play = ViewHolder.get(convertView, R.id.ic_play);
        CheckBox checkBox = ViewHolder.get(convertView, R.id.checkBox);
        word.setText(newWordEntity.word);
        spell.setText(newWordEntity.spell);
        desc.setText(newWordEntity.mean.trim());
        // The position tag is how onClick finds the item; recycled views are re-tagged on each
        // bind.
        play.setTag(position);
        play.setOnClickListener(this);
        // A recycled view may still be animating from the row it showed before.
        play.stop();
        if (isEditMode) {
            checkBox.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(newWordEntity.isCheck);
    }

    /**
     * The icon of the most recent tap, stopped before the next word plays.
     */
    AnimationImageView lastPlayImage;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_play:
                // Any exception, such as a tag that is not an Integer, is printed and swallowed,
                // and super.onClick still runs.
                try {
                    if (lastPlayImage != null) {
                        lastPlayImage.stop();
                    }
                    Integer index = (Integer) v.getTag();
                    ADContentKetWord newsEntity = getItem(index);
                    currentPlayPosition = index;
                    PlayWordManager.play(newsEntity.word);
                    lastPlayImage = (AnimationImageView) v;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onClick(v);
    }

}
