/*
 * Binds each Teach item into an ExtractWordEditText row, showing item.cn with item.des coloured
 * through SpannableUtils and applying the inherited text size when one is set. Word taps in any
 * row go to onLongPressWord, which shares one lazily built ExtractWordDialog across all rows: a
 * non-empty word shows it, and an empty one closes it and hands focus back to the row's text
 * field.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Teach;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import java.util.ArrayList;

public class TeachAdapter extends ChangeTextSizeAdapter<Teach> {
    /**
     * Built on the first word tap and reused for every row after that, so the adapter holds at
     * most one popup.
     */
    private ExtractWordDialog adExtractWordPop;

    public TeachAdapter(Context context, ArrayList<Teach> mData) {
        super(context, mData);
    }

    public void onLongPressWord(final String value, final ExtractWordEditText ewe) {

        if (adExtractWordPop == null)
            adExtractWordPop = new ExtractWordDialog(context).builder();
        // An empty value means no word was hit.
        if (!"".equals(value)) {
            adExtractWordPop.show(value);
        } else {
            adExtractWordPop.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }

    @Override
    protected void bindView(View view, Teach item, int position) {
        ExtractWordEditText tv_teach = MyBaseAdapter.ViewHolder.get(view, R.id.tv_teach);
        // Zero means no size has been chosen yet, so the layout's own size is kept; any other
        // value is applied in pixels.
        if (currentItemTextSize != 0)
            tv_teach.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        tv_teach.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener() {

            @Override
            public void onClickWord(String value, ExtractWordEditText ewe, float x, float y) {
                onLongPressWord(value, ewe);
            }
        });
        tv_teach.setText(SpannableUtils.setTextForeground(item.cn, item.des));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teach;
    }
}
