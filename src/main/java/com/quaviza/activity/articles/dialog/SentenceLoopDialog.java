/*
 * Builds a bottom sheet for choosing how many times a single sentence repeats and how long to wait
 * between repeats, and saves the choice when the close button is tapped. The constructor sizes the
 * window, registers every click handler, loads the saved count, interval and on/off flag, then
 * restores the matching checked views. Presets, the plus and minus buttons and the two custom text
 * fields all write into loopCount and loopInterval. The close handler stores these per user in
 * MMKV when the host is WaikanDetailAct and in PlayerConfig otherwise, then reports them through
 * OnLoopChange. The AB button calls the listener without a null check, so setOnLoopChangeListener
 * must be called before that button can be tapped.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.ViewSentenceLoopBinding;

import java.util.ArrayList;

/**
 * 句子循环弹窗
 */
public class SentenceLoopDialog {
    private final Dialog dialog;
    private OnLoopChange onLoopChange;
    /**
     * Loop count choices in the order loop1 to loop5, infinite, custom. Exactly one is checked
     * after any click handler runs.
     */
    private final ArrayList<CheckedTextView> loopViews = new ArrayList<>();
    /**
     * Interval choices interval1 to interval9, then custom; they are kept mutually exclusive the
     * same way.
     */
    private final ArrayList<CheckedTextView> intervalViews = new ArrayList<>();

    /**
     * 0 to 4 map to the first five presets, IPlayer.LOOP_INFINITE maps to the infinite preset, and
     * any other value maps to the custom entry.
     */
    private int loopCount;//循环遍数
    private int loopInterval;//循环间隔
    private final ViewSentenceLoopBinding binding;
    private boolean isOpen;//当前单句循环开启状态
    /**
     * Chooses the storage: per-user MMKV keys when true, PlayerConfig when false. It is set once
     * from the host type.
     */
    private final boolean isWaikan; //是否是外刊页进行的操作

    public SentenceLoopDialog(Context context) {
        this.isWaikan = context instanceof WaikanDetailAct;
        binding = ViewSentenceLoopBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Clears the decor padding so the MATCH_PARENT width reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        loopViews.add(binding.loop1);
        loopViews.add(binding.loop2);
        loopViews.add(binding.loop3);
        loopViews.add(binding.loop4);
        loopViews.add(binding.loop5);
        loopViews.add(binding.loopInfinite);
        loopViews.add(binding.loopCustom);

        intervalViews.add(binding.interval1);
        intervalViews.add(binding.interval2);
        intervalViews.add(binding.interval3);
        intervalViews.add(binding.interval4);
        intervalViews.add(binding.interval5);
        intervalViews.add(binding.interval6);
        intervalViews.add(binding.interval7);
        intervalViews.add(binding.interval8);
        intervalViews.add(binding.interval9);
        intervalViews.add(binding.intervalCustom);

        for (CheckedTextView loopView : loopViews) {
            //遍历所有循环子view 将点击事件传入
            loopView.setOnClickListener(this::setLoopViewsClickedState);
        }
        for (CheckedTextView intervalView : intervalViews) {
            intervalView.setOnClickListener(this::setIntervalViewsClickedState);
        }

        // Dismisses first, then hands off to the listener; the loop settings are not saved on this
        // path.
        binding.loopAb.setOnClickListener(view -> {
            dismiss();
            onLoopChange.onLoopAbClick();
        });

        binding.close.setOnClickListener(view -> {
            // Only 0 turns looping off. LOOP_INFINITE and any custom count leave it on.
            this.isOpen = this.loopCount != 0;
            if (isWaikan) {
                // Each value is stored under a fixed key scoped by WaikanDetailAct.userId(), the
                // same keys the constructor reads back.
                MMKVUtil.putBoolean("single_loop_open", this.isOpen, WaikanDetailAct.userId());
                MMKVUtil.putInt("single_loop_count", this.loopCount, WaikanDetailAct.userId());
                MMKVUtil.putInt("single_loop_interval", this.loopInterval, WaikanDetailAct.userId());
            } else {
                PlayerConfig.getInstance().setOpenSingleLoop(this.isOpen);
                PlayerConfig.getInstance().setSingleLoopCount(this.loopCount);
                PlayerConfig.getInstance().setSingleLoopInterval(this.loopInterval);
            }
            // The listener is optional here, unlike in the AB handler.
            if (onLoopChange != null) {
                onLoopChange.onLoopModeChange(this.isOpen, this.loopCount, this.loopInterval);
            }
            dismiss();
        });
        //获取当前单句循环状态
        isOpen = isWaikan ? MMKVUtil.getBoolean("single_loop_open", false, WaikanDetailAct.userId()) : PlayerConfig.getInstance().isOpenSingleLoop();
        // An unset Waikan count defaults to LOOP_INFINITE, the infinite preset.
        loopCount = isWaikan ? MMKVUtil.getInt("single_loop_count", IPlayer.LOOP_INFINITE, WaikanDetailAct.userId()) : PlayerConfig.getInstance().getSingleLoopCount();
        // An unset Waikan interval defaults to 0, the first preset. These loads must come before
        // the two init calls below, which read the fields to decide which view to check.
        loopInterval = isWaikan ? MMKVUtil.getInt("single_loop_interval", 0, WaikanDetailAct.userId()) : PlayerConfig.getInstance().getSingleLoopInterval();
        initLoopViewCheckedState();
        initIntervalViewCheckedState();

        binding.tvLoopPlus.setOnClickListener(view -> {
            // Capped at 99. From LOOP_INFINITE the count restarts at 0 and steps to 1.
            if (this.loopCount >= 99) return;
            if (this.loopCount == IPlayer.LOOP_INFINITE) {
                this.loopCount = 0;
            }
            this.loopCount++;
            // While the custom entry is checked, this setText also runs timesTextWatcher, which
            // parses the same number back into loopCount.
            binding.etTimes.setText(loopCount + "");
        });
        binding.tvLoopSub.setOnClickListener(view -> {
            // Stops at 0, and also leaves LOOP_INFINITE unchanged.
            if (this.loopCount <= 0) return;
            this.loopCount--;
            binding.etTimes.setText(loopCount + "");
        });
        // The interval buttons step by one and stay within 0 to 99 the same way; no infinite value
        // applies here.
        binding.tvIntervalPlus.setOnClickListener(view -> {
            if (this.loopInterval >= 99) return;
            this.loopInterval++;
            binding.etSecond.setText(loopInterval + "");
        });
        binding.tvIntervalSub.setOnClickListener(view -> {
            if (this.loopInterval <= 0) return;
            this.loopInterval--;
            binding.etSecond.setText(loopInterval + "");
        });
    }

