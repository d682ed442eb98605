/*
 * Shows a top-aligned, cancelable dialog with a scrollable introduction text passed to the
 * constructor, and a close icon that dismisses it.
 */
package com.quaviza.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import com.velviria.R;
import com.velviria.databinding.DialogExchangeIntroBinding;

public class DialogExchangeIntro extends Dialog {
    private String intro;

    public DialogExchangeIntro(Context context, String intro) {
        super(context, R.style.AlertDialogStyle);
        this.intro = intro;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExchangeIntroBinding binding = DialogExchangeIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Lets the text view scroll by itself when the intro is taller than the view.
        binding.tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvIntro.setText(intro);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivTreasureBox.getLayoutParams();
        // Pushes the treasure box image down by one thirteenth of the system display height, so a
        // 1950 px screen gives 150 px.
        layoutParams.setMargins(0, Resources.getSystem().getDisplayMetrics().heightPixels / 13, 0, 0);
        binding.ivTreasureBox.setLayoutParams(layoutParams);

        binding.ivClose.setOnClickListener(view -> dismiss());
    }
}
