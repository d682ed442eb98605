/*
 * Contract for layers registered in an InteraGroup: lifecycle hooks, visibility, and the player
 * and progress events the group broadcasts.
 */
package com.media.video.jplayer.plugin;

public interface InteraLayer {
	
	/**加入InteraGroup时调用*/
	void onAdded();
	
	/**可控制此层级的显隐*/
	void setVisible(boolean isVisible);

	/**返回此层级是否可见状态*/
	boolean isVisible();
	
	/**控制禁用启用*/
	void setEnabled(boolean enabled);
	
	void onPrepared();
	
	boolean onCompletion();
	
	/** @return true为已处理 */
	boolean onError(int what, int extra);
	
	void onSeekComplete();
	
	/**此层级被激活调用,可用来调用以便不同层级间的交互显隐动画等等*/
	void onActivated();
	
	void onBufferingUpdate(int percent);

	/** @return true为已处理完成 */
	boolean showOrHideController(int order);

	/** @return true为已处理完成 */
	boolean showOrHideCenterView(int order, int type, String time);

	/** @return true为已处理完成 */
	boolean disposePlayState(int order);

	/** @return true为已处理完成 */
	boolean showBufferingView(boolean isShow);

	/**
	 * JVPEController passes progress on a 0..1000 scale, or -1 for unknown duration, and the
	 * buffer percentage times ten.
	 */
	boolean updatePlayProgress(int progress, int percentProgress);

	/**
	 * Both strings come from StringUtils.generateTime.
	 */
	boolean updatePlayTime(String currTime, String durationTime);
	
}
