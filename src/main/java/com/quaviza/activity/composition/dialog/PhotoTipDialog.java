/*
 * Wraps an Android Dialog that shows how many free corrections remain and offers a way to the
 * membership screen. The constructor inflates and sizes the view straight away, so the chained
 * setters can be called before show(). setCount stores the remaining count and dims the left
 * button at zero or below. onClick uses that same count to decide whether the left button acts,
 * and passes handled clicks on to an optional outside listener.
 */
package com.quaviza.activity.composition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaviza.activity.VipHomeAct;
import com.velviria.R;

import java.text.MessageFormat;

public class PhotoTipDialog implements View.OnClickListener {
    public static final int FREE_COUNT = 5;
    private TextView mTextCount;
    private View mLeftBtn;
    private final DisplayMetrics displayMetrics;
    private Context context;
    private Dialog dialog;
    private int count;
    private int freeCount;

    public PhotoTipDialog(Context context, int freeCount) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        this.freeCount = freeCount;
        builder();
    }

    private void builder() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_photo_tip_dialog, null, false);
        View view = dialogView.findViewById(R.id.root_layout);
        mLeftBtn = dialogView.findViewById(R.id.left_btn);
        View right_btn = dialogView.findViewById(R.id.right_btn);
        mLeftBtn
                .setOnClickListener(this);
        right_btn.setOnClickListener(this);
        mTextCount =  dialogView.findViewById(R.id.count);
        TextView desc = dialogView.findViewById(R.id.desc);
        // freeCount fills the {0} placeholder of the description. MessageFormat formats it as a
        // number, so a value of 1000 appears with a grouping separator, as in 1,000.
        desc.setText(MessageFormat.format("可免费批改{0}篇，加入会员不限次数！更多会员权益等你来！", freeCount));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(dialogView);
        // The root view gets 80% of the screen width and wraps its height. On a display 1080
        // pixels wide that is (int) 864.0 = 864 pixels.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics
                .widthPixels*0.8),ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PhotoTipDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public PhotoTipDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public PhotoTipDialog setCount(int count) {
        this.count = count;
        mTextCount.setText(String.valueOf(count));
        // A count of zero or less shows the left button at half opacity, and onClick applies the
        // same rule.
        if (count <= 0) {
            mLeftBtn.setAlpha(0.5f);
        } else {
            mLeftBtn.setAlpha(1.0f);
        }
        return this;
    }
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    View.OnClickListener onClickListener;


    public PhotoTipDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                // When no count is left the click is swallowed: the dialog stays open and the
                // outside listener is not called.
                if (count <= 0) {
                    return;
                }
                dismiss();
                break;
            case R.id.right_btn:
                dismiss();
                // The dialog closes before the membership screen is launched, and the outside
                // listener still runs for this click afterwards.
                VipHomeAct.Companion.launch(context, 0);
                break;
        }
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
