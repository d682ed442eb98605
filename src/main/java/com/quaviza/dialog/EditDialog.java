/*
 * Shows a text field in a centred dialog whose title, divider and buttons are set by chained
 * setters and laid out when show() is called. The constructor inflates the layout, finds the views
 * through the nested ViewHolder and builds the dialog, so every setter can be used at once. The
 * setters record which title and buttons were asked for, and setLayout() applies those flags just
 * before dialog.show(). Button listeners run before the dialog is dismissed, so they can read the
 * input through getEditText() or getEdit().
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.R;
import com.velviria.databinding.DialogEditWordCategoryBinding;

public class EditDialog {
    private DialogEditWordCategoryBinding binding;
    /**
     * The views are reached through this holder, which looks them up by id in the inflated root.
     */
    private ViewHolder createHolder;
    private Dialog dialog;
    private boolean showNegBtn = false;
    private boolean showPosBtn = false;
    private boolean showTitle = false;
    private Context context;
    private final DisplayMetrics displayMetrics;

    public EditDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    public EditDialog builder() {
        binding = DialogEditWordCategoryBinding.inflate(LayoutInflater.from(context));
        LinearLayout root = binding.getRoot();
        createHolder = new ViewHolder(root);
        // Title, divider, both buttons and the separator line start hidden, so setLayout() alone
        // decides what appears.
        createHolder.mTxtTitle.setVisibility(View.GONE);
        createHolder.mDivider.setVisibility(View.GONE);
        createHolder.mBtnNeg.setVisibility(View.GONE);
        // 默认的按钮，没有取消和确定按钮
        createHolder.mBtnPos.setVisibility(View.GONE);
        createHolder.mImgLine.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
        // 调整dialog背景大小
        createHolder.mLLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public EditDialog setTitle(String title) {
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

    public EditDialog setEditInputType(int type) {
        // The value is passed straight to the field, so it must be a valid InputType flag
        // combination.
        createHolder.mEditName.setInputType(type);
        return this;
    }

    public EditDialog setEditText(CharSequence msg) {
        createHolder.mEditName.setText(msg);
        return this;
    }

    public EditDialog setEditHint(CharSequence msg) {
        createHolder.mEditName.setHint(msg);
        return this;
    }

    public EditDialog setCancelable(boolean bol) {
        dialog.setCancelable(bol);
        return this;
    }

    public EditDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnPos.setText("确定");
        } else {
            createHolder.mBtnPos.setText(text);
        }
        createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The caller's listener runs first, while the field still holds the typed text.
                // The dialog is then dismissed.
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
        // Reads the current text at call time; calling this after dismiss still returns whatever
        // the field last held.
        return createHolder.mEditName.getText().toString();
    }

    public EditDialog setNegativeButton(String text,
                                        final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnNeg.setText("取消");
        } else {
            createHolder.mBtnNeg.setText(text);
        }
        createHolder.mBtnNeg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The title and divider become visible in both branches; the branches differ only in whether a
     * default title text is set.
     */
    private void setLayout() {
        if (!showTitle) {
            createHolder.mTxtTitle.setText("提示");
            createHolder.mTxtTitle.setVisibility(View.VISIBLE);
            createHolder.mDivider.setVisibility(View.VISIBLE);
        } else {
            createHolder.mTxtTitle.setVisibility(View.VISIBLE);
            createHolder.mDivider.setVisibility(View.VISIBLE);
        }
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
        // If both buttons were set, they get left and right backgrounds and the separator line
        // between them appears.
        if (showPosBtn && showNegBtn) {
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            createHolder.mBtnNeg.setVisibility(View.VISIBLE);
            createHolder.mBtnNeg
                    .setBackgroundResource(R.drawable.alertdialog_left_selector);
            createHolder.mImgLine.setVisibility(View.VISIBLE);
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
        // setLayout() runs on every show() call, before the window appears, so the layout is
        // applied again each time.
        setLayout();
        dialog.show();
    }

    /**
     * Finds each view once by id, so the setters never search the view tree again.
     */
    static class ViewHolder {
    Button mBtnNeg;
    Button mBtnPos;
    EditText mEditName;
    View mDivider;
    ImageView mImgLine;
    TextView mTxtTitle;
    LinearLayout mLLayoutBg;
    ViewHolder(View view) {
        mTxtTitle = view.findViewById(R.id.txt_title);
        mDivider = view.findViewById(R.id.divider);
        mEditName = view.findViewById(R.id.edit_name);
        mBtnNeg = view.findViewById(R.id.btn_neg);
        mImgLine = view.findViewById(R.id.img_line);
        mBtnPos = view.findViewById(R.id.btn_pos);
        mLLayoutBg = view.findViewById(R.id.lLayout_bg);
    }
}
}
