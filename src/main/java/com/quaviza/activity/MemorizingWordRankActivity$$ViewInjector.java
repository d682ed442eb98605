/*
 * Copies the rank screen's back arrow and period tab group from the given source into the
 * activity's fields when ButterKnife.inject runs. reset sets both fields back to null. Each lookup
 * uses findRequiredView with a field description, so a layout missing either id fails during
 * injection.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizingWordRankActivity$$ViewInjector<T extends com.quaviza.activity.MemorizingWordRankActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {

        target.mTitleGoback = finder.castView((View) finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
        target.mCheckRank = finder.castView((View) finder.findRequiredView(source, R.id.check_rank, "field 'mCheckRank'"), R.id.check_rank, "field 'mCheckRank'");
    }

    @Override
    public void reset(T target)
    {
        target.mTitleGoback = null;
        target.mCheckRank = null;
    }
}
