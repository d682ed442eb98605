/*
 * Gson model pairing a words list with operation_logs, both holding NewWordEntity items.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WordSync {
	@SerializedName("words")
	public ArrayList<NewWordEntity> words;
	@SerializedName("operation_logs")
	public ArrayList<NewWordEntity> operationLogs;
}
