/*
 * Holds one sentence's en and cn text and a voice string.
 */
package com.quaviza.entity;

public class WordSentence {
	public String en;
	public String cn;
	public String voice;
}
