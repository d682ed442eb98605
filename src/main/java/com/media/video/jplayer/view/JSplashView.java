/*
 * Inflates a splash overlay with curtain, splash and icon images and exposes each image view so
 * callers can fill it. hideSplashIcon hides the icon and the splash image but leaves the curtain
 * and this view's own visibility as they are, and isVisible reports only this view's own
 * visibility flag.
 */
package com.media.video.jplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velviria.R;

public class JSplashView extends FrameLayout {
	private ImageView curtainImg;
	private ImageView splashImg;
	private ImageView iconImg;
	
	public JSplashView(Context context) {
		super(context);
		init();
	}

	public JSplashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public JSplashView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Called by every constructor, so the getters return the inflated views from construction on.
	 */
	public void init(){
		View.inflate(getContext(),R.layout.jv_splash_view,this);
		curtainImg = (ImageView)findViewById(R.id.curtain_iv);
		splashImg = (ImageView)findViewById(R.id.splash_iv);
		iconImg = (ImageView)findViewById(R.id.icon_iv);
	}

	public ImageView getCurtainImg() {
		return curtainImg;
	}

	public ImageView getSplashImg() {
		return splashImg;
	}

	public ImageView getIconImg() {
		return iconImg;
	}

	public boolean isVisible() {
		return getVisibility() == View.VISIBLE;
	}

	/**隐藏图标与启动图*/
	public void hideSplashIcon(){
		if(iconImg.getVisibility() != View.GONE )
			iconImg.setVisibility(View.GONE);
		if(splashImg.getVisibility() != View.GONE )
			splashImg.setVisibility(View.GONE);
	}

}
