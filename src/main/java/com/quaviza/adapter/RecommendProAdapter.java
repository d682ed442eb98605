/*
 * Lists program categories, each row showing a title, a move button and a grid of the category's
 * sub-menus. Tapping the move button opens the secondary program screen for the category, and
 * tapping a grid cell opens that sub-menu's detail screen.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.entity.ProgramNavigation;
import com.velviria.R;

import java.util.ArrayList;

public class RecommendProAdapter extends MyBaseAdapter<ProgramNavigation> implements View.OnClickListener, AdapterView.OnItemClickListener {
  
	public RecommendProAdapter(Context context, ArrayList<ProgramNavigation> data) {
		super(context, data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_program_list;
	}

	/**
	 * A grid seen for the first time gets a new adapter and both listeners; a recycled grid keeps
	 * them and only swaps in the new sub-menu list. The row data is tagged on the grid so item
	 * clicks can find it.
	 */
	@Override
	protected void bindView(View convertView, ProgramNavigation data, int position) {
		TextView title = (TextView) ViewHolder.get(convertView, R.id.title);
		View moveB = ViewHolder.get(convertView, R.id.move);
		GridView gv = (GridView) ViewHolder.get(convertView, R.id.gridView);
		title.setText(data.catName);
		moveB.setTag(data.catId);
		gv.setTag(data);
		ListAdapter adapter = gv.getAdapter();
		if (adapter == null) {
			gv.setAdapter(new RecommendAdapter(context, data.cmenu));
			gv.setOnItemClickListener(this);
			moveB.setOnClickListener(this);
		} else {
			if (adapter instanceof RecommendAdapter)
				((RecommendAdapter) adapter).setDataNotify(data.cmenu);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag set in bindView holds the category id, which is passed on as a string.
		ProgramSecondaryActivity.launch(context, null, v.getTag().toString());
	}

	/**
	 * The grid's tag gives the row's category. Any exception from the lookup or the launch is
	 * printed and the click is ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			ProgramNavigation item = (ProgramNavigation) parent.getTag();
			ProgramDetailActivity.launch(context, item.cmenu.get(position).catid, 0, true, 0, 1, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rows are not selectable; only the inner button and grid react to taps.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
