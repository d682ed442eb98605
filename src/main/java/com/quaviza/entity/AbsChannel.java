/*
 * Abstract channel entity. Subclasses supply its category, type, id, title, images, download and
 * rank, and must meet the Parcelable, LatestEntity and IKekeAd contracts.
 */
package com.quaviza.entity;

import android.os.Parcelable;

public abstract class AbsChannel extends BaseEntity implements Parcelable, LatestEntity, IKekeAd {
	public abstract String getCatId();
	public abstract int getType();
	public abstract String getCatName();
	public abstract String getId();
	public abstract String getTitle();
	public abstract String getImage();
	public abstract String getCatImage();
	public abstract String getDownload();
	public abstract String getRank();
}
