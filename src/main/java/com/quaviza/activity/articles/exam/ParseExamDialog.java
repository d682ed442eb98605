/*
 * Builds a bottom dialog that shows two optional texts, translate and parse, each under its own
 * title, and hides a section whose text is empty. The constructor inflates the layout, fills it
 * through initView and creates the Dialog at once. Callers then only call show and isShowing, and
 * the close button dismisses the dialog.
 */
package com.quaviza.activity.articles.exam;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.quaviza.db.NewWordDbAdapter;
import com.velviria.R;

public class ParseExamDialog {
    private final NewWordDbAdapter dbAdapter;
    Button mClose;
    TextView mTitle;
    TextView mContent;
    TextView mTranslate;
    TextView mParse;
    TextView mTranslateTitle;
    TextView mParseTitle;
    View mContentLayout;

    private Dialog dialog;
    private Context context;
    private DisplayMetrics displayMetrics;

    private long examId;
    private String translate;
    private String parse;

    public ParseExamDialog(Context context, long examId, String translate, String parse) {
        this.context = context;
        this.examId = examId;
        this.translate = translate;
        this.parse = parse;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.dbAdapter = NewWordDbAdapter.getInstance();
        // Everything is built here, so dialog is set once the constructor returns; show and
        // isShowing rely on that.
        builder();
    }

    private ParseExamDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_parse_exam_dialog, null);
        // Full screen width. The minimum height is half the screen, computed with integer
        // division: 1921 / 4 * 2 = 960 pixels.
        view.setMinimumWidth(displayMetrics.widthPixels);
        view.setMinimumHeight(displayMetrics.heightPixels / 4 * 2);
        //获取控件

        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mTranslate = view.findViewById(R.id.translate);
        mParse = view.findViewById(R.id.parse);
        mTranslateTitle = view.findViewById(R.id.translate_title);
        mParseTitle = view.findViewById(R.id.parse_title);
        mClose = view.findViewById(R.id.close);
        mContentLayout = view.findViewById(R.id.content_layout);

        mClose.setOnClickListener(this::onViewClicked);
        // initView can run before the Dialog exists because it only touches the inflated views.
        initView();
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Without a window, the dialog keeps its default placement.
        if (dialogWindow == null) return this;
        // Anchored to the bottom-left corner with zero offsets. Together with the full-width view,
        // this spans the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    private void initView() {
        // An empty or null text hides both its title and its body; only non-empty text is set.
        if (TextUtils.isEmpty(translate)) {
            mTranslateTitle.setVisibility(View.GONE);
            mTranslate.setVisibility(View.GONE);
        } else {
            mTranslate.setText(translate);
        }

        if (TextUtils.isEmpty(parse)) {
            mParseTitle.setVisibility(View.GONE);
            mParse.setVisibility(View.GONE);
        } else {
            mParse.setText(parse);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }


    public void show() {
        dialog.show();
    }

    public void onViewClicked(View view) {
        // Only the close button is wired to this method, so any other id falls through.
        switch (view.getId()) {
            case R.id.close:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
