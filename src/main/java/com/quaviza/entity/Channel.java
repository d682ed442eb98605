package com.quaviza.entity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.quaroria.kmedia.definition.IMediaItem;

/**
 * One playable article (program item) as the server lists it and the player queues it. Field names
 * are the server's JSON keys; the periodical and local-state fields are filled by the app.
 */
public class Channel extends AbsChannel implements IMediaItem, Comparable<Channel> {
    /** Article id; the key of the reading-history table (xUtils DbUtils). */
    @Id
    @NoAutoIncrement
    public String news_id;
    /** Column (category) id. */
    public String catid;
    /** Column name. */
    public String catname;
    public String title;
    /** Article type, e.g. 1/2 listening, 5/6 video. */
    public int type;
    public String thumb;
    /** Column picture. */
    public String lmpic;
    public String updatetime;
    public long dateline;
    public String download;
    public String playurl;
    public String rank;
    public String hits;
    public String mp3len;
    public String mp3size;
    /** Coins needed to play, 0 = free. */
    public int playcost;
    /** Coins needed to download. */
    public int downloadcost;
    public float price;
    public int vip_free;
    public int skip_type;
    public int dir_type;
    public int read_type;
    public String level_title;
    public String lexile;
    public String cefr_min;
    /** 1 when the article is played as part of a periodical. */
    public int isPeriodical;
    /** Which periodical list the article belongs to. */
    public int periodicalType;
    public int periodicalPosition;
    public int periodicalPoint;
    public String periodicalTitle;
    /** Sentence to start playing at, -1 = from the beginning. */
    public int sentenceSort;
    public long playingProgress;
    /** When the entry was saved locally (ms). */
    public long savaTime;
    /** When the user last played it, as the study-history list sends it (seconds). */
    public long play_dateline;
    /** Local sync state of a stored entry. */
    public int sync_status;
    /** Download state in the local lists. */
    public int appStatus;
    public String totalMoney;
    public boolean isChecked;
    /** True keeps the player from showing a notification for it. */
    public boolean denyNotification;

    public Channel() {
    }

    public Channel(String playurl, String news_id, int type) {
        this.playurl = playurl;
        this.news_id = news_id;
        this.type = type;
    }

    public Channel(String catname, String catid, String lmpic, String title, int type, String updatetime,
                   String thumb, String rank, String news_id, String download) {
        this.catname = catname;
        this.catid = catid;
        this.lmpic = lmpic;
        this.title = title;
        this.type = type;
        this.updatetime = updatetime;
        this.thumb = thumb;
        this.rank = rank;
        this.news_id = news_id;
        this.download = download;
    }

    protected Channel(Parcel in) {
        news_id = in.readString();
        catid = in.readString();
        catname = in.readString();
        title = in.readString();
        type = in.readInt();
        thumb = in.readString();
        lmpic = in.readString();
        updatetime = in.readString();
        dateline = in.readLong();
        download = in.readString();
        playurl = in.readString();
        rank = in.readString();
        hits = in.readString();
        mp3len = in.readString();
        mp3size = in.readString();
        playcost = in.readInt();
        downloadcost = in.readInt();
        price = in.readFloat();
        vip_free = in.readInt();
        skip_type = in.readInt();
        dir_type = in.readInt();
        read_type = in.readInt();
        level_title = in.readString();
        lexile = in.readString();
        cefr_min = in.readString();
        isPeriodical = in.readInt();
        periodicalType = in.readInt();
        periodicalPosition = in.readInt();
        periodicalPoint = in.readInt();
        periodicalTitle = in.readString();
        sentenceSort = in.readInt();
        playingProgress = in.readLong();
        savaTime = in.readLong();
        sync_status = in.readInt();
        appStatus = in.readInt();
        totalMoney = in.readString();
        isChecked = in.readByte() != 0;
        denyNotification = in.readByte() != 0;
    }

    public String getPlayurl() {
        return playurl;
    }

    @Override
    public String getCatId() {
        return catid;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getCatName() {
        return catname;
    }

    @Override
    public String getId() {
        return news_id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImage() {
        return thumb;
    }

    @Override
    public String getCatImage() {
        return lmpic;
    }

    @Override
    public String getDownload() {
        return download;
    }

    @Override
    public String getRank() {
        return rank;
    }

    /** The player queues articles by id. */
    @Override
    public String getMediaId() {
        return news_id;
    }

    /** The audio as "net address@local file" (ArticleManager.extractPath splits it). */
    @Override
    public Uri getMediaUri() {
        return Uri.parse(download == null ? "" : download);
    }

    @Override
    public CharSequence getDescription() {
        return catname;
    }

    @Override
    public Uri getIconUri() {
        return thumb == null ? null : Uri.parse(thumb);
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    /** Articles of a book-type programme play in the order they were added: ascending article id. */
    @Override
    public int compareTo(Channel o) {
        try {
            return Long.compare(Long.parseLong(news_id), Long.parseLong(o.news_id));
        } catch (NumberFormatException e) {
            return String.valueOf(news_id).compareTo(String.valueOf(o.news_id));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(news_id);
        dest.writeString(catid);
        dest.writeString(catname);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(thumb);
        dest.writeString(lmpic);
        dest.writeString(updatetime);
        dest.writeLong(dateline);
        dest.writeString(download);
        dest.writeString(playurl);
        dest.writeString(rank);
        dest.writeString(hits);
        dest.writeString(mp3len);
        dest.writeString(mp3size);
        dest.writeInt(playcost);
        dest.writeInt(downloadcost);
        dest.writeFloat(price);
        dest.writeInt(vip_free);
        dest.writeInt(skip_type);
        dest.writeInt(dir_type);
        dest.writeInt(read_type);
        dest.writeString(level_title);
        dest.writeString(lexile);
        dest.writeString(cefr_min);
        dest.writeInt(isPeriodical);
        dest.writeInt(periodicalType);
        dest.writeInt(periodicalPosition);
        dest.writeInt(periodicalPoint);
        dest.writeString(periodicalTitle);
        dest.writeInt(sentenceSort);
        dest.writeLong(playingProgress);
        dest.writeLong(savaTime);
        dest.writeInt(sync_status);
        dest.writeInt(appStatus);
        dest.writeString(totalMoney);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (denyNotification ? 1 : 0));
    }

    /** In the mixed latest lists a channel is always an article row. */
    @Override
    public int getLatestType() {
        return CONTENT_ARTICLE;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
