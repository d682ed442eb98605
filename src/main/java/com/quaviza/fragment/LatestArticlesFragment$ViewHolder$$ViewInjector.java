/*
 * Binds the eight header views of LatestArticlesFragment.ViewHolder from a source view by id, and
 * later clears them. inject finds each id with findRequiredView, which fails with the quoted field
 * description if the id is absent. castView then converts the view to the field's declared type.
 * reset nulls the same fields so the holder stops referencing those views.
 */
package com.quaviza.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaviza.widget.CirclePageIndicator;
import com.velviria.R;

public class LatestArticlesFragment$ViewHolder$$ViewInjector<T extends LatestArticlesFragment.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Ids and field names must match the InjectView annotations in ViewHolder. The pager and
   * indicator views must really be a ViewPager and a CirclePageIndicator, or castView fails.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.sign, "field 'mSign'");
    target.mSign = finder.castView(view, R.id.sign, "field 'mSign'");
    view = finder.findRequiredView(source, R.id.top_listener, "field 'mTopListener'");
    target.mTopListener = finder.castView(view, R.id.top_listener, "field 'mTopListener'");
    view = finder.findRequiredView(source, R.id.top_back_word, "field 'mTopBackWord'");
    target.mTopBackWord = finder.castView(view, R.id.top_back_word, "field 'mTopBackWord'");
    view = finder.findRequiredView(source, R.id.top_answers, "field 'mTopAnswers'");
    target.mTopAnswers = finder.castView(view, R.id.top_answers, "field 'mTopAnswers'");
    view = finder.findRequiredView(source, R.id.top_read, "field 'mTopRead'");
    target.mTopRead = finder.castView(view, R.id.top_read, "field 'mTopRead'");
    view = finder.findRequiredView(source, R.id.top_spoken, "field 'mTopSpoken'");
    target.mTopSpoken = finder.castView(view, R.id.top_spoken, "field 'mTopSpoken'");
  }

  /**
   * Clears exactly the fields that inject fills, so any later use of the holder's views meets
   * null.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.mSign = null;
    target.mTopListener = null;
    target.mTopBackWord = null;
    target.mTopAnswers = null;
    target.mTopRead = null;
    target.mTopSpoken = null;
  }
}
