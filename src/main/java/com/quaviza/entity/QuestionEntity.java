/*
 * Models one quiz question that is stored as a table row through xUtils' DB annotations, filled
 * from JSON by Gson, and passed between Android components as a Parcelable. The question text,
 * answer, options and analysis describe the item, while choice, isright, isCheck and result hold
 * the learner's state on it. Fields marked @Transient are left out of the table, so they live only
 * in memory, in JSON and in the parcel. The Parcel constructor and writeToParcel must list the
 * fields in the same order, because a Parcel carries values by position, not by name.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds rows of the QuestionEntity table to this class.
 */
@Table(name = "QuestionEntity")
public class QuestionEntity implements Parcelable {
    @Id
    @NoAutoIncrement
    private int qid;// id
    @Expose
    @Column(column = "topicid")
    private int topicid;// 主题id
    private String question;// 题目
    private String answer;// 答案
    /**
     * Initialised here, so a new instance never starts with choice set to null.
     */
    public String choice = "";// 选择的答案
    public int isright;// 是否是正确的
    private int columnid;// 课程id(栏目id)

    /**
     * Kept out of the table, so a question loaded from the database has a null option list; the
     * options survive only through JSON and the parcel.
     */
    @Expose
    @Transient
    private ArrayList<String> option;// 选择题答案
    /**
     * Unlike option, this count is a stored column, so it persists even though the option list
     * itself does not.
     */
    private int option_num ; //选择题几种选择

    @Transient
    public int option_type ;//1:默认（字母） 2 :判断  3:填空；
    @Expose
    @Transient
    private String analy;// 选择题答案解析
    @Transient
    public List<BlankEntity> result; //填空结果

    /**
     * A stored column that is also marked for Gson; in the parcel it travels as one byte, 1 for
     * true and 0 for false.
     */
    @Expose
    public boolean isCheck;//切换答案解析，设置答案
    @Transient
    public String statistical_msg;// 统计信息  b:1,2,3;a:1,2,3

    public QuestionEntity() {
    }

    /**
     * Rebuilds a question by reading each value in exactly the order writeToParcel wrote it;
     * changing one side without the other shifts every later field. result is rebuilt through
     * BlankEntity.CREATOR, and isCheck is true for any non-zero byte.
     */
    protected QuestionEntity(Parcel in) {
        qid = in.readInt();
        topicid = in.readInt();
        question = in.readString();
        answer = in.readString();
        choice = in.readString();
        isright = in.readInt();
        columnid = in.readInt();
        option = in.createStringArrayList();
        option_num = in.readInt();
        option_type = in.readInt();
        analy = in.readString();
        result = in.createTypedArrayList(BlankEntity.CREATOR);
        isCheck = in.readByte() != 0;
        statistical_msg = in.readString();
    }

    /**
     * Android's hook for turning parcels back into QuestionEntity objects and for sizing arrays of
     * them; it must stay public, static and named CREATOR.
     */
    public static final Creator<QuestionEntity> CREATOR = new Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel in) {
            return new QuestionEntity(in);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            return new QuestionEntity[size];
        }
    };

    public int getTopicid() {
        return topicid;
    }

    public void setTopicid(int topicid) {
        this.topicid = topicid;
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

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public int getColumnid() {
        return columnid;
    }

    public void setColumnid(int columnid) {
        this.columnid = columnid;
    }

    public ArrayList<String> getOption() {
        return option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public int getOption_num() {
        return option_num;
    }

    public void setOption_num(int option_num) {
        this.option_num = option_num;
    }

    public String getAnaly() {
        return analy;
    }

    public void setAnaly(String analy) {
        this.analy = analy;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    /**
     * Lists every field, transient ones included; option and result print through their lists' own
     * toString.
     */
    @Override
    public String toString() {
        return "QuestionEntity{" +
                "qid=" + qid +
                ", topicid=" + topicid +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", choice='" + choice + '\'' +
                ", isright=" + isright +
                ", columnid=" + columnid +
                ", option=" + option +
                ", option_num=" + option_num +
                ", option_type=" + option_type +
                ", analy='" + analy + '\'' +
                ", result=" + result +
                ", isCheck=" + isCheck +
                ", statistical_msg='" + statistical_msg + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back, ignoring flags.
     * option and result go out as lists, so their element types must stay String and a Parcelable
     * BlankEntity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(qid);
        dest.writeInt(topicid);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(choice);
        dest.writeInt(isright);
        dest.writeInt(columnid);
        dest.writeStringList(option);
        dest.writeInt(option_num);
        dest.writeInt(option_type);
        dest.writeString(analy);
        dest.writeTypedList(result);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(statistical_msg);
    }
}
