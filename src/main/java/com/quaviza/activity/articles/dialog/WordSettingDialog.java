/*
 * Bottom sheet for word settings: show extra info, auto-add words, auto-play words, and which of
 * two accents to use. Where the values live depends on the host. Inside WaikanDetailAct they are
 * read and written through MMKVUtil under fixed keys scoped to WaikanDetailAct.userId(); elsewhere
 * they go through PlayerConfig and ReciteWordSettingManager. The constructor loads the current
 * values into the controls, and each control then writes its own change immediately. There is no
 * separate save step, so dismissing keeps whatever was changed.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.ViewWordSettingBinding;

public class WordSettingDialog {
    private final ViewWordSettingBinding binding;
    private final Dialog dialog;
    private final boolean isWaikan;

    public WordSettingDialog(Context context) {
        // Fixed for the dialog's lifetime; every read and write below branches on it, so one
        // dialog only ever touches one of the two stores.
        isWaikan = context instanceof WaikanDetailAct;
        binding = ViewWordSettingBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // When nothing is stored in MMKV, show_extra and auto_add_word default to off and
        // auto_play_word to on.
        binding.toggleWordShowExtra.setToggle(isWaikan ? MMKVUtil.getBoolean("show_extra", false, WaikanDetailAct.userId()) : PlayerConfig.getInstance().isShowExtra());
        binding.toggleWordAutoAdd.setToggle(isWaikan ? MMKVUtil.getBoolean("auto_add_word", false, WaikanDetailAct.userId()) : PlayerConfig.getInstance().isAutoAddWord());
        binding.toggleWordAutoPlay.setToggle(isWaikan ? MMKVUtil.getBoolean("auto_play_word", true, WaikanDetailAct.userId()) : PlayerConfig.getInstance().isAutoPlayWord());
        // A stored accent of 0 checks spellEn and any other value checks spellAm; MMKV falls back
        // to 0 when nothing is stored.
        boolean isEn = (isWaikan ? MMKVUtil.getInt("accent", 0, WaikanDetailAct.userId()) : ReciteWordSettingManager.Instance.INSTANCE.getAccent()) == 0;
        if (isEn) {
            binding.spellEn.setChecked(true);
            binding.spellAm.setChecked(false);
        } else {
            binding.spellEn.setChecked(false);
            binding.spellAm.setChecked(true);
        }
        // These listeners are attached only after setToggle has loaded the stored values, so
        // loading cannot write those values back.
        binding.toggleWordShowExtra.setOnToggleChanged((toggleButton, on) -> {
            if (isWaikan) {
                MMKVUtil.putBoolean("show_extra", on, WaikanDetailAct.userId());
            } else {
                PlayerConfig.getInstance().setShowExtra(on);
            }
        });
        binding.toggleWordAutoAdd.setOnToggleChanged((toggleButton, on) -> {
            if (isWaikan) {
                MMKVUtil.putBoolean("auto_add_word", on, WaikanDetailAct.userId());
            } else {
                PlayerConfig.getInstance().setAutoAddWord(on);
            }
        });
        binding.toggleWordAutoPlay.setOnToggleChanged((toggleButton, on) -> {
            if (isWaikan) {
                MMKVUtil.putBoolean("auto_play_word", on, WaikanDetailAct.userId());
            } else {
                PlayerConfig.getInstance().setAutoPlayWord(on);
            }
        });
        // Each accent button sets both checked states by hand, so exactly one shows as checked and
        // matches what was stored; for example, tapping spellAm stores 1 and unchecks spellEn.
        binding.spellEn.setOnClickListener(v -> {
            if (isWaikan) {
                MMKVUtil.putInt("accent", 0, WaikanDetailAct.userId());
            } else {
                ReciteWordSettingManager.Instance.INSTANCE.setAccent(0);
            }
            binding.spellEn.setChecked(true);
            binding.spellAm.setChecked(false);
        });
        binding.spellAm.setOnClickListener(v -> {
            if (isWaikan) {
                MMKVUtil.putInt("accent", 1, WaikanDetailAct.userId());
            } else {
                ReciteWordSettingManager.Instance.INSTANCE.setAccent(1);
            }
            binding.spellEn.setChecked(false);
            binding.spellAm.setChecked(true);
        });
        binding.close.setOnClickListener(view -> dismiss());

    }

    public WordSettingDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    /**
     * The listener runs whenever the dialog closes, whether through the close button, dismiss or
     * cancel.
     */
    public WordSettingDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * A repeated show call while the sheet is already visible does nothing.
     */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
}
