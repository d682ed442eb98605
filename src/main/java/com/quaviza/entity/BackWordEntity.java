/*
 * Word model for the recite feature, filled by Gson; spell and spellUs also accept the keys "uk"
 * and "us". It converts to and from WordInfo, converts to NewWordEntity, and moves through a
 * Parcel with only part of its fields. isRight and currentType are not declared here and are
 * inherited from AbsWord. Equality compares only the word text, and the natural order puts words
 * with more errors first.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dao.book.WordInfo;
import com.google.gson.annotations.SerializedName;
import com.quaviza.beidanci.config.ReciteWordSettingManager;

import java.util.ArrayList;
import java.util.List;

public class BackWordEntity extends AbsWord<BackWordEntity> implements Comparable<BackWordEntity> {

    public int id;
    public String word;//单词
    public String pronunciation;//音标
    /**
     * Gson fills this from either "spell" or "uk"; the value is the UK phonetic form.
     */
    @SerializedName(alternate = {"uk"}, value = "spell")
    public String spell;//uk音标
    @SerializedName(alternate = {"us"}, value = "spellUs")
    public String spellUs;//us音标
    public String meaning;//简介，部分释义
    public String root;//词根
    public String sentence_en;//例句
    public String sentence_cn;//例句中文
    /**
     * Starts as "" rather than null, including after unparcelling, since des is not parcelled.
     */
    public String des = "";//描述
    public String cn;
    public String en;
    public String bianxi;
    public String words;
    public String analyse;
    public String voice_uk;
    public String voice_us;


    public boolean isAddWord = false;
    public boolean isDelete;//逻辑上是否已经算作在数据库中删除
    public int wordPosition;
    /**
     * The sort key compareTo uses; a higher count sorts earlier.
     */
    public int error_num = 0;//错的次数，用于排序时的依据
    public boolean isChecked = true; //在编辑模式时的是否选中

    public List<WordSearchEntity.VariantEntity> variant;
    public List<BackWordEntity> child;

    public ArrayList<BackWordEntity> optionList;//选项

    public BackWordEntity() {
    }

    @Override
    public String getDefaultSpell() {
        // Returns spellUs only when the accent setting is US and spellUs is non-empty; otherwise
        // it returns spell. For example, with accent US and spellUs "", the UK spell is returned.
        return !(ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent() && !TextUtils.isEmpty(spellUs)) ?
                spell : spellUs;
    }

    @Override
    public BackWordEntity clone() {
        // Returns null if cloning is refused, so callers should check the result.
        try {
            return (BackWordEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only word, meaning, both spells, isRight and the template id; every other field is
     * dropped.
     */
    public WordInfo toGreenWord(long template_id) {
        WordInfo w = new WordInfo(word
                , meaning, spell, spellUs,
                isRight,
                template_id);
        return w;
    }

    /**
     * Restores only the fields toGreenWord stores. id, the sentences and the rest keep their
     * defaults, for example des "" and isChecked true.
     */
    public static BackWordEntity fromGreenWord(WordInfo greenWord) {
        BackWordEntity word = new BackWordEntity();
        word.word = greenWord.getWord();
        word.meaning = greenWord.getMeaning();
        word.spell = greenWord.getUk();
        word.spellUs = greenWord.getUs();
        word.isRight = greenWord.getIsRight();
        return word;
    }

    /**
     * setFirstChar and setUpdateTime run only after the word fields are copied.
     */
    public NewWordEntity toNewWord() {
        NewWordEntity word = new NewWordEntity();
        word.word = this.word;
        word.meaning = meaning;
        word.spell = spell;
        word.americanSpell = spellUs;
        word.pronunciation = pronunciation;
        word.setFirstChar();
        word.setUpdateTime();
        return word;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by word text alone. If the other object's word is null, the exception is caught
        // and false is returned; if only this word is null, equals(null) gives false.
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof BackWordEntity) {
            try {
                return ((BackWordEntity) o).word.equals(this.word);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getCurrentType() {
        return currentType;
    }

    @Override
    public String getWord() {
        return word;
    }

    @Override
    public String getSpell() {
        return spell;
    }

    @Override
    public String getMeaning() {
        return meaning;
    }

    @Override
    public String getSentenceEn() {
        return sentence_en;
    }

    @Override
    public void setSentenceEn(String sentenceEn) {
        this.sentence_en = sentenceEn;
    }

    @Override
    public String getSentenceCn() {
        return sentence_cn;
    }

    @Override
    public ArrayList<BackWordEntity> getOptionList() {
        return optionList;
    }

    @Override
    public void clear() {
        // Needs optionList to be non-null. It is null afterwards, so a second call throws
        // NullPointerException.
        optionList.clear();
        optionList = null;
    }

    @Override
    public boolean isRight() {
        return isRight;
    }

    public static final Parcelable.Creator<BackWordEntity> CREATOR = new Parcelable.Creator<BackWordEntity>() {
        @Override
        public BackWordEntity createFromParcel(Parcel source) {
            return new BackWordEntity(source);
        }

        @Override
        public BackWordEntity[] newArray(int size) {
            return new BackWordEntity[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes. des, cn, en, bianxi, words, analyse, both voice
     * fields, variant, child and isAddWord are not parcelled, so they keep their initial values.
     */
    protected BackWordEntity(Parcel in) {
        this.id = in.readInt();
        this.word = in.readString();
        this.pronunciation = in.readString();
        this.spell = in.readString();
        this.spellUs = in.readString();
        this.meaning = in.readString();
        this.root = in.readString();
        this.sentence_en = in.readString();
        this.sentence_cn = in.readString();
        this.isDelete = in.readByte() != 0;
        this.wordPosition = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.error_num = in.readInt();
        // Options are parcelled one level down through this same CREATOR, each with the same
        // subset of fields.
        this.optionList = in.createTypedArrayList(BackWordEntity.CREATOR);
        this.currentType = in.readInt();
        this.isRight = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.word);
        dest.writeString(this.pronunciation);
        dest.writeString(this.spell);
        dest.writeString(this.spellUs);
        dest.writeString(this.meaning);
        dest.writeString(this.root);
        dest.writeString(this.sentence_en);
        dest.writeString(this.sentence_cn);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.wordPosition);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.error_num);
        dest.writeTypedList(this.optionList);
        dest.writeInt(this.currentType);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
    }

    @Override
    public int compareTo(BackWordEntity another) {
        // The arguments are swapped so sorting runs by error_num from high to low. For example,
        // this=2 and another=5 gives compare(5,2)=1, which places this after another.
        return compare(another.error_num, this.error_num);
    }

    /**
     * Returns -1, 0 or 1 by direct comparison, so no subtraction can overflow.
     */
    public static int compare(int lhs, int rhs) {
        if (lhs < rhs) return -1;
        if (lhs == rhs) return 0;
        return 1;
    }
}
