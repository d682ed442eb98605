/*
 * Builds a full-width action sheet anchored to the bottom-left of the screen. Its option views
 * send clicks to the listener passed to the constructor. The constructor builds everything, so
 * setIsAttention(), the cancel setters and show() can be called at once. The cancel view is the
 * only one handled here, and it just dismisses. The caller's listener handles the other four views
 * and must dismiss the sheet itself if it should close.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velviria.R;
import com.velviria.databinding.LayoutCourseMoreBinding;

public class CourseMoreDialog implements View.OnClickListener {
    private LayoutCourseMoreBinding binding;
    private Context context;
    private Dialog dialog;
    private DisplayMetrics displayMetrics;
    private View.OnClickListener onClickListener;

    public CourseMoreDialog(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        this.onClickListener = onClickListener;
        builder();
    }

    /**
     * A flag of 1 shows the unfollow text; any other value shows the follow text.
     */
    public CourseMoreDialog setIsAttention(int flag) {
        binding.attention.setText(flag == 1 ? "取消关注" : "关注");
        return this;
    }

    private CourseMoreDialog builder() {
        binding = LayoutCourseMoreBinding.inflate(LayoutInflater.from(context));
        View root = binding.getRoot();
        // A minimum width equal to the screen width makes the sheet span the whole screen.
        root.setMinimumWidth(displayMetrics.widthPixels);
        // 定义Dialog布局和参数
        setListener();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the sheet flush with the bottom-left corner set by the gravity above.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    private void setListener() {
        binding.courseMsg.setOnClickListener(onClickListener);
        binding.downloadAll.setOnClickListener(onClickListener);
        binding.share.setOnClickListener(onClickListener);
        binding.unConnection.setOnClickListener(onClickListener);
        binding.cancel.setOnClickListener(this);
    }

    public CourseMoreDialog setCancelable(boolean bol) {
        dialog.setCancelable(bol);
        return this;
    }

    public CourseMoreDialog setCanceledOnTouchOutside(boolean bol) {
        dialog.setCanceledOnTouchOutside(bol);
        return this;
    }

    public void show() {
        // Unlike the other dialogs here, this one does not check isShowing() first.
        dialog.show();
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
