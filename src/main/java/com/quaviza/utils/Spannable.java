/*
 * Describes a styled text range by start and end offsets, typeface and color, with preset colors
 * for correct and error marking.
 */
package com.quaviza.utils;

/**
 * 正确的和错误的都有可能用到这个
 *
 */
public interface Spannable {
	public int getTypeface();

	public int getStart();

	public int getColor();

	public int getEnd();

	static final int RIGHT_COLOR = -16736176;
	static final int ERROR_COLOR = -45747;
}
