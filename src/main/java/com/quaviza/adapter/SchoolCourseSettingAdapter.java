/*
 * Lists pass-rate percentages as item_school_course_seeting rows with one checked row; the checked
 * position is held in select, starts at 0, and changes through setSelect.
 */
package com.quaviza.adapter;

import android.widget.CheckedTextView;
import android.widget.TextView;

import com.velviria.R;

public class SchoolCourseSettingAdapter extends BaseArrayRecyclerAdapter<Integer> {
    private int select;

    public void setSelect(int select) {
        int old = this.select;
        this.select = select;
        // The previous and the newly selected rows are rebound here.
        updateItem(old);
        updateItem(select);
    }

    @Override
    public void onBindHolder(ViewHolder holder, Integer item, int position) {
        TextView seeting_percent = (TextView) holder.obtainView(R.id.seeting_percent);
        TextView seeting_desc1 = (TextView) holder.obtainView(R.id.seeting_desc1);
        TextView seeting_desc2 = (TextView) holder.obtainView(R.id.seeting_desc2);
        CheckedTextView setting_checkable = (CheckedTextView) holder.obtainView(R.id.setting_checkable);
        seeting_percent.setText("" + item + "%");
        // Values above 60 get the easy-pass and many-points texts; 60 and below get the hard-pass
        // and few-points texts.
        seeting_desc1.setText(item > 60 ? "容易通过" : "较难通过");
        seeting_desc2.setText(item > 60 ? "大量积分" : "少量积分");
        setting_checkable.setChecked(select == position);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_school_course_seeting;
    }
}
