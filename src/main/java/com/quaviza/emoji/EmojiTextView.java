package com.quaviza.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows the emoji codes in its text as emoji pictures, at the size of its text.
 */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiSpans.addEmojis(getContext(), builder, 0, builder.length(), (int) getTextSize());
            text = builder;
        }
        super.setText(text, type);
    }
}
