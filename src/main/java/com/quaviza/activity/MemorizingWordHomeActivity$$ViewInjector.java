/*
 * Connects each view field of MemorizingWordHomeActivity to the view with the matching resource
 * id, and clears those fields again. inject looks up every id under source through the Finder,
 * casts the view to the field's declared type and assigns it. reset sets the same fields back to
 * null. The quoted field name is only a description, passed along for error messages.
 */
package com.quaviza.activity;

import butterknife.ButterKnife;

import com.velviria.R;

/**
 * Implements ButterKnife's Injector for the activity or any subclass of it, so the
 * ButterKnife.inject(this) call in onCreate fills exactly the fields listed here.
 */
public class MemorizingWordHomeActivity$$ViewInjector<T extends MemorizingWordHomeActivity> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup is required. findRequiredView throws when an id is absent from source, so a
	 * layout missing any of these views fails during injection rather than leaving a null field.
	 * The cast uses the field's type, so a view of a different class also fails here.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.mRootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
		target.mTitleGoback = finder.castView(finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
		target.mDetailMenu = finder.castView(finder.findRequiredView(source, R.id.detail_menu, "field 'mDetailMenu'"), R.id.detail_menu, "field 'mDetailMenu'");
		target.mMenuSearch = finder.castView(finder.findRequiredView(source, R.id.menu_search, "field 'mMenuSearch'"), R.id.menu_search, "field 'mMenuSearch'");
		target.mLastDay = finder.castView(finder.findRequiredView(source, R.id.last_day, "field 'mLastDay'"), R.id.last_day, "field 'mLastDay'");
		target.mTodayTask = finder.castView(finder.findRequiredView(source, R.id.today_task, "field 'mTodayTask'"), R.id.today_task, "field 'mTodayTask'");
		target.mStudyPlan = finder.castView(finder.findRequiredView(source, R.id.study_plan, "field 'mStudyPlan'"), R.id.study_plan, "field 'mStudyPlan'");
		target.mStudySetting = finder.castView(finder.findRequiredView(source, R.id.study_setting, "field 'mStudySetting'"), R.id.study_setting, "field 'mStudySetting'");
		target.mStudyProgressText = finder.castView(finder.findRequiredView(source, R.id.study_progress_text, "field 'mStudyProgressText'"), R.id.study_progress_text, "field 'mStudyProgressText'");
		target.mProgressId = finder.castView(finder.findRequiredView(source, R.id.progress_id, "field 'mProgressId'"), R.id.progress_id, "field 'mProgressId'");
		target.mDownloadWord = finder.castView(finder.findRequiredView(source, R.id.download_word, "field 'mDownloadWord'"), R.id.download_word, "field 'mDownloadWord'");
		target.mTodayStudyTime = finder.castView(finder.findRequiredView(source, R.id.today_study_time, "field 'mTodayStudyTime'"), R.id.today_study_time, "field 'mTodayStudyTime'");
		target.mTodayStudyWordNum = finder.castView(finder.findRequiredView(source, R.id.today_study_word_num, "field 'mTodayStudyWordNum'"), R.id.today_study_word_num, "field 'mTodayStudyWordNum'");
		target.mTodayStudyTaskNum = finder.castView(finder.findRequiredView(source, R.id.today_study_task_num, "field 'mTodayStudyTaskNum'"), R.id.today_study_task_num, "field 'mTodayStudyTaskNum'");
		target.mStudyStart = finder.castView(finder.findRequiredView(source, R.id.study_start, "field 'mStudyStart'"), R.id.study_start, "field 'mStudyStart'");
		target.mMyGlossary = finder.castView(finder.findRequiredView(source, R.id.my_glossary, "field 'mMyGlossary'"), R.id.my_glossary, "field 'mMyGlossary'");
		target.mStudyWordRank = finder.castView(finder.findRequiredView(source, R.id.study_word_rank, "field 'mStudyWordRank'"), R.id.study_word_rank, "field 'mStudyWordRank'");
		// mDownloadProgress is still required, even though the activity only makes it visible
		// while an audio download reports progress.
		target.mDownloadProgress = finder.castView(finder.findRequiredView(source, R.id.download_progress, "field 'mDownloadProgress'"), R.id.download_progress, "field 'mDownloadProgress'");
		target.mReviewNum = finder.castView(finder.findRequiredView(source, R.id.review_num, "field 'mReviewNum'"), R.id.review_num, "field 'mReviewNum'");
		target.mBackStatistics = finder.castView(finder.findRequiredView(source, R.id.back_statistics, "field 'mBackStatistics'"), R.id.back_statistics, "field 'mBackStatistics'");
		target.mStudyWordReview = finder.castView(finder.findRequiredView(source, R.id.study_word_review, "field 'mStudyWordReview'"), R.id.study_word_review, "field 'mStudyWordReview'");
	}

	/**
	 * Nulls the same fields that inject sets, releasing the view references. The field list here
	 * must stay in step with inject and with the activity's annotations.
	 */
	@Override public void reset(T target) {
		target.mRootView = null;
		target.mTitleGoback = null;
		target.mDetailMenu = null;
		target.mMenuSearch = null;
		target.mLastDay = null;
		target.mTodayTask = null;
		target.mStudyPlan = null;
		target.mStudySetting = null;
		target.mStudyProgressText = null;
		target.mProgressId = null;
		target.mDownloadWord = null;
		target.mTodayStudyTime = null;
		target.mTodayStudyWordNum = null;
		target.mTodayStudyTaskNum = null;
		target.mStudyStart = null;
		target.mMyGlossary = null;
		target.mStudyWordRank = null;
		target.mDownloadProgress = null;
		target.mReviewNum = null;
		target.mBackStatistics = null;
		target.mStudyWordReview = null;
	}
}