    //循环遍数view点击状态
    private void setLoopViewsClickedState(View view) {
        // Checks only the tapped view, sets loopCount from it, and shows the custom panel only
        // while the custom entry is checked.
        for (CheckedTextView loopView : loopViews) {
            loopView.setChecked(loopView == view);
        }
        if (view == binding.loop1) {
            this.loopCount = 0;
        } else if (view == binding.loop2) {
            this.loopCount = 1;
        } else if (view == binding.loop3) {
            this.loopCount = 2;
        } else if (view == binding.loop4) {
            this.loopCount = 3;
        } else if (view == binding.loop5) {
            this.loopCount = 4;
        } else if (view == binding.loopInfinite) {
            this.loopCount = IPlayer.LOOP_INFINITE;
        } else if (view == binding.loopCustom) {
            // Custom starts at 5 when the count is 0 or LOOP_INFINITE; otherwise it keeps the
            // current count.
            this.loopCount = (loopCount == 0 || loopCount == IPlayer.LOOP_INFINITE) ? 5 : loopCount;
        }
        //自定义视图状态
        binding.layoutLoopCustom.setVisibility(binding.loopCustom.isChecked() ? View.VISIBLE : View.GONE);
        //自定义循环输入框
        if (binding.loopCustom.isChecked()) {
            // The field is filled before the watcher is added, so seeding it does not run the
            // parse. Leaving custom removes the watcher, so later setText calls from the plus and
            // minus buttons stop reaching it.
            binding.etTimes.setText(loopCount + "");
            binding.etTimes.addTextChangedListener(timesTextWatcher);
        } else {
            binding.etTimes.removeTextChangedListener(timesTextWatcher);
        }
    }

    /**
     * loopCount --> 0 1 2 3 4 自定义 LOOP_INFINITE(无限)
     * 恢复上次点击时的view点击状态
     */
    private void initLoopViewCheckedState() {
        // After one view is checked from loopCount, replaying its click sets up the custom panel
        // and watcher; for a preset it reassigns the same count. For example, a saved count of 7
        // checks custom, keeps 7 and shows it in the field.
        for (CheckedTextView loopView : loopViews) {
            loopView.setChecked(false);
        }
        switch (loopCount) {
            case 0:
                binding.loop1.setChecked(true);
                break;
            case 1:
                binding.loop2.setChecked(true);
                break;
            case 2:
                binding.loop3.setChecked(true);
                break;
            case 3:
                binding.loop4.setChecked(true);
                break;
            case 4:
                binding.loop5.setChecked(true);
                break;
            case IPlayer.LOOP_INFINITE:
                binding.loopInfinite.setChecked(true);
                break;
            default:
                binding.loopCustom.setChecked(true);
                break;
        }
        for (CheckedTextView loopView : loopViews) {
            if (loopView.isChecked()) {
                setLoopViewsClickedState(loopView);
            }
        }
    }

