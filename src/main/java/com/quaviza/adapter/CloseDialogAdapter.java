/*
 * Lists auto-close options, each as its description text with the entity's drawable resource
 * placed on the left of the text.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaviza.entity.AutoCloseEntity;
import com.velviria.R;

import java.util.ArrayList;

public class CloseDialogAdapter extends MyBaseAdapter<AutoCloseEntity> {

	public CloseDialogAdapter(Context context, ArrayList<AutoCloseEntity> mData) {
		super(context, mData);
	}

	@Override
	protected void bindView(View convertView, AutoCloseEntity item, int position) {
		TextView textDesc= ViewHolder.get(convertView, R.id.text_desc);
		textDesc.setText(item.desc);
		// Any exception from the drawable lookup, such as an unknown resource id, is printed and
		// skipped, so the row still shows its text. A resId of 0 shows no icon.
		try {
			textDesc.setCompoundDrawablesWithIntrinsicBounds(item.resId,0,0,0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_close_dialog;
	}

}
