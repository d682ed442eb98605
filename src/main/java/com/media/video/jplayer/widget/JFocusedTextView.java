/*
 * A single-line text view whose marquee runs nonstop, since it reports itself focused regardless
 * of real input focus.
 */
package com.media.video.jplayer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line title that scrolls (marquee) all the time, because it always reports focus.
 */
public class JFocusedTextView extends AppCompatTextView {

    public JFocusedTextView(Context context) {
        this(context, null);
    }

    public JFocusedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public JFocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while focused or selected, so answering true keeps it
        // scrolling without real focus.
        return true;
    }
}
