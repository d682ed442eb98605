/*
 * Binds article sentences to rows. The selected row is drawn highlighted, and in selectable mode
 * each row shows a checkbox that mirrors the item's isCheck flag. language shows cn only, en only,
 * or en in bold followed by cn in the text_color_en theme color, underlined when the item is
 * checked. The highlight and en colors are read once from theme attributes, with color resources
 * as fallback. setSelectedPosition and setTextSize rebind rows through notifyDataSetChanged.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Content;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.EWListViewChildET;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import java.util.ArrayList;

public class ArticleT34Adapter extends MyBaseAdapter<Content> implements ExtractWordEditText.OnLongPressWordListener {
    private ExtractWordDialog extractWordDialog;
    private String language;

    public ArticleT34Adapter(@NonNull Context context, ArrayList<Content> dataList, String language) {
        super(context, dataList);
        this.language = language;
        // A saved dimension resource id sets textSize. A value of 0, or an id that fails to
        // resolve, leaves it at 0, which keeps the layout's size.
        int size = SPUtil.get("article_text_size", 0);

        if (size != 0) {
            try {
                this.textSize = context.getResources().getDimensionPixelSize(size);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        TypedValue background_play_select_typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.background_play_select, background_play_select_typedValue, true);
        // coerceToString gives the attribute's value as text. Appending "" turns a null result
        // into "null", which fails to parse, so the fallback color resource is used.
        try {
            highlightColor = Color.parseColor(background_play_select_typedValue.coerceToString() + "");
        } catch (Exception e) {
            highlightColor = context.getResources().getColor(R.color.light_background_select);
        }

        TypedValue text_color_en_typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.text_color_en, text_color_en_typedValue, true);
        try {
            enColor = Color.parseColor(text_color_en_typedValue.coerceToString() + "");
        } catch (Exception e) {
            enColor = context.getResources().getColor(R.color.light_text_en);
        }
    }


    public boolean allSelected = false;
    /**
     * When true, rows show a checkbox reflecting isCheck. bindView only reads this flag, so a
     * change appears on the next rebind.
     */
    public boolean selectable;
    private int textSize;
    private int highlightColor;
    private int enColor;

    public void setTextSize(int size) {
        this.textSize = size;
        notifyDataSetChanged();
    }

    /**
     * Index of the row drawn with highlightColor; it starts at the first row.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition >= 0 && selectedPosition <= getCount()) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_ad_t3_4_content_item;
    }

    @Override
    protected void bindView(View view, Content data, int position) {
        EWListViewChildET textView = ViewHolder.get(view, R.id.ewe_text);
        CheckBox checkbox = ViewHolder.get(view, R.id.checkBox);
        // The background is set in both branches so a recycled row does not keep an old highlight.
        if (position == selectedPosition) {
            view.setBackgroundColor(highlightColor);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        if (textSize != 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if ("中文".equals(language)) {
            textView.setText(data.cn);
        } else if ("英文".equals(language)) {
            textView.setText(data.en);
        } else {
            // For en "Hi" and cn "Yo", text is "Hi\nYo". Bold covers 0–2, and the enColor span
            // covers 2–5, which is the newline and cn.
            if (!TextUtils.isEmpty(data.cn)) {
                String text = data.en + "\n" + data.cn;
                SpannableString spannableString = SpannableUtils.setTextForeground(
                        SpannableUtils.setTextBold((CharSequence) text, 0, data.en.length()),
                        data.en.length(), text.length(), enColor);
                if (data.isCheck) {
                    textView.setText(SpannableUtils.setTextUnderline(spannableString, 0, text.length()));
                } else {
                    textView.setText(spannableString);
                }
            } else {
                // With empty cn only en is shown, underlined across its whole length when the item
                // is checked.
                if (data.isCheck) {
                    textView.setText(SpannableUtils.setTextUnderline((CharSequence) data.en, 0, data.en.length()));
                } else {
                    textView.setText(data.en);
                }

            }
        }
        if (selectable) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(data.isCheck);
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }


    /**
     * Here a long press, not a tap, opens the word dialog. The dialog is built once and reused,
     * and an empty string closes it instead.
     */
    @Override
    public void onLongPressWord(String word, ExtractWordEditText extractWordEditText, float x, float y) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        if (!"".equals(word)) {
            extractWordDialog.show(word);

        } else {
            extractWordDialog.dismiss();
            extractWordEditText.requestFocus();
            extractWordEditText.setFocusable(false);
        }
    }
}
