/*
 * Draws each question as a round, bold badge numbered position + 1. In review mode the badge is
 * green when the answer matches the choice and red otherwise. In exam mode it is orange while no
 * choice has been made and blue once there is one.
 */
package com.quaviza.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.widget.textdrawable.TextDrawable;
import com.velviria.R;

public class CircleNumAdapter extends QuickArrayAdapter<QuestionEntity> {
	/**
	 * Opaque ARGB colors for wrong and right answers in review mode.
	 */
	public static final int COLOR_ERROR=0xfffe0000;
	public static final int COLOR_RIGHT=0xff0c720c;
	ExaminationBaseActivity.MODE mode;

	public CircleNumAdapter(ExaminationBaseActivity.MODE mode) {
		this.mode = mode;
	}

	@Override
	public int bindView(int viewtype) {
		return R.layout.item_imageview;
	}

	@Override
	public void onBindDataHolder(ViewHolder holder, QuestionEntity tb, int position) {
		// Null items are left unbound, so a reused view keeps whatever badge it showed before.
		if (tb == null) {
			return;
		}
		ImageView id = (ImageView) holder.getView(R.id.imageView);
		// Any mode other than these two sets no drawable.
		switch (mode) {
            case MODE_REVIEW:
                TextDrawable round = TextDrawable.builder().beginConfig().bold().endConfig().buildRound(String.valueOf(position + 1),
                        ExaminationBaseActivity.questionIsRight(tb.getAnswer(), tb.getChoice()) ? COLOR_RIGHT : COLOR_ERROR);
                id.setImageDrawable(round);
                break;
            case MODE_EXAM:
                TextDrawable round2 = TextDrawable.builder().beginConfig().bold().endConfig().buildRound(String.valueOf(position + 1),
                        TextUtils.isEmpty(tb.getChoice()) ? id.getResources().getColor(R.color.keke_font_orange) : id.getResources().getColor(R.color.keke_font_blue));
                id.setImageDrawable(round2);
                break;
		}
	}
}
