/*
 * Callback for a tap on a child view inside a comment row, reporting the holder and position.
 */
package com.quaviza.activity.course.comment;

import android.view.View;

interface OnChildClickListener {
        /**
         * @param position    view的位置
         */
        void onChildClick(CourseCommentAdapter.CommentViewHolder v, View convertView, int position);
    }
