/*
 * A Dialog that inflates its own binding in the constructor, so setDetail can change the text line
 * at any time after construction.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.velviria.R;
import com.velviria.databinding.LewanMyprogressbarBinding;

/**
 * Small modal spinner with one line of text (lewan_myprogressbar), shown by BaseActivity and
 * BaseFragment while a request runs.
 */
public class MyProgressDialog extends Dialog {
    private final LewanMyprogressbarBinding binding;

    public MyProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LewanMyprogressbarBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps don't close it. The back key still can, because cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void setDetail(String detail) {
        binding.tvDetail.setText(detail);
    }
}
