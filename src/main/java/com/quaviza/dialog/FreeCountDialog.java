/*
 * Builds a centred dialog, 85% of the screen width, that tells the user how many free
 * follow-reading articles they have left and offers buttons to continue, buy VIP or close. The
 * constructor builds every view, so setFreeCount, setOnNextClick and show can be chained straight
 * after it. The continue button only calls the OnNextClick listener and does not dismiss the
 * dialog.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaviza.BaseApplication;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.velviria.databinding.ViewFreeCountDialogBinding;

public class FreeCountDialog implements View.OnClickListener {

    private final Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private ViewFreeCountDialogBinding binding;
    private int colorOrange;
    private OnNextClick onNextClick;

    public FreeCountDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        binding = ViewFreeCountDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        binding.close.setOnClickListener(this);
        binding.goVip.setOnClickListener(this);
        binding.goNext.setOnClickListener(this);
        colorOrange = BaseApplication.getThemeColor(R.color.orange_neutral);
        binding.desc.setText("开通VIP后跟读无限制，并有海量训练资源解锁");
        // The root width is 85% of the screen, so a 1080px-wide display gives 918px.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public FreeCountDialog setFreeCount(int freeCount) {
        // Only counts of 1 or 2 change the image and title; any other count leaves both as they
        // were.
        if (freeCount > 0 && freeCount <= 2) {
            if (freeCount == 1) {
                binding.topImage.setImageResource(R.drawable.ic_free_count_1);
                binding.title.setText(SpannableUtils.setNumberColor(colorOrange, "您可以跟读 1 篇文章"));
            } else {
                binding.topImage.setImageResource(R.drawable.ic_free_count_2);
                binding.title.setText(SpannableUtils.setNumberColor(colorOrange, "您可以跟读 2 篇文章"));
            }
        }
        return this;
    }

    public FreeCountDialog setOnNextClick(OnNextClick onNextClick) {
        this.onNextClick = onNextClick;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goNext) {
            if (onNextClick != null) {
                onNextClick.onNextClick();
            }
        } else if (v == binding.goVip) {
            // Passes the stored money total to the VIP screen, with 0 when none is saved.
            int money = SPUtil.get("user_money_total", Integer.valueOf(0)).intValue();
            VipPayActivity.launch(context,money);

        } else if (v == binding.close) {
            dismiss();
        }
    }

    /**
     * Implemented by the caller to react to the continue button.
     */
    public interface OnNextClick {
        void onNextClick();
    }
}
