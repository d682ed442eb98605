/*
 * Shows a fixed dialog that the user cannot cancel and sends its three clickable views to one
 * click handler. The constructor builds the dialog at once, so show() and dismiss() work right
 * away. The go and middle views open the collection screen and then close the dialog; the close
 * view only dismisses it.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaviza.book.MyBookCollectActivity;
import com.velviria.R;

public class BabyTip implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    /**
     * Read once in the constructor; builder() uses its screen width to size the dialog.
     */
    private final DisplayMetrics displayMetrics;

    public BabyTip(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    public BabyTip builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_baby_dialog, null, false);
        View root_view = view.findViewById(R.id.root_view);
        view.findViewById(R.id.go_baby).setOnClickListener(this);
        view.findViewById(cn.smssdk.R.id.middle).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // With cancel disabled, the back key does not close the dialog; only the close, go or
        // middle views do.
        dialog.setCancelable(false);
        // 设置Dialog宽度为屏幕宽度的84%
        root_view.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.84), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            try {
                // An exception from show() is printed and swallowed, so the caller gets no error
                // and the dialog stays hidden.
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.go_baby || id == cn.smssdk.R.id.middle) {
            // The screen is launched with the constructor's context before the dialog closes.
            MyBookCollectActivity.launch(context);
            dismiss();
        }
    }
}
