/*
 * Shows scored sentences with their Chinese text and credit, colouring each scored word of the
 * English line green for a score of 100 and red otherwise. At most one selected row is
 * highlighted.
 */
package com.quaviza.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.WordEntity;
import com.velviria.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StudyResultAdapter extends BaseArrayRecyclerAdapter<ArticleSentenceEntity> {
    /**
     * -1 means no row is highlighted; setSelectedPos returns true and rebinds all rows only when
     * the position changes.
     */
    private int selectedPos = -1;

    public boolean setSelectedPos(int pos) {
        if (selectedPos != pos) {
            selectedPos = pos;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onBindHolder(ViewHolder holder, ArticleSentenceEntity entity, int position) {
        if (entity == null) return;
        View item = holder.obtainView(R.id.item);
        TextView tvEnglish = (TextView) holder.obtainView(R.id.tv_english);
        TextView tvChinese = (TextView) holder.obtainView(R.id.tv_chinese);
        TextView userKekeBeans = (TextView) holder.obtainView(R.id.user_keke_beans);
        item.setBackgroundColor(selectedPos == position ? color_selected : Color.TRANSPARENT);
        bindSSb(entity, tvEnglish);
        tvChinese.setText("" + entity.getCn());
        userKekeBeans.setText("" + entity.getCredit());
    }

    /**
     * A WordEntity with end greater than start is coloured at those character offsets. Otherwise
     * each occurrence of its trimmed text with a space on both sides is coloured, spaces included,
     * so a word at the very start or end of the sentence is not matched. Pattern.quote keeps
     * punctuation in the word from acting as regex syntax. The finally block sets the text even
     * when a span fails, so spans added before the error still show.
     */
    private void bindSSb(ArticleSentenceEntity entity, TextView en) {
        if (en == null || entity == null) return;
        SpannableStringBuilder style = new SpannableStringBuilder(entity.getEn() + "");
        try {
            for (WordEntity result : entity.getResult()) {
                if (result == null) continue;
                if (result.end > result.start) {
                    style.setSpan(result.getScore() == 100 ? new ForegroundColorSpan(0xff008f01) : new ForegroundColorSpan(0xffff0000), result.start, result.end, 0);
                } else {
                    Pattern p = Pattern.compile(String.format(" %s ", Pattern.quote(result.getEn().trim())));
                    Matcher matcher = p.matcher(entity.getEn());
                    while (matcher.find()) {
                        style.setSpan(result.getScore() == 100 ? new ForegroundColorSpan(0xff008f01) : new ForegroundColorSpan(0xffff0000), matcher.start(), matcher.end(), 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            en.setText(style);
        }
    }

    private final static int color_selected = 0xffffddad;

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_result;
    }
}
