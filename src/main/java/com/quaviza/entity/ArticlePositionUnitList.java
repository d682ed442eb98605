/*
 * ILocalPositionUnitList that holds only a media id and reports zero position units, empty
 * subtitles and zero start and end positions for any index, so callers see media with no timed
 * units. Subclasses can read mediaId.
 */
package com.quaviza.entity;

import android.text.TextUtils;

public class ArticlePositionUnitList implements ILocalPositionUnitList {

	protected  String mediaId;

	public ArticlePositionUnitList(String mediaId){
		this.mediaId = mediaId;
	}

	@Override
	public String getMediaId() {
		// A null or empty id is turned into "", so callers never receive null.
		if(!TextUtils.isEmpty(mediaId)){
			return mediaId;
		}
		return "";
	}

	@Override
	public String getSubtitle(int unitIndex) {
		return "";
	}

	@Override
	public String getSubtitleTranslate(int unitIndex) {
		return "";
	}

	@Override
	public long getEndPosition(int posUnitIndex) {
		return 0;
	}

	@Override
	public long getStartPosition(int posUnitIndex) {
		return 0;
	}

	@Override
	public boolean isSubtitle() {
		return false;
	}

	@Override
	public boolean isSubtitleTranslate() {
		return false;
	}

	@Override
	public int positionUnitSize() {
		return 0;
	}
}
