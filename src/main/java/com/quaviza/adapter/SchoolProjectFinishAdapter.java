/*
 * Binds finished ProgramDetailItem entries into item_school_project_finish rows with title,
 * credit, a learner count from NumUtils.NumOver1000 in the blue font color, and the dateline
 * formatted by TimeUtils.getYMDHM.
 */
package com.quaviza.adapter;

import android.widget.TextView;

import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;

public class SchoolProjectFinishAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    @Override
    public void onBindHolder(ViewHolder holder, ProgramDetailItem item, int position) {
        if (item == null) return;
        TextView project_title = (TextView) holder.obtainView(R.id.project_title);
        TextView user_keke_beans = (TextView) holder.obtainView(R.id.user_keke_beans);
        TextView project_time = (TextView) holder.obtainView(R.id.project_time);
        TextView project_student = (TextView) holder.obtainView(R.id.project_student);

        // String concatenation turns a null title into the text "null".
        project_title.setText("" + item.title);
        user_keke_beans.setText("" + item.credit);
        project_student.setText(StringUtils.setNumColor(project_student.getContext().getResources().getColor(R.color.keke_font_blue), NumUtils.NumOver1000(item.peoplecount)));
        project_time.setText("" + TimeUtils.getYMDHM(item.dateline));
    }

    @Override
    public long getItemId(int position) {
        // Ids are taken as numeric: for an in-range position, an id that is not a parseable long
        // makes Long.parseLong throw NumberFormatException; positions outside the list give 0.
        if (position >= 0 && position < getItemCount()) {
            return Long.parseLong(((ProgramDetailItem) getData(position)).id);
        }
        return 0;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_school_project_finish;
    }
}
