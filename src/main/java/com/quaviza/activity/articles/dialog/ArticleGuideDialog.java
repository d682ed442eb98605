/*
 * Shows a full-screen transparent guide overlay for articles at most once. The static show checks
 * a PlayerConfig flag, displays the dialog, then sets the flag, and tapping anywhere closes it.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quaviza.activity.articles.utils.PlayerConfig;
import com.velviria.R;
import com.velviria.databinding.DialogArticleGuideBinding;

/**
 * 文章引导页，只显示一次，点击任意处关闭
 */
public class ArticleGuideDialog {
    private final Context context;
    private Dialog dialog;

    public static void  show(Context context){
        if (!PlayerConfig.getInstance().isShowArticleGuide()) {
            ArticleGuideDialog dialog = new ArticleGuideDialog(context);
            dialog.show();
            // The flag is set even when the private show skipped display for a finishing activity,
            // so the guide is not offered again.
            PlayerConfig.getInstance().setShowArticleGuide(true);
        }
    }

    public ArticleGuideDialog(Context context) {
        this.context = context;
        builder();
    }

    private void builder() {
        DialogArticleGuideBinding binding = DialogArticleGuideBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.transparentDialog);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // The root fills the whole window (MATCH_PARENT both ways), so a tap anywhere dismisses
        // the guide.
        binding.getRoot().setOnClickListener(v -> dialog.dismiss());
    }

    private void show(){
        // context must be an Activity; any other Context makes this cast throw ClassCastException.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
