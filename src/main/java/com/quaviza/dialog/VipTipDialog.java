package com.quaviza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.quaviza.activity.VipHomeAct;
import com.quaviza.manager.AppManager;
import com.velviria.R;
import com.velviria.databinding.VipTipDialogBinding;

/**
 * Prompt shown when a non-VIP user opens VIP content: it offers the VIP purchase screen. It grants
 * nothing; the caller has already refused the content.
 */
public class VipTipDialog {

    /**
     * Shows the prompt over the current activity; does nothing when there is none.
     */
    public static void showDialog() {
        final Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        VipTipDialogBinding binding = VipTipDialogBinding.inflate(LayoutInflater.from(activity));
        final Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        binding.btnStart.setOnClickListener(v -> {
            dialog.dismiss();
            VipHomeAct.Companion.launch(activity, 0);
        });
        dialog.show();
    }
}
