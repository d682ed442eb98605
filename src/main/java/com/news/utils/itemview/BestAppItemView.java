/*
 * Shows one entry of the featured app list by inflating the item_game layout into itself and
 * passing each bound item to a BaseItemViewManager built over that layout.
 */
package com.news.utils.itemview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quaviza.entity.ProgramDetailItem;
import com.velviria.R;

/**
 * 精品应用列表的item 
 */
public class BestAppItemView extends BaseItemView {
	protected ProgramDetailItem item;
	protected BaseItemViewManager viewManager;
	protected View itemView;
	
	public BestAppItemView(Context context, View.OnClickListener listener) {
		super(context, listener);
	}
	
	public BestAppItemView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		itemView = inflater.inflate(R.layout.item_game, null);
		this.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The manager copies clickListener onto the download button here, so it must be set before
		// initView runs.
		viewManager = new BaseItemViewManager(context, itemView,clickListener);
	}

	@Override
	public void setData(Object item, boolean flush) {
		this.item = (ProgramDetailItem) item;
		// A null item is stored but not bound, so the manager keeps showing the previous item.
		if (item != null) {
			viewManager.bindItem(item);
		}
	}

	

}
