/*
 * Binds the score and rank text views of a SpeechResultFragment, requiring both to exist, and
 * clears both fields again on reset.
 */
package com.quaviza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

public class SpeechResultFragment$$ViewInjector<T extends SpeechResultFragment> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.mScore = finder.castView((View) finder.findRequiredView(source, R.id.score, "field 'mScore'"), R.id.score, "field 'mScore'");
		target.mRank = finder.castView((View) finder.findRequiredView(source, R.id.rank, "field 'mRank'"), R.id.rank, "field 'mRank'");
	}

	/**
	 * Runs through ButterKnife.reset from the fragment's onDestroyView, so no views outlive it.
	 */
	@Override
	public void reset(T target)
	{
		target.mScore = null;
		target.mRank = null;
	}
}
