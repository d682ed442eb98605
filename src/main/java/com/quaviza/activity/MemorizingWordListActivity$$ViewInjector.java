/*
 * Binds MemorizingWordListActivity's list, back image, title text and review button to their
 * layout views. It fails at inject time if an id is missing or its view has another type, and
 * reset nulls the four fields.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizingWordListActivity$$ViewInjector<T extends com.quaviza.activity.MemorizingWordListActivity> implements ButterKnife.Injector<T> {
    /**
     * The activity calls inject after reading its extras but before touching any of these fields.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.mTitleGoback = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
        target.mTitleContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_content, "field 'mTitleContent'"), R.id.title_content, "field 'mTitleContent'");
        target.mReview = (Button) finder.castView((View) finder.findRequiredView(source, R.id.review, "field 'mReview'"), R.id.review, "field 'mReview'");
    }

    @Override public void reset(T target) {
        target.mListView = null;
        target.mTitleGoback = null;
        target.mTitleContent = null;
        target.mReview = null;
    }
}
