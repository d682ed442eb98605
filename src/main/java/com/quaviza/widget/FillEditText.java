package com.quaviza.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FillEditText extends AppCompatEditText {
    private Class<? extends TextWatcher> clazz;

    public FillEditText(Context context) {
        super(context);
    }

    public FillEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWatcherType(Class<? extends TextWatcher> type) {
        clazz = type;
    }

    /**
     * Only watchers whose exact runtime class equals the type given to setTextWatcherType are
     * attached. Subclasses, and every watcher added before a type is set, are silently dropped.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watcher == null || !watcher.getClass().equals(clazz)) return;
        super.addTextChangedListener(watcher);
    }
}
