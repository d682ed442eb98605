/*
 * Hosts a DeskLyricWindowView inside a FloatingWindowView and hands it the FloatingWindow when one
 * is set, so the inner view can shift and drag the window as its panels change.
 */
package com.media.desklyric.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quaroria.kmedia.window.FloatingWindow;
import com.quaroria.kmedia.window.FloatingWindowView;

public class LyricFloatingWindowView extends FloatingWindowView {

	private DeskLyricWindowView deskLyricWindowView;

	public DeskLyricWindowView getDeskLyricWindowView() {
		return this.deskLyricWindowView;
	}

	public LyricFloatingWindowView(Context context) {
		this(context, null);
	}

	public LyricFloatingWindowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LyricFloatingWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initialize(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		deskLyricWindowView = new DeskLyricWindowView(getContext());
		addView(deskLyricWindowView);
	}

	@Override
	protected void onSet(FloatingWindow window) {
		super.onSet(window);
		// Passes the window on so the inner view's add and remove offsets and drags take effect.
		deskLyricWindowView.setFloatingWindow(window);
	}

	@Override
	public boolean isShown() {
		// Reports the inner view's shown state once it exists, falling back to the base check
		// while it is still null.
		if (null != deskLyricWindowView) {
			return deskLyricWindowView.isShown();
		}
		return super.isShown();
	}

}
