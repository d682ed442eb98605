/*
 * A modal progress dialog with a transparent window that stays open when the user touches outside
 * it. showLoading calls reset to put the spinner back with a default or given message, and only
 * when the dialog isn't already showing and its activity isn't finishing. The dismiss variants
 * swap the spinner for a success or failure icon and set a message, then close the dialog. The
 * context is cast to Activity in showLoading, so it must stay an Activity, as the constructor
 * requires.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velviria.R;

/**
 * Loading Dialog
 */
public class LoadingDialog extends Dialog {

    View view;

    Context context;

    TextView tvMessage;
    ImageView ivSuccess;
    ImageView ivFailure;
    ProgressBar ivProgressSpinner;

    public LoadingDialog(Activity context) {
        super(context, R.style.DialogTheme);

        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setCanceledOnTouchOutside(false);

        this.context = context;

        this.view = getLayoutInflater().inflate(R.layout.dialog_progress, null);

        tvMessage = (TextView) view.findViewById(R.id.textview_message);
        ivSuccess = (ImageView) view.findViewById(R.id.imageview_success);
        ivFailure = (ImageView) view.findViewById(R.id.imageview_failure);
        ivProgressSpinner = (ProgressBar) view.findViewById(R.id.imageview_progress_spinner);

        this.setContentView(view);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void showLoading() {
        // Calling this again while the dialog is visible does nothing, so the current text and
        // icons are not reset.
        if (!this.isShowing() && !((Activity) context).isFinishing()) {
            reset();
            this.show();
        }
    }

    public void showLoading(String mes) {
        if (!this.isShowing() && !((Activity) context).isFinishing()) {
            reset();
            // A null or empty message keeps the "Loading ..." text that reset sets.
            if (!TextUtils.isEmpty(mes)) tvMessage.setText("" + mes);
            this.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when the dialog is hidden; otherwise it restores the spinner state before
        // closing.
        if (this.isShowing()) {
            reset();
            this.dismiss();
        }
    }

    public void dismissWithSuccess() {
        if (this.isShowing()) {
            // The icon and text are changed just before dismiss, and the next showLoading resets
            // them.
            tvMessage.setText("Success");
            showSuccessImage();
            this.dismiss();
        }
    }

    public void dismissWithSuccess(String message) {
        if (this.isShowing()) {
            showSuccessImage();
            // A null message clears the text instead of keeping the previous one.
            if (message != null) {
                tvMessage.setText(message);
            } else {
                tvMessage.setText("");
            }
            this.dismiss();
        }
    }

    public void dismissWithFailure() {
        if (this.isShowing()) {
            showFailureImage();
            tvMessage.setText("Failure");
            this.dismiss();
        }
    }

    public void dismissWithFailure(String message) {
        if (this.isShowing()) {
            showFailureImage();
            if (message != null) {
                tvMessage.setText(message);
            } else {
                tvMessage.setText("");
            }
            this.dismiss();
        }
    }

    private void showSuccessImage() {
        ivProgressSpinner.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.VISIBLE);
    }

    private void showFailureImage() {
        ivProgressSpinner.setVisibility(View.GONE);
        ivFailure.setVisibility(View.VISIBLE);
    }

    /**
     * Puts back the starting state, with the spinner visible, both icons hidden and the default
     * text, undoing any earlier success or failure dismiss.
     */
    private void reset() {
        ivProgressSpinner.setVisibility(View.VISIBLE);
        ivFailure.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.GONE);
        tvMessage.setText("Loading ...");
    }
}
