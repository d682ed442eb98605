/*
 * Binds the five views of MemorizingWordDetailActivity by layout id through ButterKnife's injector
 * contract. inject looks up each required view in the source and casts it into the target's field.
 * reset nulls those same fields so the activity keeps no views after unbinding.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public class MemorizingWordDetailActivity$$ViewInjector<T extends MemorizingWordDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the source and castView checks the
        // view's type. The quoted field name only labels those error messages.
        target.mNumberProgressBar = (NumberProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.number_progress_bar, "field 'mNumberProgressBar'"), R.id.number_progress_bar, "field 'mNumberProgressBar'");
        target.mTitleGoback = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
        target.mBottomDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_delete, "field 'mBottomDelete'"), R.id.bottom_delete, "field 'mBottomDelete'");
        target.mBottomTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_title, "field 'mBottomTitle'"), R.id.bottom_title, "field 'mBottomTitle'");
        target.mCollect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.collect, "field 'mCollect'"), R.id.collect, "field 'mCollect'");
    }

    @Override
    public void reset(T target) {
        // Mirrors inject field for field; a view added there needs its null here too.
        target.mNumberProgressBar = null;
        target.mTitleGoback = null;
        target.mBottomDelete = null;
        target.mBottomTitle = null;
        target.mCollect = null;
    }
}
