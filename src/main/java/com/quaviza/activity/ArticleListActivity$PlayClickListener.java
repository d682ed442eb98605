package com.quaviza.activity;

import android.view.View;

import com.quaviza.manager.ArticleManager;

class ArticleListActivity$PlayClickListener implements View.OnClickListener {
	final ArticleListActivity activity;

	ArticleListActivity$PlayClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only a false result stops the animation here; it is started only in onResume or on a
		// state-2 broadcast.
		boolean play = ArticleManager.enterCurPlayAD(activity);
		if (!play) {
			activity.playAnimation.stop();
		}
	}
}
