/*
 * Renders the options of a single-answer exam question as lettered rows, either text rows or
 * picture tiles depending on the question type, and marks right and wrong once a choice is made.
 * The caller sets itemHeight before rows are created, and then calls setCurrentSelectPosition to
 * reveal the result. Both binding paths follow the same rule: after any selection the correct
 * option is outlined green, and the chosen option is outlined red only when it is wrong.
 * Correctness comes from comparing the first character of the answer string with the option's
 * letter.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExamChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * Drawables and colours are resolved once here, so each bind only swaps them in rather than
     * loading theme resources for every row.
     */
    private final Drawable drawableGreen;
    private final Drawable drawableRed;
    private final Drawable drawableWhite;
    private final float strokeWidth;
    private final int colorGreen;
    private final int colorRed;
    /**
     * Picture height in pixels for types 21 and 14; it is read in onCreateViewHolder, so it must
     * be set before the list creates its first rows.
     */
    public int itemHeight;
    private int type, showType;
    private String answer;
    /**
     * -1 means nothing is chosen yet; while it is -1 every row binds in the neutral style.
     */
    private int currentSelectPosition = -1;

    public ExamChooseAdapter(int type, String answer, int showType) {
        this.type = type;
        this.answer = answer;
        this.showType = showType;
        drawableGreen = BaseApplication.getThemeDrawable(R.drawable.skin_green_stroke_outer_round_8);
        drawableRed = BaseApplication.getThemeDrawable(R.drawable.skin_red_stroke_outer_round_8);
        drawableWhite = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8);
        strokeWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 2);
        colorGreen = ContextCompat.getColor(BaseApplication.getInstance(), R.color.skin_text_green);
        colorRed = ContextCompat.getColor(BaseApplication.getInstance(), R.color.red);
    }

    /**
     * Replaces the question data and clears the selection; no change is notified here, so the
     * neutral state appears only once the rows are bound again.
     */
    public void setTypeAndAnswer(int type, String answer) {
        this.type = type;
        this.answer = answer;
        currentSelectPosition = -1;
    }

    /**
     * Rebinds every row with a payload because one choice can change two rows: the picked one and
     * the correct one.
     */
    public void setCurrentSelectPosition(int position) {
        this.currentSelectPosition = position;
        notifyItemRangeChanged(0, getItemCount(), "dd");
    }

    @Override
    public int bindView(int viewType) {
        // types 21 and 14 show picture options
        if (type == 21 || type == 14) {
            return R.layout.item_recite_option_pic_exam;
        }
        return R.layout.item_exam_choose;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Only the picture layout has a word_pic view, and its height is forced to itemHeight.
        if (type == 21 || type == 14) {
            View wordPic = viewHolder.obtainView(R.id.word_pic);
            wordPic.getLayoutParams().height = itemHeight;
            wordPic.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        if (type == 21 || type == 14) {
            bindPictureView(holder, item, position);
            return;
        }
        TextView itemIndex = holder.obtainView(R.id.item_index);
        TextView itemDesc = holder.obtainView(R.id.item_desc);
        itemDesc.setLetterSpacing(0.08f);
        ImageView ivIsRight = holder.obtainView(R.id.isRight);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);
        // Letters come from 'A' (65) plus the position, so position 2 gives "C.".
        itemIndex.setText(String.format("%s.", (char) (65 + position)));
        itemDesc.setText(SpannableUtils.getExamHtmlText(getDesc(item)));
        boolean isRight = isRight(position);
        // Any selection reveals the correct row, even when the user picked a different one.
        if (currentSelectPosition != -1 && isRight) {
            itemIndex.setVisibility(View.GONE);
            ivIsRight.setVisibility(View.VISIBLE);
            ivIsRight.setImageResource(R.drawable.ic_hearing_working_right);
            ViewCompat.setBackground(rootLayout, drawableGreen);
        } else if (currentSelectPosition == position && !isRight) {
            itemIndex.setVisibility(View.GONE);
            ivIsRight.setVisibility(View.VISIBLE);
            ivIsRight.setImageResource(R.drawable.ic_hearing_working_error);
            ViewCompat.setBackground(rootLayout, drawableRed);
        } else {
            itemIndex.setVisibility(View.VISIBLE);
            ivIsRight.setVisibility(View.GONE);
            ViewCompat.setBackground(rootLayout, drawableWhite);
        }
    }

    private void bindPictureView(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        RoundedImageView wordPic = holder.obtainView(R.id.word_pic);
        ImageView ivIsRight = holder.obtainView(R.id.isRight);
        TextView position_ = holder.obtainView(R.id.position);
        position_.setText(String.format("%s", (char) (65 + position)));
        boolean isRight = isRight(position);
        if (currentSelectPosition != -1 && isRight) {
            ivIsRight.setVisibility(View.VISIBLE);
            position_.setVisibility(View.GONE);
            wordPic.setBorderColor(colorGreen);
            wordPic.setBorderWidth(strokeWidth);
            ivIsRight.setImageResource(R.drawable.ic_hearing_working_right);
        } else if (currentSelectPosition == position && !isRight) {
            ivIsRight.setVisibility(View.VISIBLE);
            position_.setVisibility(View.GONE);
            wordPic.setBorderColor(colorRed);
            wordPic.setBorderWidth(strokeWidth);
            ivIsRight.setImageResource(R.drawable.ic_hearing_working_error);
        } else {
            // A zero border width removes any green or red border left on a recycled view.
            wordPic.setBorderWidth(0f);
            ivIsRight.setVisibility(View.GONE);
            position_.setVisibility(View.VISIBLE);
        }
        Images.getInstance().display(item, wordPic);
    }

    /**
     * Maps the true/false codes "T" and "F" to their Chinese labels; empty input becomes an empty
     * string and any other text is shown as it is.
     */
    private String getDesc(String choose) {
        if (TextUtils.isEmpty(choose)) {
            return "";
        } else if ("T".equals(choose)) {
            return "相符";
        } else if ("F".equals(choose)) {
            return "不相符";
        } else {
            return choose;
        }
    }

    /**
     * Compares the answer's first character with the option letter: answer "B" (66) is right only
     * at position 1.
     */
    public boolean isRight(int position) {
        return answer.charAt(0) == 65 + position;
    }
}
