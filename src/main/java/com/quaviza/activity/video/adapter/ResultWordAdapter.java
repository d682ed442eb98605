package com.quaviza.activity.video.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The dictation words of a video report: one row per blank of every dictated sentence, showing the word
 * (red when it was misspelt) with its meaning, a check box to pick it for the word book and a button to
 * watch the word in the video (child click on video_play). dataList holds the sentences; getItem and
 * getSentence map a row to its word and sentence.
 */
public class ResultWordAdapter extends BaseRecyclerAdapter<SpellWord> {

    /** The dictated sentences (those with blanks) the rows are made from. */
    public final List<SentenceInfoEntity> dataList = new ArrayList<>();
    private final List<SpellWord> words = new ArrayList<>();
    private final List<SentenceInfoEntity> wordSentences = new ArrayList<>();

    /** Shows the blanks of the given sentences; sentences without blanks are left out. */
    public void bindData(List<SentenceInfoEntity> sentences) {
        dataList.clear();
        words.clear();
        wordSentences.clear();
        if (sentences != null) {
            for (SentenceInfoEntity sentence : sentences) {
                if (sentence.fillingWord == null || sentence.fillingWord.isEmpty()) {
                    continue;
                }
                dataList.add(sentence);
                List<SpellWord> spellWords = sentence.getSpellWordList();
                if (spellWords == null) {
                    continue;
                }
                for (SpellWord word : spellWords) {
                    words.add(word);
                    wordSentences.add(sentence);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public SpellWord getItem(int position) {
        return position < 0 || position >= words.size() ? null : words.get(position);
    }

    /** The sentence the word of the row belongs to. */
    public SentenceInfoEntity getSentence(int position) {
        return position < 0 || position >= wordSentences.size() ? null : wordSentences.get(position);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_video_result_word;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload (from a check toggle) only redraws the check box.
        if (!payloads.isEmpty()) {
            CheckBox checkBox = holder.obtainView(R.id.checkBox);
            SpellWord word = getItem(position);
            checkBox.setChecked(word != null && word.isCheck());
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpellWord word = getItem(position);
        if (word == null) return;
        CheckBox checkBox = holder.obtainView(R.id.checkBox);
        TextView textEn = holder.obtainView(R.id.text_en);
        TextView textCn = holder.obtainView(R.id.text_cn);
        View videoPlay = holder.obtainView(R.id.video_play);
        // The check box mirrors the word; the row click toggles it.
        checkBox.setClickable(false);
        checkBox.setChecked(word.isCheck());
        textEn.setText(word.getEn());
        textEn.setTextColor(BaseApplication.getThemeColor(word.getScore() == 100
                ? R.color.skin_text_color_common : R.color.red));
        textCn.setText(word.getCn());
        holder.bindChildClick(videoPlay);
    }
}
