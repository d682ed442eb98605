/*
 * Feeds a RecyclerView with one row per Content sentence plus one extra footer row at the end.
 * Each sentence row shows the English text, either masked or highlighted depending on currentDiff,
 * with its translation and a colour-coded score. The row at currentPosition is expanded to show
 * the playback controls and to enable word lookup. setCurrentDiff triggers a payload rebind that
 * only redraws the English text, and setCurrentPosition rebinds the old and new rows. A listener
 * can be registered to run once, the next time the current row is bound.
 */
package com.quaviza.activity.conversations;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Content;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

import java.util.List;
import java.util.Locale;

class SessionRepeatAdapter1 extends BaseArrayRecyclerAdapter<Content> implements ExtractWordTextView.OnClickWordListener {
    /**
     * Tracks the footer checkbox; it starts as true and is changed only by the checked-change
     * listener set in onBindHolder.
     */
    public boolean isPublish = true;

    /**
     * Passes payload 1 for every row, so onBindViewHolder takes its partial branch and redraws
     * only the English text; the footer row falls back to a full bind.
     */
    public void setCurrentDiff(int currentDiff) {
        this.currentDiff = currentDiff;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    /**
     * A value of 1 selects masked rendering (with the score result when present); any other value
     * renders result-based foreground colouring.
     */
    private int currentDiff;
    /**
     * Holds the adapter index of the expanded row; assigning it directly refreshes nothing, while
     * setCurrentPosition also notifies both affected rows.
     */
    public int currentPosition;
    private ExtractWordDialog extractWordDialog;
    private final ColorStateList colorError = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.color_error);
    private final ColorStateList colorGreen = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.background_color_green);
    private final ColorStateList colorCommon = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.color_gray);
    private final int backgroundInner = BaseApplication.getThemeColor(R.color.skin_background_inner);
    /**
     * Used by SpannableUtils to draw the masks over hidden words; its fill style and colour are
     * set in the constructor.
     */
    private final Paint paint = new Paint();
    private OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;
    /**
     * View type of the footer, which sits at index getData().size().
     */
    private static final int BOTTOM_VIEW = 5;

    SessionRepeatAdapter1() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffeeeeee);
    }


    /**
     * Positions 0 and 1 never show the icon; from position 2 on it shows unless the application's
     * isVip equals 1.
     */
    private boolean isShowVipIcon(int position) {
        return position >= 2 && BaseApplication.getInstance().isVip != 1;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // A non-empty payload comes from setCurrentDiff; the footer has no text_en, so it always
        // takes the full bind.
        if (payloads.size() > 0 && getItemViewType(position) != BOTTOM_VIEW) {
            final ExtractWordTextView text_en = holder.obtainView(R.id.text_en);
            Content item = getItem(position);
            if (currentDiff == 1) {
                text_en.setText(item.result != null
                        ? SpannableUtils.getMackTextSpannableResult(item.en, item.result, paint, 0xFF00A050)
                        : SpannableUtils.getMackTextSpannable(item.en, item.maskWords, paint));
            } else {
                text_en.setText(SpannableUtils.setTextForeground(item.en, item.result));
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, Content data, int position) {
        // The footer only wires the restart and next clicks and the publish checkbox, then stops
        // before any sentence-view lookup.
        if (getItemViewType(position) == BOTTOM_VIEW) {
            holder.bindChildClick(R.id.re_start);
            holder.bindChildClick(R.id.next);
            CheckBox cbPublish = holder.obtainView(R.id.cb_publish);
            cbPublish.setOnCheckedChangeListener((buttonView, isChecked) -> isPublish = isChecked);
            return;
        }
        final ExtractWordTextView text_en = holder.obtainView(R.id.text_en);
        final TextView text_cn = holder.obtainView(R.id.text_cn);
        final View vip_icon = holder.obtainView(R.id.vip_icon);
        final AppCompatTextView repeat_score = holder.obtainView(R.id.repeat_score);
        final AppCompatTextView repeat_score2 = holder.obtainView(R.id.repeat_score2);
        final AppCompatTextView repeat_score3 = holder.obtainView(R.id.repeat_score3);
        final RelativeLayout controller = holder.obtainView(R.id.controller);
        final AppCompatImageView repeat_play = holder.obtainView(R.id.repeat_play);
        final View bottom_position = holder.obtainView(R.id.bottom_position);
        final TextView position_text = holder.obtainView(R.id.position);
        final TextView total = holder.obtainView(R.id.total);
        final View sine_layout = holder.obtainView(R.id.sine_layout);

        boolean isShowVipIcon = isShowVipIcon(position);
        vip_icon.setVisibility(isShowVipIcon ? View.VISIBLE : View.GONE);

        holder.bindChildClick(R.id.record);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.repeat_play);
        holder.bindChildClick(R.id.repeat_score2);
        holder.bindChildClick(R.id.sine_wave);

        text_en.setTag(holder);
        // The counter is 1-based and the total excludes the footer: with 10 sentences
        // getItemCount() is 11, so the row shows "/10".
        position_text.setText(String.valueOf(position + 1));
        total.setText(String.format(Locale.CHINA, "/%d", getItemCount() - 1));
        if (currentDiff == 1) {
            text_en.setText(data.result != null
                    ? SpannableUtils.getMackTextSpannableResult(data.en, data.result, paint, 0xFF00A050)
                    : SpannableUtils.getMackTextSpannable(data.en, data.maskWords, paint));
        } else {
            text_en.setText(SpannableUtils.setTextForeground(data.en, data.result));
        }
        text_cn.setText(data.cn);
        // Scores are shown only once a result exists; above 70 is green, 41 to 70 is gray and 40
        // or less uses the error colour, so 70 gets gray. repeat_score3 receives the text but no
        // tint.
        if (data.result != null) {
            repeat_score.setText(String.valueOf(data.score1));
            repeat_score2.setText(String.valueOf(data.score1));
            repeat_score3.setText(String.valueOf(data.score1));
            if (data.score1 > 70) {
                ViewCompat.setBackgroundTintList(repeat_score, colorGreen);
                ViewCompat.setBackgroundTintList(repeat_score2, colorGreen);
            } else if (data.score1 > 40) {
                ViewCompat.setBackgroundTintList(repeat_score, colorCommon);
                ViewCompat.setBackgroundTintList(repeat_score2, colorCommon);
            } else {
                ViewCompat.setBackgroundTintList(repeat_score, colorError);
                ViewCompat.setBackgroundTintList(repeat_score2, colorError);
            }

            repeat_play.setVisibility(View.GONE);
            // The expanded row shows the clickable repeat_score2, and collapsed rows show
            // repeat_score instead.
            if (currentPosition == position) {
                repeat_score2.setVisibility(View.VISIBLE);
                repeat_score.setVisibility(View.GONE);
            } else {
                repeat_score2.setVisibility(View.GONE);
                repeat_score.setVisibility(View.VISIBLE);
            }
        } else {
            repeat_play.setVisibility(View.VISIBLE);
            repeat_score.setVisibility(View.GONE);
            repeat_score2.setVisibility(View.GONE);
        }

        // Each visibility, background, click and listener is set in both branches, because
        // recycled holders may carry state from another position.
        if (currentPosition == position) {
            bottom_position.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(backgroundInner);
            // The content click is removed from the expanded row and its content view hidden;
            // collapsed rows re-bind the click so tapping them can select them.
            holder.removeBindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.INVISIBLE);
            text_en.setOnClickWordListener(this);
            // One-shot: the listener is cleared after its first call, so it has to be set again
            // for each later use.
            if (onCurrentPositionVisibleListener != null) {
                onCurrentPositionVisibleListener.onVisible(holder);
                onCurrentPositionVisibleListener = null;
            }
        } else {
            sine_layout.setVisibility(View.GONE);
            bottom_position.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.bindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.VISIBLE);
            text_en.setOnClickWordListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index equal to the data size is the extra row that getItemCount adds.
        if (position == getData().size()) {
            return BOTTOM_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        if (viewType == BOTTOM_VIEW) {
            return R.layout.item_article_speech_bottom;
        }
        return R.layout.item_article_speech;
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer row.
        return super.getItemCount() + 1;
    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView view) {
        // The dialog is built lazily once, with the context of the first clicked view, and reused
        // afterwards.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(view.getContext()).builder();
        }
        // An empty word opens nothing; otherwise the dismiss listener clears the selection on the
        // clicked view.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> view.dismissSelected());
        }
    }

    /**
     * Notifies the previous row so it collapses and the new row so it expands; if both are the
     * same index, that row is notified twice.
     */
    public void setCurrentPosition(int currentPosition) {
        int prev = this.currentPosition;
        this.currentPosition = currentPosition;
        notifyItemChanged(prev);
        notifyItemChanged(this.currentPosition);
    }

    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    public interface OnCurrentPositionVisibleListener {
        void onVisible(BaseRecyclerAdapter.ViewHolder holder);
    }
}
