/*
 * Lists course category titles and highlights the row that matches the parent AbsListView's
 * checked item position, with a tinted background and a checked state.
 */
package com.quaviza.adapter;

import android.widget.AbsListView;
import android.widget.CheckedTextView;

import cn.smssdk.R;

import com.quaviza.entity.CourseCategoryEntity;

public class CourseCategoryAdapter extends QuickArrayAdapter<CourseCategoryEntity> {
	@Override
	public int bindView(int viewtype) {
		return com.velviria.R.layout.item_course_category;
	}

	@Override
	public void onBindDataHolder(ViewHolder holder, CourseCategoryEntity courseCategoryEntity, int position) {
		if (courseCategoryEntity == null){
			return;
		}
		CheckedTextView viewById = (CheckedTextView) holder.getView(R.id.text);
		viewById.setText(""+courseCategoryEntity.getTitle());
		// When the parent is not an AbsListView, both the background and the checked state keep
		// whatever the reused view had.
		if (holder.parent instanceof AbsListView){
			AbsListView listView= (AbsListView) holder.parent;
			// The checked row gets an opaque light orange background and every other row gets
			// white. Both cases are set because views are reused.
			holder.itemView.setBackgroundColor(position == listView.getCheckedItemPosition()?0xffffddad:0xffffffff);
			viewById.setChecked(listView.getCheckedItemPosition() == position);
		}
	}
}
