/*
 * No-op base for layers that are not views, with isVisible fixed at false. Visibility-based
 * callbacks therefore return false, while disposePlayState and showBufferingView return true. In
 * showInteraLayer such a member always counts as hidden, so each call hides the others and
 * triggers onActivated again.
 */
package com.media.video.jplayer.plugin;

public abstract class PluginEGroup implements InteraLayer {
	
	@Override
	public void onAdded() {
	}

	@Override
	public void setVisible(boolean isVisible) {
	}
	
	@Override
	public void setEnabled(boolean enabled) {
	}
	
	@Override
	public void onPrepared() {
	}

	@Override
	public boolean onCompletion() {
		return isVisible();
	}

	@Override
	public boolean onError(int what, int extra) {
		return false;
	}

	@Override
	public boolean isVisible() {
		// Fixed false because setVisible stores nothing; subclasses that track visibility must
		// override both.
		return false;
	}

	@Override
	public boolean showOrHideController(int order) {
		return isVisible();
	}

	@Override
	public boolean showOrHideCenterView(int order, int type, String time) {
		return isVisible();
	}

	@Override
	public boolean disposePlayState(int order) {
		return true;
	}

	@Override
	public boolean showBufferingView(boolean isShow) {
		return true;
	}

	@Override
	public boolean updatePlayProgress(int progress, int percentProgress) {
		return isVisible();
	}

	@Override
	public boolean updatePlayTime(String currTime, String durationTime) {
		return isVisible();
	}

	@Override
	public void onBufferingUpdate(int percent) {
	}

	@Override
	public void onSeekComplete() {
	}

	@Override
	public void onActivated() {
	}

}
