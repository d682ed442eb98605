package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

/**
 * Guide of the listen-and-write exercise (R.layout.dialog_course_guide_write), shown from the tip
 * button of the exam screen. Its close button (bound by ListenWriteTipDialog_ViewBinding) and a tap
 * outside close it.
 */
public class ListenWriteTipDialog extends Dialog {

    public ListenWriteTipDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        View view = View.inflate(context, R.layout.dialog_course_guide_write, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.explain_close) {
            dismiss();
        }
    }
}
