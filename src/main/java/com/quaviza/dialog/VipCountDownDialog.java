/*
 * Each call to showDialog builds a fresh dialog over whatever AppManager reports as the current
 * activity and shows the given picture on the start button. It wires close and start so that both
 * dismiss, and start then opens VipHomeAct from that activity.
 */
package com.quaviza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.evbedor.lib.utils.Images;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.entity.RecommendPic;
import com.quaviza.manager.AppManager;
import com.velviria.R;
import com.velviria.databinding.VipCountDownDialogBinding;

/**
 * Reminder that the user's VIP membership is running out: shows the server's reminder picture
 * and offers the purchase screen to renew.
 */
public class VipCountDownDialog {

    public static void showDialog(RecommendPic pic) {
        final Activity activity = AppManager.getAppManager().currentActivity();
        // Nothing is shown without a live activity, since the dialog needs that activity's window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        VipCountDownDialogBinding binding = VipCountDownDialogBinding.inflate(LayoutInflater.from(activity));
        final Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With no pic or an empty banner, the button gets no picture from here but still leads to
        // the purchase screen.
        if (pic != null && !TextUtils.isEmpty(pic.banner)) {
            Images.getInstance().display(pic.banner, binding.btnStart);
        }
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        binding.btnStart.setOnClickListener(v -> {
            dialog.dismiss();
            VipHomeAct.Companion.launch(activity, 0);
        });
        dialog.show();
    }
}
