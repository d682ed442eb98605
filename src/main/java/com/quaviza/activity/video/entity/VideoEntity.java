/*
 * Holds one video record that Gson fills from JSON and that Android passes between components as a
 * Parcelable, along with the ICourse type code derived from it. Gson maps JSON keys to the public
 * fields through @SerializedName or, where that is absent, through the field name itself.
 * writeToParcel and the Parcel constructor form a pair. They must write and read the same fields
 * in the same order with the same types, because a Parcel carries no field names. getType reads
 * isDubbing and length to pick a course type code. The getters and setters each read or assign a
 * single field, so they reach the same storage as direct field access.
 */
package com.quaviza.activity.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.course.entity.ICourse;

import java.util.List;

public class VideoEntity implements Parcelable, ICourse {
    /**
     * Gson reads the id from either the "id" key or the "video_id" key, whichever the JSON holds,
     * and writes it back under "id".
     */
    @SerializedName(value = "id", alternate = "video_id")
    public int id;
    @SerializedName(value = "mp4url")
    public String mp4url;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "source")
    public String source;
    @SerializedName(value = "level")
    public int level;
    /**
     * Kept as a String rather than a number, because getType compares it with the literals "0" and
     * "1".
     */
    @SerializedName(value = "length")
    public String length;
    @SerializedName(value = "thumb")
    public String thumb;
    @SerializedName(value = "dateline")
    public String dateline;
    @SerializedName(value = "num")
    public int num;
    @SerializedName(value = "log_id")
    public String log_id;
    @SerializedName(value = "is_vip")
    public int is_vip;
    public int catid;
    public String font_color_main;
    public String font_color_sub;
    public String font_color_main_night;
    public String font_color_sub_night;
    public String desc;
    public String img;
    public int url_type;
    public String mp4jmurl;
    public String mp4url_nosrt;
    public String musicurl;
    public int star;
    public int album_id;
    public String album_name;
    public long updatetime;
    /**
     * A value of 1 makes getType return 6 whatever length holds.
     */
    public int isDubbing;
    public int video_num;
    @Expose
    public String mp4;
    public int play_num;
    public int praise_num;
    public long user_id;
    public String user_name;
    public String icon;
    public int book_id;
    public int unit_id;
    @Expose
    @SerializedName(value = "point")
    public int point;
    /**
     * Reads and writes the JSON key "abstract", which Java cannot use as a field name.
     */
    @SerializedName(value = "abstract")
    public String abstractX;
    public int complete_num;
    public int status;
    public String catname;
    @Expose
    @SerializedName(value = "integrity")
    public int integrity;
    @Expose
    @SerializedName(value = "accuracy")
    public int accuracy;
    @Expose
    @SerializedName(value = "fluency")
    public int fluency;
    @Expose
    @SerializedName(value = "time")
    public long time;
    @Expose
    @SerializedName(value = "file_code")
    public long file_code;
    public int finishCount;
    /**
     * writeToParcel sends this list after sentence_list, and the Parcel constructor reads it back
     * in that same second position.
     */
    @Expose
    @SerializedName(value = "test_result")
    public List<VideoSentence> test_result;
    /**
     * Elements are VideoSentence objects, which must be Parcelable with a CREATOR, since both
     * lists travel through writeTypedList and createTypedArrayList.
     */
    @SerializedName(value = "sentence_list")
    public List<VideoSentence> sentence_list;
    @Expose
    public int used_time;
    @Expose
    public int is_finish;
    @Expose
    public boolean checked;

    /**
     * Returns the raw int, the same value as getIs_vip, not a boolean, so callers do the
     * comparison themselves.
     */
    public int isVip() {
        return is_vip;
    }

    /**
     * None of the fields from here to is_changxue are parameters of the long constructor.
     * ipad_img, ipad_landscape, jiami, vid and sentence_num are also written to and read from the
     * Parcel.
     */
    public String ipad_img;
    public String ipad_landscape;
    public int jiami;
    @Expose
    public int vid;
    @Expose
    public int sentence_num;
    @Expose
    public int is_changxue;

    /**
     * Copies each argument into the field of the same name. ipad_img, ipad_landscape, jiami,
     * sentence_num, is_changxue and checked are not parameters, so they keep 0, null or false. The
     * lists are stored as given rather than copied, so the caller and this entity share them.
     */
    public VideoEntity(int id, String mp4url, String title, String source, int level, String length, String thumb, int point, String dateline, int num, String log_id, int is_vip, int catid, String font_color_main, String font_color_sub, String font_color_main_night, String font_color_sub_night, String desc, String img, int url_type, int vid, String mp4jmurl, String mp4url_nosrt, String musicurl, int star, int album_id, String album_name, long updatetime, int isDubbing, int video_num, String mp4, int play_num, int praise_num, long user_id, String user_name, String icon, int book_id, int unit_id, String abstractX, int complete_num, int status, String catname, int integrity, int accuracy, int fluency, long time, long file_code, int finishCount, List<VideoSentence> test_result, List<VideoSentence> sentence_list, int used_time, int is_finish) {
        this.id = id;
        this.mp4url = mp4url;
        this.title = title;
        this.source = source;
        this.level = level;
        this.length = length;
        this.thumb = thumb;
        this.point = point;
        this.dateline = dateline;
        this.num = num;
        this.log_id = log_id;
        this.is_vip = is_vip;
        this.catid = catid;
        this.font_color_main = font_color_main;
        this.font_color_sub = font_color_sub;
        this.font_color_main_night = font_color_main_night;
        this.font_color_sub_night = font_color_sub_night;
        this.desc = desc;
        this.img = img;
        this.url_type = url_type;
        this.vid = vid;
        this.mp4jmurl = mp4jmurl;
        this.mp4url_nosrt = mp4url_nosrt;
        this.musicurl = musicurl;
        this.star = star;
        this.album_id = album_id;
        this.album_name = album_name;
        this.updatetime = updatetime;
        this.isDubbing = isDubbing;
        this.video_num = video_num;
        this.mp4 = mp4;
        this.play_num = play_num;
        this.praise_num = praise_num;
        this.user_id = user_id;
        this.user_name = user_name;
        this.icon = icon;
        this.book_id = book_id;
        this.unit_id = unit_id;
        this.abstractX = abstractX;
        this.complete_num = complete_num;
        this.status = status;
        this.catname = catname;
        this.integrity = integrity;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.time = time;
        this.file_code = file_code;
        this.finishCount = finishCount;
        this.test_result = test_result;
        this.sentence_list = sentence_list;
        this.used_time = used_time;
        this.is_finish = is_finish;
    }

    /**
     * Dubbing is checked first: isDubbing == 1 gives 6. Otherwise a length of "0" gives 41, and
     * every other length gives 42, including "1", empty or null. Each equals is called on the
     * literal, so a null length does not throw. Example: isDubbing 0 with length "0" gives 41, and
     * isDubbing 1 with length "0" gives 6.
     */
    @Override
    public int getType() {
        if (isDubbing == 1)
            return 6;
        if ("0".equals(length))
            return 41;
        else if ("1".equals(length))
            return 42;
        return 42;
    }

    /**
     * Gson uses this no-arg constructor when it creates instances, so every field starts at its
     * Java default until a JSON value is assigned. A field whose key is missing from the JSON
     * stays 0, false or null.
     */
    public VideoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields into dest one at a time; flags is not used. Only the fields written here
     * survive a round trip through a Parcel, and any other field comes back at its default after
     * VideoEntity(Parcel) runs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Adding, removing, retyping or moving a
        // line here needs the same change in VideoEntity(Parcel), or every later field is read
        // from the wrong position.
        dest.writeInt(this.id);
        dest.writeString(this.mp4url);
        dest.writeString(this.title);
        dest.writeString(this.source);
        dest.writeInt(this.level);
        dest.writeString(this.length);
        dest.writeString(this.thumb);
        dest.writeInt(this.point);
        dest.writeString(this.dateline);
        dest.writeInt(this.num);
        dest.writeString(this.log_id);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.catid);
        // is_finish is written straight after catid, not next to its declaration, and the reader
        // mirrors this position.
        dest.writeInt(this.is_finish);
        dest.writeString(this.font_color_main);
        dest.writeString(this.font_color_sub);
        dest.writeString(this.font_color_main_night);
        dest.writeString(this.font_color_sub_night);
        dest.writeString(this.desc);
        dest.writeString(this.img);
        dest.writeString(this.ipad_img);
        dest.writeString(this.ipad_landscape);
        dest.writeInt(this.url_type);
        dest.writeInt(this.vid);
        dest.writeString(this.mp4jmurl);
        dest.writeString(this.mp4url_nosrt);
        dest.writeString(this.musicurl);
        dest.writeInt(this.star);
        dest.writeInt(this.album_id);
        dest.writeString(this.album_name);
        dest.writeLong(this.updatetime);
        // isDubbing and length both survive the round trip, so getType gives the same result on
        // the copy.
        dest.writeInt(this.isDubbing);
        dest.writeInt(this.video_num);
        dest.writeString(this.mp4);
        dest.writeInt(this.play_num);
        dest.writeInt(this.praise_num);
        dest.writeLong(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.icon);
        dest.writeInt(this.book_id);
        dest.writeInt(this.unit_id);
        dest.writeString(this.abstractX);
        dest.writeInt(this.complete_num);
        dest.writeInt(this.status);
        // jiami sits between status and integrity in the stream, and the reader expects it exactly
        // there.
        dest.writeInt(this.jiami);
        dest.writeInt(this.integrity);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.fluency);
        dest.writeLong(this.time);
        dest.writeLong(this.file_code);
        dest.writeInt(this.finishCount);
        dest.writeString(this.catname);
        dest.writeInt(this.sentence_num);
        // writeTypedList writes a count and then each VideoSentence through its own writeToParcel.
        // A null list is written as count -1 and read back as null, while an empty list comes back
        // as an empty list.
        dest.writeTypedList(this.sentence_list);
        dest.writeTypedList(this.test_result);
        // used_time is the last value. A field appended to the format goes after it in both this
        // method and the Parcel constructor.
        dest.writeInt(this.used_time);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMp4url() {
        return mp4url;
    }

    public void setMp4url(String mp4url) {
        this.mp4url = mp4url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLength() {
        return length;
    }

    /**
     * Changing length changes the result of getType: "0" maps to 41 and any other value to 42,
     * unless isDubbing is 1.
     */
    public void setLength(String length) {
        this.length = length;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    /**
     * Gives the same value as isVip.
     */
    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getFont_color_main() {
        return font_color_main;
    }

    public void setFont_color_main(String font_color_main) {
        this.font_color_main = font_color_main;
    }

    public String getFont_color_sub() {
        return font_color_sub;
    }

    public void setFont_color_sub(String font_color_sub) {
        this.font_color_sub = font_color_sub;
    }

    public String getFont_color_main_night() {
        return font_color_main_night;
    }

    public void setFont_color_main_night(String font_color_main_night) {
        this.font_color_main_night = font_color_main_night;
    }

    public String getFont_color_sub_night() {
        return font_color_sub_night;
    }

    public void setFont_color_sub_night(String font_color_sub_night) {
        this.font_color_sub_night = font_color_sub_night;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getMp4jmurl() {
        return mp4jmurl;
    }

    public void setMp4jmurl(String mp4jmurl) {
        this.mp4jmurl = mp4jmurl;
    }

    public String getMp4url_nosrt() {
        return mp4url_nosrt;
    }

    public void setMp4url_nosrt(String mp4url_nosrt) {
        this.mp4url_nosrt = mp4url_nosrt;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public int getIsDubbing() {
        return isDubbing;
    }

    /**
     * Setting 1 makes getType return 6 regardless of length; any other value lets length decide.
     */
    public void setIsDubbing(int isDubbing) {
        this.isDubbing = isDubbing;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * entity and in a later writeToParcel.
     */
    public List<VideoSentence> getSentence_list() {
        return sentence_list;
    }

    /**
     * Stores the caller's list by reference, so the caller and this entity share it afterwards.
     */
    public void setSentence_list(List<VideoSentence> sentence_list) {
        this.sentence_list = sentence_list;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getFile_code() {
        return file_code;
    }

    public void setFile_code(long file_code) {
        this.file_code = file_code;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    /**
     * Like getSentence_list, this hands out the stored list, so edits to it change what is
     * parcelled.
     */
    public List<VideoSentence> getTest_result() {
        return test_result;
    }

    public void setTest_result(List<VideoSentence> test_result) {
        this.test_result = test_result;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    /**
     * Rebuilds an entity from a Parcel written by writeToParcel, reading each value with the
     * matching type in the same order. A readString where an int was written, or one skipped read,
     * shifts every field after it. Fields the writer does not include stay at their defaults.
     */
    protected VideoEntity(Parcel in) {
        this.id = in.readInt();
        this.mp4url = in.readString();
        this.title = in.readString();
        this.source = in.readString();
        this.level = in.readInt();
        this.length = in.readString();
        this.thumb = in.readString();
        this.point = in.readInt();
        this.dateline = in.readString();
        this.num = in.readInt();
        this.log_id = in.readString();
        this.is_vip = in.readInt();
        this.catid = in.readInt();
        // Read here, straight after catid, to match the write position in writeToParcel.
        this.is_finish = in.readInt();
        this.font_color_main = in.readString();
        this.font_color_sub = in.readString();
        this.font_color_main_night = in.readString();
        this.font_color_sub_night = in.readString();
        this.desc = in.readString();
        this.img = in.readString();
        this.ipad_img = in.readString();
        this.ipad_landscape = in.readString();
        this.url_type = in.readInt();
        this.vid = in.readInt();
        this.mp4jmurl = in.readString();
        this.mp4url_nosrt = in.readString();
        this.musicurl = in.readString();
        this.star = in.readInt();
        this.album_id = in.readInt();
        this.album_name = in.readString();
        this.updatetime = in.readLong();
        this.isDubbing = in.readInt();
        this.video_num = in.readInt();
        this.mp4 = in.readString();
        this.play_num = in.readInt();
        this.praise_num = in.readInt();
        this.user_id = in.readLong();
        this.user_name = in.readString();
        this.icon = in.readString();
        this.book_id = in.readInt();
        this.unit_id = in.readInt();
        this.abstractX = in.readString();
        this.complete_num = in.readInt();
        this.status = in.readInt();
        // jiami is read between status and integrity, matching the writer.
        this.jiami = in.readInt();
        this.integrity = in.readInt();
        this.accuracy = in.readInt();
        this.fluency = in.readInt();
        this.time = in.readLong();
        this.file_code = in.readLong();
        this.finishCount = in.readInt();
        this.catname = in.readString();
        this.sentence_num = in.readInt();
        // createTypedArrayList rebuilds each element through VideoSentence.CREATOR and returns
        // null when the writer recorded a null list. sentence_list comes before test_result
        // because it was written first.
        this.sentence_list = in.createTypedArrayList(VideoSentence.CREATOR);
        this.test_result = in.createTypedArrayList(VideoSentence.CREATOR);
        // The last value read; it matches the final writeInt in writeToParcel.
        this.used_time = in.readInt();
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList look up this public static
     * field to rebuild VideoEntity. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which holds the field order.
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            // Allocates an array of nulls of the requested size, for Parcel code that reads arrays
            // of this type.
            return new VideoEntity[size];
        }
    };
}
