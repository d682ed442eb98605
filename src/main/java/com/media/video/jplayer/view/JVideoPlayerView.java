/*
 * Hosts the video view and splash overlay from one inflated layout, and can swap the video view
 * for an embedded web view. The controller exists only after initialize: until then gJController
 * returns null and touches are consumed without gestures. During playback, touches go to the
 * controller's gesture detector, and endGesture runs when the finger lifts. switchWebView and
 * switchJVideoView toggle which surface is visible, creating the web view on demand and destroying
 * it on the way back.
 */
package com.media.video.jplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.quaviza.widget.web.Html5WebView;
import com.velviria.R;
import com.media.video.jplayer.JVPController;

public class JVideoPlayerView extends RelativeLayout {
	private JVPController mJController;
	private JVideoView mJVideoView;
	private JSplashView mSplash;
    public Html5WebView webView;
    private FrameLayout  webLayout;

	public JVPController gJController() {
		return mJController;
	}

	public JVideoPlayerView(Context context) {
		super(context);
		init(context);
	}
	
	public JVideoPlayerView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	public JVideoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		View.inflate(context, R.layout.jv_player_view,this);
		mJVideoView = (JVideoView)findViewById(R.id.jvideo_view);
        mSplash = (JSplashView)findViewById(R.id.splash_view);
	}
	
	public void initialize(FragmentActivity activity){
		// The controller is bound to the activity and to this view, then set as the video view's
		// media controller.
		mJController = new JVPController(activity, this);
		mJVideoView.setMediaController(mJController);
	}
	
	public JSplashView getSplash() {
		return this.mSplash;
	}

	public boolean isVisibleSplash() {
		return mSplash.isVisible();
	}

	/**
	 * 1 shows the splash and 2 hides it, while other values leave it as is; every call hides the
	 * icon and splash image regardless.
	 */
	public void showOrHideSplash(int order) {
		if(order == 1){
			if(!mSplash.isVisible())
				mSplash.setVisibility(View.VISIBLE);
		}else if (order == 2){
			if(mSplash.getVisibility() == View.VISIBLE)
				mSplash.setVisibility(View.GONE);
		}
        mSplash.hideSplashIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(mJVideoView != null){
			// Returning false while nothing is in playback state lets the touch pass to parent
			// views instead of driving gestures.
			if(!mJVideoView.isInPlaybackState()) return false;
		}
		if(mJController != null){
			mJController.mGestureDetector.onTouchEvent(event);
			// ACTION_MASK drops the pointer-index bits so a plain finger lift is recognized.
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP){
				mJController.endGesture();
			}
		}
		// Every other touch is consumed.
		return true;
	}

	public WebView switchWebView() {
        // Created once, filling the web layout, and reused until
        // switchJVideoView() destroys it.
        if(webView == null) {
            webLayout = (FrameLayout)findViewById(R.id.web_layout);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            webView = new Html5WebView(getContext());
            webView.setLayoutParams(lp);
            webLayout.addView(webView);
        }
                // Each call hides the video view and shows the web layout, even when the web view
                // already existed.
                mJVideoView.setVisibility(View.GONE);
                webLayout.setVisibility(View.VISIBLE);
        return webView;
	}
	
	public void switchJVideoView() {
		// Without a web view there is nothing to tear down, and the video view's visibility is
		// left unchanged.
		if(webView != null) {
            webLayout.removeView(webView);
            // The web view is removed from its layout before it is destroyed, and the field is
            // cleared so the next switchWebView builds a fresh one.
            webView.destroy();
            webView = null;
            mJVideoView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.GONE);
		}
	}

}