    /**
     * loopInterval --> 0 2 4 6 8 10 101 102 103 自定义
     * 恢复上次点击时的view点击状态
     */
    private void initIntervalViewCheckedState() {
        // Restores the interval the same way: a saved 15 is not a preset, so custom is checked and
        // keeps 15, while 101 checks interval7.
        for (CheckedTextView intervalView : intervalViews) {
            intervalView.setChecked(false);
        }
        switch (loopInterval) {
            case 0:
                binding.interval1.setChecked(true);
                break;
            case 2:
                binding.interval2.setChecked(true);
                break;
            case 4:
                binding.interval3.setChecked(true);
                break;
            case 6:
                binding.interval4.setChecked(true);
                break;
            case 8:
                binding.interval5.setChecked(true);
                break;
            case 10:
                binding.interval6.setChecked(true);
                break;
            case 101:
                binding.interval7.setChecked(true);
                break;
            case 102:
                binding.interval8.setChecked(true);
                break;
            case 103:
                binding.interval9.setChecked(true);
                break;
            default:
                binding.intervalCustom.setChecked(true);
                break;
        }
        for (CheckedTextView intervalView : intervalViews) {
            if (intervalView.isChecked()) {
                setIntervalViewsClickedState(intervalView);
            }
        }
    }

    //执行输入框变化监听
    private final TextWatcher timesTextWatcher = new TextWatcher() {
        // Set to false while the watcher rewrites the field itself. The afterTextChanged call that
        // this setText fires then returns at once instead of recursing.
        private boolean isUserInput = true;

        @Override
        public void afterTextChanged(Editable s) {
            if (!this.isUserInput) return;
            String input = s.toString();
            // An emptied field is refilled with "0" with the caret after it, and the return skips
            // parsing on this pass.
            if (input.isEmpty()) {
                this.isUserInput = false;
                binding.etTimes.setText("0");
                binding.etTimes.setSelection(1);
                this.isUserInput = true;
                return;
            } else if (input.length() > 1 && input.startsWith("0") && !input.startsWith("0.")) {
                this.isUserInput = false;
                input = input.replaceFirst("^0+(?!$)", "");
                binding.etTimes.setText(input);
                binding.etTimes.setSelection(binding.etTimes.getText().length());
                this.isUserInput = true;
            }
            // Parses the field as it stands after any rewrite, so typing "007" yields a loopCount
            // of 7.
            loopCount = Integer.parseInt(binding.etTimes.getText().toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    //循环间隔view点击状态
    private void setIntervalViewsClickedState(View view) {
        for (CheckedTextView intervalView : intervalViews) {
            intervalView.setChecked(intervalView == view);
        }
        if (view == binding.interval1) {
            this.loopInterval = 0;
        } else if (view == binding.interval2) {
            this.loopInterval = 2;
        } else if (view == binding.interval3) {
            this.loopInterval = 4;
        } else if (view == binding.interval4) {
            this.loopInterval = 6;
        } else if (view == binding.interval5) {
            this.loopInterval = 8;
        } else if (view == binding.interval6) {
            this.loopInterval = 10;
        } else if (view == binding.interval7) {
            this.loopInterval = 101;
        } else if (view == binding.interval8) {
            this.loopInterval = 102;
        } else if (view == binding.interval9) {
            this.loopInterval = 103;
        } else if (view == binding.intervalCustom) {
            // A custom interval starts at 15 when the current interval is 0; otherwise it keeps
            // the current value.
            this.loopInterval = loopInterval == 0 ? 15 : loopInterval;
        }
        //自定义视图状态
        binding.layoutIntervalCustom.setVisibility(binding.intervalCustom.isChecked() ? View.VISIBLE : View.GONE);
        //自定义间隔输入框
        if (binding.intervalCustom.isChecked()) {
            // Uses the same order as the count field: the seed is written first and the watcher
            // attached afterwards, so the seed is not parsed.
            binding.etSecond.setText(loopInterval + "");
            binding.etSecond.addTextChangedListener(intervalTextWatcher);
        } else {
            binding.etSecond.removeTextChangedListener(intervalTextWatcher);
        }
    }

    //执行输入框变化监听
    private final TextWatcher intervalTextWatcher = new TextWatcher() {
        // Mirrors timesTextWatcher, but writes loopInterval from etSecond instead of loopCount.
        private boolean isUserInput = true;

        @Override
        public void afterTextChanged(Editable s) {
            if (!this.isUserInput) return;
            String input = s.toString();
            if (input.isEmpty()) {
                this.isUserInput = false;
                binding.etSecond.setText("0");
                binding.etSecond.setSelection(1);
                this.isUserInput = true;
                return;
            } else if (input.length() > 1 && input.startsWith("0") && !input.startsWith("0.")) {
                this.isUserInput = false;
                input = input.replaceFirst("^0+(?!$)", "");
                binding.etSecond.setText(input);
                binding.etSecond.setSelection(binding.etSecond.getText().length());
                this.isUserInput = true;
            }
            loopInterval = Integer.parseInt(binding.etSecond.getText().toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    public SentenceLoopDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SentenceLoopDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Calls show() only when the dialog is not already showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * 循环设置更改监听
     */
    public interface OnLoopChange {
        /**
         * 循环模式or间隔模式改变
         */
        void onLoopModeChange(boolean open, int loopCount, int loopInterval);

        /**
         * AB循环点击
         */
        void onLoopAbClick();
    }

    /**
     * 设置循环设置更改监听器
     */
    public void setOnLoopChangeListener(OnLoopChange onLoopChange) {
        // The listener is used by both the AB button, which needs it set, and the close button,
        // which skips it when it is null.
        this.onLoopChange = onLoopChange;
    }
}
