/*
 * Binds rows of teaching text into one text view each. When des is present the text is highlighted
 * and words can be tapped; tapping a word opens a lookup dialog that is built once and reused. A
 * text size set through setTextSizeOrNotify applies to every row on the next full rebind.
 */
package com.quaviza.activity.articles.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Teach;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public class TeachAdapter extends BaseArrayRecyclerAdapter<Teach> {
    private final Context context;
    /**
     * In pixels. A value of 0 keeps the layout's own size.
     */
    protected int currentItemTextSize;
    private ExtractWordDialog adExtractWordPop;

    public void setTextSizeOrNotify(int textSize) {
        this.currentItemTextSize = textSize;
        // Rebinds all rows so that the new size reaches views already on screen.
        this.notifyDataSetChanged();
    }

    public TeachAdapter(Context context, BaseRecyclerAdapter.OnLoadingHeaderCallBack onLoadingHeaderCallBack) {
        super(1);
        this.onLoadingHeaderCallBack = onLoadingHeaderCallBack;
        this.context = context;
    }

    /**
     * Used as the word-tap listener on highlighted rows. An empty word closes the dialog and
     * clears the selection.
     */
    public void onLongPressWord(final String word, final ExtractWordTextView ewe) {
        if (adExtractWordPop == null) {
            adExtractWordPop = new ExtractWordDialog(context).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            // The listener is set before the dialog is shown, so the selection on this view is
            // cleared however the dialog is closed.
            adExtractWordPop.setOnDismissListener(dialog -> ewe.dismissSelected());
            adExtractWordPop.show(word);
        } else {
            adExtractWordPop.dismiss();
            ewe.dismissSelected();
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Teach teach, int position) {
        ExtractWordTextView tv_teach = holder.obtainView(R.id.tv_teach);

        // With no override, a recycled view keeps whatever size it already had.
        if (currentItemTextSize != 0)
            tv_teach.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        // Rows with empty cn or no des phrases get plain text and no word listener, so their words
        // cannot be tapped.
        if (TextUtils.isEmpty(teach.cn) || teach.des == null || teach.des.size() == 0) {
            tv_teach.setOnClickWordListener(null);
            tv_teach.setText(teach.cn);
        } else {
            tv_teach.setOnClickWordListener(this::onLongPressWord);
            tv_teach.setText(SpannableUtils.setTextForeground(teach.cn, teach.des));
        }

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_teach;
    }

}
