/*
 * Holds one multiple-choice question of a video exam: Gson fills it from JSON by the serialized
 * names, a Parcel carries it between Android components, and IArticlePositionUnit exposes its time
 * range as a position unit. Grading turns both sides into option indices. letterPosition maps a
 * letter to an index, getAnswerPosition resolves the stored answer either as a letter or as option
 * text, and putChoose writes an index back as a letter. getScore then compares the two indices, so
 * putChoose must have been called, or userChoose set, before a question can score.
 */
package com.quaviza.activity.video.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.IArticlePositionUnit;

import java.util.ArrayList;

/**
 * One multiple-choice question of a listening video (greenDAO entity, table "EXAM_INFO_ENTITY"). The options
 * are lettered from "A"; userChoose holds the letter of the chosen option, answer the letter (or the text) of
 * the right one.
 * start/end are the video range the question is about, in ms.
 */
public class ExamInfoEntity implements Parcelable, IArticlePositionUnit {

    @SerializedName("id")
    public String id;
    @SerializedName("vid")
    public String vid;
    /**
     * Gson reads start and end through TimeAdapter instead of as plain numbers.
     */
    @JsonAdapter(TimeAdapter.class)
    @SerializedName("start")
    public int start;
    @JsonAdapter(TimeAdapter.class)
    @SerializedName("end")
    public int end;
    @SerializedName("description")
    public String description;
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;
    @SerializedName("analyze")
    public String analyze;
    @SerializedName("statistics")
    public String statistics;
    @SerializedName("type")
    public String type;
    public String userChoose;

    /** The option texts, not stored by the DAO. */
    @SerializedName("option")
    public ArrayList<String> option;
    /** Whether the review list shows the analysis of this question. */
    public transient boolean isShowAnalyze;

    public ExamInfoEntity() {
    }

    /**
     * This constructor leaves option null and isShowAnalyze false, so getAnswerPosition can only
     * match by letter until option is filled.
     */
    public ExamInfoEntity(String id, String vid, int start, int end, String description, String question,
                          String answer, String analyze, String statistics, String type, String userChoose) {
        this.id = id;
        this.vid = vid;
        this.start = start;
        this.end = end;
        this.description = description;
        this.question = question;
        this.answer = answer;
        this.analyze = analyze;
        this.statistics = statistics;
        this.type = type;
        this.userChoose = userChoose;
    }

    /** Index of the letter, "A" = 0; -1 for none. */
    private static int letterPosition(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return -1;
        }
        // Only the first character after trimming counts, case-insensitively: "c" and "C." both
        // give 'C' - 'A' = 2, while "1" gives -1.
        char c = Character.toUpperCase(letter.trim().charAt(0));
        return c >= 'A' && c <= 'Z' ? c - 'A' : -1;
    }

    /** Option index of the right answer: its letter, or else the option with the answer's text. */
    public int getAnswerPosition() {
        // A one-character answer is always read as a letter, even when options exist: "B" gives 1,
        // and a one-character option text such as "3" gives -1 rather than its option index.
        if (answer != null && answer.trim().length() == 1) {
            return letterPosition(answer);
        }
        // Longer answers are matched against the option texts, ignoring case and surrounding
        // spaces; a null option compares as null, and equalsIgnoreCase never matches null.
        if (option != null && answer != null) {
            for (int i = 0; i < option.size(); i++) {
                if (answer.trim().equalsIgnoreCase(option.get(i) == null ? null : option.get(i).trim())) {
                    return i;
                }
            }
        }
        // When no option matches, the answer's first letter decides, so an unmatched "Dog" gives
        // 3; a null or empty answer gives -1.
        return letterPosition(answer);
    }

    /** Option index of the user's choice, -1 while unanswered. */
    public int getUserChoosePosition() {
        return letterPosition(userChoose);
    }

    /** Records the chosen option by its index: 0 is stored as "A". */
    public void putChoose(int index) {
        // Index 2 is stored as "C". Index 26 and above produce characters past 'Z', which
        // getUserChoosePosition reads back as -1.
        this.userChoose = String.valueOf((char) ('A' + index));
    }

    /** 100 when the chosen option is the right one, else 0. */
    public int getScore() {
        int choose = getUserChoosePosition();
        // The -1 check stops an unanswered question whose answer also resolves to -1 from counting
        // as correct.
        return choose != -1 && choose == getAnswerPosition() ? 100 : 0;
    }

    @Override
    public long getStartPos() {
        // The int milliseconds are widened to long for IArticlePositionUnit.
        return start;
    }

    @Override
    public long getEndPos() {
        return end;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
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

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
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

    public String getStatistics() {
        return this.statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserChoose() {
        return this.userChoose;
    }

    public void setUserChoose(String userChoose) {
        this.userChoose = userChoose;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by ExamInfoEntity(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.vid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.description);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.analyze);
        dest.writeString(this.statistics);
        dest.writeString(this.type);
        dest.writeString(this.userChoose);
        dest.writeStringList(this.option);
        // isShowAnalyze is transient, so Gson skips it, but it is still parceled; the review
        // list's expanded state survives a Parcel round trip as one byte, 1 for true.
        dest.writeByte(this.isShowAnalyze ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote it. A field added or moved on
     * only one side shifts all later reads.
     */
    protected ExamInfoEntity(Parcel in) {
        this.id = in.readString();
        this.vid = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
        this.description = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        this.analyze = in.readString();
        this.statistics = in.readString();
        this.type = in.readString();
        this.userChoose = in.readString();
        // A list written as null comes back null, so the options stay absent rather than empty.
        this.option = in.createStringArrayList();
        this.isShowAnalyze = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ExamInfoEntity> CREATOR = new Creator<ExamInfoEntity>() {
        @Override
        public ExamInfoEntity createFromParcel(Parcel source) {
            return new ExamInfoEntity(source);
        }

        @Override
        public ExamInfoEntity[] newArray(int size) {
            return new ExamInfoEntity[size];
        }
    };
}
