/*
 * Holds one program or lesson entry as Gson parses it, plus local download state that the app
 * keeps on the same object. Download code pushes progress into setdownloadProgress, which turns
 * the change in progress over time into a rounded speed that getSpeed reads back. The item crosses
 * Android components as a Parcelable, and its writer and reader must list fields in the same
 * order. It also converts to and from Channel. Identity rests on the id alone, so lookups in lists
 * and sets match items whose download fields differ.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.boutique.adapter.JsonNumberAdapter;

public class ProgramDetailItem implements Parcelable, IKekeAd {
    /**
     * 可唯一确定这个対象
     */
    @SerializedName(value = "id", alternate = "news_id")
    public String id;
    @SerializedName("playurl")
    public String playurl;
    /**
     * The category id as text. toChannel uses it when it is non-null and falls back to the numeric
     * catid only when it is null. rhcTransform fills both from the same Channel value.
     */
    public String catId;
    @SerializedName("playcost")
    public int playcost;
    @SerializedName("price")
    public float price;
    @SerializedName("downloadcost")
    public int downloadcost;
    public long catid;
    public long dateline;
    public String catname, lmpic;
    public String source_name, speaker_icon, speaker_name;
    public String thumb, title, download, lrc, type;
    /**
     * The JSON key is a Java keyword, so the field takes a trailing underscore and names its key
     * explicitly.
     */
    @SerializedName("switch")
    public String switch_;
    public String updatetime;
    @JsonAdapter(JsonNumberAdapter.class)
    public String hits;
    public String mp3size, mp3len;
    @Expose(deserialize = true)
    public boolean isCheck;
    /**
     * 是否是标题，用于区分标题和普通目录
     */
    public boolean isTitle;

    /**
     * 是否是最先播放的课程,default =false;
     */
    public boolean isFrist = false;

    public boolean isFinish;
    public int title_num, title_is_finish;
    @SerializedName("exam_time")
    public long examTime;
    @SerializedName("used_time")
    public int usedTime;
    public int test_type;
    public int peoplecount;
    public String shareurl;
    public int study_history;
    public int credit;
    @SerializedName("classtype")
    public int classtype;
    public int ismp4srt;
    public int read_type;
    public int news_sign;
    public int vip_free;
    public int vip_type;
    public int is_free;
    /**
     * 跳转的类型
     */
    public int skip_type;

    /**
     * 最近学习的计划id
     */
    public int user_plan;
    public String lexile;
    public String exam_name;
    public String exam_type;
    /**
     * 目录类型
     */
    public int dir_type;
    public int avg_point;
    public int point;
    public int word_num;
    public int sentence_num;
    public int start_level;

    /**
     * Values for appStatus. They are not contiguous: DOWNLOAD_FAILED is 8, not 5, so a range test
     * such as status <= SUCCESS covers WAITING and REDOWNLOAD but not DOWNLOAD_FAILED.
     */
    public static final int DOWNLOAD = 0x00;
    public static final int DOWNLOADING = 0x01;
    public static final int WAITING = 0x02;
    public static final int REDOWNLOAD = 0x03;
    public static final int SUCCESS = 0x04;
    public static final int DOWNLOAD_FAILED = 0x08;

    private int appStatus = 0x00;// 0未开始，1下载中。。2等待中、 3重新下载， 4完成,8下载失败

    private float downloadProgress = 0f;
    public int total;
    public String video_thumb;
    private String downloadTime;
    private String savedFilePath;
    private String one_cate;
    public boolean isRead;
    /**
     * Starts at 0, so the first setdownloadProgress call always sees a gap of more than 1500 ms.
     * It then measures against the epoch, which gives a speed near zero.
     */
    private long getDataTime = 0; // 上次计算下载速度的时间
    private float speed = 0f; // 下载速度
    /**
     * Defaults to the text "10000000" until setTotalBytes replaces it. This class never parses it
     * as a number.
     */
    private String totalBytes = "10000000"; // 现在的文件的总大小
    private float vDownloadSize = 0f; // 自上次计算速度以来下载的大小
    @Expose
    public String level_title;

    public ProgramDetailItem() {
        super();
    }

    public ProgramDetailItem(String id) {
        super();
        this.id = id;
    }


    /**
     * Records new progress and, at most once per 1500 ms window, recomputes speed from the
     * progress gained since the last measurement. Between measurements, the deltas pile up in
     * vDownloadSize. When the window closes, the current delta is added, a negative total is
     * clamped to 0, and the sum is divided by the elapsed milliseconds and by 1024*1024, then
     * scaled to per second. Example: 3145728 units gained over 2000 ms gives
     * 3145728*1000/(2000*1048576) = 1.5. The stored progress is updated last because both branches
     * subtract the previous value.
     */
    public void setdownloadProgress(float downloadProgress) {
        // Drops any negative carry-over, so that progress which went backwards does not lower the
        // next measurement.
        if (vDownloadSize < 0)
            vDownloadSize = 0;
        if (System.currentTimeMillis() - getDataTime > 1500) {
            float time = System.currentTimeMillis() - getDataTime;
            getDataTime = System.currentTimeMillis();
            vDownloadSize = Math.max(0f, vDownloadSize + downloadProgress - this.downloadProgress);
            speed = vDownloadSize * 1000 / (time * 1024 * 1024);
            // Rounds to two decimals. For example, 1.23456 becomes Math.round(123.456) = 123,
            // which is then divided to give 1.23.
            speed = (float) (Math.round(speed * 100) / 100.0);
            // Starts a fresh window. This call's delta is already counted in the speed just
            // computed.
            vDownloadSize = 0f;
        } else {
            vDownloadSize += downloadProgress - this.downloadProgress;
        }
        this.downloadProgress = downloadProgress;
    }

    public float getdownloadProgress() {
        return downloadProgress;
    }

    public String getSavedFilePath() {
        return savedFilePath;
    }

    public void setSavedFilePath(String savedFilePath) {
        this.savedFilePath = savedFilePath;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(String totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Returns the last value computed by setdownloadProgress. It stays unchanged between windows
     * and when no updates arrive, so it does not fall to zero on its own.
     */
    public float getSpeed() {
        return speed;
    }


    /**
     * Reports no special contents because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format. The Parcel constructor reads the same fields in
     * the same order, and adding, removing or reordering a field on only one side shifts every
     * later read. Fields such as isTitle, isFrist, isFinish, examTime, skip_type, dir_type,
     * vip_free and video_thumb are not written, so they come back as Java defaults after a round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.playurl);
        dest.writeInt(this.playcost);
        dest.writeFloat(this.price);
        dest.writeInt(this.downloadcost);
        dest.writeString(this.catId);
        dest.writeLong(catid);
        dest.writeLong(dateline);
        dest.writeString(this.catname);
        dest.writeString(this.source_name);
        dest.writeString(this.speaker_icon);
        dest.writeString(this.speaker_name);
        dest.writeString(this.lmpic);
        dest.writeString(this.thumb);
        dest.writeString(this.title);
        dest.writeString(this.download);
        dest.writeString(this.lrc);
        dest.writeString(this.type);
        dest.writeString(this.switch_);
        dest.writeString(this.updatetime);
        dest.writeString(this.hits);
        dest.writeString(this.mp3size);
        dest.writeString(this.mp3len);
        dest.writeInt(this.peoplecount);
        dest.writeString(this.shareurl);
        dest.writeInt(this.study_history);
        dest.writeInt(this.credit);
        dest.writeInt(this.start_level);
        // Each boolean is written as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.classtype);
        dest.writeInt(this.word_num);
        dest.writeInt(this.ismp4srt);
        dest.writeInt(this.appStatus);
        dest.writeFloat(this.downloadProgress);
        dest.writeString(this.downloadTime);
        dest.writeString(this.savedFilePath);
        dest.writeLong(this.getDataTime);
        dest.writeFloat(this.speed);
        dest.writeString(this.totalBytes);
        dest.writeFloat(this.vDownloadSize);
        dest.writeString(this.one_cate);
        dest.writeInt(this.total);
        dest.writeString(this.level_title);
    }

    /**
     * Sets only the listed fields; catid, price, catname and the rest keep their defaults. If
     * catId is passed as null here, toChannel then reports the category as "0" and the price as 0.
     */
    public ProgramDetailItem(String id, String catId,
                             String thumb, String title,
                             String download, String lrc,
                             String type, String switch_,
                             String updatetime, String hits,
                             String mp3size, String mp3len,
                             boolean isCheck, int appStatus,
                             float downloadProgress,
                             String downloadTime,
                             String savedFilePath,
                             long getDataTime, float speed,
                             String totalBytes, float vDownloadSize,
                             String playurl, int playcost, int downloadcost) {
        super();
        this.id = id;
        this.catId = catId;
        this.thumb = thumb;
        this.title = title;
        this.download = download;
        this.lrc = lrc;
        this.type = type;
        this.switch_ = switch_;
        this.updatetime = updatetime;
        this.hits = hits;
        this.mp3size = mp3size;
        this.mp3len = mp3len;
        this.isCheck = isCheck;
        this.appStatus = appStatus;
        this.downloadProgress = downloadProgress;
        this.downloadTime = downloadTime;
        this.savedFilePath = savedFilePath;
        this.getDataTime = getDataTime;
        this.speed = speed;
        this.totalBytes = totalBytes;
        this.vDownloadSize = vDownloadSize;
        this.playurl = playurl;
        this.playcost = playcost;
        this.downloadcost = downloadcost;
    }

    /**
     * Copies the fields that Channel shares with this item. The category is catId when set;
     * otherwise it is the numeric catid as text, so catId null with catid 12 gives "12". A null or
     * empty type maps to 0. Any other type must be integer text, because Integer.parseInt throws
     * NumberFormatException on text like "a".
     */
    public Channel toChannel() {
        Channel clannel = new Channel();
        clannel.news_id = id;
        clannel.catid = catId == null ? String.valueOf(catid) : catId;
        clannel.thumb = thumb;
        clannel.title = title;
        clannel.updatetime = updatetime;
        clannel.type = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        clannel.download = download;
        clannel.price = price;
        clannel.playurl = playurl;
        clannel.playcost = playcost;
        clannel.downloadcost = downloadcost;
        clannel.appStatus = appStatus;
        clannel.catname = catname;
        clannel.lmpic = lmpic;
        clannel.read_type = read_type;
        clannel.vip_free = vip_free;
        clannel.skip_type = skip_type;
        clannel.dir_type = dir_type;
        return clannel;
    }

    /**
     * Builds an item from a Channel, reversing toChannel for most fields. read_type, vip_free and
     * dir_type are not copied back, and lrc and switch_ become empty strings rather than null.
     * Long.valueOf needs clannel.catid to be numeric text and throws NumberFormatException on null
     * or other text. The int type becomes its decimal text, so 2 becomes "2", which toChannel
     * parses back.
     */
    public static ProgramDetailItem rhcTransform(Channel clannel) {
        ProgramDetailItem programDetailItem = new ProgramDetailItem();
        programDetailItem.id = clannel.news_id;
        programDetailItem.catname = clannel.catname;
        programDetailItem.lmpic = clannel.lmpic;
        programDetailItem.catId = clannel.catid;
        programDetailItem.catid = Long.valueOf(clannel.catid);
        programDetailItem.thumb = clannel.thumb;
        programDetailItem.title = clannel.title;
        programDetailItem.updatetime = clannel.updatetime;
        programDetailItem.type = clannel.type + "";
        programDetailItem.lrc = "";
        programDetailItem.switch_ = "";
        programDetailItem.download = clannel.download;
        programDetailItem.playurl = clannel.playurl;
        programDetailItem.price = clannel.price;
        programDetailItem.playcost = clannel.playcost;
        programDetailItem.downloadcost = clannel.downloadcost;
        programDetailItem.appStatus = clannel.appStatus;
        programDetailItem.skip_type = clannel.skip_type;
        return programDetailItem;
    }

    /**
     * Equality uses only id through TextUtils.equals, which treats two nulls as equal. Two items
     * with the same id but different download state therefore count as the same element in lists
     * and sets. hashCode mirrors this and gives 0 for a null id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProgramDetailItem that = (ProgramDetailItem) o;

        return TextUtils.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. CREATOR calls this constructor.
     */
    protected ProgramDetailItem(Parcel in) {
        this.id = in.readString();
        this.playurl = in.readString();
        this.playcost = in.readInt();
        this.price = in.readFloat();
        this.downloadcost = in.readInt();
        this.catId = in.readString();
        this.catid = in.readLong();
        this.dateline = in.readLong();
        this.catname = in.readString();
        this.source_name = in.readString();
        this.speaker_icon = in.readString();
        this.speaker_name = in.readString();
        this.lmpic = in.readString();
        this.thumb = in.readString();
        this.title = in.readString();
        this.download = in.readString();
        this.lrc = in.readString();
        this.type = in.readString();
        this.switch_ = in.readString();
        this.updatetime = in.readString();
        this.hits = in.readString();
        this.mp3size = in.readString();
        this.mp3len = in.readString();
        this.peoplecount = in.readInt();
        this.shareurl = in.readString();
        this.study_history = in.readInt();
        this.credit = in.readInt();
        this.start_level = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.classtype = in.readInt();
        this.word_num = in.readInt();
        this.ismp4srt = in.readInt();
        this.appStatus = in.readInt();
        this.downloadProgress = in.readFloat();
        this.downloadTime = in.readString();
        this.savedFilePath = in.readString();
        this.getDataTime = in.readLong();
        this.speed = in.readFloat();
        this.totalBytes = in.readString();
        this.vDownloadSize = in.readFloat();
        this.one_cate = in.readString();
        this.total = in.readInt();
        this.level_title = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild items from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<ProgramDetailItem> CREATOR = new Creator<ProgramDetailItem>() {
        @Override
        public ProgramDetailItem createFromParcel(Parcel source) {
            return new ProgramDetailItem(source);
        }

        @Override
        public ProgramDetailItem[] newArray(int size) {
            return new ProgramDetailItem[size];
        }
    };

}
