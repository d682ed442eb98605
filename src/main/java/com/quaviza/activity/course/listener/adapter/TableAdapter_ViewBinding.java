/*
 * Puts the pixel size of the page_exam_size dimension into the adapter's editTextSize field. No
 * views are bound, so unbind has nothing to release.
 */
package com.quaviza.activity.course.listener.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.velviria.R;

public class TableAdapter_ViewBinding implements Unbinder {
    @Deprecated
    public TableAdapter_ViewBinding(TableAdapter target, View source) {
        this(target, source.getContext());
    }

    public TableAdapter_ViewBinding(TableAdapter target, Context context) {
        target.editTextSize = context.getResources().getDimensionPixelSize(R.dimen.page_exam_size);
    }

    @Override
    public void unbind() {
    }
}
