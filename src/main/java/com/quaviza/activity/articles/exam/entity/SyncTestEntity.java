/*
 * Holds one exam question together with the user's answer progress for it. Gson fills it from
 * JSON, and @SerializedName maps alternate keys onto fields. SyncTestDbManager stores and updates
 * it, matching rows by id, category_id, news_id, listid and optionally hid. Parcelable support
 * writes every instance field in a fixed order, and the Parcel constructor reads them back in the
 * same order, so the two lists must change together. Apart from getNewsIdInt and replyIsEmpty, the
 * accessors only read or set one field.
 */
package com.quaviza.activity.articles.exam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.WordEntity;

import java.util.ArrayList;

public class SyncTestEntity implements Parcelable {
    /**
     * Limit of 2 for replyCount, shared with callers; this class does not check it.
     */
    public static final int MAX_REPLY_COUNT=2;
    /**
     * Gson writes this field as "qid" and accepts either "qid" or "id" when reading.
     */
    @SerializedName(alternate = "id", value = "qid")
    public long id;       //id
    public int sunitid;
    /**
     * Formatted as a number into the match condition of SyncTestDbManager.updateReplyCount.
     */
    public int listid;    //试题对应列表id
    public int more_id;    //附属题id
    /**
     * Read from and written as the JSON key "catname".
     */
    @SerializedName("catname")
    public String sortname; //题目类型
    public int catid;     //题目类型
    public int parent_qid;
    /**
     * String key that SyncTestDbManager uses together with news_id to find, clear and replace the
     * rows of a question.
     */
    public String category_id;
    /**
     * Written as "nid"; reading accepts "nid" or "news_id".
     */
    @SerializedName(alternate = "news_id", value = "nid")
    public String news_id;                  //试题id
    public int relate_id;
    public String tapescript; //听力原文
    public String info;
    public String voiceid;
    public int type;      //题目类型
    public int flag;
    public int is_picture;//--是否带有图片
    public String picture;//--图片链接
    public int ligature_type;
    /**
     * Read from and written as the JSON key "knowledge_name".
     */
    @SerializedName("knowledge_name")
    public String knowLedgeName;
    public int grade;
    public String question_desc;  //题目描述
    public String question_read;  //朗读题目内容
    public String question; //题目内容
    public int audioid;
    public int start;
    public int end;
    public int listen_voice;
    public int is_listen; //是否听力
    public String voice_url; //听力url
    /**
     * Optional extra row key. When it is empty, SyncTestDbManager matches rows without it; when it
     * is set, the row's hid must match too.
     */
    public String hid;
    /**
     * Answers given. replyIsEmpty treats both null and a zero-length array as no answer.
     */
    @SerializedName(value = "reply")
    public String[] reply;
    /**
     * Stored count of replies. SyncTestDbManager.updateReplyCount writes it, and updateSyncTest
     * copies it back from the database.
     */
    public int replyCount;
    /**
     * Mapped to the JSON key "point"; updateSyncTest copies it back from the stored row.
     */
    @SerializedName(value = "point")
    public int score;
    /**
     * Parcelled with WordEntity.CREATOR, so WordEntity must stay Parcelable.
     */
    public ArrayList<WordEntity> result;
    public int used_time;
    public long dateline;
    public ArrayList<String> option;//选项
    public String answer;     //题目正确答案
    public String analyze;    //答案解析
    public String translate;  //题目翻译

    /**
     * Example: "123" returns 123. "n12" and "3000000000" cannot be parsed as an int, so the
     * string's hashCode is returned instead.
     */
    public int getNewsIdInt() {
        try {
            return Integer.parseInt(news_id);
        } catch (Exception e) {
            return news_id.hashCode();
        }
    }

