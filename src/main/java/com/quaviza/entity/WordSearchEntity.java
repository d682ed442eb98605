/*
 * Gson model of a word lookup result. It gathers meanings from several sources, examples,
 * web_meaning, phrase, fanyi and tongyi lists, syllables, English meanings, analysis and same-root
 * words, plus counts and note data. Most nested types are plain field holders. SameRoot and its
 * nested WordListBean and ListBean also implement Parcelable, each writing and reading its fields
 * in matching order. CollinsMeaning adds a lazily created example list and a showType state.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quaviza.beidanci.entity.Syllabus;

import java.util.ArrayList;
import java.util.List;

public class WordSearchEntity {

    /**
     * Each list stays null when its key is absent from the JSON, so readers must check before
     * iterating.
     */
    @SerializedName("century_wordclass")
    public ArrayList<CenturyWordClass> centuryWordClass;
    @SerializedName("collins_meaning")
    public ArrayList<CollinsMeaning> collinsMeaning;
    @SerializedName("example")
    public ArrayList<WordSentence> example;
    @SerializedName("web_meaning")
    public ArrayList<WordSentence> web_meaning;
    @SerializedName("phrase")
    public ArrayList<WordSentence> phrase;
    /**
     * fanyi, fanyi_new, tongyi and tongyi_new all use Tongyi, whose alternate names let it read
     * either key set.
     */
    @SerializedName("fanyi")
    public ArrayList<Tongyi> fanyi;
    @SerializedName("fanyi_new")
    public ArrayList<Tongyi> fanyi_new;
    @SerializedName("tongyi")
    public ArrayList<Tongyi> tongyi;
    @SerializedName("tongyi_new")
    public ArrayList<Tongyi> tongyi_new;
    @SerializedName("word")
    public NewWordEntity word;
    /**
     * sentence_mp3 and sentence_mp4 have no SerializedName, so Gson matches them by their field
     * names.
     */
    public SentenceEntity sentence_mp3;
    public SentenceEntity sentence_mp4;
    @SerializedName("syllabus_list")
    public ArrayList<Syllabus> syllabus_list;
    @SerializedName("en_meaning")
    public ArrayList<EnMeaning> en_meaning;
    /**
     * word_remember, comment_id, note_info and note_num likewise bind by field name.
     */
    public int word_remember;
    @SerializedName("bianxi")
    public String bianxi;
    @SerializedName("analyse")
    public ArrayList<Analyse> analyse;
    @SerializedName("same_root")
    public SameRoot sameRoot;
    public String comment_id;
    public String note_info;
    public int note_num;

    /**
     * Writes rootWord and then wordList, and reads them back in that same order, so both sides
     * must change together.
     */
    public static class SameRoot implements Parcelable {

        @SerializedName("root_word")
        public String rootWord;
        @SerializedName("word_list")
        public List<WordListBean> wordList;

        protected SameRoot(Parcel in) {
            rootWord = in.readString();
            // createTypedArrayList gives null when writeTypedList was passed null, so wordList can
            // come back null.
            wordList = in.createTypedArrayList(WordListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rootWord);
            dest.writeTypedList(wordList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<SameRoot> CREATOR = new Parcelable.Creator<SameRoot>() {
            @Override
            public SameRoot createFromParcel(Parcel in) {
                return new SameRoot(in);
            }

            @Override
            public SameRoot[] newArray(int size) {
                return new SameRoot[size];
            }
        };

        /**
         * Parcelable entry that pairs a word with its ListBean list.
         */
        public static class WordListBean implements Parcelable {
            @SerializedName("word")
            public String word;
            @SerializedName("list")
            public List<ListBean> list;
            /**
             * checked is neither written to nor read from the Parcel, so a rebuilt copy starts as
             * false.
             */
            public boolean checked;

            protected WordListBean(Parcel in) {
                word = in.readString();
                list = in.createTypedArrayList(ListBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(word);
                dest.writeTypedList(list);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<WordListBean> CREATOR = new Parcelable.Creator<WordListBean>() {
                @Override
                public WordListBean createFromParcel(Parcel in) {
                    return new WordListBean(in);
                }

                @Override
                public WordListBean[] newArray(int size) {
                    return new WordListBean[size];
                }
            };

            /**
             * Parcel order pos, root, mean follows the constructor rather than declaration order,
             * and both the write and read sides must keep it.
             */
            public static class ListBean implements Parcelable {
                @SerializedName("pos")
                public String pos;
                @SerializedName("mean")
                public String mean;
                /**
                 * root has no SerializedName, so JSON binds it from a key named root.
                 */
                public String root;

                public ListBean(String pos, String root, String mean) {
                    this.pos = pos;
                    this.root = root;
                    this.mean = mean;
                }

                protected ListBean(Parcel in) {
                    pos = in.readString();
                    root = in.readString();
                    mean = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(pos);
                    dest.writeString(root);
                    dest.writeString(mean);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel in) {
                        return new ListBean(in);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }

            /**
             * Public no-arg constructor, so instances can be built directly with word and list
             * null.
             */
            public WordListBean() {
            }
        }
    }

    /**
     * Fields carry no annotations, so any JSON binding matches their names as written.
     */
    public static class VariantEntity {
        public int phrid;
        public String word;
        public String type_name;
        public String en;
        public String cn;
        public int type;
    }

    public static class EnMeaning {
        @SerializedName("titlelist")
        public ArrayList<String> titles;
        @SerializedName("type")
        public String type;
    }

    public static class Analyse {
        @SerializedName("bianxi")
        public String bianxi;
        @SerializedName("analyse")
        public String analyse;
    }

    /**
     * alternate lets one class read two JSON shapes: danci comes from extend or danci, and cixing
     * from cixing or extend_name. When writing, Gson uses the primary names extend and cixing. If
     * both keys of a pair appear, the one read later overwrites the first.
     */
    public static class Tongyi {
        @SerializedName(value = "extend", alternate = "danci")
        public String danci;
        @SerializedName(value = "cixing", alternate = "extend_name")
        public String cixing;
        @SerializedName("extend_mean")
        public String extend_mean;
    }

    /**
     * showType is one of SIMPLE, NEED_DOWN and NULL_DATA and starts at SIMPLE. With no
     * SerializedName, it binds only from a showType key.
     */
    public static class CollinsMeaning {
        public static final int SIMPLE = 0;
        public static final int NEED_DOWN = 1;
        public static final int NULL_DATA = 2;

        public int showType = SIMPLE;
        @SerializedName("cn")
        public String cn;
        @SerializedName("en")
        public String en;
        @SerializedName("type")
        public String type;

        @SerializedName("example")
        public ArrayList<WordSentence> example;

        /**
         * Ignores a null argument and creates the list on the first add, so example stays null
         * until then. Adding two sentences to a fresh instance yields a list of size 2.
         */
        public void addExample(WordSentence wordSentence) {
            if (wordSentence == null) return;
            if (example == null) example = new ArrayList<>();
            example.add(wordSentence);
        }
    }

    /**
     * Holds one meaning string with a single example, where CollinsMeaning holds a list.
     */
    public static class Meaning {
        @SerializedName("meaning")
        public String meaning;
        @SerializedName("example")
        public WordSentence example;
    }

    /**
     * _class maps to the JSON key class, which is a reserved word and cannot be a Java field name.
     */
    public static class CenturyWordClass {
        @SerializedName("class")
        public String _class;
        @SerializedName("meanings")
        public ArrayList<Meaning> meanings;
    }
}
