/*
 * Article detail model filled by Gson and also passed between Android components as a Parcelable,
 * and to the kmedia player as an IMediaItem. The media getters all go through getPlayUrl, which
 * falls back to mp3 when playurl is empty. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order. collect_type, handout_down, pdf_down, is_pdf and is_note are
 * not parcelled, so they come back as 0 after a round trip.
 */
package com.quaviza.entity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.quaroria.kmedia.definition.IMediaItem;

import java.util.ArrayList;

public class ArticleDetailsT34 implements IMediaItem, Parcelable {

    /**
     * Parcelable requires this public static CREATOR to rebuild instances, and to size arrays,
     * from a Parcel.
     */
    public static final Creator<ArticleDetailsT34> CREATOR = new Creator<ArticleDetailsT34>() {
        @Override
        public ArticleDetailsT34 createFromParcel(Parcel in) {
            return new ArticleDetailsT34(in);
        }

        @Override
        public ArticleDetailsT34[] newArray(int size) {
            return new ArticleDetailsT34[size];
        }
    };

    private static final String FIELD_TYPE = "type";
    private static final String FIELD_SWITCH = "switch";
    private static final String FIELD_CATID = "catid";
    private static final String FIELD_CATNAME = "catname";
    private static final String FIELD_LMPIC = "lmpic";
    private static final String FIELD_TING = "ting";
    private static final String FIELD_SHAREURL = "shareurl";
    private static final String FIELD_CONTENT = "content";
    private static final String FIELD_TEACH = "teach";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_MP3 = "mp3";
    private static final String FIELD_LRC = "lrc";
    public int vid;//视频id
    public int plan_time;//播放时长
    public int word_num;
    public String en_title;

    /**
     * Fills playurl in place on first use when it is empty. For example, playurl "" and mp3
     * "a.mp3" returns "a.mp3" and stores it, so a later change to mp3 does not show until playurl
     * is cleared again.
     */
    public String getPlayUrl() {
        if (TextUtils.isEmpty(playurl))
            playurl = mp3;
        return playurl;
    }

    @Override
    public String getMediaId() {
        // The id is the play URL, so two items with the same URL share one media id.
        return getPlayUrl();
    }

    @Override
    public Uri getMediaUri() {
        // Null only when playurl was empty and mp3 is null. An empty mp3 still parses to an empty
        // Uri.
        if (getPlayUrl() != null)
            return Uri.parse(getPlayUrl());
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getDescription() {
        return catname;
    }

    @Override
    public Uri getIconUri() {
        // A cover URI is built only when lmpic is set; an empty string still parses.
        if (lmpic != null)
            return Uri.parse(lmpic);
        return null;
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    /**
     * type : 1
     * switch : 0
     * catid : 2
     * catname : 听力
     * page : 1
     * content : [{},{}]
     */

    @SerializedName(FIELD_TYPE)
    public int type;
    @SerializedName(FIELD_SWITCH)
    public int mSwitch;
    @SerializedName(FIELD_CATID)
    public int catid;
    @SerializedName(FIELD_CATNAME)
    public String catname;
    @SerializedName(FIELD_LMPIC)
    public String lmpic;
    @SerializedName(FIELD_TING)
    public int ting;
    @SerializedName(FIELD_SHAREURL)
    public String shareurl;

    @SerializedName(FIELD_TEACH)
    public ArrayList<Teach> teaches;
    @SerializedName(FIELD_CONTENT)
    public ArrayList<Content> contents;

    @SerializedName(FIELD_TITLE)
    public String title;
    @SerializedName(FIELD_MP3)
    public String mp3;
    @SerializedName(FIELD_LRC)
    public String lrc;

    public String playurl;
    public int is_ai;
    public String ai_tip;
    public int collect_type;
    public int handout_down;
    public int pdf_down;
    public int is_pdf;
    public int is_note;

    /**
     * Reads must mirror writeToParcel exactly. Moving one read shifts every field after it, and
     * Teach and Content must supply their own CREATORs for the typed lists.
     */
    protected ArticleDetailsT34(Parcel in) {
        type = in.readInt();
        teaches = in.createTypedArrayList(Teach.CREATOR);
        contents = in.createTypedArrayList(Content.CREATOR);
        lmpic = in.readString();
        catid = in.readInt();
        mSwitch = in.readInt();
        title = in.readString();
        lrc = in.readString();
        mp3 = in.readString();
        ting = in.readInt();
        catname = in.readString();
        shareurl = in.readString();
        playurl = in.readString();
        vid = in.readInt();
        plan_time = in.readInt();
        word_num = in.readInt();
        en_title = in.readString();
        is_ai = in.readInt();
        ai_tip = in.readString();
    }

    /**
     * The write order here defines the format the constructor above reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(teaches);
        dest.writeTypedList(contents);
        dest.writeString(lmpic);
        dest.writeInt(catid);
        dest.writeInt(mSwitch);
        dest.writeString(title);
        dest.writeString(lrc);
        dest.writeString(mp3);
        dest.writeInt(ting);
        dest.writeString(catname);
        dest.writeString(shareurl);
        dest.writeString(playurl);
        dest.writeInt(vid);
        dest.writeInt(plan_time);
        dest.writeInt(word_num);
        dest.writeString(en_title);
        dest.writeInt(is_ai);
        dest.writeString(ai_tip);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * No-arg constructor used for plain creation and by Gson; every field keeps its Java default
     * until it is assigned.
     */
    public ArticleDetailsT34() {
    }
}
