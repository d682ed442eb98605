/*
 * Holds one sound exam question together with the state of the learner's answer to it. Fields
 * marked @SerializedName are filled from JSON by Gson; point, point2, the indicator scores,
 * userSelect, replyCount and result have no such mapping and start from their field defaults.
 * Thirteen fields are also stored by SoundExamEntityDao through the long constructor and the
 * getters and setters. The whole object, including question fields the DAO does not store, can be
 * passed between Android components as a Parcelable, and the Parcel constructor reads values back
 * in exactly the order writeToParcel writes them.
 */
package com.quaviza.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

public class SoundExamEntity implements Parcelable {
    /**
     * Leaves the field defaults in place (-1 for point, point2 and userSelect, 0 for the indicator
     * scores); Gson uses a no-argument constructor when one exists, so those defaults survive when
     * the JSON lacks matching keys.
     */
    public SoundExamEntity() {
    }

    @SerializedName("id")
    public int id;
    @SerializedName("yid")
    public int yid;
    @SerializedName("ymark")
    public String ymark;
    @SerializedName("type")
    public int type;
    @SerializedName("enter_mp3")
    public String enter_mp3;
    @SerializedName("enter_two_mp3")
    public String enter_two_mp3;
    /**
     * Starts at -1 and, because the POINT column is NOT NULL and bound with bindLong, an unset
     * value is stored and read back as -1.
     */
    public int point = -1;
    public int replyCount;
    /**
     * Persisted by SoundExamEntityDao as one RESULT text value through BookWordConverter, and
     * parcelled element by element with WordEntity.CREATOR.
     */
    public java.util.ArrayList<com.quaviza.entity.WordEntity> result;
    public int point2 = -1;
    public int indicatorScore1 = 0;
    public int indicatorScore2 = 0;
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYid() {
        return this.yid;
    }

    public void setYid(int yid) {
        this.yid = yid;
    }

    public String getYmark() {
        return this.ymark;
    }

