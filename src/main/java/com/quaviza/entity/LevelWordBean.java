/*
 * Holds one word entry with its tagged levels, spellings, audio and meanings, and decides whether
 * the entry shows for the levels a user picked. isShow pairs the pipe-separated biaozhu_level and
 * number strings by position and keeps the pairs whose level is in the user's list. It then stores
 * the number of the lowest kept level in showNumber. Beans pass between Android components through
 * Parcel, and the two to... methods copy fields into NewWordEntity or BackWordEntity.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.quaviza.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LevelWordBean implements Parcelable {


    public int sid;
    public int wid;
    public String word;
    public String biaozhu_level;//以|分隔的等级
    public String number;//以|分隔，与 biaozhu_level 一一对应
    public String biaozhu;
    public String biaozhu_right;
    public String biaozhu_title;
    public String us;
    public String uk;
    public String voice_uk;
    public String voice_us;
    public String meaning;
    public ArrayList<LevelWordBean> exam_list;
    public int done;
    public boolean isSelect;
    public String showNumber;//当前启用的number
    public boolean isNull;

    public boolean isPlaying;

    /**
     * Uses the level list saved under select_level, or "5" when nothing is saved.
     */
    public boolean isShow() {
        return isShow(SPUtil.get("select_level", "5"));
    }


    /**
     * Levels match by value only, through Temp.equals. Example: biaozhu_level "3|1", number "20|5"
     * and user levels "1|2" give pairs (3,20),(1,5), sorted to (1,5),(3,20). Only level 1 is kept,
     * so showNumber becomes "5" and the result is true. With no match, showNumber keeps its
     * earlier value.
     */
    public boolean isShow(String user_biaozhu_level_str) {
        List<Temp> list = splitParseTemp(user_biaozhu_level_str);
        // number must have at least as many pieces as biaozhu_level, or the get below throws
        // IndexOutOfBoundsException; extra pieces are ignored.
        List<Integer> numbers = splitParseInt(number);
        List<Integer> levels = splitParseInt(biaozhu_level);
        List<Temp> temps = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            temps.add(new Temp((levels.get(i)), (numbers.get(i))));
        }
        // Sorting before retainAll leaves the lowest matching level first, and that pair sets
        // showNumber.
        Collections.sort(temps);
        temps.retainAll(list);
        if (!temps.isEmpty()) {
            showNumber = temps.get(0).number + "";
        }
        return !temps.isEmpty();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LevelWordBean that = (LevelWordBean) o;
        return wid == that.wid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(wid);
    }

    /**
     * Level and number pair whose ordering and equality use the level only, so the -1 number in
     * parsed user levels never blocks a match.
     */
    static class Temp implements Comparable<Temp> {
        int biao_zhu_level;
        int number;

        public Temp(int biao_zhu_level, int number) {
            this.biao_zhu_level = biao_zhu_level;
            this.number = number;
        }

        @Override
        public int compareTo(Temp o) {
            // Orders ascending by level.
            return biao_zhu_level - o.biao_zhu_level;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Temp temp = (Temp) o;
            return biao_zhu_level == temp.biao_zhu_level;
        }

        @Override
        public int hashCode() {
            return Objects.hash(biao_zhu_level, number);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sid);
        dest.writeInt(this.wid);
        dest.writeString(this.word);
        dest.writeString(this.biaozhu_level);
        dest.writeString(this.number);
        dest.writeString(this.biaozhu);
        dest.writeString(this.biaozhu_right);
        dest.writeString(this.biaozhu_title);
        dest.writeString(this.us);
        dest.writeString(this.uk);
        dest.writeString(this.voice_uk);
        dest.writeString(this.voice_us);
        dest.writeString(this.meaning);
        dest.writeInt(this.done);
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
        dest.writeString(this.showNumber);
        dest.writeByte((byte) (this.isNull ? 1 : 0));
        dest.writeByte((byte) (this.isPlaying ? 1 : 0));
        // Nested beans are written with this class's own writeToParcel and read back with CREATOR.
        dest.writeTypedList(this.exam_list);
    }

    /**
     * Every piece must parse as an int, or NumberFormatException reaches the caller; a null string
     * throws NullPointerException.
     */
    private List<Integer> splitParseInt(String temp) {
        String[] split = temp.split("\\|");
        List<Integer> list = new ArrayList<>();
        for (String number : split) {
            list.add(Integer.parseInt(number));
        }
        return list;
    }

    private List<Temp> splitParseTemp(String temp) {
        String[] split = temp.split("\\|");
        List<Temp> list = new ArrayList<>();
        for (String item : split) {
            try {
                // A piece that does not parse is skipped after its stack trace prints, so a bad
                // saved setting only shortens the list.
                list.add(new Temp(Integer.parseInt(item), -1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public LevelWordBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    protected LevelWordBean(Parcel in) {
        this.sid = in.readInt();
        this.wid = in.readInt();
        this.word = in.readString();
        this.biaozhu_level = in.readString();
        this.number = in.readString();
        this.biaozhu = in.readString();
        this.biaozhu_right = in.readString();
        this.biaozhu_title = in.readString();
        this.us = in.readString();
        this.uk = in.readString();
        this.voice_uk = in.readString();
        this.voice_us = in.readString();
        this.meaning = in.readString();
        this.done = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.showNumber = in.readString();
        this.isNull = in.readByte() != 0;
        this.isPlaying = in.readByte() != 0;
        this.exam_list = in.createTypedArrayList(LevelWordBean.CREATOR);
    }

    public static final Creator<LevelWordBean> CREATOR = new Creator<LevelWordBean>() {
        @Override
        public LevelWordBean createFromParcel(Parcel source) {
            return new LevelWordBean(source);
        }

        @Override
        public LevelWordBean[] newArray(int size) {
            return new LevelWordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * spell and pronunciation both take the UK form, and americanSpell takes the US form.
     */
    public NewWordEntity toNewWord() {
        NewWordEntity entity = new NewWordEntity();
        entity.word = word;
        // An empty level leaves entity.level at 0. Otherwise the lowest of its pipe-separated
        // levels is used.
        if (!TextUtils.isEmpty(biaozhu_level)) {
            entity.level = Collections.min(splitParseInt(biaozhu_level));
        }
        entity.wid = wid;
        entity.sid = sid;
        entity.meaning = meaning;
        entity.spell = uk;
        entity.americanSpell = us;
        entity.pronunciation = uk;
        // Both calls fill firstChar and updatetime only while they are empty, as they are on a
        // fresh entity.
        entity.setFirstChar();
        entity.setUpdateTime();
        return entity;
    }


    /**
     * Copies only the word, meaning and spellings; spell and pronunciation both come from uk.
     */
    public BackWordEntity toBackWordEntity() {
        BackWordEntity entity = new BackWordEntity();
        entity.word = word;
        entity.meaning = meaning;
        entity.spell = uk;
        entity.spellUs = us;
        entity.pronunciation = uk;
        return entity;
    }
}
