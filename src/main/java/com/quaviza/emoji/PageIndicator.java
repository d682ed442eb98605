/*
 * Contract for an indicator bound to a ViewPager. It receives the pager's page-change callbacks
 * and can pass them on to another listener.
 */
package com.quaviza.emoji;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	
	public void setViewPager(ViewPager view);
	
	public void setViewPager(ViewPager view, int process);

	public void setCurrentItem(int item);

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	public void notifyDataSetChanged();
}
