/*
 * Binds ProgramDetailItem chapters into item_school_course_chapter rows for a RecyclerView and
 * picks which of the download, studying and credit views to show by comparing the item's
 * study_history with a pass threshold set in the constructor. onBindHolder trims the title with
 * getSubTitle, hides zero or unparseable durations and sizes with checkStringZoro, and routes
 * clicks on the download view through the base adapter's child-click binding. getItemId turns
 * numeric string ids into row ids.
 */
package com.quaviza.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.StringUtils;
import com.velviria.R;

public class SchoolCourseChapterAdapter2 extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    /**
     * Study-count threshold at or above which a chapter counts as passed; searchtype 0 or 1 gives
     * 5, and any other value leaves it at 0.
     */
    private int max_pass_num;

    public SchoolCourseChapterAdapter2(int searchtype) {
        switch (searchtype) {
            case 0:
                max_pass_num = 5;
                break;
            case 1:
                max_pass_num = 5;
                break;
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, ProgramDetailItem item, int position) {
        if (item == null) return;
        // Only the text after the last colon is shown; an empty title shows as an empty string.
        holder.setText(R.id.chapter_title, TextUtils.isEmpty(item.title) ? "" : "" + getSubTitle(item.title));
        holder.setText(R.id.chapter_time, "" + item.updatetime);
        CheckedTextView chapter_download = (CheckedTextView) holder.obtainView(R.id.chapter_down);
        TextView chapter_study = (TextView) holder.obtainView(R.id.chapter_study);
        TextView chapter_beans = (TextView) holder.obtainView(R.id.chapter_beans);
        TextView time = (TextView) holder.obtainView(R.id.chapter_len);
        TextView size = (TextView) holder.obtainView(R.id.chapter_size);
        TextView student = (TextView) holder.obtainView(R.id.chapter_student);
        ProgressBar progressBar = (ProgressBar) holder.obtainView(R.id.progressBar);

        // Any length that is 0, null or not an integer hides the view, so "0" and "abc" both give
        // GONE while "12" stays visible.
        time.setVisibility(checkStringZoro(item.mp3len) ? View.GONE : View.VISIBLE);
        time.setText("" + item.mp3len);

        size.setVisibility(checkStringZoro(item.mp3size) ? View.GONE : View.VISIBLE);
        size.setText("" + item.mp3size + "M");

        student.setText(StringUtils.setNumColor(student.getContext().getResources().getColor(R.color.keke_font_blue), "" + item.peoplecount + "人"));

        holder.bindChildClick(chapter_download);

        progressBar.setVisibility(View.GONE);
        chapter_beans.setText("" + item.credit);
        // With threshold 5, a study_history of 3 shows the studying label and 5 or more shows the
        // credits. 0 or less reaches the last branch, where download shows unless the app status
        // is SUCCESS; with threshold 0, a history of 0 already takes the middle branch.
        if (item.study_history > 0 && item.study_history < max_pass_num) {
            chapter_download.setVisibility(View.GONE);
            chapter_beans.setVisibility(View.GONE);
            chapter_study.setVisibility(View.VISIBLE);
        } else if (item.study_history >= max_pass_num) {
            chapter_download.setVisibility(View.GONE);
            chapter_beans.setVisibility(View.VISIBLE);
            chapter_study.setVisibility(View.GONE);
        } else {
            chapter_beans.setVisibility(View.GONE);
            chapter_study.setVisibility(View.GONE);
            if (item.getAppStatus() == ProgramDetailItem.SUCCESS) {
                chapter_download.setVisibility(View.GONE);
            } else {
                chapter_download.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when the string parses to 0 and also when parsing throws, so null, "" or "1.5"
     * all count as zero.
     */
    private boolean checkStringZoro(String str) {
        try {
            return Integer.valueOf(str) == 0;
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Keeps the last colon-separated segment, so "Unit 2:Intro" gives "Intro"; split drops
     * trailing empties, so "Intro:" gives "Intro".
     */
    private String getSubTitle(String title) {
        String[] arr;
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        if ((arr = title.split(":")) != null && arr.length != 0) {
            return arr[arr.length - 1];
        }
        return title;
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the list, and ids that are empty or contain a non-digit, give 0.
        if (position >= 0 && position < getItemCount()) {
            String strId = ((ProgramDetailItem) getData(position)).id;
            if (!TextUtils.isEmpty(strId) && TextUtils.isDigitsOnly(strId))
                return Long.valueOf(strId);
        }
        return 0;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_school_course_chapter;
    }
}
