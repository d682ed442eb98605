/*
 * Binds finished-course rows from each ProgramDetailItem: title, credit, people count, date and
 * star rating. The stable row id is parsed from the item id.
 */
package com.quaviza.activity.course.main;

import android.annotation.SuppressLint;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;

public class CourseFinishAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_course_finish;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem newsInfoEntity, int position) {
        // A null item leaves the recycled row showing whatever it held before.
        if (newsInfoEntity == null) return;
        TextView project_title = holder.obtainView(R.id.project_title);
        TextView user_keke_beans = holder.obtainView(R.id.user_keke_beans);
        TextView project_time = holder.obtainView(R.id.project_time);
        TextView project_student = holder.obtainView(R.id.project_student);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        project_title.setText("" + newsInfoEntity.title);
        user_keke_beans.setText("" + newsInfoEntity.credit);
        // The people count is formatted by NumUtils.NumOver1000, then colored with keke_font_blue
        // through StringUtils.setNumColor.
        project_student.setText(StringUtils.setNumColor(project_student.getContext().getResources().getColor(R.color.keke_font_blue), NumUtils.NumOver1000(newsInfoEntity.peoplecount)));
        // The dateline value is shown through TimeUtils.getYMDHM.
        project_time.setText("" + TimeUtils.getYMDHM(newsInfoEntity.dateline));
        ratingBar.setRating(newsInfoEntity.start_level);
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < getItemCount()) {
            ProgramDetailItem newsInfoEntity = getData(position);
            // Parses id as a decimal long with no digit check, unlike
            // ConversationCourseListAdapter; positions outside the list give 0.
            return Long.parseLong(newsInfoEntity.id);
        }
        return 0;
    }
}
