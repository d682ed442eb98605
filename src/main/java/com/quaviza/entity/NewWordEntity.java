/*
 * Word entry for new-word lists that serves as a Gson target, a Parcelable and an AbsWord for
 * practice screens. setFirstChar and setUpdateTime derive the index letter and a yyyy-MM-dd date
 * from word and created_time, but only while those fields are empty; updateTime always rebuilds
 * the date. Equality and hashing use word alone, and natural order puts entries with more errors
 * first. syncStatus holds one of the SYNC_STATUS constants.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaviza.widget.LetterBarView;
import com.evbedor.lib.entity.PhraseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class NewWordEntity extends AbsWord<NewWordEntity> implements Parcelable, Comparable<NewWordEntity>, LetterBarView.ILetter {
    /**
     * FastDateFormat is thread-safe, so one shared instance serves every entity.
     */
    private static final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    public boolean isChecked;
    public String id;
    public String word;
    public int num;
    public String firstChar;
    public int cid;
    public int wid;
    public int sid;
    public boolean isCheck;
    public boolean isPlaying;
    public String spell;
    public String pronunciation;
    /**
     * Gson reads this from either meaning or mean in the JSON.
     */
    @SerializedName(value = "meaning", alternate = "mean")
    public String meaning;
    @Expose
    public String meaning_bdc;
    @Expose
    public String meaning_bdc_voice;
    @SerializedName("american_spell")
    public String americanSpell;
    public String root;
    /**
     * Date text in yyyy-MM-dd, derived from created_time.
     */
    public String updatetime;
    /**
     * Seconds since the epoch; 0 means unset, and the current time replaces it when a date is
     * derived.
     */
    public long created_time;

    /**
     * 同步状态
     */
    @SerializedName("status")
    public int syncStatus;
    public int level;

    public int error_num;
    public boolean isAddWord = false;
    public boolean isBack = false;
    public ArrayList<NewWordEntity> optionList;
    public WordSearchEntity.VariantEntity archetype;
    public List<WordSearchEntity.VariantEntity> variant;
    @SerializedName("same_root")
    public WordSearchEntity.SameRoot sameRoot;

    /**
     * 正常状态
     */
    public static final int SYNC_STATUS_COMPLETE = 1;

    /**
     * 已删除
     */
    public static final int SYNC_STATUS_DELETE = 2;

    /**
     * 已新增
     */
    public static final int SYNC_STATUS_INSERT = 0;

    /**
     * 已编辑
     */
    public static final int SYNC_STATUS_UPDATE = 3;

    public int meaning_type;


    @SerializedName("phrase")
    public ArrayList<PhraseEntity> phrase;
    public int word_remember;

    public int wordTag;
    public int wordPosition;

    public NewWordEntity() {
    }

    /**
     * Does nothing once updatetime is set. Otherwise created_time, in seconds, is multiplied by
     * 1000 for the formatter, so 1000 seconds becomes 1000000 ms, formatted in the default time
     * zone.
     */
    public void setUpdateTime() {
        if (!TextUtils.isEmpty(updatetime))
            return;
        if (created_time == 0)
            created_time = System.currentTimeMillis() / 1000;
        updatetime = fastDateFormat.format(created_time * 1000);
    }

    /**
     * Unlike setUpdateTime, this overwrites any existing updatetime, though a nonzero created_time
     * is still kept.
     */
    public void updateTime() {
        if (created_time == 0)
            created_time = System.currentTimeMillis() / 1000;
        updatetime = fastDateFormat.format(created_time * 1000);
    }

    /**
     * Keeps an existing firstChar. Otherwise it takes the first character of word lower-cased with
     * Locale.US, or "" for an empty or null word; Locale.US avoids locale-specific rules such as
     * the Turkish dotted i.
     */
    public void setFirstChar() {
        if (!TextUtils.isEmpty(firstChar))
            return;
        if (TextUtils.isEmpty(word)) {
            this.firstChar = "";
        } else {
            firstChar = word.charAt(0) + "";
            firstChar = firstChar.toLowerCase(Locale.US);
        }
    }

    @Override
    public int getCurrentType() {
        // currentType is inherited from AbsWord.
        return currentType;
    }

    @Override
    public void setSentenceEn(String sentenceEn) {

    }

    @Override
    public String getWord() {
        return word;
    }

    @Override
    public String getSpell() {
        return spell;
    }

    /**
     * Same value as getSpell.
     */
    @Override
    public String getDefaultSpell() {
        return spell;
    }

    @Override
    public String getMeaning() {
        return meaning;
    }

    @Override
    public String getSentenceEn() {
        return "";
    }

    @Override
    public String getSentenceCn() {
        return "";
    }

    @Override
    public ArrayList<NewWordEntity> getOptionList() {
        return optionList;
    }

    @Override
    public boolean isRight() {
        return isRight;
    }

    @Override
    public NewWordEntity clone() {
        try {
            return (NewWordEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewWordEntity entity = (NewWordEntity) o;
        return word.equals(entity.word);
    }

    @Override
    public int hashCode() {
        return word.hashCode();
    }

    @Override
    public int compareTo(NewWordEntity o) {
        return compare(o.error_num, error_num);
    }

    public static int compare(int x, int y) {
        return Integer.compare(x, y);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeString(this.id);
        dest.writeString(this.word);
        dest.writeInt(this.num);
        dest.writeString(this.firstChar);
        dest.writeInt(this.cid);
        dest.writeInt(this.wid);
        dest.writeInt(this.sid);
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        dest.writeString(this.spell);
        dest.writeString(this.pronunciation);
        dest.writeString(this.meaning);
        dest.writeString(this.meaning_bdc);
        dest.writeString(this.root);
        dest.writeString(this.americanSpell);
        dest.writeString(this.updatetime);
        dest.writeLong(this.created_time);
        dest.writeInt(this.syncStatus);
        dest.writeInt(this.level);
        dest.writeByte((byte) (this.isBack ? 1 : 0));
        dest.writeInt(this.error_num);
        // optionList nests NewWordEntity items, read back with CREATOR.
        dest.writeTypedList(this.optionList);
        dest.writeInt(this.wordTag);
        dest.writeInt(this.wordPosition);
    }

    protected NewWordEntity(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.id = in.readString();
        this.word = in.readString();
        this.num = in.readInt();
        this.firstChar = in.readString();
        this.cid = in.readInt();
        this.wid = in.readInt();
        this.sid = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.spell = in.readString();
        this.pronunciation = in.readString();
        this.meaning = in.readString();
        this.meaning_bdc = in.readString();
        this.root = in.readString();
        this.americanSpell = in.readString();
        this.updatetime = in.readString();
        this.created_time = in.readLong();
        this.syncStatus = in.readInt();
        this.level = in.readInt();
        this.isBack = in.readByte() != 0;
        this.error_num = in.readInt();
        this.optionList = in.createTypedArrayList(NewWordEntity.CREATOR);
        this.wordTag = in.readInt();
        this.wordPosition = in.readInt();
    }

    public static final Creator<NewWordEntity> CREATOR = new Creator<NewWordEntity>() {
        @Override
        public NewWordEntity createFromParcel(Parcel source) {
            return new NewWordEntity(source);
        }

        @Override
        public NewWordEntity[] newArray(int size) {
            return new NewWordEntity[size];
        }
    };

    @Override
    public String letter() {
        return word.substring(0, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
