/*
 * Base FrameLayout for on-screen interaction layers, mapping setVisible to VISIBLE or INVISIBLE.
 * Callbacks with a boolean result mostly report the layer's visibility, so hidden layers return
 * false by default.
 */
package com.media.video.jplayer.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AInteraLayerView extends FrameLayout implements InteraLayer {

	public AInteraLayerView(Context context) {
		super(context);
	}
	
	public AInteraLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public AInteraLayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	@Override
	public void setVisible(boolean visible) {
		if(visible) {
			setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE keeps the layer's layout space, unlike GONE.
			setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean isVisible() {
		return getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void onAdded(){
	}

	@Override
	public boolean onCompletion() {
		return isVisible();
	}

	@Override
	public boolean onError(int what, int extra) {
		// Returning false lets InteraGroup.onError go on to the next layer.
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

	/** @return true为已处理完成 */
	@Override
	public boolean disposePlayState(int state){
		// Reports handled even when the layer is hidden.
		return true;
	}

	/** @return true为已处理完成 */
	@Override
	public boolean showBufferingView(boolean isShow){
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
	public void onPrepared() {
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
