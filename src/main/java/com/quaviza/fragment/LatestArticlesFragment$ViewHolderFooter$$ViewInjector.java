/*
 * Finds the footer's change_study_difficulty and change_latest_sort views in the source view and
 * assigns them to LatestArticlesFragment.ViewHolderFooter. findRequiredView fails with the quoted
 * description if either view is missing, and reset sets both fields back to null.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class LatestArticlesFragment$ViewHolderFooter$$ViewInjector<T extends LatestArticlesFragment.ViewHolderFooter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_study_difficulty, "field 'mChangeStudyDifficulty'");
    target.mChangeStudyDifficulty = finder.castView(view, R.id.change_study_difficulty, "field 'mChangeStudyDifficulty'");
    view = finder.findRequiredView(source, R.id.change_latest_sort, "field 'mChangeLatestSort'");
    target.mChangeLatestSort = finder.castView(view, R.id.change_latest_sort, "field 'mChangeLatestSort'");
  }

  @Override public void reset(T target) {
    target.mChangeStudyDifficulty = null;
    target.mChangeLatestSort = null;
  }
}
