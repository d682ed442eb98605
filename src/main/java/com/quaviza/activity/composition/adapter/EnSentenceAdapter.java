/*
 * Lists the sentences of a graded composition, each followed by its suggestions, which are
 * inflated as child rows into the row's container. The typeface given to the constructor is
 * applied to both sentence and suggestion text. Two colors read once from the application context
 * mark each suggestion's error type.
 */
package com.quaviza.activity.composition.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.BaseApplication;
import com.quaviza.activity.composition.entity.EnResultEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;

import java.text.MessageFormat;

public class EnSentenceAdapter extends BaseArrayRecyclerAdapter<EnResultEntity.SentenceCommentsBean> {
    private final int mOrangeColor;
    private final int mRedColor;
    private Typeface typeface;

    public EnSentenceAdapter(Typeface typeface) {
        this.typeface = typeface;
        mOrangeColor = ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.orange_neutral);
        mRedColor = ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.red_neutral);
    }

    @Override
    public void onBindHolder(ViewHolder holder, EnResultEntity.SentenceCommentsBean data, int position) {
        TextView sentence_en = (TextView) holder.obtainView(R.id.sentence_en);
        LinearLayout content_view = (LinearLayout) holder.obtainView(R.id.content_view);
        sentence_en.setTypeface(typeface);
        sentence_en.setText(data.Sentence.Sentence);
        // Recycled rows still hold children from a previous sentence, so they are cleared before
        // the early return or before new children are added.
        content_view.removeAllViews();
        // A sentence with a null or empty suggestion list shows only its text.
        if (data.Suggestions == null || data.Suggestions.size() == 0) return;
        for (EnResultEntity.SuggestionsBean item : data.Suggestions) {
            View view = LayoutInflater.from(content_view.getContext()).inflate(R.layout.item_en_sentence_child, content_view, false);
            TextView error_type = (TextView) view.findViewById(R.id.error_type);
            TextView error_desc = (TextView) view.findViewById(R.id.error_desc);
            // The error type is wrapped in square brackets, e.g. a type X shows as [X].
            error_type.setText(MessageFormat.format("[{0}]", item.ErrorType));
            error_desc.setText(item.Message);
            error_desc.setTypeface(typeface);
            // Types containing the suggestion marker are shown in orange; any other type is shown
            // in red.
            if (item.ErrorType.contains("建议")) {
                error_type.setTextColor(mOrangeColor);
            } else {
                error_type.setTextColor(mRedColor);
            }
            content_view.addView(view);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_en_sentence;
    }
}
