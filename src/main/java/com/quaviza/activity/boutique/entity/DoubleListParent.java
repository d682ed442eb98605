/*
 * Holds one parent row of a two-level list: an id, a title and its child ProgramDetailItem
 * entries. Gson fills it using the serialized names, and it travels between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.quaviza.activity.boutique.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.ProgramDetailItem;

import java.util.List;

public class DoubleListParent implements Parcelable {

	@SerializedName("child_arr")
	public List<ProgramDetailItem> child_arr;
	@SerializedName("fid")
	public int fid;
	@SerializedName("title")
	public String title;
	/**
	 * This flag is not written to the parcel, so a copy rebuilt from a Parcel always starts with
	 * expand false.
	 */
	public boolean expand;

	public DoubleListParent() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.fid);
		dest.writeString(this.title);
		dest.writeTypedList(this.child_arr);
	}

	/**
	 * Reads fid, then title, then the child list, which is the order writeToParcel writes them.
	 * Changing the order on one side only would misread every field after it.
	 */
	protected DoubleListParent(Parcel in) {
		this.fid = in.readInt();
		this.title = in.readString();
		this.child_arr = in.createTypedArrayList(ProgramDetailItem.CREATOR);
	}

	public static final Parcelable.Creator<DoubleListParent> CREATOR = new Parcelable.Creator<DoubleListParent>() {
		@Override
		public DoubleListParent createFromParcel(Parcel source) {
			return new DoubleListParent(source);
		}

		@Override
		public DoubleListParent[] newArray(int size) {
			return new DoubleListParent[size];
		}
	};
}
