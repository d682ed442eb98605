/*
 * Models a graded composition result that Gson parses from JSON keys with capitalised names, and
 * lets the whole tree pass through a Parcel. The outer entity holds an overall score, a category
 * breakdown, a comment, a source string and per-sentence comments. Each nested bean is also
 * Parcelable, so writeToParcel calls down through the tree. Each protected Parcel constructor
 * reads its fields back in exactly the order they were written.
 */
package com.quaviza.activity.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnResultEntity implements Parcelable {

    @SerializedName("Score")
    public double Score;
    @SerializedName("ScoreCat")
    public ScoreCatBean ScoreCat;
    @SerializedName("Comment")
    public String Comment;
    @SerializedName("source")
    public String source;
    @SerializedName("SentenceComments")
    public ArrayList<SentenceCommentsBean> SentenceComments;

    /**
     * Splits the score into four named ScoreBean parts, plus an int score and percentage for the
     * whole.
     */
    public static class ScoreCatBean implements Parcelable {

        @SerializedName("Words")
        public ScoreBean Words;
        @SerializedName("Sentences")
        public ScoreBean Sentences;
        @SerializedName("Structure")
        public ScoreBean Structure;
        @SerializedName("Content")
        public ScoreBean Content;
        @SerializedName("Score")
        public int Score;
        @SerializedName("Percentage")
        public int Percentage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each part goes through writeParcelable, which records the class name before the
            // fields. A null part is therefore allowed and reads back as null.
            dest.writeParcelable(this.Words, flags);
            dest.writeParcelable(this.Sentences, flags);
            dest.writeParcelable(this.Structure, flags);
            dest.writeParcelable(this.Content, flags);
            dest.writeInt(this.Score);
            dest.writeInt(this.Percentage);
        }

        public ScoreCatBean() {
        }

        protected ScoreCatBean(Parcel in) {
            // ScoreBean's class loader is passed so that the recorded class name can be resolved.
            // The parts are read in the order they were written: Words, Sentences, Structure,
            // Content.
            this.Words = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Sentences = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Structure = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Content = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Score = in.readInt();
            this.Percentage = in.readInt();
        }

        public static final Parcelable.Creator<ScoreCatBean> CREATOR = new Parcelable.Creator<ScoreCatBean>() {
            @Override
            public ScoreCatBean createFromParcel(Parcel source) {
                return new ScoreCatBean(source);
            }

            @Override
            public ScoreCatBean[] newArray(int size) {
                return new ScoreCatBean[size];
            }
        };
    }

    /**
     * Pairs one sentence with the suggestions made for it.
     */
    public static class SentenceCommentsBean implements Parcelable {

        @SerializedName("Sentence")
        public SentenceBean Sentence;
        @SerializedName("Suggestions")
        public ArrayList<SuggestionsBean> Suggestions;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.Sentence, flags);
            // writeTypedList writes a count and then each item without class names, which is why
            // the reader must name SuggestionsBean.CREATOR. A null list is written as a count of
            // -1.
            dest.writeTypedList(this.Suggestions);
        }

        public SentenceCommentsBean() {
        }

        protected SentenceCommentsBean(Parcel in) {
            this.Sentence = in.readParcelable(SentenceBean.class.getClassLoader());
            // createTypedArrayList returns null for a count of -1, so a null list comes back as
            // null, unlike ErrorPosition below.
            this.Suggestions = in.createTypedArrayList(SuggestionsBean.CREATOR);
        }

        public static final Parcelable.Creator<SentenceCommentsBean> CREATOR = new Parcelable.Creator<SentenceCommentsBean>() {
            @Override
            public SentenceCommentsBean createFromParcel(Parcel source) {
                return new SentenceCommentsBean(source);
            }

            @Override
            public SentenceCommentsBean[] newArray(int size) {
                return new SentenceCommentsBean[size];
            }
        };
    }

    /**
     * One correction suggestion: its type and error type, the original and replacement text, a
     * message, and the error positions as a list of integers.
     */
    public static class SuggestionsBean implements Parcelable {

        @SerializedName("Type")
        public String Type;
        @SerializedName("ErrorType")
        public String ErrorType;
        @SerializedName("Origin")
        public String Origin;
        @SerializedName("Replace")
        public String Replace;
        @SerializedName("Message")
        public String Message;
        @SerializedName("ErrorPosition")
        public ArrayList<Integer> ErrorPosition;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Type);
            dest.writeString(this.ErrorType);
            dest.writeString(this.Origin);
            dest.writeString(this.Replace);
            dest.writeString(this.Message);
            // writeList stores each Integer with a type tag, so the reading side needs no CREATOR.
            dest.writeList(this.ErrorPosition);
        }

        public SuggestionsBean() {
        }

        protected SuggestionsBean(Parcel in) {
            this.Type = in.readString();
            this.ErrorType = in.readString();
            this.Origin = in.readString();
            this.Replace = in.readString();
            this.Message = in.readString();
            // readList appends into an existing list, so one is created first. A list written as
            // null therefore reads back as an empty list.
            this.ErrorPosition = new ArrayList<Integer>();
            in.readList(this.ErrorPosition, Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<SuggestionsBean> CREATOR = new Parcelable.Creator<SuggestionsBean>() {
            @Override
            public SuggestionsBean createFromParcel(Parcel source) {
                return new SuggestionsBean(source);
            }

            @Override
            public SuggestionsBean[] newArray(int size) {
                return new SuggestionsBean[size];
            }
        };
    }

    /**
     * Identifies a sentence by its text, paragraph id and sentence id.
     */
    public static class SentenceBean implements Parcelable {

        @SerializedName("Sentence")
        public String Sentence;
        @SerializedName("ParaID")
        public int ParaID;
        @SerializedName("SentenceID")
        public int SentenceID;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Sentence);
            dest.writeInt(this.ParaID);
            dest.writeInt(this.SentenceID);
        }

        public SentenceBean() {
        }

        protected SentenceBean(Parcel in) {
            this.Sentence = in.readString();
            this.ParaID = in.readInt();
            this.SentenceID = in.readInt();
        }

        public static final Parcelable.Creator<SentenceBean> CREATOR = new Parcelable.Creator<SentenceBean>() {
            @Override
            public SentenceBean createFromParcel(Parcel source) {
                return new SentenceBean(source);
            }

            @Override
            public SentenceBean[] newArray(int size) {
                return new SentenceBean[size];
            }
        };
    }

    /**
     * A named sub-score with a double score and an int percentage.
     */
    public static class ScoreBean implements Parcelable {

        @SerializedName("Name")
        public String Name;
        @SerializedName("Score")
        public double Score;
        @SerializedName("Percentage")
        public int Percentage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Name);
            dest.writeDouble(this.Score);
            dest.writeInt(this.Percentage);
        }

        public ScoreBean() {
        }

        /**
         * Reads back the name, score and percentage in the order written, with readDouble matching
         * writeDouble.
         */
        protected ScoreBean(Parcel in) {
            this.Name = in.readString();
            this.Score = in.readDouble();
            this.Percentage = in.readInt();
        }

        public static final Parcelable.Creator<ScoreBean> CREATOR = new Parcelable.Creator<ScoreBean>() {
            @Override
            public ScoreBean createFromParcel(Parcel source) {
                return new ScoreBean(source);
            }

            @Override
            public ScoreBean[] newArray(int size) {
                return new ScoreBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The top-level score is a double here while ScoreCat.Score is an int, so each uses its
        // own Parcel method. EnResultEntity(Parcel) reads in this same order: score, category,
        // comment, source, sentence comments.
        dest.writeDouble(this.Score);
        dest.writeParcelable(this.ScoreCat, flags);
        dest.writeString(this.Comment);
        dest.writeString(this.source);
        dest.writeTypedList(this.SentenceComments);
    }


    public EnResultEntity() {
    }

    protected EnResultEntity(Parcel in) {
        this.Score = in.readDouble();
        this.ScoreCat = in.readParcelable(ScoreCatBean.class.getClassLoader());
        this.Comment = in.readString();
        this.source = in.readString();
        // Each SentenceCommentsBean is rebuilt by its CREATOR, which in turn rebuilds its
        // SentenceBean and its suggestions.
        this.SentenceComments = in.createTypedArrayList(SentenceCommentsBean.CREATOR);
    }

    public static final Parcelable.Creator<EnResultEntity> CREATOR = new Parcelable.Creator<EnResultEntity>() {
        @Override
        public EnResultEntity createFromParcel(Parcel source) {
            return new EnResultEntity(source);
        }

        @Override
        public EnResultEntity[] newArray(int size) {
            return new EnResultEntity[size];
        }
    };
}
