/*
 * An edit text that only registers text watchers whose runtime class equals the one set through
 * setTextWatcherType. Any other watcher is ignored without notice.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FillEditText extends AppCompatEditText {
    public FillEditText(Context context) {
        super(context);
    }

    public FillEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Class<? extends TextWatcher> clazz;

    public void setTextWatcherType(Class<? extends TextWatcher> clazz){
        this.clazz = clazz;
    }

    // 只接受与设定类型完全一致的TextWatcher
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Exact class comparison, not instanceof: with type A, a watcher of subclass B is dropped,
        // and before any type is set every watcher is dropped.
        if(watcher!=null && watcher.getClass()==clazz) {
            super.addTextChangedListener(watcher);
        }
    }
}
