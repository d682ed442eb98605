package com.quaviza.activity;

import android.view.View;

class ArticleListActivity$BackClickListener implements View.OnClickListener {
	final ArticleListActivity activity;

	ArticleListActivity$BackClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Finishing also runs onPause, which unregisters the play-state receiver.
		activity.finish();
	}
}
