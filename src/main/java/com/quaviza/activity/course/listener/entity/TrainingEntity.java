/*
 * Holds one training question as Gson maps it from JSON, and carries it between Android components
 * as a Parcelable. Gson fills the public fields by their @SerializedName keys, or by the field
 * names where no key is given. The Parcel constructor and writeToParcel move a fixed subset of
 * those fields in one shared order. Each nested TableQuestionBean holds a list of TdMsgBean cells,
 * and each of these classes does its own Parcel round trip inside the outer one. Equality and
 * hashing use id alone, so collections treat entries with the same id as the same question.
 */
package com.quaviza.activity.course.listener.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance gets its values from Gson, the full constructor or the Parcel constructor. Only the
 * Parcel path leaves hid, reply, replyCount, used_time, point, dateline, showAanalyze and
 * oneSoundMoreSubjectAllCommit at their defaults, because writeToParcel never writes them.
 */
public class TrainingEntity implements Parcelable {

    public static final int MAX_REPLY_COUNT = 2;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("term")
    public int term;
    @Expose
    @SerializedName("unitid")
    public int unitid;
    @Expose
    @SerializedName("lessonid")
    public int lessonid;
    public String hid = "";
    @SerializedName("voice_url")
    public String voiceUrl;
    @SerializedName("parent_qid")
    public int parentQid;
    @SerializedName("question_desc")
    public String questionDesc;
    @SerializedName("question_read")
    public String questionRead;
    @SerializedName("translate")
    public String translate;
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;
    @SerializedName("analyze")
    public String analyze;
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("grade")
    public int grade;
    @SerializedName("is_listen")
    public int isListen;
    @SerializedName("picture")
    public String picture;
    @SerializedName("tapescript")
    public String tapescript;
    @SerializedName("is_picture")
    public int isPicture;
    @SerializedName("ligature_type")
    public int ligatureType;
    @SerializedName("catid")
    public int catid;
    @SerializedName("knowledge_name")
    public String knowledgeName;
    @SerializedName("voiceid")
    public String voiceid;
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("option")
    public List<String> option;
    @SerializedName("info")
    public String info;
    /**
     * Stays null when the JSON has no "reply" key and after a Parcel round trip; replyIsEmpty
     * covers both null and a zero-length array.
     */
    @Expose
    @SerializedName("reply")
    public String[] reply;
    /**
     * It has no custom key, so Gson maps it as "replyCount". It is not parceled and reads 0 after
     * a round trip.
     */
    public int replyCount;
    @Expose
    public int used_time;
    @SerializedName("table_question")
    public ArrayList<TableQuestionBean> table_question = new ArrayList<>();
    @Expose
    @SerializedName("point")
    public int point;
    /**
     * Neither explicit constructor nor the Parcel path sets these two flags, so they start false
     * unless Gson finds keys matching their field names.
     */
    public boolean showAanalyze;
    public boolean oneSoundMoreSubjectAllCommit;

    public TrainingEntity() {
    }

    /**
     * Assigns every field except the two boolean flags. option, table_question and reply are
     * stored as the very objects passed, so later changes made by the caller show through in this
     * entity.
     */
    public TrainingEntity(int id, int term, int unitid, int lessonid, String hid, String voiceUrl, int parentQid, String questionDesc, String questionRead, String translate, String question, String answer, String analyze, int type, int grade, int isListen, String picture, String tapescript, int isPicture, int ligatureType, int catid, String knowledgeName, String voiceid, int start, int end, List<String> option, ArrayList<TableQuestionBean> table_question, String info, String[] reply, int replyCount, int used_time, int point, long dateline) {
        this.id = id;
        this.term = term;
        this.unitid = unitid;
        this.lessonid = lessonid;
        this.hid = hid;
        this.voiceUrl = voiceUrl;
        this.parentQid = parentQid;
        this.questionDesc = questionDesc;
        this.questionRead = questionRead;
        this.translate = translate;
        this.question = question;
        this.answer = answer;
        this.analyze = analyze;
        this.type = type;
        this.grade = grade;
        this.isListen = isListen;
        this.picture = picture;
        this.tapescript = tapescript;
        this.isPicture = isPicture;
        this.ligatureType = ligatureType;
        this.catid = catid;
        this.knowledgeName = knowledgeName;
        this.voiceid = voiceid;
        this.start = start;
        this.end = end;
        this.option = option;
        this.table_question = table_question;
        this.info = info;
        this.reply = reply;
        this.replyCount = replyCount;
        this.used_time = used_time;
        this.point = point;
        this.dateline = dateline;
    }

    /**
     * Reads must mirror writeToParcel one for one, with the same fields, the same order and
     * matching read/write types. Adding a value on one side only would shift every later read onto
     * the wrong bytes.
     */
    protected TrainingEntity(Parcel in) {
        id = in.readInt();
        term = in.readInt();
        unitid = in.readInt();
        lessonid = in.readInt();
        voiceUrl = in.readString();
        parentQid = in.readInt();
        questionDesc = in.readString();
        questionRead = in.readString();
        translate = in.readString();
        question = in.readString();
        answer = in.readString();
        analyze = in.readString();
        type = in.readInt();
        grade = in.readInt();
        isListen = in.readInt();
        picture = in.readString();
        tapescript = in.readString();
        isPicture = in.readInt();
        ligatureType = in.readInt();
        catid = in.readInt();
        knowledgeName = in.readString();
        voiceid = in.readString();
        start = in.readInt();
        end = in.readInt();
        // Returns null when writeStringList was given a null list, so option can come back null.
        option = in.createStringArrayList();
        // Rebuilds each row through TableQuestionBean.CREATOR, since writeTypedList writes no
        // class names. A null list written on the other side comes back as null here, not as the
        // empty default.
        table_question = in.createTypedArrayList(TableQuestionBean.CREATOR);
        info = in.readString();
    }

