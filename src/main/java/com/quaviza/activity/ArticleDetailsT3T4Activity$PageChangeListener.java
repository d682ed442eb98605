/*
 * Keeps the activity's currentPageIndex in step with the pager and redraws the highlighted
 * sentence once playback is ready. It resets the title bar margins while a page scrolls, and only
 * logs scroll state changes.
 */
package com.quaviza.activity;

import androidx.viewpager.widget.ViewPager;
import android.widget.FrameLayout;

import com.quaviza.utils.LogUtil;

class ArticleDetailsT3T4Activity$PageChangeListener implements ViewPager.OnPageChangeListener {
	final ArticleDetailsT3T4Activity activity;

	ArticleDetailsT3T4Activity$PageChangeListener(ArticleDetailsT3T4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPageIndex = position;
		//show sentence according to current position
		if (activity.isPlayReady)
			activity.refreshSentenceView(-1, -1);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The cast requires the title bar's parent to be a FrameLayout; the margins are zeroed on
		// every scroll callback.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.titleBar
				.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
		activity.titleBar.setLayoutParams(layoutParams);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		LogUtil.e("onPageScrollStateChanged" + state);

	}

}
