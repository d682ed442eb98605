package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.velviria.R;

import butterknife.ButterKnife;

/**
 * The guide of the listen-and-write (dictation) step of a video exam: how to fill in the blanks. Closed by
 * its close button (bound by ListenWriteTipDialog_ViewBinding) or by tapping outside.
 */
public class ListenWriteTipDialog extends Dialog {

    public ListenWriteTipDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        View view = View.inflate(context, R.layout.dialog_course_guide_write, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.explain_close) {
            dismiss();
        }
    }
}
