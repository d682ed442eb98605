/*
 * Binds the five views of MemorizingWordSettingActivity to its fields by resource id, and clears
 * them again. inject looks up each id in the given source through the ButterKnife finder as a
 * required view and casts it to the field's type. reset sets the same five fields back to null.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;

public class MemorizingWordSettingActivity$$ViewInjector<T extends MemorizingWordSettingActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		// Each message string names the target field, so a missing or wrongly typed view can be
		// traced back to it.
		target.mItemVocabDesc = finder.castView(
				(View) finder.findRequiredView(source, R.id.item_vocab_desc,
						"field 'mItemVocabDesc'"),
				R.id.item_vocab_desc, "field 'mItemVocabDesc'");
		target.mAutoPlay = finder.castView(
				(View) finder.findRequiredView(source, R.id.auto_play,
						"field 'mAutoPlay'"),
				R.id.auto_play, "field 'mAutoPlay'");
		target.mItemWordSpelling = finder.castView(
				(View) finder.findRequiredView(source, R.id.item_word_spelling,
						"field 'mItemWordSpelling'"),
				R.id.item_word_spelling, "field 'mItemWordSpelling'");
		target.mItemStudyTipToggle = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.item_study_tip_toggle, "field 'mItemStudyTipToggle'"),
				R.id.item_study_tip_toggle, "field 'mItemStudyTipToggle'");
		target.mItemStudyTipText = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.item_study_tip_text, "field 'mItemStudyTipText'"),
				R.id.item_study_tip_text, "field 'mItemStudyTipText'");
	}

	@Override
	public void reset(T target) {
		target.mItemVocabDesc = null;
		target.mAutoPlay = null;
		target.mItemWordSpelling = null;
		target.mItemStudyTipToggle =null;
		target.mItemStudyTipText =null;
	}
}
