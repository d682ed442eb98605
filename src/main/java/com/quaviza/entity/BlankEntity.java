/*
 * Holds one blank of an exercise: its text, a type code and, for type 2, the expected answer. It
 * carries those three values between Android components through a Parcel. The nested HintAdapter
 * is a Gson adapter for an Integer hint count that scales the value and adds a random part when it
 * reads it.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Random;

public class BlankEntity implements Parcelable {

    /**
     * 内容
     */
    public String word;

    /**
     * 判断类型:0拼写,1选择,2文章作答
     */
    public int is_right;

    /**
     * 正确的答案，只有is_right为2时才有
     */
    public String rigth_word;

    /**
     * The arguments come in the order word, rigth_word, is_right, not the field order, so the two
     * Strings can be swapped by mistake without a compile error.
     */
    public BlankEntity(String word, String rigth_word, int is_right) {
        this.word = word;
        this.rigth_word = rigth_word;
        this.is_right = is_right;
    }

    public BlankEntity() {

    }

    @Override
    public String toString() {
        return "BlankEntity{" +
                "word='" + word + '\'' +
                ", is_right=" + is_right +
                ", rigth_word='" + rigth_word + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
        dest.writeInt(this.is_right);
        dest.writeString(this.rigth_word);
    }

    /**
     * Reads word, is_right, rigth_word in the same order writeToParcel writes them, because a
     * Parcel is read by position.
     */
    protected BlankEntity(Parcel in) {
        this.word = in.readString();
        this.is_right = in.readInt();
        this.rigth_word = in.readString();
    }

    public static final Parcelable.Creator<BlankEntity> CREATOR = new Parcelable.Creator<BlankEntity>() {
        @Override
        public BlankEntity createFromParcel(Parcel source) {
            return new BlankEntity(source);
        }

        @Override
        public BlankEntity[] newArray(int size) {
            return new BlankEntity[size];
        }
    };


    /**
     * 提示字数的类型转换器
     */
    public static class HintAdapter extends TypeAdapter<Integer> {
        /**
         * One unseeded Random per adapter instance, so the same JSON gives different hint counts
         * on different reads.
         */
        private final Random random = new Random();

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            // A null Integer is written as 0, which read() later returns unchanged as "no hint".
            if (value==null){
                out.value(0);
            }else {
                out.value(value);
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            int num = in.nextInt();
            // Zero comes back as exactly 0, with no random part added.
            if (num == 0) {
                return 0;
            }
            // Any nonzero n becomes 5n plus 0 to 9. For example 3 reads as 15 to 24. Negative
            // input is not clamped, so -1 reads as -5 to 4.
            return num * 5 + random.nextInt(10);
        }
    }

}
