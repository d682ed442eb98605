/*
 * Kinds of exam entries, each with a display title and a drawable resource id.
 */
package com.quaviza.activity.articles.exam.entity;

import com.velviria.R;

public enum ExamType {
    exam("随堂测练", R.drawable.svg_vip_course_xiti),
    oral("口语闯关", R.drawable.svg_vip_course_chuangguan),
    /**
     * An icon of 0 here is not a valid resource id, so callers must check for it before loading a
     * drawable.
     */
    result("课程报告", 0),
    noOpen("暂未开放", 0);

    public String title;
    public int icon;

    ExamType(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
