/*
 * Binds the review-list screen's list, back button, title and review button to the activity's
 * fields by id with casts, and reset nulls all four.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizeWordReviewListActivity$$ViewInjector<T extends MemorizeWordReviewListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder view, T target, Object source) {
        // Each lookup is required, so a missing id in activity_memorize_word_review_list stops
        // injection with an error. The trailing string is the field name used in that error.
        target.mListView = (ListView) view.castView((View) view.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.mTitleGoback = (ImageView) view.castView((View) view.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
        target.mTitleContent = (TextView) view.castView((View) view.findRequiredView(source, R.id.title_content, "field 'mTitleContent'"), R.id.title_content, "field 'mTitleContent'");
        target.mReview = (Button) view.castView((View) view.findRequiredView(source, R.id.review, "field 'mReview'"), R.id.review, "field 'mReview'");
    }

    @Override
    public void reset(T target) {
        target.mListView = null;
        target.mTitleGoback = null;
        target.mTitleContent = null;
        target.mReview = null;
    }
}
