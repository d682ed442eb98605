/*
 * Strikethrough span that paints its text and line in one chosen color and carries that color
 * through a Parcel; a static helper returns the text before such a span.
 */
package com.quaviza.span;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;

public class ColorStrikethroughSpan extends StrikethroughSpan {
    private int color;

    public ColorStrikethroughSpan( int color) {
        this.color = color;
    }

    /**
     * The text before the first span of this kind: what was typed, without the dash marker that the
     * dictation boxes append when they lose focus.
     */
    public static String textBefore(Spanned text) {
        ColorStrikethroughSpan[] spans = text.getSpans(0, text.length(), ColorStrikethroughSpan.class);
        // With no such span the whole text is returned; otherwise the cut is at the start of the
        // first span in the order getSpans returns them.
        return (spans.length > 0 ? text.subSequence(0, text.getSpanStart(spans[0])) : text).toString();
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Setting the color after super, which turns strikethrough on, makes the paint draw both
        // the glyphs and the line in this color.
        ds.setColor(color);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ColorStrikethroughSpan(Parcel in) {
        super(in);
        // Reads back the single int that writeToParcel writes.
        this.color = in.readInt();
    }

    public static final Parcelable.Creator<ColorStrikethroughSpan> CREATOR = new Parcelable.Creator<ColorStrikethroughSpan>() {
        @Override
        public ColorStrikethroughSpan createFromParcel(Parcel source) {
            return new ColorStrikethroughSpan( source);
        }

        @Override
        public ColorStrikethroughSpan[] newArray(int size) {
            return new ColorStrikethroughSpan[size];
        }
    };
}
