/*
 * A recycler adapter that lists read-along sentences, followed by one extra footer row. Each
 * sentence row shows its English text, either masked (currentDiff 1) or coloured by the scoring
 * result plus subtitle progress. It also shows a translation the user can toggle and, once
 * recorded, a score badge. Only the row at currentPosition is expanded with controls and word
 * lookup; setCurrentPosition rebinds the old and new rows. Partial updates carrying a payload
 * redraw only the English text. The footer row binds restart and next buttons, and its checkbox
 * writes isPublish.
 */
package com.quaviza.activity.speech;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviza.BaseApplication;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.List;
import java.util.Locale;

public class ArticleSpeechAdapter extends BaseArrayRecyclerAdapter<SpeechSentence> implements ExtractWordTextView.OnClickWordListener {
    /**
     * View type for the footer row. getItemViewType returns it for the position equal to the data
     * size.
     */
    private static final int BOTTOM_VIEW = 5;
    /**
     * 1 selects masked rendering; any other value shows the result colouring.
     */
    private int currentDiff;
    /**
     * Size in dp for the English text. The translation uses 6 less, so 18 gives 12. The setter
     * does not notify, so rows change only when next bound.
     */
    private int textSize = 18;
    /**
     * The footer's next button is hidden when hidePublish is set; hideBottom makes both footer
     * buttons invisible.
     */
    public boolean hidePublish;
    public boolean hideBottom;
    public boolean isPublish = true;
    /**
     * showRole shows alternating role tags. display controls the record button and the
     * recorded-score container.
     */
    public boolean showRole;
    public boolean display = true;

