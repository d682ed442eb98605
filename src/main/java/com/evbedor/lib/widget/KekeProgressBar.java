/*
 * Draws a horizontal bar with rounded ends as three stacked strokes: a full-length background, a
 * filled part sized by progress out of max, and one highlighted slot for currentPosition when the
 * length is split into max equal slots. The three colors are read from styled attributes, with
 * fixed fallbacks, in the constructor. The setters clamp their input and redraw only when the
 * value changes. onDraw clamps again before drawing, because currentPosition is a public field and
 * setMax leaves the stored values as they are.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class KekeProgressBar extends View {
	/**
	 * 进度的颜色
	 */
	private final int progressColor;
	/**
	 * 当前位置的颜色
	 */
	private final int currentColor;
	/**
	 * 进度条背景色
	 */
	private final int progressBackgroundColor;

	/** 当前进度 */
	private int progress = 0;
	/** 当前位置 */
	public int currentPosition = 0;
	/** 总进度 */
	private int max = 10;

	/** 绘制进度直线的画笔 */
	private final Paint paint;

	/**
	 * Clamps to the slot range 0..max-1: with max 10, an input of 12 becomes 9. postInvalidate is
	 * used, so this can be called off the UI thread.
	 */
	public void setCurrentPosition(int currentPosition) {
		if (currentPosition < 0) {
			currentPosition = 0;
		}
		if (currentPosition >= max) {
			currentPosition = max - 1;
		}
		if (this.currentPosition != currentPosition) {
			this.currentPosition = currentPosition;
			postInvalidate();
		}
	}

	/**
	 * Unlike currentPosition, progress may equal max, which fills the whole bar.
	 */
	public void setProgress(int progress) {
		if (progress < 0) {
			progress = 0;
		}
		if (progress > max) {
			progress = max;
		}
		if (this.progress != progress) {
			this.progress = progress;
			postInvalidate();
		}
	}

	/**
	 * Zero and negative values are ignored, so max stays at least 1 and the divisions in onDraw
	 * stay valid.
	 */
	public void setMax(int max) {
		if (max > 0 && this.max != max) {
			this.max = max;
			postInvalidate();
		}
	}

	public KekeProgressBar(Context context) {
		this(context, null);
	}

	public KekeProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KekeProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.KekeProgressBar, 0, 0);

		try {
			progressColor = array.getColor(
					R.styleable.KekeProgressBar_progressColor, 0xff0099ff);
			currentColor = array.getColor(
					R.styleable.KekeProgressBar_currentColor, 0xffffffff);
			progressBackgroundColor = array.getColor(
					R.styleable.KekeProgressBar_progressBackgroundColor,
					0x290099ff);
		} finally {
			array.recycle();
		}
		Log.e("TAG", progressColor + "");
		Log.e("TAG", currentColor + "");
		Log.e("TAG", progressBackgroundColor + "");

		paint = new Paint();
		// 设置画笔块还是线
		paint.setStyle(Paint.Style.STROKE);
		// 设置抗锯齿的
		paint.setAntiAlias(true);
		// 设置画笔是圆的（在两端都加了一个圆）
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (max == 0) {
			return;
		}
		// Keeps both values in range even if the public field was written directly or max shrank
		// after they were set.
		checkProgress();
		int width = getWidth();
		int height = getHeight();
		/** 圆形线帽的半径 */
		int radio = height / 2;

		/* 层次结构 */
		/** 背景 */
		int paintWidth = width - radio * 2;
		// The stroke is as thick as the view is tall, and each round cap sticks out by radio. The
		// line is therefore inset by radio at both ends: with width 200 and height 20, it runs
		// from 10 to 190 and the caps reach 0 and 200.
		paint.setStrokeWidth(height);
		paint.setColor(progressBackgroundColor);
		canvas.drawLine(radio, height >> 1, radio + paintWidth,
				height >> 1, paint);
		/** 进度条 */
		if ((progress) > 0) {
			// Multiplying before dividing keeps integer precision: with paintWidth 180, progress 3
			// and max 10, the end is 10 + 540/10 = 64.
			final int pois = radio + paintWidth * progress / max;
			paint.setColor(progressColor);
			canvas.drawLine(radio, height >> 1, pois, height >> 1, paint);
		}
		/** 当前位置进度条 */
		final int leftPois = radio + paintWidth * currentPosition / max;
		// Each slot is 1/max of the length: position 9 of max 10 spans 172 to 190.
		final int rightPois = radio + paintWidth * (currentPosition + 1) / max;
		paint.setColor(currentColor);
		canvas.drawLine(leftPois, height >> 1, rightPois, height >> 1, paint);
	}

	private void checkProgress() {
		if (progress < 0) {
			progress = 0;
		}
		if (progress > max) {
			progress = max;
		}

		if (currentPosition < 0) {
			currentPosition = 0;
		}
		if (currentPosition >= max) {
			currentPosition = max - 1;
		}
	}

}
