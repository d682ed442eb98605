/*
 * Connects a BookUnitListActivity's recycler view and title text to views in its layout. Clicks on
 * the back view go to a no-argument onClick. unbind nulls both fields and removes the one
 * listener; a second call throws IllegalStateException.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class BookUnitListActivity_ViewBinding implements Unbinder {
    private BookUnitListActivity target;

    private View viewTitleGoback;

    public BookUnitListActivity_ViewBinding(BookUnitListActivity target) {
        // Binds against the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public BookUnitListActivity_ViewBinding(final BookUnitListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_grade_lv, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        viewTitleGoback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no arguments here, so the clicked view is not passed on; only the
                // back view is wired to it.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws.
        BookUnitListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleContent = null;

        // The listener is removed through the kept view, since the activity has no field for the
        // back view.
        viewTitleGoback.setOnClickListener(null);
        viewTitleGoback = null;
    }
}