    /**
     * Notifies every row, footer included, with payload 1. onBindViewHolder then redraws only the
     * English text and sends the footer to a full bind.
     */
    public void setCurrentDiff(int currentDiff) {
        this.currentDiff = currentDiff;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void setCurrentTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Sets showCn on every non-null item and rebinds all rows.
     */
    public void setShowTranslated(boolean showTranslated) {
        for (SpeechSentence item : getData()) {
            if (item != null)
                item.showCn = showTranslated;
        }
        notifyDataSetChanged();
    }


    /**
     * Theme colour given to the collapsed, non-current rows.
     */
    private final int backgroundInner;

    /**
     * Field initializers run before this body, so paint already exists here although it is
     * declared later. The paint fills the masked-word areas drawn by SpannableUtils.
     */
    public ArticleSpeechAdapter() {
        backgroundInner = BaseApplication.getThemeColor(R.color.skin_background_inner);
        paint.setStyle(Paint.Style.FILL);//设置填充
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setColor(0xffEEEEEE);
    }

    /**
     * The VIP icon shows from the third sentence (position 2) onward when isVip is not 1.
     * Positions 0 and 1 never show it.
     */
    private boolean isShowVipIcon(int position) {
        return position >= 2 && BaseApplication.getInstance().isVip != 1;
    }

    private final Paint paint = new Paint();
    /**
     * Index of the expanded row. It starts at 0.
     */
    public int currentPosition;

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List payloads) {
        // A payload bind on a sentence row only rebuilds the English spannable, with the same
        // choice between masked and coloured text as the full bind.
        if (!payloads.isEmpty() && getItemViewType(position) != BOTTOM_VIEW) {
            ExtractWordTextView text_en = (ExtractWordTextView) holder.obtainView(R.id.text_en);
            SpeechSentence item = getItem(position);
            if (currentDiff == 1) {
                SpannableString mackTextSpannable;
                if (item.result != null)//在测试遮罩过程中
                    mackTextSpannable = SpannableUtils.getMackTextSpannableResult(item.en, item.result, paint, 0xFF00A050);
                else
                    mackTextSpannable = SpannableUtils.getMackTextSpannable(item.en, item.maskWords, paint);
                text_en.setText(mackTextSpannable);
            } else {
                SpannableString spannableString = SpannableUtils.setTextForeground(item.en, item.result);
                applySubtitleHighlight(spannableString, item);
                text_en.setText(spannableString);
            }
        } else
            super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 将字幕同步高亮到本句：已播放的字符用绿色标出
     */
    private void applySubtitleHighlight(SpannableString spannable, SpeechSentence content) {
        // Colours from 0 up to subtitlePlayingIndex, capped at the text length. An index of 12 on
        // 8-character text colours 0..8, and a zero or negative index leaves the text untouched.
        if (spannable == null || content == null || content.subtitles == null
                || content.subtitles.isEmpty() || content.subtitlePlayingIndex <= 0) {
            return;
        }
        int end = Math.min(content.subtitlePlayingIndex, spannable.length());
        if (end <= 0) {
            return;
        }
        int greenColor = BaseApplication.getThemeColor(R.color.green_article);
        spannable.setSpan(new ForegroundColorSpan(greenColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SpeechSentence content, int position) {
        // Footer row: applies the hide flags, binds its two buttons and mirrors the checkbox into
        // isPublish, then returns before any sentence binding.
        if (getItemViewType(position) == BOTTOM_VIEW) {//Bottom
            if (hidePublish)
                holder.obtainView(R.id.next).setVisibility(View.GONE);
            if (hideBottom) {
                holder.obtainView(R.id.re_start).setVisibility(View.INVISIBLE);
                holder.obtainView(R.id.next).setVisibility(View.INVISIBLE);
            }

            holder.bindChildClick(R.id.re_start);
            holder.bindChildClick(R.id.next);
            CheckBox opinion = holder.obtainView(R.id.cb_publish);
            opinion.setOnCheckedChangeListener((buttonView, isChecked) -> isPublish = isChecked);
            return;
        }
        ExtractWordTextView text_en = (ExtractWordTextView) holder.obtainView(R.id.text_en);
        // The translation is 6 dp smaller than the English text.
        text_en.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        TextView text_cn = (TextView) holder.obtainView(R.id.text_cn);
        text_cn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize - 6);
        View vip_icon = holder.obtainView(R.id.vip_icon);
        AppCompatTextView repeat_score = holder.obtainView(R.id.repeat_score);
        RelativeLayout controller = holder.obtainView(R.id.controller);
        ConstraintLayout repeat_container = holder.obtainView(R.id.repeat_container);
        AppCompatImageView repeat_head = holder.obtainView(R.id.repeat_head);
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, repeat_head);
        ImageView repeat_init_icon = holder.obtainView(R.id.repeat_init_icon);
        AppCompatTextView repeat_score2 = holder.obtainView(R.id.repeat_score2);
        AppCompatImageView go_jiuyin = holder.obtainView(R.id.go_jiuyin);
        View bottom_position = holder.obtainView(R.id.bottom_position);
        TextView position_tv = holder.obtainView(R.id.position);
        TextView total = holder.obtainView(R.id.total);
        View sine_wave_content = holder.obtainView(R.id.sine_layout);
        TextView tvRole = holder.obtainView(R.id.tvRole);
        ImageView record = holder.obtainView(R.id.record);
        record.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
        vip_icon.setVisibility(isShowVipIcon(position) ? View.VISIBLE : View.GONE);
        holder.bindChildClick(R.id.record);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.repeat_container);
        holder.bindChildClick(R.id.repeat_play_animal);
        holder.bindChildClick(R.id.sine_wave);
        holder.bindChildClick(R.id.go_jiuyin);
        // Role tags alternate: even positions are role B on blue, odd are role A on orange. The
        // tag is hidden wherever the VIP icon shows.
        tvRole.setVisibility(showRole&&!isShowVipIcon(position)? View.VISIBLE : View.GONE);
        tvRole.setText(position % 2 == 0 ? "角色B" : "角色A");
        tvRole.setBackgroundResource(position % 2 == 0 ? R.drawable.bg_rb_blue_r10 : R.drawable.bg_rb_orange_r10);
        text_en.setTag(holder);
        position_tv.setText(String.valueOf(position + 1));
        // The total excludes the footer row. For example, 10 sentences give an item count of 11
        // and the text "/10".
        total.setText(String.format(Locale.CHINA, "/%d", getItemCount() - 1));
        SpannableString spannableString;
        if (currentDiff == 1) {
            if (content.result != null)//在测试遮罩过程中
                spannableString = SpannableUtils.getMackTextSpannableResult(content.en, content.result, paint, 0xFF00A050);
            else
                spannableString = SpannableUtils.getMackTextSpannable(content.en, content.maskWords, paint);
            text_en.setText(spannableString);
        } else {
            spannableString = SpannableUtils.setTextForeground(content.en, content.result);
            applySubtitleHighlight(spannableString, content);
            text_en.setText(spannableString);
        }
        // Tapping the translation flips this item's showCn and rebinds the row, switching between
        // the translation and a placeholder prompt.
        text_cn.setOnClickListener(v -> {
            content.showCn = !content.showCn;
            notifyItemChanged(position);
        });
        if (content.showCn)
            text_cn.setText(content.cn);
        else
            text_cn.setText("查看译文");

        // A non-null result means the sentence has been recorded and scored.
        if (content.result != null) {//已经发音过
            repeat_container.setAlpha(1);
            repeat_container.setVisibility(View.VISIBLE);
            repeat_init_icon.setVisibility(View.GONE);
            if (content.jiuyinCache != null && !content.jiuyinCache.isEmpty())
                go_jiuyin.setVisibility(View.VISIBLE);
            else
                go_jiuyin.setVisibility(View.GONE);
            repeat_score.setText(String.valueOf(content.point));
            repeat_score2.setText(String.valueOf(content.point));
            // The expanded row shows its score in repeat_score2 instead of repeat_score.
            if (currentPosition == position) {
                repeat_score.setVisibility(View.INVISIBLE);
                repeat_score2.setVisibility(View.VISIBLE);
            } else {
                repeat_score.setVisibility(View.VISIBLE);
                repeat_score2.setVisibility(View.GONE);
            }
            // Score bands: 80 and above is good, 60–79 is plain and below 60 is bad. For example,
            // 75 gets the plain background.
            if (content.point >= 80) {
                repeat_score.setBackgroundResource(R.drawable.score_good_bg);
                repeat_score.setTextColor(repeat_score.getContext().getResources().getColor(R.color.green_neutral));
            } else if (content.point >= 60) {
                repeat_score.setBackgroundResource(R.drawable.score_simple_bg);
                repeat_score.setTextColor(repeat_score.getContext().getResources().getColor(R.color.skin_text_color_common));
            } else {
                repeat_score.setBackgroundResource(R.drawable.score_bad_bg);
                repeat_score.setTextColor(repeat_score.getContext().getResources().getColor(R.color.red_neutral));
            }
            // When display is false, the scored container is hidden after the styling above.
            repeat_container.setVisibility(display ? View.VISIBLE : View.GONE);
        } else {
            // Not yet recorded: a half-transparent container with the initial icon and no score.
            repeat_container.setAlpha(0.5f);
            repeat_container.setVisibility(View.VISIBLE);
            repeat_init_icon.setVisibility(View.VISIBLE);
            repeat_score.setVisibility(View.INVISIBLE);
            repeat_score2.setVisibility(View.GONE);
            go_jiuyin.setVisibility(View.GONE);
        }

        // Expanded row: full opacity, transparent background and word lookup enabled. The content
        // overlay is hidden and its click removed, so taps reach the inner controls. The one-shot
        // visibility listener fires here and is then cleared.
        if (currentPosition == position) {
            text_cn.setVisibility(View.VISIBLE);
            text_en.setAlpha(1);
            bottom_position.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.removeBindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.INVISIBLE);
            text_en.setOnClickWordListener(this);
            if (onCurrentPositionVisibleListener != null) {
                onCurrentPositionVisibleListener.onVisible(holder);
                onCurrentPositionVisibleListener = null;
            }
        } else {
            // Collapsed row: the translation shows only if toggled, the text is dimmed, and
            // controls are hidden. The visible content overlay takes the row's click through the
            // child-click binding.
            if (content.showCn)
                text_cn.setVisibility(View.VISIBLE);
            else
                text_cn.setVisibility(View.GONE);
            text_en.setAlpha(0.5f);
            sine_wave_content.setVisibility(View.GONE);
            repeat_score2.setVisibility(View.GONE);
            bottom_position.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(backgroundInner);
            holder.bindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.VISIBLE);
            text_en.setOnClickWordListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index data size, one past the last sentence.
        if (position == getData().size())
            return BOTTOM_VIEW;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer row.
        return super.getItemCount() + 1;
    }

    private ExtractWordDialog extractWordDialog;

    /**
     * The dialog is built once, on the first click, from that view's context and then reused.
     * Empty text opens nothing. On dismiss, the selection is cleared on the view that was clicked.
     */
    @Override
    public void onClickWord(String text, final ExtractWordTextView ewe) {
        if (extractWordDialog == null)
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
        if (!TextUtils.isEmpty(text)) {
            extractWordDialog.show(text);
            extractWordDialog.setOnDismissListener(dialog -> ewe.dismissSelected());
        }
    }

    /**
     * Rebinds both the previous and the new row so only one is expanded. If the position is
     * unchanged, the same row is notified twice.
     */
    public void setCurrentPosition(int position) {
        int x = currentPosition;
        currentPosition = position;
        notifyItemChanged(x);
        notifyItemChanged(currentPosition);
    }

    /**
     * One-shot callback, cleared after it fires for the first bound current row.
     */
    private OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;

    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    @Override
    public int bindView(int viewType) {
        if (viewType == BOTTOM_VIEW)
            return R.layout.item_article_speech_bottom;
        return R.layout.item_article_speech;
    }

    /**
     * Receives the holder of the expanded row when it is first bound after the listener is set.
     */
    public interface OnCurrentPositionVisibleListener {
        void onVisible(BaseRecyclerAdapter.ViewHolder holder);
    }

}
