/*
 * Represents one bilingual sentence with its audio clip bounds and the article and category it
 * belongs to. Gson fills it from several server shapes through alternate JSON keys, or the two
 * factory methods build it from article content. setSentenceInfo then attaches the article
 * context, and setTime and getSortTitle derive grouping labels for sorted lists. writeToParcel and
 * the Parcel constructor carry the parceled fields between components.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SentenceEntity implements Parcelable {
    public int ai_flag;
    @SerializedName("sid")
    public int sentence_id;
    @SerializedName("cid")
    public String category_id;
    public String word;
    @SerializedName(value = "newsid", alternate = {"news_id"})
    public int article_id;
    public String cn;
    public String en;
    /**
     * Gson fills this from whichever of mp3, playurl or download appears. The JSON key named voice
     * goes to sentenceVoice instead, not to this field.
     */
    @SerializedName(value = "mp3", alternate = {"playurl", "download"})
    public String voice;
    /**
     * The factory methods fill voice_start and voice_end from the source's millisecond start and
     * end values.
     */
    @SerializedName(value = "start_time", alternate = {"start"})
    public long voice_start;
    @SerializedName(value = "end_time", alternate = {"end"})
    public long voice_end;
    public String collect_time;
    public int status;
    /**
     * Holds seconds, not milliseconds: setTime multiplies it by 1000 before building a Date, and
     * treats 0 as unset.
     */
    @SerializedName("dateline")
    public long timestamp;
    public boolean isChecked;
    public String lmpic;
    @SerializedName("catid")
    public int catId;
    public String catname;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "picture", alternate = "thumb")
    public String thumb;
    @SerializedName("sortid")
    public int article_index;
    public int skip_type;
    public String source;
    public int sort;

    public int type;
    public int dir_type;

    @SerializedName("voice")
    public String sentenceVoice;

    /**
     * Copies only the English and Chinese text and the clip start and end. Ids, titles and voice
     * stay at their defaults until setSentenceInfo is called.
     */
    public static SentenceEntity fromArticleEntity(ArticleSentenceEntity articleSentenceEntity) {
        SentenceEntity sentenceEntity = new SentenceEntity();
        sentenceEntity.cn = articleSentenceEntity.getCn();
        sentenceEntity.en = articleSentenceEntity.getEn();
        sentenceEntity.voice_start = articleSentenceEntity.getMillisecond();
        sentenceEntity.voice_end = articleSentenceEntity.getEnd();
        return sentenceEntity;
    }

    /**
     * Makes the same copy as fromArticleEntity, but reads the public fields of a Content item.
     */
    public static SentenceEntity fromArticleContent(Content content) {
        SentenceEntity sentenceEntity = new SentenceEntity();
        sentenceEntity.cn = content.cn;
        sentenceEntity.en = content.en;
        sentenceEntity.voice_start = content.millisecond;
        sentenceEntity.voice_end = content.endMillisecond;
        return sentenceEntity;
    }

    /**
     * Attaches article context after a factory method has run: articleCatId goes to catId,
     * articleSortId to article_index, and voice to the voice field. Any earlier values are
     * overwritten.
     */
    public void setSentenceInfo(int articleCatId, String title, int articleId, int articleSortId, String
            voice) {
        catId = articleCatId;
        this.title = title;
        this.voice = voice;
        article_id = articleId;
        article_index = articleSortId;
    }

    /**
     * 设置时间
     */
    public void setTime() {
        // A zero timestamp counts as missing and is replaced with the current time in whole
        // seconds. The entity keeps that value, so later calls reuse it instead of taking a new
        // time.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis() / 1000;//精确到秒
        }
        Date date = new Date(timestamp * 1000);
        // Each call creates a new formatter that uses the device's default time zone. It produces
        // a day key of year, month and day joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        collect_time = sdf.format(date);
    }

    /**
     * Returns the group header for a sorted list. When sorting by date, it returns the collection
     * day and computes it on first use. Otherwise it returns the upper-cased first letter of en,
     * so "apple pie" gives "A". That branch needs en to be non-null and non-empty, because
     * charAt(0) throws otherwise.
     */
    public String getSortTitle(boolean isSortDate) {
        if (isSortDate) {
            if (TextUtils.isEmpty(collect_time))
                setTime();
            return collect_time;
        } else {
            return String.valueOf(en.charAt(0)).toUpperCase();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, field for
        // field. isChecked goes as one byte, 1 for true. Fields not written here, such as word,
        // source and ai_flag, come back as defaults after unparceling.
        dest.writeInt(this.sentence_id);
        dest.writeString(this.category_id);
        dest.writeInt(this.article_id);
        dest.writeInt(this.catId);
        dest.writeString(this.title);
        dest.writeString(this.cn);
        dest.writeString(this.en);
        dest.writeString(this.voice);
        dest.writeString(this.sentenceVoice);
        dest.writeInt(this.article_index);
        dest.writeLong(this.voice_start);
        dest.writeLong(this.voice_end);
        dest.writeString(this.collect_time);
        dest.writeInt(this.status);
        dest.writeLong(this.timestamp);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.lmpic);
        dest.writeString(this.thumb);
        dest.writeString(this.catname);
        dest.writeInt(this.type);
        dest.writeInt(this.dir_type);
        dest.writeInt(this.skip_type);
        dest.writeInt(this.sort);
    }

    public SentenceEntity() {
    }

    protected SentenceEntity(Parcel in) {
        this.sentence_id = in.readInt();
        this.category_id = in.readString();
        this.article_id = in.readInt();
        this.catId = in.readInt();
        this.title = in.readString();
        this.cn = in.readString();
        this.en = in.readString();
        this.voice = in.readString();
        this.sentenceVoice = in.readString();
        this.article_index = in.readInt();
        this.voice_start = in.readLong();
        this.voice_end = in.readLong();
        this.collect_time = in.readString();
        this.status = in.readInt();
        this.timestamp = in.readLong();
        this.isChecked = in.readByte() != 0;
        this.lmpic = in.readString();
        this.thumb = in.readString();
        this.catname = in.readString();
        this.type = in.readInt();
        this.dir_type = in.readInt();
        this.skip_type = in.readInt();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<SentenceEntity> CREATOR = new Parcelable
            .Creator<SentenceEntity>() {
        @Override
        public SentenceEntity createFromParcel(Parcel source) {
            return new SentenceEntity(source);
        }

        @Override
        public SentenceEntity[] newArray(int size) {
            return new SentenceEntity[size];
        }
    };
}
