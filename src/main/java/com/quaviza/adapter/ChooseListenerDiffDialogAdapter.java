/*
 * Shows a single-choice list of strings as radio buttons. The initial choice is read from the
 * preference "course_listener_diff", defaulting to 0. Checking a button records its position and
 * redraws the list, so only that row stays checked.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;

public class ChooseListenerDiffDialogAdapter extends MyBaseAdapter<String> implements CompoundButton.OnCheckedChangeListener, SelectAdapter {
	private int select=0;

	public ChooseListenerDiffDialogAdapter(Context context, ArrayList<String> mData) {
		super(context, mData);
		select= SPUtil.get("course_listener_diff",0);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}


	@Override
	protected void bindView(View convertView, String item, int position) {
		RadioButton rb = ViewHolder.get(convertView, R.id.radioButton);
		rb.setText(item);
		// The position is stored as the tag so onCheckedChanged can tell which row changed.
		rb.setTag(position);
		rb.setOnCheckedChangeListener(this);
		rb.setChecked(position == select);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.radio_layout;
	}

	@Override
	public int getSelectPosition() {
		return select;
	}

	@Override
	public void setSelectPosition(int position) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the tag set in bindView. Unchecking a row leaves select as it was, but the list is
		// redrawn either way.
		int position = (int) buttonView.getTag();
		if (isChecked) {
			select = position;
		}
		notifyDataSetChanged();
	}
}