    public void setYmark(String ymark) {
        this.ymark = ymark;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Reads a field declared further down; its -1 initializer still runs before any constructor
     * body, whatever its position in the class.
     */
    public int getUserSelect() {
        return this.userSelect;
    }

    public void setUserSelect(int userSelect) {
        this.userSelect = userSelect;
    }

    /**
     * Starts at -1 like point; the long constructor and the Parcel constructor overwrite it with
     * the stored value.
     */
    public int userSelect = -1;

    public java.util.ArrayList<com.quaviza.entity.WordEntity> getResult() {
        return this.result;
    }

    public void setResult(java.util.ArrayList<com.quaviza.entity.WordEntity> result) {
        this.result = result;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * SoundExamEntityDao.readEntity calls this with its columns in exactly this argument order.
     * Fields outside the table, such as question, option or isLast, stay null, false or 0 on
     * entities built here.
     */
    public SoundExamEntity(int id, int yid, String ymark, int type, String enter_mp3, String enter_two_mp3, int replyCount, int point, int point2, int indicatorScore1, int indicatorScore2, int userSelect, ArrayList<WordEntity> result) {
        this.id = id;
        this.yid = yid;
        this.ymark = ymark;
        this.type = type;
        this.enter_mp3 = enter_mp3;
        this.enter_two_mp3 = enter_two_mp3;
        this.replyCount = replyCount;
        this.point = point;
        this.point2 = point2;
        this.indicatorScore1 = indicatorScore1;
        this.indicatorScore2 = indicatorScore2;
        this.userSelect = userSelect;
        this.result = result;
    }
    public int getPoint2() {
        return this.point2;
    }

    public void setPoint2(int point2) {
        this.point2 = point2;
    }

    public int getIndicatorScore1() {
        return this.indicatorScore1;
    }

    public void setIndicatorScore1(int indicatorScore1) {
        this.indicatorScore1 = indicatorScore1;
    }

    public int getIndicatorScore2() {
        return this.indicatorScore2;
    }

    public void setIndicatorScore2(int indicatorScore2) {
        this.indicatorScore2 = indicatorScore2;
    }

    public String getEnter_mp3() {
        return this.enter_mp3;
    }

    public void setEnter_mp3(String enter_mp3) {
        this.enter_mp3 = enter_mp3;
    }

    public String getEnter_two_mp3() {
        return this.enter_two_mp3;
    }

    public void setEnter_two_mp3(String enter_two_mp3) {
        this.enter_two_mp3 = enter_two_mp3;
    }


    /**
     * The fields from here through vodeiourlWords travel only through JSON and Parcel;
     * SOUND_EXAM_ENTITY has no columns for them, so they are empty on an entity loaded from the
     * database.
     */
    @SerializedName("question_desc")
    public String questionDesc;
    @SerializedName("question")
    public String question;
    /**
     * Restored with WordBean's own class loader in the Parcel constructor, so WordBean has to
     * remain Parcelable.
     */
    @SerializedName("question_html")
    public WordBean questionHtml;
    @SerializedName("soundmark")
    public String soundmark;
    @SerializedName("answer")
    public String answer;
    @SerializedName("analyze")
    public String analyze;
    @SerializedName("translate")
    public String translate;
    @SerializedName("grade")
    public int grade;
    @SerializedName("voice_url")
    public String voiceUrl;
    @SerializedName("question_type_desc")
    public String questionTypeDesc;
    @SerializedName("option")
    public List<String> option;
    @SerializedName("option_voice")
    public List<String> optionVoice;
    @SerializedName("question_words")
    public List<String> questionWords;
    @SerializedName("soundmark_words")
    public List<String> soundmarkWords;
    @SerializedName("vodeiourl_words")
    public List<String> vodeiourlWords;

    public boolean isLast;

    public static final int TINGYING_XUANCI = 13;//听音选词
    public static final int DANCI_GENDU = 33;//单词跟读
    public static final int GENDU_DUANJU = 34;//跟读短句
    public static final int DANCI_GENDU_ZUHE = 35;//单词跟读（组合）
    public static final int TINGYING_XUANZE = 36;//听音选择

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read. Null string lists and a
     * null result come back as null, because Android's list writers record a -1 length that
     * createStringArrayList and createTypedArrayList turn back into null.
     */
    protected SoundExamEntity(Parcel in) {
        id = in.readInt();
        yid = in.readInt();
        ymark = in.readString();
        questionDesc = in.readString();
        question = in.readString();
        questionHtml = in.readParcelable(WordBean.class.getClassLoader());
        soundmark = in.readString();
        answer = in.readString();
        analyze = in.readString();
        translate = in.readString();
        grade = in.readInt();
        type = in.readInt();
        voiceUrl = in.readString();
        enter_mp3 = in.readString();
        enter_two_mp3 = in.readString();
        questionTypeDesc = in.readString();
        option = in.createStringArrayList();
        optionVoice = in.createStringArrayList();
        questionWords = in.createStringArrayList();
        soundmarkWords = in.createStringArrayList();
        vodeiourlWords = in.createStringArrayList();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isLast = in.readByte() != 0;
        replyCount = in.readInt();
        point = in.readInt();
        point2 = in.readInt();
        indicatorScore1 = in.readInt();
        indicatorScore2 = in.readInt();
        userSelect = in.readInt();
        // Each element is rebuilt through WordEntity.CREATOR, which must match how writeTypedList
        // wrote it.
        result = in.createTypedArrayList(WordEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(yid);
        dest.writeString(ymark);
        dest.writeString(questionDesc);
        dest.writeString(question);
        // flags are passed on to the nested WordBean's own writeToParcel.
        dest.writeParcelable(questionHtml, flags);
        dest.writeString(soundmark);
        dest.writeString(answer);
        dest.writeString(analyze);
        dest.writeString(translate);
        dest.writeInt(grade);
        dest.writeInt(type);
        dest.writeString(voiceUrl);
        dest.writeString(enter_mp3);
        dest.writeString(enter_two_mp3);
        dest.writeString(questionTypeDesc);
        dest.writeStringList(option);
        dest.writeStringList(optionVoice);
        dest.writeStringList(questionWords);
        dest.writeStringList(soundmarkWords);
        dest.writeStringList(vodeiourlWords);
        dest.writeByte((byte) (isLast ? 1 : 0));
        dest.writeInt(replyCount);
        dest.writeInt(point);
        dest.writeInt(point2);
        dest.writeInt(indicatorScore1);
        dest.writeInt(indicatorScore2);
        dest.writeInt(userSelect);
        // Writes the list length and then each WordEntity through its own writeToParcel.
        dest.writeTypedList(result);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray returns an array of the
     * requested size whose elements are all null.
     */
    public static final Creator<SoundExamEntity> CREATOR = new Creator<SoundExamEntity>() {
        @Override
        public SoundExamEntity createFromParcel(Parcel in) {
            return new SoundExamEntity(in);
        }

        @Override
        public SoundExamEntity[] newArray(int size) {
            return new SoundExamEntity[size];
        }
    };
}
