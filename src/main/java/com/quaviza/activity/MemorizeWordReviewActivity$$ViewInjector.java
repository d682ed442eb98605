/*
 * Binds three views of a MemorizeWordReviewActivity by id into its mListView, mTitleGoback and
 * mTitleContent fields; reset sets them back to null. ButterKnife.inject on the activity runs
 * inject. findRequiredView fails when an id is absent, and the quoted field text appears in that
 * error.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizeWordReviewActivity$$ViewInjector<T extends com.quaviza.activity.MemorizeWordReviewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'");
        target.mTitleGoback = finder.castView(view, R.id.title_goback, "field 'mTitleGoback'");
        view = finder.findRequiredView(source, R.id.title_content, "field 'mTitleContent'");
        target.mTitleContent = finder.castView(view, R.id.title_content, "field 'mTitleContent'");
    }

    @Override public void reset(T target) {
        target.mListView = null;
        target.mTitleGoback = null;
        target.mTitleContent = null;
    }
}