    /**
     * Example: null gives true and new String[0] gives true, but new String[]{""} gives false,
     * because only the array length is checked and not its contents.
     */
    public boolean replyIsEmpty() {
        return reply == null || reply.length == 0;
    }


    /**
     * Android finds this factory by the name CREATOR when unparceling, so it has to stay public,
     * static and named exactly this way.
     */
    public static final Creator<TrainingEntity> CREATOR = new Creator<TrainingEntity>() {
        @Override
        public TrainingEntity createFromParcel(Parcel in) {
            return new TrainingEntity(in);
        }

        @Override
        public TrainingEntity[] newArray(int size) {
            return new TrainingEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(term);
        dest.writeInt(unitid);
        dest.writeInt(lessonid);
        dest.writeString(voiceUrl);
        dest.writeInt(parentQid);
        dest.writeString(questionDesc);
        dest.writeString(questionRead);
        dest.writeString(translate);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(analyze);
        dest.writeInt(type);
        dest.writeInt(grade);
        dest.writeInt(isListen);
        dest.writeString(picture);
        dest.writeString(tapescript);
        dest.writeInt(isPicture);
        dest.writeInt(ligatureType);
        dest.writeInt(catid);
        dest.writeString(knowledgeName);
        dest.writeString(voiceid);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeStringList(option);
        // writeTypedList calls each TableQuestionBean's own writeToParcel in turn and writes a
        // count first, so the nested bytes sit between option and info.
        dest.writeTypedList(table_question);
        dest.writeString(info);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getParentQid() {
        return parentQid;
    }

    public void setParentQid(int parentQid) {
        this.parentQid = parentQid;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getQuestionRead() {
        return questionRead;
    }

    public void setQuestionRead(String questionRead) {
        this.questionRead = questionRead;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIsListen() {
        return isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTapescript() {
        return tapescript;
    }

    public void setTapescript(String tapescript) {
        this.tapescript = tapescript;
    }

    public int getIsPicture() {
        return isPicture;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
    }

    public int getLigatureType() {
        return ligatureType;
    }

    public void setLigatureType(int ligatureType) {
        this.ligatureType = ligatureType;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getVoiceid() {
        return voiceid;
    }

    public void setVoiceid(String voiceid) {
        this.voiceid = voiceid;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public ArrayList<TableQuestionBean> getTable_question() {
        return table_question;
    }

    public void setTable_question(ArrayList<TableQuestionBean> table_question) {
        this.table_question = table_question;
    }

    public String[] getReply() {
        return reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        // Identity comes from id alone, so two entities with the same id but different answers or
        // replies are equal.
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain TrainingEntity,
        // even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        TrainingEntity integerEntivity = (TrainingEntity) o;
        return id == integerEntivity.id;
    }

    @Override
    public int hashCode() {
        // Returns id unchanged, which keeps it consistent with equals: equal ids give equal
        // hashes, so a HashSet keeps only one entity per id.
        return id;
    }

    /**
     * An ordinary field that defaults to 0. Gson maps it as "dateline", only the full constructor
     * and setDateline assign it directly, and it is not parceled.
     */
    public long dateline;

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    /**
     * Its Parcel format is nothing but the td_msg list. The only constructor takes a Parcel, so
     * other code creates instances through CREATOR or through Gson.
     */
    public static class TableQuestionBean implements Parcelable {
        public List<TdMsgBean> td_msg;

        protected TableQuestionBean(Parcel in) {
            // Assigns a fresh list and then fills it, resolving TdMsgBean through its class
            // loader. A null td_msg is written as a negative count, and readList adds nothing for
            // that count, so it returns as an empty list, not null.
            in.readList(td_msg = new ArrayList<>(), TdMsgBean.class.getClassLoader());
        }

        public static final Creator<TableQuestionBean> CREATOR = new Creator<TableQuestionBean>() {
            @Override
            public TableQuestionBean createFromParcel(Parcel in) {
                return new TableQuestionBean(in);
            }

            @Override
            public TableQuestionBean[] newArray(int size) {
                return new TableQuestionBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList tags each element with its type, and for Parcelables also with the class
            // name, which is why the reader needs a class loader, unlike the typed list in the
            // outer class.
            dest.writeList(td_msg);
        }

        /**
         * Holds one cell's layout and text values. All fields except columnIndex take part in the
         * Parcel round trip.
         */
        public static class TdMsgBean implements Parcelable {

            public float width_per;
            public int rowspan;
            public int colspan;
            public int align;
            public int txt_flag;
            public String txt;
            public int parentSize;
            public int columnIndex;

            /**
             * Reads follow writeToParcel below field for field: width_per as a float, then five
             * ints and one string in the written order.
             */
            protected TdMsgBean(Parcel in) {
                width_per = in.readFloat();
                rowspan = in.readInt();
                colspan = in.readInt();
                align = in.readInt();
                txt_flag = in.readInt();
                txt = in.readString();
                parentSize = in.readInt();
            }

            public static final Creator<TdMsgBean> CREATOR = new Creator<TdMsgBean>() {
                @Override
                public TdMsgBean createFromParcel(Parcel in) {
                    return new TdMsgBean(in);
                }

                @Override
                public TdMsgBean[] newArray(int size) {
                    return new TdMsgBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(width_per);
                dest.writeInt(rowspan);
                dest.writeInt(colspan);
                dest.writeInt(align);
                dest.writeInt(txt_flag);
                dest.writeString(txt);
                dest.writeInt(parentSize);
            }

            @Override
            public int describeContents() {
                // 0 because a TdMsgBean holds only primitives and a string, and no file
                // descriptors.
                return 0;
            }

        }
    }
}
