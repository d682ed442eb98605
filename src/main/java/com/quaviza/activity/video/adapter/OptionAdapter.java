/*
 * Drives a single-choice question list with the question text in a header, one option per item
 * lettered from A, and the answer and analysis in a footer. Until setChoosePosition records a
 * choice, options show as plain text. After that, the chosen option is marked right or wrong, the
 * correct option is marked as well, and words in the question and options become tappable to open
 * a lookup dialog. The footer is counted only after setAnalyzeVisibility(true), and both setters
 * rebind the whole list with notifyDataSetChanged. The constructor and setChoosePosition take
 * option indexes, not adapter positions.
 */
package com.quaviza.activity.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HFRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public class OptionAdapter extends HFRecyclerAdapter<String, String, ExamInfoEntity> implements ExtractWordEditText.OnClickWordListener {
    private final Drawable bgGreen;
    private final Drawable bgRed;
    private final int colorWhite;
    private final int rightColor;

    /**
     * -1 means no answer yet. Any other value is the option index chosen first, and it is never
     * changed afterwards.
     */
    private int choosePosition = -1;
    private int rightPosition;
    private final int errorColor;

    private boolean isShowBottom = false;
    private ExtractWordDialog extractWordDialog;

    public OptionAdapter(int rightPosition, Context context) {
        this.rightPosition = rightPosition;
        bgGreen = ContextCompat.getDrawable(context, R.drawable.bg_round_green);
        bgRed = ContextCompat.getDrawable(context, R.drawable.bg_round_red);
        colorWhite = ContextCompat.getColor(context, R.color.white);
        rightColor = BaseApplication.getThemeColor(R.color.skin_text_green);
        errorColor = BaseApplication.getThemeColor(R.color.red);
    }

    public boolean setChoosePosition(int choosePosition) {
        // Once answered, later calls leave the choice as it is and only report whether the first
        // choice was correct.
        if (this.choosePosition != -1) {
            return this.choosePosition == rightPosition;
        }
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
        return choosePosition == rightPosition;
    }

    @Override
    public int getmFooterCount() {
        // With the flag off the footer count is 0, so the footer row is left out of the list even
        // when footer data is set.
        return isShowBottom?super.getmFooterCount():0;
    }

    @Override
    public void onBindHeaderHolder(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {
        ExtractWordEditText question = (ExtractWordEditText) holder.obtainView(R.id.question);
        question.setText(s);
        // Question words are tappable only after an answer, and before that the listener is
        // cleared.
        if (this.choosePosition != -1) {
            question.setOnClickWordListener(this);
        } else {
            question.setOnClickWordListener(null);
        }
    }

    @Override
    public int bindHeaderView() {
        return R.layout.header_option_answer;
    }

    @Override
    public int bindItemView(int itemViewType) {
        return R.layout.item_option;
    }

    @Override
    public int bindFooterView() {
        return R.layout.footer_option_view;
    }

    @Override
    public void onBindItemHolder(BaseRecyclerAdapter.ViewHolder holder, String content, int position) {
        TextView serNum = (TextView) holder.obtainView(R.id.option_serNum);
        ImageView indexIcon = (ImageView) holder.obtainView(R.id.ivOptionIndex);
        TextView contentText = (TextView) holder.obtainView(R.id.option_content_text);
        ExtractWordEditText optionContent = (ExtractWordEditText) holder.obtainView(R.id.option_content);
        // Adapter positions include the header rows. With one header, position 3 gives index 2 and
        // the letter C.
        int index = position - getmHeaderCount();
        serNum.setText((char) ('A' + index) + ".");
        optionContent.setText(content);
        contentText.setText(content);
        // The listener is always attached, but the tappable view is visible only after an answer,
        // so word taps work only then.
        optionContent.setOnClickWordListener(this);
        if (choosePosition != -1) {
            contentText.setVisibility(View.GONE);
            optionContent.setVisibility(View.VISIBLE);
            // The chosen row swaps its letter for an icon: the right icon when it is the correct
            // option, otherwise the error icon. The letter's background and colour are still set
            // while it is hidden.
            if (choosePosition == index) {
                serNum.setVisibility(View.GONE);
                indexIcon.setVisibility(View.VISIBLE);
                serNum.setTextColor(colorWhite);
                if (rightPosition == index) {
                    serNum.setBackground(bgGreen);
                    indexIcon.setImageResource(R.drawable.ic_hearing_working_right);
                } else {
                    serNum.setBackground(bgRed);
                    indexIcon.setImageResource(R.drawable.ic_hearing_working_error);
                }

            } else {
                // An unchosen row still shows the right icon when it is the correct option, so a
                // wrong answer also reveals the right one. Other rows keep their letter.
                if (rightPosition == index) {
                    serNum.setVisibility(View.GONE);
                    indexIcon.setVisibility(View.VISIBLE);
                    serNum.setBackground(bgGreen);
                    serNum.setTextColor(colorWhite);
                    indexIcon.setImageResource(R.drawable.ic_hearing_working_right);
                } else {
                    serNum.setVisibility(View.VISIBLE);
                    indexIcon.setVisibility(View.GONE);
                }
            }
        } else {
            // Before any answer every row resets to plain text and letter, clearing state left on
            // a recycled holder.
            contentText.setVisibility(View.VISIBLE);
            optionContent.setVisibility(View.GONE);
            serNum.setVisibility(View.VISIBLE);
            indexIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterHolder(BaseRecyclerAdapter.ViewHolder holder, ExamInfoEntity entity, int position) {
        // A null footer entity leaves the footer views as they were.
        if (entity == null) return;
        TextView answer = (TextView) holder.obtainView(R.id.answer);
        TextView analyze = (TextView) holder.obtainView(R.id.analyze);
        TextView userAnswer = (TextView) holder.obtainView(R.id.user_answer);
        TextView statistics = (TextView) holder.obtainView(R.id.statistics);
        answer.setText(entity.answer);
        analyze.setText(entity.analyze);
        userAnswer.setText(entity.getUserChoose());
        // Statistics text is optional, and a null or empty value hides its view.
        if (!TextUtils.isEmpty(entity.statistics)) {
            statistics.setVisibility(View.VISIBLE);
            String statisticsText = entity.statistics;
            statistics.setText(statisticsText);
        } else {
            statistics.setVisibility(View.GONE);
        }
    }

    public void setAnalyzeVisibility(boolean isShowBottom) {
        this.isShowBottom = isShowBottom;
        notifyDataSetChanged();
    }

    @Override
    public void onClickWord(String word, final ExtractWordEditText ewe, float x, float y) {
        if (TextUtils.isEmpty(word)) return;
        // The dialog is built once and reused. Its dismiss listener keeps the view from the first
        // tap, restores focus to it and then makes it non-focusable.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
            extractWordDialog.setOnDismissListener(di -> {
                ewe.requestFocus();
                ewe.setFocusable(false);
            });
        }
        extractWordDialog.show(word);
    }
}