    /**
     * An array that holds only empty strings still counts as a reply.
     */
    public boolean replyIsEmpty() {
        return reply == null || reply.length == 0;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSunitid() {
        return this.sunitid;
    }

    public void setSunitid(int sunitid) {
        this.sunitid = sunitid;
    }

    public int getListid() {
        return this.listid;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getParent_qid() {
        return this.parent_qid;
    }

    public void setParent_qid(int parent_qid) {
        this.parent_qid = parent_qid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLigature_type() {
        return this.ligature_type;
    }

    public void setLigature_type(int ligature_type) {
        this.ligature_type = ligature_type;
    }

    public String getQuestion_desc() {
        return this.question_desc;
    }

    public void setQuestion_desc(String question_desc) {
        this.question_desc = question_desc;
    }

    public String getQuestion_read() {
        return this.question_read;
    }

    public void setQuestion_read(String question_read) {
        this.question_read = question_read;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<String> getOption() {
        return this.option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyze() {
        return this.analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public String getTranslate() {
        return this.translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIs_picture() {
        return this.is_picture;
    }

    public void setIs_picture(int is_picture) {
        this.is_picture = is_picture;
    }

    public ArrayList<WordEntity> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

    /**
     * Leaves every field at its default; Gson can use it to create an instance before filling the
     * fields.
     */
    public SyncTestEntity(){

    }

    public int getMore_id() {
        return more_id;
    }

    public void setMore_id(int more_id) {
        this.more_id = more_id;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public String[] getReply() {
        return reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getAudioid() {
        return audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public String getVoiceid() {
        return voiceid;
    }

    public void setVoiceid(String voiceid) {
        this.voiceid = voiceid;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getListen_voice() {
        return listen_voice;
    }

    public void setListen_voice(int listen_voice) {
        this.listen_voice = listen_voice;
    }

    public int getIs_listen() {
        return is_listen;
    }

    public void setIs_listen(int is_listen) {
        this.is_listen = is_listen;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getKnowLedgeName() {
        return knowLedgeName;
    }

    public void setKnowLedgeName(String knowLedgeName) {
        this.knowLedgeName = knowLedgeName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format: the Parcel constructor must read the same types
     * in the same order, or every later field is read out of step. Null arrays and lists are
     * written with length -1 and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hid);
        dest.writeLong(this.id);
        dest.writeInt(this.sunitid);
        dest.writeInt(this.listid);
        dest.writeInt(this.more_id);
        dest.writeInt(this.catid);
        dest.writeInt(this.parent_qid);
        dest.writeString(this.category_id);
        dest.writeString(this.news_id);
        dest.writeString(this.tapescript);
        dest.writeString(this.info);
        dest.writeInt(this.relate_id);
        dest.writeString(this.voiceid);
        dest.writeInt(this.type);
        dest.writeInt(this.flag);
        dest.writeInt(this.is_picture);
        dest.writeString(this.picture);
        dest.writeInt(this.ligature_type);
        dest.writeString(this.sortname);
        dest.writeString(this.knowLedgeName);
        dest.writeInt(this.grade);
        dest.writeString(this.question_desc);
        dest.writeString(this.question_read);
        dest.writeString(this.question);
        dest.writeInt(this.audioid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.listen_voice);
        dest.writeInt(this.is_listen);
        dest.writeString(this.voice_url);
        dest.writeStringArray(this.reply);
        dest.writeInt(this.replyCount);
        dest.writeTypedList(this.result);
        dest.writeInt(this.used_time);
        dest.writeInt(this.score);
        dest.writeLong(this.dateline);
        dest.writeStringList(this.option);
        dest.writeString(this.answer);
        dest.writeString(this.analyze);
        dest.writeString(this.translate);
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public int getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(int relate_id) {
        this.relate_id = relate_id;
    }

    public String getTapescript() {
        return tapescript;
    }

    public void setTapescript(String tapescript) {
        this.tapescript = tapescript;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field has to be added
     * at the same position in both methods.
     */
    protected SyncTestEntity(Parcel in) {
        this.hid = in.readString();
        this.id = in.readLong();
        this.sunitid = in.readInt();
        this.listid = in.readInt();
        this.more_id = in.readInt();
        this.catid = in.readInt();
        this.parent_qid = in.readInt();
        this.category_id = in.readString();
        this.news_id = in.readString();
        this.tapescript = in.readString();
        this.info = in.readString();
        this.relate_id = in.readInt();
        this.voiceid = in.readString();
        this.type = in.readInt();
        this.flag = in.readInt();
        this.is_picture = in.readInt();
        this.picture = in.readString();
        this.ligature_type = in.readInt();
        this.sortname = in.readString();
        this.knowLedgeName = in.readString();
        this.grade = in.readInt();
        this.question_desc = in.readString();
        this.question_read = in.readString();
        this.question = in.readString();
        this.audioid = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.listen_voice = in.readInt();
        this.is_listen = in.readInt();
        this.voice_url = in.readString();
        this.reply = in.createStringArray();
        this.replyCount = in.readInt();
        // WordEntity.CREATOR rebuilds each element of the list.
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
        this.used_time = in.readInt();
        this.score = in.readInt();
        this.dateline = in.readLong();
        this.option = in.createStringArrayList();
        this.answer = in.readString();
        this.analyze = in.readString();
        this.translate = in.readString();
    }

    /**
     * Sets every field except picture and option, which stay null. The parameter order differs
     * from the field order; for example, relate_id comes after type.
     */
    public SyncTestEntity(String hid, long id, int sunitid, int listid, int more_id,
            int catid, int parent_qid, String category_id, String news_id, String tapescript,
            String info, String voiceid, int type, int relate_id, int flag, int is_picture,
            int ligature_type, String sortname, String knowLedgeName, int grade,
            int audioid, int start, int end, int listen_voice, int is_listen,
            String voice_url, String[] reply, int replyCount, ArrayList<WordEntity> result,
            int used_time, int score, long dateline, String answer, String analyze,
            String translate) {
        this.hid = hid;
        this.id = id;
        this.sunitid = sunitid;
        this.listid = listid;
        this.more_id = more_id;
        this.catid = catid;
        this.parent_qid = parent_qid;
        this.category_id = category_id;
        this.news_id = news_id;
        this.tapescript = tapescript;
        this.info = info;
        this.voiceid = voiceid;
        this.type = type;
        this.relate_id = relate_id;
        this.flag = flag;
        this.is_picture = is_picture;
        this.ligature_type = ligature_type;
        this.sortname = sortname;
        this.knowLedgeName = knowLedgeName;
        this.grade = grade;
        this.audioid = audioid;
        this.start = start;
        this.end = end;
        this.listen_voice = listen_voice;
        this.is_listen = is_listen;
        this.voice_url = voice_url;
        this.reply = reply;
        this.replyCount = replyCount;
        this.result = result;
        this.used_time = used_time;
        this.score = score;
        this.dateline = dateline;
        this.answer = answer;
        this.analyze = analyze;
        this.translate = translate;
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance from the bytes
     * that writeToParcel produced.
     */
    public static final Parcelable.Creator<SyncTestEntity> CREATOR = new Parcelable.Creator<SyncTestEntity>() {
        @Override
        public SyncTestEntity createFromParcel(Parcel source) {
            return new SyncTestEntity(source);
        }

        @Override
        public SyncTestEntity[] newArray(int size) {
            return new SyncTestEntity[size];
        }
    };
}
