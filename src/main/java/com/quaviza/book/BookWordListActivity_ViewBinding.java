/*
 * Connects a BookWordListActivity's list, top radio group and title text to views in its layout.
 * Clicks on four views, including the title text, go to the activity's onClick. unbind nulls the
 * three fields, then removes all four listeners through the views kept here; a second call throws
 * IllegalStateException.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class BookWordListActivity_ViewBinding implements Unbinder {
    private BookWordListActivity target;

    private View viewTitleContent;
    private View viewTitleGoback;
    private View viewWordPlay;
    private View viewWordTest;

    public BookWordListActivity_ViewBinding(BookWordListActivity target) {
        // Uses the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BookWordListActivity_ViewBinding(final BookWordListActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        // castView requires top_layout to be a RadioGroup in the layout; any other class throws
        // here.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RadioGroup.class);
        // The title text is both a field and a click source, so it is looked up once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.title_content, "field 'mTitleContent' and method 'onClick'");
        target.mTitleContent = Utils.castView(view, R.id.title_content, "field 'mTitleContent'", TextView.class);
        viewTitleContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The title, back, play and test views all reach this single onClick with their
                // own view, which onClick must switch on.
                target.onClick(p0);
            }
        });
        // The back, word_play and word_test views have no activity fields, so the fields in this
        // class are the only references unbind can use.
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        viewTitleGoback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_play, "method 'onClick'");
        viewWordPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_test, "method 'onClick'");
        viewWordTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookWordListActivity target = this.target;
        // After the first unbind, target is null, and a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.topLayout = null;
        target.mTitleContent = null;

        // Listeners are detached after the fields are nulled, using this class's own view
        // references.
        viewTitleContent.setOnClickListener(null);
        viewTitleContent = null;
        viewTitleGoback.setOnClickListener(null);
        viewTitleGoback = null;
        viewWordPlay.setOnClickListener(null);
        viewWordPlay = null;
        viewWordTest.setOnClickListener(null);
        viewWordTest = null;
    }
}
