/*
 * Holds interaction layers and fans player events out to them in insertion order. Callers add
 * layers directly or as views into a parent, and showInteraLayer keeps exactly one member visible.
 * Return values are ignored by the broadcasts, but onError stops at the first handler and
 * onKeyDown combines the results.
 */
package com.media.video.jplayer.plugin;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quaroria.kmedia.utils.L;

import java.util.concurrent.CopyOnWriteArraySet;

public class InteraGroup {

	/**
	 * A set, so a layer is held once; iteration runs over a snapshot, so layers may add or remove
	 * members during a dispatch.
	 */
	private final CopyOnWriteArraySet<InteraLayer> interaGroup = new CopyOnWriteArraySet<InteraLayer>();

	public boolean addInteraLayer(InteraLayer interaLayer) {
		boolean flag = interaGroup.add(interaLayer);
		// onAdded runs only on the first insertion, not for duplicates.
		if(flag) {
			interaLayer.onAdded();
		}
		return flag;
	}

	/**
	 * 以LayoutParams(MATCH_PARENT, MATCH_PARENT)形式插入AInteraLayerView
	 * */
	public void addInteraLayer(AInteraLayerView interaLayer, ViewGroup parentView) {
		addInteraLayer(interaLayer, parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * 以LayoutParams(lpWidth, lpHeight)形式插入AInteraLayerView
	 * */
	public void addInteraLayer(AInteraLayerView interaLayer, ViewGroup parentView, int lpWidth, int lpHeight) {
		try {
			// A layer already in the group is not added to a parent again.
			if (!interaGroup.contains(interaLayer)) {
				parentView.addView(interaLayer, lpWidth, lpHeight);
				addInteraLayer(interaLayer);
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed; if addView throws, the layer is not registered.
			L.printStackTrace(e);
		}
	}

	public void removeInteraLayer(InteraLayer interaLayer) {
		interaGroup.remove(interaLayer);
	}
	/**
	 * 从parentView中移除AInteraLayerView
	 * */
	public void removeInteraLayer(AInteraLayerView interaLayer, ViewGroup parentView) {
		parentView.removeView(interaLayer);
		removeInteraLayer(interaLayer);
	}

	public void showInteraLayer(InteraLayer aInteraLayer) {
		// Hides every member, including the target, then shows the target and calls its
		// onActivated. Nothing happens if the target is already visible or not a member.
		if (!aInteraLayer.isVisible() && interaGroup.contains(aInteraLayer)) {
			for (InteraLayer iPlugin : interaGroup) {
				iPlugin.setVisible(false);
			}
			aInteraLayer.setVisible(true);
			aInteraLayer.onActivated();
		}
	}

	public void onPrepared() {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.onPrepared();
		}
	}

	public void onCompletion() {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.onCompletion();
		}
	}

	public boolean onError(int what, int extra) {
		for (InteraLayer iPlugin : interaGroup) {
			// Layers after the first one that returns true never see the error.
			if (iPlugin.onError(what, extra)) {
				return true;
			}
		}
		return false;
	}

	public void onBufferingUpdate(int percent) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.onBufferingUpdate(percent);
		}
	}

	public void onSeekComplete() {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.onSeekComplete();
		}
	}
	
	public void setEnabled(boolean enabled) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.setEnabled(enabled);
		}
	}

	public void showOrHideController(int order) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.showOrHideController(order);
		}
	}

	public void disposePlayState(int order) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.disposePlayState(order);
		}
	}

	public void showBufferingView(boolean isShow) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.showBufferingView(isShow);
		}
	}

	public void updatePlayTime(String currTime, String durationTime) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.updatePlayTime(currTime, durationTime);
		}
	}

	public void updatePlayProgress(int progress, int percentProgress) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.updatePlayProgress(progress, percentProgress);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		for (InteraLayer iPlugin : interaGroup) {
			if (iPlugin instanceof View) {
				// Every View layer receives the key even after one consumes it; the result is true
				// if any did.
				if (((View) iPlugin).onKeyDown(keyCode, event)) {
					flag = true;
				}
			}
		}
		return flag;
	}

	public void showOrHideCenterView(int order, int type, String time) {
		for (InteraLayer iPlugin : interaGroup) {
			iPlugin.showOrHideCenterView(order, type, time);
		}
	}
}
