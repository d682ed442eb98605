/*
 * Shows a text field in a dialog that fills the screen width at the bottom, with an optional title
 * and up to two buttons. The constructor inflates the layout, finds the views through the nested
 * ViewHolder and sets the window attributes, so the setters can be chained at once. The setters
 * record flags, and setLayout() applies them just before dialog.show(). Button listeners run
 * before the dialog is dismissed, so they can read the input through getEditText(). The layout has
 * no divider or separator line, so only the title and buttons change visibility.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velviria.R;

public class EditSentenceCategoryDialog {
    private ViewHolder createHolder;
    private Dialog dialog;
    private boolean showNegBtn = false;
    private boolean showPosBtn = false;
    private boolean showTitle = false;
    private Context context;

    public EditSentenceCategoryDialog(Context context) {
        this.context = context;
        builder();
    }

    public EditSentenceCategoryDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_edit_sentence_category, null, false);
        createHolder = new ViewHolder(view);
        // The title and both buttons start hidden, so setLayout() alone decides what appears.
        createHolder.mTxtTitle.setVisibility(View.GONE);
        createHolder.mBtnNeg.setVisibility(View.GONE);
        // 默认的按钮，没有取消和确定按钮
        createHolder.mBtnPos.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog窗口位置和大小
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public EditSentenceCategoryDialog setTitle(String title) {
        showTitle = true;
        // An empty title falls back to a placeholder text; any other value, null included, is
        // passed to setText unchanged.
        if ("".equals(title)) {
            createHolder.mTxtTitle.setText("标题");
        } else {
            createHolder.mTxtTitle.setText(title);
        }
        return this;
    }

    public EditSentenceCategoryDialog setEditInputType(int type) {
        // The value is passed straight to the field, so it must be a valid InputType flag
        // combination.
        createHolder.mEditName.setInputType(type);
        return this;
    }

    public EditSentenceCategoryDialog setEditText(CharSequence msg) {
        createHolder.mEditName.setText(msg);
        return this;
    }

    public EditSentenceCategoryDialog setEditHint(CharSequence msg) {
        createHolder.mEditName.setHint(msg);
        return this;
    }

    public EditSentenceCategoryDialog setCancelable(boolean bol) {
        dialog.setCancelable(bol);
        return this;
    }

    public EditSentenceCategoryDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnPos.setText("确定");
        } else {
            createHolder.mBtnPos.setText(text);
        }
        createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it can still read the typed text.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public EditText getEdit() {
        // Returns the live field, so callers can change focus, the selection or the text directly.
        return createHolder.mEditName;
    }

    public String getEditText() {
        // Reads the current text at call time.
        return createHolder.mEditName.getText().toString();
    }

    public EditSentenceCategoryDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnNeg.setText("取消");
        } else {
            createHolder.mBtnNeg.setText(text);
        }
        createHolder.mBtnNeg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog is then dismissed whether or
                // not a listener was given.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Turns the recorded flags into visibility and backgrounds. The four button branches are
     * mutually exclusive, so exactly one of them applies.
     */
    private void setLayout() {
        if (!showTitle) {
            createHolder.mTxtTitle.setText("提示");
        }
        // The title is visible in every case; it only gets a default text when setTitle() was
        // never called.
        createHolder.mTxtTitle.setVisibility(View.VISIBLE);
        // If no button was set, a default positive button is shown that only dismisses.
        if (!showPosBtn && !showNegBtn) {
            createHolder.mBtnPos.setText("确定");
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // If both buttons were set, they get left and right backgrounds; no separator view exists
        // here.
        if (showPosBtn && showNegBtn) {
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            createHolder.mBtnNeg.setVisibility(View.VISIBLE);
            createHolder.mBtnNeg
                    .setBackgroundResource(R.drawable.alertdialog_left_selector);
        }
        if (showPosBtn && !showNegBtn) {
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!showPosBtn && showNegBtn) {
            createHolder.mBtnNeg.setVisibility(View.VISIBLE);
            createHolder.mBtnNeg
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // setLayout() runs on every show() call, before the window appears.
        setLayout();
        dialog.show();
    }

    /**
     * The buttons are held as TextView, so the layout may use any TextView subclass for them.
     */
    static class ViewHolder {
        TextView mBtnNeg;
        TextView mBtnPos;
        EditText mEditName;
        TextView mTxtTitle;
        ViewHolder(View view) {
            mTxtTitle = view.findViewById(R.id.txt_title);
            mEditName = view.findViewById(R.id.edit_name);
            mBtnNeg = view.findViewById(R.id.btn_neg);
            mBtnPos = view.findViewById(R.id.btn_pos);
        }
    }
}
