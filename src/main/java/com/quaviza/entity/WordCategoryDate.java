/*
 * Groups sentences under one update date, with a display form of that date and a word count.
 */
package com.quaviza.entity;

import java.util.ArrayList;

public class WordCategoryDate  {
	public String updateTime;
	public int wordNum;
	public CharSequence showDate;
	public ArrayList<SentenceEntity> list;

	public WordCategoryDate() {
	}

	/**
	 * Defaults wordNum to 1.
	 */
	public WordCategoryDate(String updateTime, CharSequence showDate) {
		this(updateTime, showDate, 1);
	}

	public WordCategoryDate(String updateTime, CharSequence showDate, int wordNum) {
		super();
		this.updateTime = updateTime;
		this.showDate = showDate;
		this.wordNum = wordNum;
	}

	/**
	 * Identity rests on updateTime alone, so two entries with the same date are equal even when
	 * showDate or wordNum differ. A null updateTime throws NullPointerException here and in
	 * hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WordCategoryDate date = (WordCategoryDate) o;

		return updateTime.equals(date.updateTime);
	}

	@Override
	public int hashCode() {
		return updateTime.hashCode();
	}
}
