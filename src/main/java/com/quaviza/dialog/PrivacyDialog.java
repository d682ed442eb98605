/*
 * Wraps a Dialog that neither the back key nor an outside tap can close, which leaves closing to
 * the button handlers set here or to dismiss(). Each setter wraps its listener so the dialog is
 * dismissed first and the listener runs after. A null listener just closes the dialog.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.velviria.R;
import com.velviria.databinding.ViewPrivacyDialogBinding;

/**
 * The privacy-policy consent asked on first start: it cannot be cancelled; the negative button
 * declines (the caller quits), the positive one agrees. Both close the dialog first.
 */
public class PrivacyDialog {
    private final Dialog dialog;
    private final ViewPrivacyDialogBinding binding;

    public PrivacyDialog(Context context) {
        binding = ViewPrivacyDialogBinding.inflate(LayoutInflater.from(context));
        // Lets taps on links inside the message text be followed.
        binding.txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Calling a setter again replaces the earlier handler.
     */
    public PrivacyDialog setNegativeButton(View.OnClickListener listener) {
        binding.btnNeg.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public PrivacyDialog setPositiveButton(View.OnClickListener listener) {
        binding.btnPos.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
