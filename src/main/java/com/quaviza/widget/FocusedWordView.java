package com.quaviza.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.quaviza.dialog.ExtractWordDialog;

public class FocusedWordView extends ExtractWordEditText implements ExtractWordEditText.OnClickWordListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private ExtractWordDialog extractWordDialog;

    public FocusedWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickWordListener(this);
    }

    public FocusedWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickWordListener(this);
    }

    public FocusedWordView(Context context) {
        super(context);
        setOnClickWordListener(this);
    }

    /**
     * Does nothing when clicking is off or the host activity is finishing. An empty word closes
     * the dialog and releases focus, the same as a dismissal.
     */
    @Override
    public void onClickWord(String word, ExtractWordEditText etv, float x, float y) {
        if (!getEnableClickWord()
                || getContext() == null
                || getContext() instanceof Activity && ((Activity) getContext()).isFinishing())
            return;
        // The dialog is built once and then reused for every later word.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        extractWordDialog.setOnDismissListener(this);
        if (!"".equals(word)) {
            extractWordDialog.show(word);
        } else {
            extractWordDialog.dismiss();
            etv.requestFocus();
            etv.setFocusable(false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        clearLastFocus();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        clearLastFocus();
    }
    /**
     * The view takes focus and then becomes unfocusable, so focus does not stay on this field
     * after the dialog closes.
     */
    private void clearLastFocus(){
        requestFocus();
        setFocusable(false);
    }
}
