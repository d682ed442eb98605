/*
 * ListView adapter for saved articles with two switches the caller sets. isEdit shows a checkbox
 * per row that reflects each item's isChecked. isRecoding switches the date from the server's
 * updatetime text to a formatted save time, and skips read-state colouring. Outside recording
 * mode, titles found in the read records get the secondary theme colour, and all other titles get
 * the primary one.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 收藏文章列表适配器
 */
public class ArticleCollectListAdapter extends MyBaseAdapter<Channel> {
    private boolean isEdit;
    /**
     * Public and changed without a refresh call, so a new value only applies to rows that bind
     * after the change.
     */
    public boolean isRecoding = false;
    /**
     * Theme colours are read once when the adapter is built, so they stay as they were until it is
     * created again.
     */
    private int normalItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    private int readItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_2);

    public ArticleCollectListAdapter(Context context, ArrayList<Channel> mData) {
        super(context, mData);
    }

    public boolean getEditStatus() {
        return isEdit;
    }

    public void changeEditStatus(boolean status) {
        isEdit = status;
        // Rebinds every visible row, so the checkboxes appear or disappear together.
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(View convertView, Channel item, int position) {
        TextView title = (TextView) ViewHolder.get(convertView, R.id.item_title);
        TextView cat = (TextView) ViewHolder.get(convertView, R.id.list_cat);
        TextView date = (TextView) ViewHolder.get(convertView, R.id.list_date);
        TextView clickNumTV = (TextView) ViewHolder.get(convertView, R.id.click_num);
        ImageView newsHead = (ImageView) ViewHolder.get(convertView, R.id.newsHead);
        CheckBox checkBox = (CheckBox) ViewHolder.get(convertView, R.id.checkBox);
        title.setText(item.title);
        cat.setText(item.catname);
        if (isRecoding) {
            // A save time of 0 means none was recorded, so the date line is hidden instead of
            // showing the epoch.
            if (item.savaTime == 0l) {
                date.setVisibility(View.GONE);
            } else {
                date.setVisibility(View.VISIBLE);
                // savaTime is in milliseconds and is shown as a medium-length date in the default
                // locale.
                date.setText(SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(new Date(item.savaTime)));
            }
        } else {
            date.setText(item.updatetime);
        }

        if (TextUtils.isEmpty(item.thumb)) {
            newsHead.setVisibility(View.GONE);
        } else {
            Images.getInstance().display(item.thumb, newsHead);
            newsHead.setVisibility(View.VISIBLE);
        }

        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isChecked);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // hits is text, so null, empty and "0" all hide the counter.
        if (TextUtils.isEmpty(item.hits) || "0".equals(item.hits)) {
            clickNumTV.setVisibility(View.GONE);
        } else {
            clickNumTV.setText("" + item.hits);
            clickNumTV.setVisibility(View.VISIBLE);
        }
        if (isRecoding) return;
        // Looks up read records on each bind by news_id; a hit marks the title as already read.
        if (ReadDbAdapter.getInstance().exit(item.news_id)) {
            title.setTextColor(readItemTextColor);
        } else {
            title.setTextColor(normalItemTextColor);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_articles;
    }

}
