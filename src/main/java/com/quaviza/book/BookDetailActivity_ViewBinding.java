/*
 * Connects a BookDetailActivity's title text, download button and recycler view to views in its
 * layout. Clicks on the download button and the back view go to the activity's onClick. unbind
 * nulls the three fields and removes both listeners; a second call throws IllegalStateException.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
    private BookDetailActivity target;

    private View viewDownload;
    private View viewTitleGoback;

    /**
     * Uses the window's decor view as the root, so the layout must already be set before this
     * runs.
     */
    public BookDetailActivity_ViewBinding(BookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onClick'");
        target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", TextView.class);
        viewDownload = view;
        // The download and back clicks share this kind of listener and the same onClick, which
        // receives the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler view is looked up by choose_grade_lv, so that id has to be present in this
        // activity's layout with a RecyclerView type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_grade_lv, "field 'mRecyclerView'", RecyclerView.class);
        // The back view has no activity field; it is kept only in viewTitleGoback so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        viewTitleGoback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is null after the first unbind, so a repeated call throws here.
        BookDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContent = null;
        target.mDownload = null;
        target.mRecyclerView = null;

        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewTitleGoback.setOnClickListener(null);
        viewTitleGoback = null;
    }
}
