/*
 * Abstract word item for vocabulary exercises. The type parameter refers to the class itself, so
 * getOptionList returns the concrete subclass. The TYPE_ constants name the exercise modes.
 * Subclasses supply the word, meaning, spellings, example sentences and correctness.
 */
package com.quaviza.entity;

import android.os.Parcelable;

import java.util.ArrayList;

public abstract class AbsWord<T extends AbsWord<T>> implements Parcelable,Cloneable{
	/**复习测试*/
	public static final int TYPE_REVIEW = 0;
	/**看单词选释义*/
	public static final int TYPE_WORD_MEANING = 1;
	/**看例句填单词*/
	public static final int TYPE_EXAMPLE_WORD = 2;
	/**听录音选释义*/
	public static final int TYPE_PLAYING_MEANING = 3;
	/**错词列表*/
	public static final int TYPE_ERROR_LIST = 4;
	/**根据单词拼写*/
	public static final int TYPE_WORD_SPELL = 5;
	/**根据释义填空写单词*/
	public static final int TYPE_MEANING_WORD = 6;
	
	public abstract ArrayList<T> getOptionList();

	public abstract String getWord();

	public abstract String getMeaning();

	public abstract String getSpell();

	public abstract String getDefaultSpell();

	public abstract String getSentenceEn();
	
	public abstract void setSentenceEn(String en);
	
	public abstract String getSentenceCn();

	public abstract boolean isRight();


	/**
	 * Does nothing here; subclasses may override it to reset their own state.
	 */
	public void clear(){
	}

	public boolean isRight;

	public int currentType;

	public abstract int getCurrentType();


}
