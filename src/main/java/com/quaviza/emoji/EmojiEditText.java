package com.quaviza.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field that shows emoji codes (typed or inserted from the face panel) as emoji pictures,
 * at the size of its text; the text itself keeps the codes.
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (lengthAfter > 0 && getText() != null) {
            EmojiSpans.addEmojis(getContext(), getText(), start, start + lengthAfter, (int) getTextSize());
        }
    }
}
