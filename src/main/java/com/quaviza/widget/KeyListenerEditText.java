package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports the back key while the soft keyboard is up (it never reaches the
 * activity then), so the screen can leave its typing mode.
 */
public class KeyListenerEditText extends AppCompatEditText {

    public interface OnKeyPreImeListener {
        void onKeyCodeBackUp();
    }

    private OnKeyPreImeListener onKeyPreImeListener;

    public KeyListenerEditText(Context context) {
        super(context);
    }

    public KeyListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener listener) {
        this.onKeyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onKeyPreImeListener != null) {
            onKeyPreImeListener.onKeyCodeBackUp();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
