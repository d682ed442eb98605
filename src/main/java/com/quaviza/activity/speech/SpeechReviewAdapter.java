/*
 * Shows a list of sentence items for speech review, each with its English text, its translation, a
 * position counter and, when the adapter's type is 0, a score badge. One row at a time,
 * `currentPosition`, is expanded: it gets the controller bar, the inner background and tappable
 * words that open a lookup dialog. Every other row is collapsed and clickable as a whole.
 * `setCurrentPosition` and `setCurrentDiff` change shared state and refresh rows, and
 * `onBindHolder` reads that state again on each bind. An outside listener is told whenever the
 * expanded row is bound.
 */
package com.quaviza.activity.speech;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Content;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public class SpeechReviewAdapter extends BaseArrayRecyclerAdapter<Content> implements ExtractWordTextView.OnClickWordListener {
	/**
	 * When this is 1, the English text is drawn with masking spans; any other value shows the text
	 * colored by its result.
	 */
	private int currentDiff;
	/**
	 * Index of the expanded row. It starts at 0, so the first row is expanded until another index
	 * is set.
	 */
	public int currentPosition;

	private final ColorStateList colorError;
	private final ColorStateList colorGreen;
	private final ColorStateList colorCommon;
	private int backgroundInner;
	private ExtractWordDialog extractWordDialog;
	private final Paint paint;
	private int reviewType;

	/**
	 * Every row's text depends on this flag, so all rows are rebound, not only the visible one.
	 */
	public void setCurrentDiff(int currentDiff) {
		this.currentDiff = currentDiff;
		notifyDataSetChanged();
	}

	/**
	 * Only the old and new rows are refreshed. A negative old index is not notified, so a negative
	 * value can mean no row was expanded.
	 */
	public void setCurrentPosition(int currentPosition) {

		int old = this.currentPosition;
		this.currentPosition = currentPosition;
		notifyItemChanged(currentPosition);
		if (old >= 0)
			notifyItemChanged(old);
	}

	/**
	 * Type 0 picks the speech layout and the score badges; any other value picks the sudoku layout
	 * and leaves the score views alone. Colors are read once from the application context, not per
	 * bind.
	 */
	SpeechReviewAdapter(int type) {
		reviewType = type;
		colorError = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.color_error);
		colorGreen = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.background_color_green);
		colorCommon = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.color_gray);
		backgroundInner = BaseApplication.getThemeColor(R.color.skin_background_inner);
		// One filled, anti-aliased paint is shared by every masking span that SpannableUtils
		// builds for this adapter.
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(0xFFEEEEEE);
	}

	@Override
	public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Content content, int position) {
		ExtractWordTextView textView = holder.obtainView(R.id.text_en);
		TextView textCn = holder.obtainView(R.id.text_cn);

		AppCompatTextView tv_score = holder.obtainView(R.id.repeat_score);
		AppCompatTextView tv_score2 = holder.obtainView(R.id.repeat_score2);
		AppCompatTextView tv_score3 = holder.obtainView(R.id.repeat_score3);
		RelativeLayout controller = holder.obtainView(R.id.controller);
		AppCompatImageView iv_play = holder.obtainView(R.id.iv_play);
		AppCompatImageView repeat_play = holder.obtainView(R.id.repeat_play);
		View bottom_position = holder.obtainView(R.id.bottom_position);
		TextView tv_position = holder.obtainView(R.id.position);
		TextView tv_total = holder.obtainView(R.id.total);

		holder.bindChildClick(R.id.record);
		holder.bindChildClick(R.id.iv_play);
		holder.bindChildClick(R.id.repeat_play);
		holder.bindChildClick(R.id.repeat_score2);
		holder.bindChildClick(R.id.tb_stop);
		textView.setTag(holder);

		tv_position.setText(String.valueOf(position + 1));
		tv_total.setText("/" + getItemCount());

		// In masked mode, a row that already has a result gets spans built from that result; a row
		// without one falls back to its stored masking ranges.
		if (currentDiff == 1) {
			if (content.getResult() != null) {
				textView.setText(SpannableUtils.getMackTextSpannableResult(content.en, content.getResult(), paint, 0xFF00A050));
			} else {
				textView.setText(SpannableUtils.getMackTextSpannable(content.en, content.maskings, paint));
			}
		} else {
			textView.setText(SpannableUtils.setTextForeground(content.en, content.getResult()));
		}
		textCn.setText(content.cn);
		if (reviewType == 0) {
			if (content.getResult() != null) {
				tv_score.setText(String.valueOf(content.score1));
				tv_score2.setText(String.valueOf(content.score1));
				tv_score3.setText(String.valueOf(content.score1));
				// Tints by score: 85 is above 70 and gets the green tint, 55 gets the gray tint,
				// and 40 is not above 40, so it gets the error tint.
				if (content.score1 > 70) {
					ViewCompat.setBackgroundTintList(tv_score, colorGreen);
					ViewCompat.setBackgroundTintList(tv_score2, colorGreen);
				} else if (content.score1 > 40) {
					ViewCompat.setBackgroundTintList(tv_score, colorCommon);
					ViewCompat.setBackgroundTintList(tv_score2, colorCommon);
				} else {
					ViewCompat.setBackgroundTintList(tv_score, colorError);
					ViewCompat.setBackgroundTintList(tv_score2, colorError);
				}
				repeat_play.setVisibility(View.GONE);
				// The expanded row shows the second badge, which is bound as a child click target,
				// in place of the plain badge.
				if (currentPosition == position) {
					tv_score2.setVisibility(View.VISIBLE);
					tv_score.setVisibility(View.GONE);
				} else {
					tv_score2.setVisibility(View.GONE);
					tv_score.setVisibility(View.VISIBLE);
				}
			} else {
				// With no result yet, the replay button takes the place of both badges.
				repeat_play.setVisibility(View.VISIBLE);
				tv_score.setVisibility(View.GONE);
				tv_score2.setVisibility(View.GONE);
			}
		}
		// Each branch sets every property the other branch changes, because holders are recycled;
		// leaving one out would carry the look of an earlier row into this one.
		if (currentPosition == position) {
			bottom_position.setVisibility(View.VISIBLE);
			controller.setVisibility(View.VISIBLE);
			holder.itemView.setBackgroundColor(backgroundInner);
			holder.removeBindChildClick(R.id.content);
			holder.obtainView(R.id.content).setVisibility(View.INVISIBLE);
			textView.setOnClickWordListener(this);
			// Fires on every bind of the expanded row, including rebinds caused by
			// `setCurrentDiff`, so the listener may be called more than once for the same row.
			if (onCurrentPositionVisibleListener != null) {
				onCurrentPositionVisibleListener.onVisible(holder);
			}
		} else {
			bottom_position.setVisibility(View.GONE);
			controller.setVisibility(View.GONE);
			holder.itemView.setBackgroundColor(Color.TRANSPARENT);
			holder.bindChildClick(R.id.content);
			holder.obtainView(R.id.content).setVisibility(View.VISIBLE);
			textView.setOnClickWordListener(null);
			if (reviewType == 0) {
				iv_play.setImageResource(R.drawable.svg_train_btn_play);
			} else {
				iv_play.setImageResource(R.drawable.svg_train_btn_play_sudoku);
			}
			repeat_play.setImageResource(R.drawable.svg_train_btn_replay_mine);
		}
	}

	@Override
	public int bindView(int viewType) {
		if (reviewType == 0) {
			return R.layout.item_speech_review;
		} else {
			return R.layout.item_sudoku_review;
		}
	}


	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}


	@Override
	public void onClickWord(String word, final ExtractWordTextView ewe) {
		if (extractWordDialog == null) {
			extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
		}
		if (!TextUtils.isEmpty(word)) {
			extractWordDialog.show(word);
			extractWordDialog.setOnDismissListener(dialog -> ewe.dismissSelected());
		}
	}

	/**
	 * Receives the holder of the expanded row; it may be null, and then nothing is notified.
	 */
	private OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;

	public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
		this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
	}

	public interface OnCurrentPositionVisibleListener {
		void onVisible(BaseRecyclerAdapter.ViewHolder holder);
	}
}
