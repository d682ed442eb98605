/*
 * Touch listener that returns false, so it never consumes events and the list keeps its own touch
 * handling.
 */
package com.quaviza.activity;

import android.view.MotionEvent;
import android.view.View;

class ArticleDetailsT3T4Activity$ViewPagerAdapter$LoadingCompleteListener$TouchListener implements View.OnTouchListener{

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
