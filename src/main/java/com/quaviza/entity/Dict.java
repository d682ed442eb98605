/*
 * Dictionary lookup response: return code and message as Strings, a fromEn String and the list of
 * matched NewWordEntity words.
 */
package com.quaviza.entity;

import java.util.List;

public class Dict {

	
	public String ret;
	public String message;
	public String fromEn;
	public List<NewWordEntity> word;
}
