/*
 * Bottom sheet that sets article playback looping on the shared player from BaseApplication. One
 * group of checked views picks a repeat count (1–5 or infinite), another picks a mode (1, 2 or 3).
 * Each group acts as a single choice: it clears its siblings and checks the tapped view. It then
 * reads the other group's selection and passes the pair to the player. On construction the count
 * is restored from storage without calling the player. The mode checkmarks are set from outside
 * through setPlayMode or disposeArticlePlayMode.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.quaviza.BaseApplication;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.ViewArticleLoopBinding;

public class ArticleLoopDialog {
    /**
     * The shared player is captured once at construction, and every selection change calls it
     * directly.
     */
    public LocalPlayerBinding msm;
    private final Dialog dialog;
    private final ViewArticleLoopBinding binding;
    protected int currentTextSizeId;

    public ArticleLoopDialog(Context context) {
        msm = BaseApplication.getInstance().player;
        // WaikanDetailAct screens keep the loop count per user in MMKV; other screens use a single
        // SPUtil key.
        boolean isWaikan = context instanceof WaikanDetailAct;
        binding = ViewArticleLoopBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        binding.close.setOnClickListener(v -> dismiss());

        //ClickListener for LoopNum Start 循环次数
        View.OnClickListener loopNumListener = v -> initLoopCountView((CheckedTextView) v,false);
        binding.loop1.setOnClickListener(loopNumListener);
        binding.loop2.setOnClickListener(loopNumListener);
        binding.loop3.setOnClickListener(loopNumListener);
        binding.loop4.setOnClickListener(loopNumListener);
        binding.loop5.setOnClickListener(loopNumListener);
        binding.loopInfinite.setOnClickListener(loopNumListener);
        //ClickListener for LoopNum End

        //ClickListener for LoopMode Start 循环模式
        View.OnClickListener loopModeListener = v -> initLoopMode((CheckedTextView) v);
        binding.mode1.setOnClickListener(loopModeListener);
        binding.mode2.setOnClickListener(loopModeListener);
        binding.mode3.setOnClickListener(loopModeListener);
        //ClickListener for LoopMode End

        //Init method for LoopCount Start 初始化循环次数
        int currentTextSizeId = isWaikan ?
                MMKVUtil.getInt("article_pc_mode", 1, WaikanDetailAct.userId()) :
                SPUtil.<Integer>get("m_Article_PCMode",1);
        // A stored -8 selects infinite and 2–5 select that count. Any other value, including the
        // default 1, falls back to loop1.
        CheckedTextView loopView = currentTextSizeId == -8 ? binding.loopInfinite:
                currentTextSizeId  == 2 ?binding.loop2:
                        currentTextSizeId  == 3 ?binding.loop3:
                                currentTextSizeId  == 4 ?binding.loop4:
                                        currentTextSizeId  == 5 ?binding.loop5:binding.loop1;
        // init=true only updates the checkmarks, so opening the dialog does not change the
        // player's current mode.
        initLoopCountView(loopView,true);
        //Init method for LoopCount End
    }

    private void initLoopMode(CheckedTextView checkedTextView){
        binding.mode1.setChecked(false);
        binding.mode2.setChecked(false);
        binding.mode3.setChecked(false);
        checkedTextView.setChecked(true);
        // The count comes from whichever count view is checked, defaulting to 1. For example, with
        // loop3 checked, tapping mode2 calls setPlayMode(2, 3).
        int count = binding.loop2.isChecked() ? 2 :
                binding.loop3.isChecked() ? 3 :
                        binding.loop4.isChecked() ? 4 :
                                binding.loop5.isChecked() ? 5 :
                                        binding.loopInfinite.isChecked() ? -8 : 1;//当前选中的循环次数
        if(checkedTextView == binding.mode2) {
            msm.setPlayMode(2, count);
        } else if(checkedTextView == binding.mode3) {
            msm.setPlayMode(3, count);
        } else {
            // With mode 1, an infinite count sends the single-argument code 31 instead of (1, -8).
            // Modes 2 and 3 pass -8 through as the count.
            if (count == -8) {
                msm.setPlayMode(31);
            } else {
                msm.setPlayMode(1, count);
            }
        }

    }

    private void initLoopCountView(CheckedTextView checkedTextView,boolean init){
        binding.loop1.setChecked(false);
        binding.loop2.setChecked(false);
        binding.loop3.setChecked(false);
        binding.loop4.setChecked(false);
        binding.loop5.setChecked(false);
        binding.loopInfinite.setChecked(false);
        checkedTextView.setChecked(true);
        if (init) {
            return;
        }
        // The mode is 1 if mode1 is checked, 2 for mode2, and 3 otherwise, including when no mode
        // view is checked yet.
        int mode = binding.mode1.isChecked() ? 1 :
                binding.mode2.isChecked() ? 2 : 3;

        // Infinite always sends 31 whatever mode is selected, while the finite counts keep the
        // selected mode.
        if(checkedTextView == binding.loopInfinite) { //无限循环
            msm.setPlayMode(31);
        } else if(checkedTextView == binding.loop2) { //循环2次
            msm.setPlayMode(mode, 2);
        } else if(checkedTextView == binding.loop3) { //循环3次
            msm.setPlayMode(mode, 3);
        } else if(checkedTextView == binding.loop4) { //循环4次
            msm.setPlayMode(mode, 4);
        }  else if(checkedTextView == binding.loop5) { //循环5次
            msm.setPlayMode(mode, 5);
        } else { //不循环
            msm.setPlayMode(mode, 1);
        }
    }

    /**
     * Only syncs the mode checkmarks; it does not call the player.
     */
    public void setPlayMode(int playmode) {
        this.disposeArticlePlayMode(playmode);
    }
    public ArticleLoopDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public ArticleLoopDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

     public void disposeArticlePlayMode(int playmode) {
        // Codes 3, 31 and 32 all check mode3, and values outside the listed cases leave the
        // checkmarks unchanged.
        switch(playmode) {
            case 1:
                 binding.mode1.setChecked(true);
                 binding.mode2.setChecked(false);
                 binding.mode3.setChecked(false);
                 break;
            case 2:
                 binding.mode1.setChecked(false);
                 binding.mode2.setChecked(true);
                 binding.mode3.setChecked(false);
                 break;
            case 3: case 31: case 32:
                 binding.mode1.setChecked(false);
                 binding.mode2.setChecked(false);
                 binding.mode3.setChecked(true);
                 break;
         }
     }
}
