/*
 * Binds the views of a NewWordActivity to its fields for ButterKnife, and releases them again.
 * inject looks up each of the thirteen views by id in the given source and writes them into the
 * target's fields. reset sets the same fields back to null. The activity calls
 * ButterKnife.inject(this) right after setContentView, so the layout in place by then has to
 * contain every id used here.
 */
package com.quaviza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

/**
 * T is bounded to NewWordActivity so inject can write that class's package-private view fields
 * directly.
 */
public class NewWordActivity$$ViewInjector<T extends com.quaviza.activity.NewWordActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// castView casts the found view to the field's declared type. The quoted field description
		// only appears in the error ButterKnife raises when the id is missing or the cast fails.
		target.mGoback = finder.castView((View) finder.findRequiredView(source, R.id.title_goback, "field 'mGoback'"), R.id.title_goback, "field 'mGoback'");
		// Fields declared as plain View need no cast, so the found view is assigned directly;
		// mLlCommon and mRlEdit below are handled the same way.
		target.mRlNoData = (View) finder.findRequiredView(source, R.id.rl_nodata, "field 'mRlNoData'");
		target.mMenuEdit = finder.castView((View) finder.findRequiredView(source, R.id.menu_edit, "field 'mMenuEdit'"), R.id.menu_edit, "field 'mMenuEdit'");
		target.mMenuCancer = finder.castView((View) finder.findRequiredView(source, R.id.menu_concer, "field 'mMenuCancer'"), R.id.menu_concer, "field 'mMenuCancer'");
		target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
		target.mTvShowOrHide = finder.castView((View) finder.findRequiredView(source, R.id.tv_showOrHide, "field 'mTvShowOrHide'"), R.id.tv_showOrHide, "field 'mTvShowOrHide'");
		target.mTvWordReview = finder.castView((View) finder.findRequiredView(source, R.id.tv_wordReview, "field 'mTvWordReview'"), R.id.tv_wordReview, "field 'mTvWordReview'");
		target.mTvSort = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'"), R.id.tv_sort, "field 'mTvSort'");
		target.mWordFirst = finder.castView((View) finder.findRequiredView(source, R.id.word_first, "field 'mWordFirst'"), R.id.word_first, "field 'mWordFirst'");
		target.mSelectAll = finder.castView((View) finder.findRequiredView(source, R.id.selectAll, "field 'mSelectAll'"), R.id.selectAll, "field 'mSelectAll'");
		target.mDelete = finder.castView((View) finder.findRequiredView(source, R.id.delete, "field 'mDelete'"), R.id.delete, "field 'mDelete'");
		target.mLlCommon = (View) finder.findRequiredView(source, R.id.ll_common, "field 'mLlCommon'");
		target.mRlEdit = (View) finder.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit'");
	}

	@Override
	public void reset(T target) {
		// Clears every field that inject sets, so after a reset the activity holds no references
		// to the old views.
		target.mGoback = null;
		target.mRlNoData = null;
		target.mMenuEdit = null;
		target.mMenuCancer = null;
		target.mListView = null;
		target.mTvShowOrHide = null;
		target.mTvWordReview = null;
		target.mTvSort = null;
		target.mWordFirst = null;
		target.mSelectAll = null;
		target.mDelete = null;
		target.mLlCommon = null;
		target.mRlEdit = null;
	}
}
