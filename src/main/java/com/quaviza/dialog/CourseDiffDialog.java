/*
 * Shows three radio groups with two choices each, inside a dialog that has an optional title and
 * buttons. The groups are loaded from SPUtil under three keys and saved back to them. The
 * constructor only reads display metrics, so builder() must run before any setter or show(), since
 * binding and dialog are null until then. The setters record which parts were asked for in three
 * flags. show() displays the dialog and then setLayout() turns those flags into visibility,
 * backgrounds and default texts. Of the shown buttons, only the positive one saves the choices;
 * the negative and default buttons dismiss without saving.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ViewCourseDiffDialogBinding;

public class CourseDiffDialog {
    private ViewCourseDiffDialogBinding binding;
    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    /**
     * These flags start false and only the setters set them to true. setLayout() reads them when
     * show() first displays the dialog.
     */
    private boolean showNegBtn = false;
    private boolean showPosBtn = false;
    private boolean showTitle = false;

    public CourseDiffDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public CourseDiffDialog builder() {
        binding = ViewCourseDiffDialogBinding.inflate(LayoutInflater.from(context));
        LinearLayout root = binding.getRoot();
        // Every optional part starts hidden, so setLayout() alone decides what appears.
        binding.txtTitle.setVisibility(View.GONE);
        binding.btnNeg.setVisibility(View.GONE);
        // 默认的按钮，没有取消和确定按钮
        binding.btnPos.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
        // 调整dialog背景大小
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        // builder() ends by loading the stored values, so each newly built dialog starts from the
        // saved choices.
        return initData();
    }

    public CourseDiffDialog initData() {
        // If a key is missing, nine grid defaults to 1 and the other two default to 0. Any stored
        // value other than 0 checks the second button; for example, a stored 2 checks nine_1.
        int nine_grid = SPUtil.get("course_nine_grid_diff", 1);
        int listener = SPUtil.get("course_listener_diff", 0);
        int repeat = SPUtil.get("course_repeat_diff", 0);
        binding.rgNine.check(nine_grid == 0 ? R.id.nine_0 : R.id.nine_1);
        binding.rgListener.check(listener == 0 ? R.id.listener_0 : R.id.listener_1);
        binding.rgRepeat.check(repeat == 0 ? R.id.repeat_0 : R.id.repeat_1);
        return this;
    }

    public CourseDiffDialog setTitle(String title) {
        showTitle = true;
        // An empty title falls back to a placeholder text; any other value, null included, is
        // passed to setText unchanged.
        if ("".equals(title)) {
            binding.txtTitle.setText("标题");
        } else {
            binding.txtTitle.setText(title);
        }
        return this;
    }

    public CourseDiffDialog setCancelable(boolean bol) {
        dialog.setCancelable(bol);
        return this;
    }

    public CourseDiffDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            binding.btnPos.setText("确定");
        } else {
            binding.btnPos.setText(text);
        }
        binding.btnPos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the caller's listener, so that listener still sees the values stored
                // before this click. The dialog is then dismissed.
                save();
                dialog.dismiss();
            }
        });
        return this;
    }

    private void save() {
        // Any checked id other than the first button maps to 1. This includes -1, which RadioGroup
        // returns when nothing is checked.
        int nineGridVal = binding.rgNine.getCheckedRadioButtonId() == R.id.nine_0 ? 0 : 1;
        int listenerVal = binding.rgListener.getCheckedRadioButtonId() == R.id.listener_0 ? 0 : 1;
        int repeatVal = binding.rgRepeat.getCheckedRadioButtonId() == R.id.repeat_0 ? 0 : 1;
        SPUtil.put("course_nine_grid_diff", nineGridVal);
        SPUtil.put("course_listener_diff", listenerVal);
        SPUtil.put("course_repeat_diff", repeatVal);
    }

    public CourseDiffDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public CourseDiffDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            binding.btnNeg.setText("取消");
        } else {
            binding.btnNeg.setText(text);
        }
        binding.btnNeg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses without calling save(), so choices changed in the groups are lost.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Runs after dialog.show(), so the title and buttons are adjusted on a dialog that is already
     * visible. If neither button was set, it shows a default positive button that only dismisses.
     * If both were set, they get left and right backgrounds and the separator line appears.
     */
    private void setLayout() {
        if (!showTitle) {
            // Without setTitle() the title still becomes visible, with a default text.
            binding.txtTitle.setText("提示");
            binding.txtTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            binding.txtTitle.setVisibility(View.VISIBLE);
        }
        if (!showPosBtn && !showNegBtn) {
            binding.btnPos.setText("确定");
            binding.btnPos.setVisibility(View.VISIBLE);
            binding.btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            binding.btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (showPosBtn && showNegBtn) {
            binding.btnPos.setVisibility(View.VISIBLE);
            binding.btnPos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            binding.btnNeg.setVisibility(View.VISIBLE);
            binding.btnNeg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            binding.imgLine.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            binding.btnPos.setVisibility(View.VISIBLE);
            binding.btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!showPosBtn && showNegBtn) {
            binding.btnNeg.setVisibility(View.VISIBLE);
            binding.btnNeg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            // setLayout() runs only when the dialog was not already showing, so a second show()
            // call does nothing.
            setLayout();
        }
    }
}
