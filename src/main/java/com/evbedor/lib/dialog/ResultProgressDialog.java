/*
 * Shows a dialog with a wave progress bar, percentage text, detail text and a close icon. The
 * constructor builds the views at once through builder() and sizes the content to a fraction of
 * the screen width. setProgress animates the bar and mirrors each animation step as a percentage.
 * show and dismiss cast the context to Activity, so it must be one.
 */
package com.evbedor.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.lib.widget.R;
import com.evbedor.lib.widget.WaveProgressBar;

/**
 * 自定义dialog
 */

public class ResultProgressDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private final DisplayMetrics displayMetrics;
    private WaveProgressBar progressBar;
    private TextView progressText;
    private TextView tvDetail;
    private ImageView ivClose;


    public ResultProgressDialog(Context context) {
        this.context = context;
        displayMetrics = this.context.getResources().getDisplayMetrics();
        builder();
    }

    /**
     * The default ratio is 0.75, so the content is 810 px wide on a 1080 px screen.
     */
    public ResultProgressDialog builder() {
        return builder(0.75f);
    }

    /**
     * Each call inflates fresh views and creates a new Dialog, replacing the fields.
     */
    public ResultProgressDialog builder(float ratio) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_create_result_progress, null,false);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        ivClose = view.findViewById(R.id.close);
        progressBar = view.findViewById(R.id.progress);
        progressText = view.findViewById(R.id.progress_text);
        tvDetail = view.findViewById(R.id.detail);

        ivClose.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Back press cannot close it; only the close icon or dismiss() can.
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * ratio), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void setDetail(String detail) {
        if (tvDetail != null) {
            tvDetail.setText(detail);
        }
    }

    public void setProgress(int progress) {
        if (progressBar == null) return;
        // The listener treats the animated value as a Float fraction and truncates it. For
        // example, 0.456 becomes 45 and shows "45%".
        progressBar.setProgress(progress, 2000, valueAnimator -> {
            int value = (int) (((float) valueAnimator.getAnimatedValue()) * 100);
            progressText.setText(value + "%");
        });
    }

    /**
     * The same as setProgress but animates over 4000 ms instead of 2000.
     */
    public void setProgress4(int progress) {
        if (progressBar == null) return;
        progressBar.setProgress(progress, 4000, valueAnimator -> {
            int value = (int) (((float) valueAnimator.getAnimatedValue()) * 100);
            progressText.setText(value + "%");
        });
    }

    public void show() {
        // Skips showing if already visible or if the Activity is finishing, to avoid attaching a
        // window to a closing Activity.
        if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // The isDestroyed check avoids dismissing against a destroyed Activity's window.
        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * Only the close icon registers this listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

}
