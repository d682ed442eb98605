package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.quaviza.activity.VipHomeAct;
import com.velviria.R;
import com.velviria.databinding.VipCloseAdsDialogBinding;

/**
 * Shown when the user taps "close ad": ads go away with VIP, so it lists the VIP benefits and
 * offers the purchase screen.
 */
public class VipNoAdsDialog extends Dialog {

    public VipNoAdsDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        VipCloseAdsDialogBinding binding = VipCloseAdsDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnStart.setOnClickListener(v -> {
            dismiss();
            VipHomeAct.Companion.launch(context, 0);
        });
    }
}
