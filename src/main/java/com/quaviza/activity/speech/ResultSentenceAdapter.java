/*
 * Renders SpeechSentence items as text rows styled by their distance from a highlighted index. The
 * highlighted row is fully opaque and scaled to 1.1, rows one away fade to 0.6, and all others
 * fade to 0.4. Callers move the highlight with setCurrentSelect, which rebinds only the old and
 * the new row.
 */
package com.quaviza.activity.speech;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.BaseApplication;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

public class ResultSentenceAdapter extends BaseArrayRecyclerAdapter<SpeechSentence> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before
     * setCurrentSelect is ever called.
     */
    public int currentSelect;
    private final ColorStateList colorWrite;
    private final ColorStateList colorGreen;
    /**
     * Only the value 1 turns on text recoloring. For any other value, onBindHolder never sets a
     * text color, so the layout's color stays.
     */
    private int type;

    public ResultSentenceAdapter(int type) {
        this.type = type;
        colorWrite = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.white);
        colorGreen = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.green_light);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SpeechSentence readSentence, int position) {
        TextView textView = (TextView) holder.obtainView(R.id.sentence_cn);
        textView.setText(readSentence.en);
        // The distance from the highlight picks the style. For example, currentSelect 5 and
        // position 3 give 2, which falls to the default branch with 0.4 alpha.
        switch (Math.abs(currentSelect - position)) {
            case 0: //current select
                textView.setAlpha(1f);
                textView.setScaleX(1.1f);
                textView.setScaleY(1.1f);
                if (type == 1) {
                    textView.setTextColor(colorGreen);
                }
                break;
            case 1:
                textView.setAlpha(0.6f);
                textView.setScaleX(1f);
                textView.setScaleY(1f);
                if (type == 1) {
                    textView.setTextColor(colorWrite);
                }
                break;
            default:
                textView.setAlpha(0.4f);
                textView.setScaleX(1f);
                textView.setScaleY(1f);
                if (type == 1) {
                    textView.setTextColor(colorWrite);
                }
                break;
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_speech_result_sentence;
    }

    public void setCurrentSelect(int currentSelect) {
        // An unchanged index returns early so no rows rebind. Otherwise the old index is saved
        // before it is overwritten, so both rows can be notified and restyled.
        if (this.currentSelect == currentSelect) return;
        int temp = this.currentSelect;
        this.currentSelect = currentSelect;
        notifyItemChanged(temp);
        notifyItemChanged(currentSelect);
    }
}
