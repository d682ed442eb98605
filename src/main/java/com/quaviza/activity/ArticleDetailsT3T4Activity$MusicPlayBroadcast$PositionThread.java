/*
 * Reads duration and position from playService, then closes sentencePositions with an end entry
 * set 200 before the duration. It hands the positions to the lyrics manager and posts one
 * sentence-refresh and one progress message to the activity's handler.
 */
package com.quaviza.activity;

import android.os.Message;

class ArticleDetailsT3T4Activity$MusicPlayBroadcast$PositionThread extends Thread {
	final ArticleDetailsT3T4Activity activity;

	ArticleDetailsT3T4Activity$MusicPlayBroadcast$PositionThread(ArticleDetailsT3T4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.duration = activity.playService.duration();
		activity.currentPosition = activity.playService.position();
		// The end entry is added only while the counts are equal, so repeated runs add it once; a
		// 60000 duration gives 59800 at index sentenceTexts.size().
		if (activity.sentencePositions.size() == activity.sentenceTexts.size()) {
			activity.sentencePositions.add(activity.sentenceTexts.size(), activity.duration - 200);
		}
		if (activity.app.lyricsMgr != null) {
			activity.app.lyricsMgr.setStartPositions(activity.sentencePositions);
		}
		// Results reach the UI thread through the handler: UPDATE_LRC refreshes the sentence and
		// REFRESH_SEEK_PROGRESS the progress.
		Message sentenceMessage = activity.handler.obtainMessage();
		sentenceMessage.what = MediaBaseActivity.UPDATE_LRC;
		sentenceMessage.arg1 = -1;
		// arg1 is -1 here, the same value that onPageSelected and the load step pass for the first
		// argument.
		sentenceMessage.arg2 = 350;
		activity.handler.sendMessage(sentenceMessage);

		Message progressMessage = activity.handler.obtainMessage();
		progressMessage.what = MediaBaseActivity.REFRESH_SEEK_PROGRESS;
		progressMessage.arg1 = activity.currentPosition;
		progressMessage.arg2 = activity.duration;
		activity.handler.sendMessage(progressMessage);

	}
}
