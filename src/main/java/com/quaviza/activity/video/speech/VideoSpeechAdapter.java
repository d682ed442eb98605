/*
 * Recycler adapter that shows one practised sentence per row. Each row has the English text
 * coloured from its checked result, an optional translation, a position counter and four score
 * fields. Two settings are shared by every row: showCn, which any row's icon toggles before all
 * rows are rebound, and isSlow, which any row's switch sets and forwards to the external toggle
 * listener. Tapping a word in the English text opens a single word dialog that is reused. Every
 * row inflates item_video_speech.
 */
package com.quaviza.activity.video.speech;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

import java.text.MessageFormat;

public class VideoSpeechAdapter extends BaseArrayRecyclerAdapter<SentenceInfoEntity> implements ExtractWordTextView.OnClickWordListener {
    public int currentPosition = -1;
    /**
     * Slow mode is shared by all rows and starts as true; each bind copies it into the row's
     * switch.
     */
    public boolean isSlow = true;
    /**
     * 0 hides the translation and 1 shows it. The value applies to every row at once.
     */
    private int showCn;
    /**
     * The colours are resolved once, from the application context, when the adapter is
     * constructed.
     */
    private final ColorStateList colorError = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.color_error);
    private final ColorStateList colorGreen = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.green_neutral);
    private final ColorStateList colorGray = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.skin_text_color_2);
    private ToggleButton.OnToggleChanged onToggleChangedListener;
    private ExtractWordDialog adExtractWordPop;

    VideoSpeechAdapter() {
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SpeechViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(bindView(viewType), viewGroup, false));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, SentenceInfoEntity result, int position) {
        if (!(viewHolder instanceof SpeechViewHolder)) return;
        SpeechViewHolder holder = (SpeechViewHolder) viewHolder;
        holder.bindChildClick(R.id.tvIncreaseTime);

        // The listener is attached again on every bind. Flipping showCn and then calling
        // notifyDataSetChanged rebinds all rows, so every translation shows or hides together.
        holder.ivShowCn.setOnClickListener(v -> {
            if (showCn == 0) {
                showCn = 1;
            } else {
                showCn = 0;
            }
            notifyDataSetChanged();
        });
        // Recycled rows have the switch state of an earlier item, so the switch is set from the
        // shared isSlow field first.
        if (isSlow) {
            holder.toggleSlow.setToggleOn(false);
        } else {
            holder.toggleSlow.setToggleOff(false);
        }
        holder.toggleSlow.setOnToggleChanged((on, state) -> {
            isSlow = state;
            // setOnToggleChangedListener must be called before the user taps a switch, or this
            // line dereferences null.
            onToggleChangedListener.onToggle(on, state);
        });

        SpannableString setTextForeground = SpannableUtils.setTextForeground(result.en, result.getResultChecked());
        holder.mTextEn.setText(setTextForeground);
        holder.mTextEn.setOnClickWordListener(this);
        holder.mTextCn.setText(result.cn);
        if (showCn == 1) {
            holder.mTextCn.setVisibility(View.VISIBLE);
            holder.ivShowCn.setImageResource(R.drawable.hide_cn_false);
        } else {
            holder.mTextCn.setVisibility(View.GONE);
            holder.ivShowCn.setImageResource(R.drawable.hide_cn_true);
        }
        // For example, position 0 in a list of 12 shows "1/12".
        holder.mPositionView.setText(MessageFormat.format("{0}/{1}", position + 1, getItemCount()));
        // The pass mark is 60: a score of 59 turns red and 60 turns green. The colours are set
        // even when the score panel is hidden below.
        if (result.integrity >= 60)
            holder.score2.setTextColor(colorGreen);
        else
            holder.score2.setTextColor(colorError);

        if (result.fluency >= 60)
            holder.score3.setTextColor(colorGreen);
        else
            holder.score3.setTextColor(colorError);

        if (result.pronunciation >= 60)
            holder.score4.setTextColor(colorGreen);
        else
            holder.score4.setTextColor(colorError);

        // The score panel is shown only when a checked result exists and result is non-empty.
        if (result.getResultChecked() == null || result.result.isEmpty()) {
            holder.layoutPoint.setVisibility(View.GONE);
        } else {
            holder.layoutPoint.setVisibility(View.VISIBLE);
            // Concatenating with "" passes a String, so the CharSequence overload of setText is
            // used and not the int resource-id overload.
            holder.score1.setText("" + result.speechScore);
            holder.score2.setText("" + result.integrity);
            holder.score3.setText("" + result.fluency);
            holder.score4.setText("" + result.pronunciation);
        }
    }

    /**
     * Holds the row's views, looked up once per inflated view. score1 is the overall score, and
     * score2 to score4 are integrity, fluency and pronunciation.
     */
    class SpeechViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView mPositionView;
        ExtractWordTextView mTextEn;
        TextView mTextCn;
        ImageView ivShowCn;
        ToggleButton toggleSlow;
        View layoutPoint;
        TextView score1;
        TextView score2;
        TextView score3;
        TextView score4;

        SpeechViewHolder(View itemView) {
            super(itemView);
            mPositionView = itemView.findViewById(R.id.position_view);
            mTextEn = itemView.findViewById(R.id.text_en);
            mTextCn = itemView.findViewById(R.id.text_cn);
            ivShowCn = itemView.findViewById(R.id.hide_cn_icon);
            toggleSlow = itemView.findViewById(R.id.toggle_slow);
            layoutPoint = itemView.findViewById(R.id.layoutPoint);
            score1 = itemView.findViewById(R.id.score);
            score2 = itemView.findViewById(R.id.integrity);
            score3 = itemView.findViewById(R.id.fluency);
            score4 = itemView.findViewById(R.id.pronunciation);
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView ewe) {
        // The dialog is built lazily, once, with the context of the first view tapped, and is
        // reused for later taps.
        if (adExtractWordPop == null) {
            adExtractWordPop = new ExtractWordDialog(ewe.getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            adExtractWordPop.show(word);
            // The dismiss listener is replaced on every show, so it clears the selection in the
            // view that most recently opened the dialog.
            adExtractWordPop.setOnDismissListener(dialog -> ewe.dismissSelected());
        }
    }

    public void setOnToggleChangedListener(ToggleButton.OnToggleChanged onToggleChangedListener) {
        this.onToggleChangedListener = onToggleChangedListener;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_video_speech;
    }
}
