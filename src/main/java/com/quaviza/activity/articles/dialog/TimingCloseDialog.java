/*
 * Bottom sheet that lets the user pick when the app should close itself: after the current
 * playback, after 10, 20, 30 or 60 minutes, or never. Each choice goes to the TimingCloseUtils
 * singleton, either as a number of seconds or as one of its negative type codes. updateRadioCheck
 * maps the singleton's current value back to a radio button, so the dialog shows whatever was set
 * elsewhere. Passing type 1 hides the play-current option.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velviria.R;
import com.velviria.databinding.ViewTimingCloseBinding;

public class TimingCloseDialog {
    private final ViewTimingCloseBinding binding;
    private final Dialog dialog;
    private Activity context;

    public TimingCloseDialog(Activity context, int type) {
        this.context = context;
        binding = ViewTimingCloseBinding.inflate(LayoutInflater.from(context));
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

        // Runs before the listener is attached, so restoring the saved choice does not call
        // setCloseDelayed.
        updateRadioCheck();

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int time;
            if (checkedId == R.id.radio_current) {
                time = TimingCloseUtils.TYPE_PLAYED_CURRENT;
            } else if (checkedId == R.id.radio_10) {
                // Times are in seconds, so ten minutes is 600.
                time = 60 * 10;
            } else if (checkedId == R.id.radio_20) {
                time = 60 * 20;
            } else if (checkedId == R.id.radio_30) {
                time = 60 * 30;
            } else if (checkedId == R.id.radio_60) {
                time = 60 * 60;
            } else {
                // Any other id, including radio_no, cancels the timed close.
                time = TimingCloseUtils.TYPE_CLOSE_TIMER;
            }
            // Setting the same value again would reset the remaining seconds. For example, after
            // the countdown fires the singleton holds -1; a later updateRadioCheck that checks
            // radio_no reaches this line with time -1 and returns without doing anything.
            if (time == TimingCloseUtils.getInstance().getCurrentSetTime()) {
                return;
            }
            TimingCloseUtils.getInstance().setCloseDelayed(time);

        });
        binding.close.setOnClickListener(view -> dismiss());
        if (type == 1) {
            binding.radioCurrent.setVisibility(View.GONE);
        }

    }

    public void updateRadioCheck() {
        // A value with no matching case leaves the current check unchanged. The singleton starts
        // at TYPE_CLOSE_TIMER, so a fresh dialog selects radio_no.
        switch (TimingCloseUtils.getInstance().getCurrentSetTime()) {
            case TimingCloseUtils.TYPE_CLOSE_TIMER: {
                binding.radioGroup.check(R.id.radio_no);
            }
            break;
            case TimingCloseUtils.TYPE_PLAYED_CURRENT: {
                binding.radioGroup.check(R.id.radio_current);
            }
            break;
            case 60 * 10: {
                binding.radioGroup.check(R.id.radio_10);
            }
            break;
            case 60 * 20: {
                binding.radioGroup.check(R.id.radio_20);
            }
            break;
            case 60 * 30: {
                binding.radioGroup.check(R.id.radio_30);
            }
            break;
            case 60 * 60: {
                binding.radioGroup.check(R.id.radio_60);
            }
            break;
        }
    }


    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        // Showing a dialog for an activity that is already finishing would have no live window to
        // attach to, so it is skipped.
        if (context.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        // Nothing is dismissed when the dialog is not showing.
        if (!dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }

}
