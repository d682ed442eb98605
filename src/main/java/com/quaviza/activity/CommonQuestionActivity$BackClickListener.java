package com.quaviza.activity;

import android.view.View;

class CommonQuestionActivity$BackClickListener implements View.OnClickListener {
	final CommonQuestionActivity activity;

	CommonQuestionActivity$BackClickListener(CommonQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Closes the screen. This activity registers nothing that has to be released.
		activity.finish();
	}
}
