package com.quaviza.activity;

import android.view.View;

/**
 * The title bar's back arrow closes the statistics screen.
 */
class MemorizingWordStatisticsActivity$1 implements View.OnClickListener {
	final MemorizingWordStatisticsActivity activity;

	MemorizingWordStatisticsActivity$1(MemorizingWordStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
