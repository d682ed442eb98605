/*
 * Builds an alert-style dialog around a layout holding three radio groups, with an optional title
 * and up to two buttons set through chained setters. The constructor inflates the view and hides
 * the title, divider, buttons and separator line; the setters only record text, listeners and
 * flags. show() then runs setLayout(), which makes the title and chosen buttons visible with
 * matching backgrounds, so every setter must be called before show(). Callers read the radio
 * groups through getViewHolder().
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.R;

/**
 * 自定义dialog
 */
public class SetWordConfigDialog {
    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;

    /**
     * Replaced each time builder() runs; the show flags below are not reset by it.
     */
    private ViewHolder createHolder;

    /**
     * Set by the setters and read only in setLayout() to decide what becomes visible.
     */
    private boolean showTitle = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public SetWordConfigDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    /**
     * Called by the constructor; calling it again builds a fresh view and Dialog, dropping texts
     * and listeners already applied to the old holder.
     */
    public SetWordConfigDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_word_config, null,false);

        // 获取自定义Dialog布局中的控件
        createHolder = new ViewHolder(view);

        createHolder.mTxtTitle.setVisibility(View.GONE);
        createHolder.mDivider.setVisibility(View.GONE);
        createHolder.mBtnNeg.setVisibility(View.GONE);
        createHolder.mBtnPos.setVisibility(View.GONE);
        createHolder.mImgLine.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        createHolder.mLLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public ViewHolder getViewHolder(){
        return createHolder;
    }

    public SetWordConfigDialog setTitle(String title) {
        showTitle = true;
        // An empty string falls back to a fixed default title text; null is not treated as empty
        // and is passed to setText as is.
        if ("".equals(title)) {
            createHolder.mTxtTitle.setText("标题");
        } else {
            createHolder.mTxtTitle.setText(title);
        }
        return this;
    }

    public SetWordConfigDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SetWordConfigDialog setPositiveButton(String text,
                                                 final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnPos.setText("确定");
        } else {
            createHolder.mBtnPos.setText(text);
        }
        // The caller's listener runs first and the dialog is dismissed after it in every case, so
        // a listener cannot keep the dialog open.
        createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public SetWordConfigDialog setNegativeButton(String text,
                                                 final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnNeg.setText("取消");
        } else {
            createHolder.mBtnNeg.setText(text);
        }
        createHolder.mBtnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // Both branches show the title and divider; when no title was set, a fixed default text is
        // used instead.
        if (!showTitle) {
            createHolder.mTxtTitle.setText("提示");
            createHolder.mTxtTitle.setVisibility(View.VISIBLE);
            createHolder.mDivider.setVisibility(View.VISIBLE);
        } else {
            createHolder.mTxtTitle.setVisibility(View.VISIBLE);
            createHolder.mDivider.setVisibility(View.VISIBLE);
        }
        // With no button configured, the positive button is still shown with default text and a
        // single-button background, and it only dismisses.
        if (!showPosBtn && !showNegBtn) {
            createHolder.mBtnPos.setText("确定");
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
            createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Two buttons get left and right backgrounds plus the separator line; a lone button gets
        // the single background instead.
        if (showPosBtn && showNegBtn) {
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos
                    .setBackgroundResource(R.drawable.alertdialog_right_selector);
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
        // Layout is resolved here rather than in the setters, so it reflects the final flag
        // values.
        setLayout();
        dialog.show();
    }

    public static class ViewHolder{
        TextView mTxtTitle;
        View mDivider;

        public RadioGroup mRgPlayType;
        public RadioGroup mRgTime;
        public RadioGroup mRgReplay;

        Button mBtnNeg;
        ImageView mImgLine;
        Button mBtnPos;
        LinearLayout mLLayoutBg;


        /**
         * Looks up each widget once; the radio groups are public so callers can read selections,
         * while the rest stay package-private for this class.
         */
        ViewHolder(View view) {
            mTxtTitle = (TextView) view.findViewById(R.id.txt_title);
            mDivider = view.findViewById(R.id.divider);

            mRgPlayType = (RadioGroup) view.findViewById(R.id.rg_play_type);
            mRgTime = (RadioGroup) view.findViewById(R.id.rg_time);
            mRgReplay = (RadioGroup) view.findViewById(R.id.rg_replay);

            mBtnNeg = (Button) view.findViewById(R.id.btn_neg);
            mImgLine = (ImageView) view.findViewById(R.id.img_line);
            mBtnPos = (Button) view.findViewById(R.id.btn_pos);
            mLLayoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        }
    }
}
