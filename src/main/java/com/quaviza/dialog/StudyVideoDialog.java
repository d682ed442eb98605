package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velviria.R;
import com.velviria.databinding.ViewStudyVideoDialogBinding;

/**
 * Daily check-in prompt of the course tab: a picture card that leads to the listening check-in.
 * Tapping the picture runs the button action and closes the dialog; tapping outside only closes
 * it.
 */
public class StudyVideoDialog {
    private final Dialog dialog;
    private final ViewStudyVideoDialogBinding binding;

    public StudyVideoDialog(Context context) {
        binding = ViewStudyVideoDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The card has no separate button, so the picture carries the action; text is its spoken
     * label.
     */
    public StudyVideoDialog setNegativeButton(String text, final View.OnClickListener listener) {
        binding.bg.setContentDescription(text);
        binding.bg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
