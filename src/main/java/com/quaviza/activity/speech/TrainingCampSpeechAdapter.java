/*
 * Binds a list of speech-practice sentences plus one extra footer row to a RecyclerView. Each
 * sentence row draws its English text in one of three modes chosen by currentDiff: plain text
 * colored by the recognition result, text with selected words masked, or text with every word
 * masked. The row at currentPosition is expanded, with score, controls, number bubbles and word
 * taps that open an ExtractWordDialog, while all other rows are collapsed and dimmed. A bind that
 * carries a payload redraws only the English text through updateTextContent. One mask bitmap,
 * drawn in the constructor, is shared by every mask span.
 */
package com.quaviza.activity.speech;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviza.BaseApplication;
import com.quaviza.activity.speech.entity.MaskWord;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.WordEntity;
import com.quaviza.span.MaskTextBitmapSpan;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.NumberBubbleTextView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrainingCampSpeechAdapter extends BaseArrayRecyclerAdapter<SpeechSentence> implements ExtractWordTextView.OnClickWordListener {

    /**
     * One-shot callback: it runs on the next full bind of the current row and is then cleared, so
     * a new one must be set for each use.
     */
    private OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;
    /**
     * Created on the first word tap, using that view's context, and reused for every later tap.
     */
    private ExtractWordDialog extractWordDialog;
    //是否隐藏发布底部框
    public boolean hidePublish;
    //正在第几条
    public int currentPosition;
    //是否使用收起到的背景色
    public boolean useCollapsedBackground = true;
    //展开时的背景色
    public int expandedBackgroundColor = Color.TRANSPARENT;
    //是否展示评分
    public boolean display = true;
    //是否显示角色标签
    public boolean showRole = false;
    public boolean hideBottom = false;

    @Override
    public void onClickWord(String word, final ExtractWordTextView ewe) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> ewe.dismissSelected());
        }

    }

    /**
     * 1 masks the sentence's maskWords, 2 masks every word, and any other value shows the full
     * text.
     */
    private int currentDiff=0;
    /**
     * Size in dip for the English text; the translation uses textSize - 6, so the default 18 gives
     * 12.
     */
    private int textSize=18;
    public void setCurrentDiff(int diff){
        this.currentDiff=diff;

        notifyDataSetChanged();
    }
    /**
     * Does not notify the adapter, so the new size shows only on the next bind of each row.
     */
    public void setCurrentTextSize(int textSize){
        this.textSize=textSize;
    }
    public void setShowTranslated(boolean showTranslated){
        // Overwrites every sentence's own translation toggle and skips null entries.
        for (SpeechSentence content : getData()) {
            if (content != null) content.showCn=showTranslated;
        }
        notifyDataSetChanged();
    }
    /**
     * Notifies both the old and the new position, so the old row collapses and the new one
     * expands. If both are the same, that row is notified twice.
     */
    public void setCurrentPosition(int currentPosition) {
        int position = this.currentPosition;
        this.currentPosition = currentPosition;
        notifyItemChanged(position);
        notifyItemChanged(this.currentPosition);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List payloads) {
        // Any non-empty payload redraws only the English text. Visibility, scores and click
        // bindings stay as they were last bound.
        if (!payloads.isEmpty()) {
            updateTextContent( viewHolder,position);
        }else {
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, final SpeechSentence content, final int position) {
        int type = holder.getItemViewType();
        // The footer row only wires its restart and next buttons; none of the sentence views below
        // exist in its layout.
        if (type == BOTTOM_VIEW) {
            holder.bindChildClick(R.id.re_start);
            holder.bindChildClick(R.id.next);
            return;
        }
        NumberBubbleTextView textEn = holder.obtainView(R.id.text_en);
        // Text color and sizes are reset on every bind because recycled holders may keep values
        // from other rows.
        textEn.setTextColor(Color.WHITE);
        textEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        TextView textCn = holder.obtainView(R.id.text_cn);
        textCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize - 6);
        RelativeLayout controller = holder.obtainView(R.id.controller);//底部菜单控制器
        final ConstraintLayout repeatContainer = holder.obtainView(R.id.repeat_container);//跟读container
        final AppCompatImageView repeatHead = holder.obtainView(R.id.repeat_head);//头像
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, repeatHead);
        final ImageView repeatInitIcon = holder.obtainView(R.id.repeat_init_icon);//初始状态的麦克风图标
        final AppCompatTextView repeatScore2 = holder.obtainView(R.id.repeat_score2);//预留不同尺寸评分位置2，大
        final AppCompatTextView repeatScore = holder.obtainView(R.id.repeat_score);//预留不同尺寸评分位置，小
        final AppCompatImageView goJiuyin = holder.obtainView(R.id.go_jiuyin);//纠音入口
        final View bottomPosition = holder.obtainView(R.id.bottom_position);//底部位置
        final View sineLayout = holder.obtainView(R.id.sine_layout);
        final ImageView recordView = holder.obtainView(R.id.record);
        // INVISIBLE rather than GONE keeps the record button's space in the layout when scores are
        // hidden.
        recordView.setVisibility(display ? View.VISIBLE : View.INVISIBLE);


        holder.bindChildClick(R.id.record);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.repeat_container);
        holder.bindChildClick(R.id.repeat_play_animal);
        holder.bindChildClick(R.id.sine_wave);
        holder.bindChildClick(R.id.go_jiuyin);

        TextView tvRole = holder.obtainView(R.id.tvRole);

        tvRole.setVisibility(showRole? View.VISIBLE: View.GONE);
        // Labels alternate by parity: position 0 (shown as 1) gets the second label and the blue
        // background, and position 1 gets the first label and the orange one.
        tvRole.setText(position % 2 != 0 ?"角色A":"角色B");
        tvRole.setBackgroundResource(position % 2 == 0?R.drawable.bg_rb_blue_r10: R.drawable.bg_rb_orange_r10);

        TextView position_view = holder.obtainView(R.id.position);
        TextView total_view = holder.obtainView(R.id.total);
        position_view.setText(String.valueOf(position + 1));
        // getItemCount() includes the footer, so subtracting 1 gives the sentence count; with 10
        // sentences the rows read 1/10 to 10/10.
        total_view.setText(String.format(Locale.CHINA, "/%d", getItemCount() - 1));

        updateTextContent( holder,position);
        // Flips only this sentence's flag and rebinds only this row. The position is the one
        // captured at bind time.
        textCn.setOnClickListener(v -> {
            content.showCn = !content.showCn;
            notifyItemChanged(position);
        });
        if (content.showCn) {
            textCn.setText(content.cn);
        } else {
            textCn.setText("查看译文");
        }

        // A non-null result means the sentence has been scored. Unscored rows show the container
        // at half alpha with the microphone icon.
        if (content.result != null) {
            repeatContainer.setAlpha(1.0f);
            repeatContainer.setVisibility(View.VISIBLE);
            repeatInitIcon.setVisibility(View.GONE);

            // The correction entry appears only when there is cached correction data.
            if (content.jiuyinCache==null||content.jiuyinCache.isEmpty()){

                goJiuyin.setVisibility(View.GONE);

            }else{
                goJiuyin.setVisibility(View.VISIBLE);
            }

            repeatScore.setText(String.valueOf(content.point));
            repeatScore2.setText(String.valueOf(content.point));
            // The current row shows the large score. Other rows show the small one. INVISIBLE
            // keeps the small view's space on the current row.
            if (currentPosition == position) {
                repeatScore.setVisibility(View.INVISIBLE);
                repeatScore2.setVisibility(View.VISIBLE);
            } else {
                repeatScore.setVisibility(View.VISIBLE);
                repeatScore2.setVisibility(View.GONE);
            }
            // Only the small score view is styled. For example, 85 is good, 75 is middle and 59 is
            // bad.
            if (content.point >= 80) {
                repeatScore.setBackgroundResource(R.drawable.score_good_bg);
                repeatScore.setTextColor(repeatScore.getContext().getResources().getColor(R.color.green_neutral));
            } else if (content.point >= 60) {
                repeatScore.setBackgroundResource(R.drawable.score_simple_bg);
                repeatScore.setTextColor(repeatScore.getContext().getResources().getColor(R.color.skin_text_color_common));
            } else {
                repeatScore.setBackgroundResource(R.drawable.score_bad_bg);
                repeatScore.setTextColor(repeatScore.getContext().getResources().getColor(R.color.red_neutral));
            }
            // When display is false a scored row hides the whole container, but the unscored
            // branch below always shows it.
            if (display) {
                repeatContainer.setVisibility(View.VISIBLE);
            } else {
                repeatContainer.setVisibility(View.GONE);
            }
        } else {
            repeatContainer.setAlpha(0.5f);
            repeatContainer.setVisibility(View.VISIBLE);
            repeatInitIcon.setVisibility(View.VISIBLE);
            repeatScore.setVisibility(View.INVISIBLE);
            repeatScore2.setVisibility(View.GONE);
            goJiuyin.setVisibility(View.GONE);

        }
        // The expanded row shows the translation, bottom area and controller. Collapsed rows show
        // the translation only if its toggle is on.
        if (currentPosition == position) {
            textCn.setVisibility(View.VISIBLE);
            textEn.setAlpha(1f);
            bottomPosition.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);

            holder.itemView.setBackgroundColor(expandedBackgroundColor);
            // On the expanded row the content overlay is hidden and its click unbound so taps
            // reach the text and controls. Collapsed rows show the overlay and bind its click
            // instead.
            holder.removeBindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.INVISIBLE);
            if (onCurrentPositionVisibleListener != null) {
                onCurrentPositionVisibleListener.onVisible(holder);
                // Cleared after one call so later rebinds of the current row do not fire it again.
                onCurrentPositionVisibleListener = null;
            }
            // Word lookup is enabled only on the expanded row and removed from collapsed ones.
            textEn.setOnClickWordListener(this);
        } else {
            if (content.showCn) {
                textCn.setVisibility(View.VISIBLE);
            } else {
                textCn.setVisibility(View.GONE);
            }
            textEn.setAlpha(0.5f);
            sineLayout.setVisibility(View.GONE);
            repeatScore2.setVisibility(View.GONE);
            bottomPosition.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);

            // A collapsed row uses the theme's inner background, or is fully transparent when
            // useCollapsedBackground is false.
            holder.itemView.setBackgroundColor(useCollapsedBackground ? backgroundInner : 0x00000000);
            holder.bindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.VISIBLE);
            textEn.setOnClickWordListener(null);
        }
    }

    /**
     * Looks the sentence up by position again, so it also works on the payload path where no bound
     * item is passed in.
     */
    private void updateTextContent(ViewHolder holder, final int position) {
        NumberBubbleTextView textEn = holder.obtainView(R.id.text_en);
        SpeechSentence item = getItem(position);
        if (null != item) {
            if (currentDiff ==1) {

                // Once scored, the result decides which words are colored or masked. Before that,
                // the sentence's own maskWords are masked.
                SpannableString spannableWithResult = item.result!=null? getMaskBitmapSpannableWithResult(item.en, item.result) : getMaskBitmapSpannable(item.en, item.maskWords);
                // 高亮当前字幕
                applySubtitleHighlight(spannableWithResult, item);
                textEn.setText(spannableWithResult);

            }else if (currentDiff == 2) {
                // Without a result, every whitespace-separated word is masked.
                SpannableString spannableWithResult = item.result!=null?getMaskBitmapSpannableWithResult(item.en, item.result)
                        :getMaskBitmapSpannable(item.en,getAllWordsMask(item.en));
                // 高亮当前字幕
                applySubtitleHighlight(spannableWithResult, item);
                textEn.setText(spannableWithResult);

            } else {
                // Default mode shows the whole sentence, passing the result to SpannableUtils for
                // foreground coloring.
                SpannableString setTextForeground = SpannableUtils.setTextForeground(item.en, item.result);
                // 高亮当前字幕
                applySubtitleHighlight(setTextForeground, item);
                textEn.setText(setTextForeground);
            }
            
            // 只为用户跟读识别结果词提供气泡
            boolean shouldShowBubble = item.result != null && !item.result.isEmpty()
                    && currentPosition == position;
            // Bubbles show only on the current row, and only when it has a non-empty result;
            // otherwise the bubble list is left as it was and just switched off.
            textEn.setShowBubble(shouldShowBubble);
            if (shouldShowBubble) {
                textEn.setIWordPositionList(wrapWordPositions(item.result));
            }
          
        }
    }

    
    /**
     * Wraps each result word in order so the text view can place bubbles from its start, end and
     * score.
     */
    private ArrayList<NumberBubbleTextView.IWordPosition> wrapWordPositions(List<WordEntity> wordEntityList) {
        ArrayList<NumberBubbleTextView.IWordPosition> list = new ArrayList<>();
        for (WordEntity wordEntity : wordEntityList) {
            list.add(new WordBubblePosition(wordEntity));
        }
        return list;
    }
    
    /**
     * Holds the WordEntity itself and reads through to it on every call.
     */
    private static class WordBubblePosition implements NumberBubbleTextView.IWordPosition {
        private final WordEntity word;
        
        WordBubblePosition(WordEntity wordEntity) {
            this.word = wordEntity;
        }
        
        @Override
        public String word() {
            return word.getEn();
        }
        
        @Override
        public int start() {
            return word.getStart();
        }
        
        @Override
        public int end() {
            return word.getEnd();
        }
        
        @Override
        public int score() {
            return word.getScore();
        }
    }
    
    /**
     * 高亮当前字幕文字
     * 
     * @param spannable 字幕文本
     * @param content 句子内容
     */
    private void applySubtitleHighlight(SpannableString spannable, SpeechSentence content) {
        // Highlighting applies only while playing a sentence that has subtitles and no result yet.
        // A playing index of 0 or below leaves the colors from the chosen mode untouched.
        if (content.subtitles == null || content.subtitles.isEmpty() || content.result != null) {
            return;
        }
        if (content.subtitlePlayingIndex <= 0) {
            return;
        }

        int passedColor = BaseApplication.getThemeColor(R.color.green_neutral);
        int futureColor = BaseApplication.getThemeColor(R.color.white);

        // 已经播放过的文字
        int splitIndex = Math.min(content.subtitlePlayingIndex, content.en.length());
        spannable.setSpan(new ForegroundColorSpan(passedColor), 0, splitIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 后续的文字
        if (splitIndex < content.en.length()) {
            spannable.setSpan(new ForegroundColorSpan(futureColor), splitIndex, content.en.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private List<MaskWord> getAllWordsMask(String en) {
        List<MaskWord> list =new ArrayList<>();
        if (TextUtils.isEmpty(en)) {
            return list;
        }

        // Splitting on runs of whitespace gives word tokens. Leading whitespace yields an empty
        // first token, which becomes a zero-length mask at 0.
        String[] wordsList = en.split("\\s+");
        int start = 0;
        for (String word : wordsList) {
            // Searching from the end of the previous match maps repeated words to successive
            // occurrences. For "go  go", the tokens map to 0..2 and 4..6.
            int i = en.indexOf(word, start);
            if (i >= 0) {
                MaskWord maskWord = new MaskWord();
                maskWord.start = i;
                maskWord.end = i + word.length();
                list.add(maskWord);
                start = i + word.length();
            }
        }

        return list;
    }

    /**
     * The footer's view type; it sits at position getData().size(), just past the last sentence.
     */
    private static final int BOTTOM_VIEW=5;
    @Override
    public int getItemViewType(int position) {
        if (position==getData().size()){
            return BOTTOM_VIEW;
        }else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so even an empty list shows one row.
        return super.getItemCount()+1;
    }

    @Override
    public int bindView(int viewType) {
        // The footer and sentence rows inflate different layouts, chosen by the view type from
        // getItemViewType.
        if (viewType==BOTTOM_VIEW){
            return R.layout.item_article_speech_bottom;

        }else {
            return R.layout.item_article_speech;

        }

    }

    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    public interface OnCurrentPositionVisibleListener {
        void onVisible(ViewHolder holder);
    }

    /**
     * Shared by all mask spans. It is null when the drawable cannot be loaded, and then no masks
     * are drawn.
     */
    private final Bitmap maskBitmap;
    /**
     * Theme color read once at construction and reused for every collapsed row.
     */
    private int backgroundInner;
    //是否使用发布样式
    public boolean isPublish=true;
    public TrainingCampSpeechAdapter() {
        Drawable drawable = AppCompatResources.getDrawable(BaseApplication.getInstance(), R.drawable.svg_mask);
        if (drawable != null) {
            // Rasterizes the mask drawable at its intrinsic size so it can back bitmap spans.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            maskBitmap = bitmap;
        } else {
            maskBitmap = null;
        }
        this.backgroundInner = BaseApplication.getThemeColor(R.color.skin_background_inner);

    }


    private SpannableString getMaskBitmapSpannableWithResult(String text, List<WordEntity> result) {
        // Empty text, a missing or empty result, or no mask bitmap returns the text unstyled; null
        // text becomes "".
        if (TextUtils.isEmpty(text) || result == null || result.isEmpty() || maskBitmap == null) {
            return new SpannableString(text == null ? "" : text);
        }
        SpannableString spannableString = new SpannableString(text);
        for (WordEntity word : result) {
            // Words with a negative start or an end past the text are skipped.
            if (word.getStart() >= 0 && word.getEnd() <= text.length()) {
                // Words whose color equals this exact constant are colored and styled with their
                // typeface. Every other word is covered by the mask.
                if (word.getColor()==0xFF00A050) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(word.getColor());
                    spannableString.setSpan(foregroundColorSpan, word.getStart(), word.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(word.getTypeface());
                    spannableString.setSpan(styleSpan, word.getStart(), word.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    MaskTextBitmapSpan maskTextBitmapSpan = new MaskTextBitmapSpan(maskBitmap);
                    spannableString.setSpan(maskTextBitmapSpan, word.getStart(), word.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    private SpannableString getMaskBitmapSpannable(String text, List<MaskWord> maskWords) {
        // Empty text returns "". A null or empty mask list, or a missing bitmap, returns the text
        // with no masks.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        if (maskWords != null && !maskWords.isEmpty() && maskBitmap != null) {
            for (MaskWord maskWord : maskWords) {
                // Out-of-range masks are skipped, so ranges that do not fit the current text are
                // ignored rather than set.
                if (maskWord.getStart() >= 0 && maskWord.getEnd() <= text.length()) {
                    MaskTextBitmapSpan maskTextBitmapSpan = new MaskTextBitmapSpan(maskBitmap);
                    spannableString.setSpan(maskTextBitmapSpan, maskWord.getStart(), maskWord.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

}
