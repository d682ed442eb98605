/*
 * Holds one sentence record: its ids and timing, English and Chinese text, fill-in fields, audio
 * and role fields, plus scoring values and a list of WordEntity results. Gson fills it through the
 * SerializedName keys and their alternates, and contact_words goes through ContactWordAdapter so
 * that either a string or an array of strings becomes one String. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and CREATOR uses that constructor to
 * rebuild instances passed between Android components. The getters and setters only read and
 * assign the matching public fields.
 */
package com.quaviza.activity.articles.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.quaviza.entity.WordEntity;

import java.io.IOException;
import java.util.ArrayList;

public class ProgramOralSentence implements Parcelable {
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("news_id")
    public String news_id;
    @SerializedName("id")
    public int id;
    @SerializedName("hid")
    public String hid;
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName(value = "en", alternate = "heavy_en")
    public String en;

    @Expose
    @SerializedName(value = "cn", alternate = "heavy_cn")
    public String cn;

    @SerializedName("filling_one")
    public String filling_one;
    @SerializedName("filling_two")
    public String filling_two;

    @SerializedName("end")
    public int end;
    @SerializedName("voice_url")
    public String voice_url;
    @SerializedName("roleiconv")
    public String roleiconv;
    @SerializedName("rolename")
    public String rolename;
    @SerializedName("is_heavy")
    public int is_heavy;
    /**
     * Passing this field through ContactWordAdapter turns a JSON array here into one space-joined
     * String instead of a type mismatch during parsing.
     */
    @SerializedName("contact_words")
    @JsonAdapter(ContactWordAdapter.class)
    public String contact_words;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("score")
    public int score;
    /**
     * These five fields carry no SerializedName, so wherever Gson includes them it uses the field
     * names themselves as JSON keys.
     */
    public double fluency;
    public double pronunciation;
    public double integrity;
    public double userDuration;
    public int speechReplyCount1;
    /**
     * Holds per-word entries; it is null when the key is absent.
     */
    @Expose
    @SerializedName("result")
    public ArrayList<WordEntity> result;
    /**
     * Read from any of "analyse", "note" or "remark", and written back as "analyse".
     */
    @Expose
    @SerializedName(value = "analyse", alternate = {"note", "remark"})
    public String analyse;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getRoleiconv() {
        return roleiconv;
    }

    public void setRoleiconv(String roleiconv) {
        this.roleiconv = roleiconv;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getFilling_one() {
        return filling_one;
    }

    public void setFilling_one(String filling_one) {
        this.filling_one = filling_one;
    }

    public String getFilling_two() {
        return filling_two;
    }

    public void setFilling_two(String filling_two) {
        this.filling_two = filling_two;
    }

    public int getSpeechReplyCount1() {
        return speechReplyCount1;
    }

    public void setSpeechReplyCount1(int speechReplyCount1) {
        this.speechReplyCount1 = speechReplyCount1;
    }

    public String getContact_words() {
        return contact_words;
    }

    public void setContact_words(String contact_words) {
        this.contact_words = contact_words;
    }

    public double getUserDuration() {
        return userDuration;
    }

    public void setUserDuration(double userDuration) {
        this.userDuration = userDuration;
    }

    public int getIs_heavy() {
        return is_heavy;
    }

    public void setIs_heavy(int is_heavy) {
        this.is_heavy = is_heavy;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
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

    public ArrayList<WordEntity> getResult() {
        return result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getFluency() {
        return fluency;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public double getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(double pronunciation) {
        this.pronunciation = pronunciation;
    }

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    /**
     * A no-argument constructor Gson can use to create an instance before filling its fields;
     * every field starts at null or zero.
     */
    public ProgramOralSentence() {
    }

    /**
     * Sets every field except analyse, which stays null until it is assigned directly.
     */
    public ProgramOralSentence(String category_id, String news_id, int id, String hid, int start, String en, String cn,
                               String filling_one, String filling_two, int end, String voice_url,
                               String roleiconv, String rolename, int is_heavy, String contact_words, int score, double fluency, double pronunciation, double integrity, double userDuration, int speechReplyCount1, ArrayList<WordEntity> result) {
        this.category_id = category_id;
        this.news_id = news_id;
        this.id = id;
        this.hid = hid;
        this.start = start;
        this.en = en;
        this.cn = cn;
        this.filling_one = filling_one;
        this.filling_two = filling_two;
        this.end = end;
        this.voice_url = voice_url;
        this.roleiconv = roleiconv;
        this.rolename = rolename;
        this.is_heavy = is_heavy;
        this.contact_words = contact_words;
        this.score = score;
        this.fluency = fluency;
        this.pronunciation = pronunciation;
        this.integrity = integrity;
        this.userDuration = userDuration;
        this.speechReplyCount1 = speechReplyCount1;
        this.result = result;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
     * array of nulls.
     */
    public static final Parcelable.Creator<ProgramOralSentence> CREATOR = new Parcelable.Creator<ProgramOralSentence>() {
        @Override
        public ProgramOralSentence createFromParcel(Parcel source) {
            return new ProgramOralSentence(source);
        }

        @Override
        public ProgramOralSentence[] newArray(int size) {
            return new ProgramOralSentence[size];
        }
    };

    /**
     * The field order here is the wire format. A Parcel carries no field names, so the Parcel
     * constructor must read the same types in the same sequence, and a mismatch shifts every later
     * value. For example, moving writeInt(id) after hid would make the reader take hid's data as
     * id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.news_id);
        dest.writeInt(this.id);
        dest.writeString(this.hid);
        dest.writeInt(this.start);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeString(this.filling_one);
        dest.writeString(this.filling_two);
        dest.writeInt(this.end);
        dest.writeString(this.voice_url);
        dest.writeString(this.roleiconv);
        dest.writeString(this.rolename);
        dest.writeInt(this.is_heavy);
        dest.writeString(this.contact_words);
        dest.writeInt(this.score);
        dest.writeDouble(this.fluency);
        dest.writeDouble(this.pronunciation);
        dest.writeDouble(this.integrity);
        dest.writeDouble(this.userDuration);
        dest.writeInt(this.speechReplyCount1);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList turns
        // back into null, so a missing result survives the round trip; each element is written
        // through WordEntity's own parceling.
        dest.writeTypedList(this.result);
        dest.writeString(this.analyse);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Because it is protected,
     * code outside the package and subclasses reaches it through CREATOR.
     */
    protected ProgramOralSentence(Parcel in) {
        this.category_id = in.readString();
        this.news_id = in.readString();
        this.id = in.readInt();
        this.hid = in.readString();
        this.start = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.filling_one = in.readString();
        this.filling_two = in.readString();
        this.end = in.readInt();
        this.voice_url = in.readString();
        this.roleiconv = in.readString();
        this.rolename = in.readString();
        this.is_heavy = in.readInt();
        this.contact_words = in.readString();
        this.score = in.readInt();
        this.fluency = in.readDouble();
        this.pronunciation = in.readDouble();
        this.integrity = in.readDouble();
        this.userDuration = in.readDouble();
        this.speechReplyCount1 = in.readInt();
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
        this.analyse = in.readString();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads contact_words either as a plain string or as an array of strings joined by spaces.
     */
    public static class ContactWordAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter writer, String string) throws IOException {
            // A null value is written as JSON null and anything else as a plain JSON string, so a
            // value read from an array is written back out as its joined string, not as an array.
            if (string == null) {
                writer.nullValue();
                return;
            }
            writer.value(string);
        }

        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed with nextNull before returning, or the reader stays
            // on it and the next field fails to parse.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // nextString accepts string and number tokens, so 42 reads as "42". On an array it
            // throws IllegalStateException without consuming the token, which leaves the reader at
            // the start of the array for the fallback below.
            try {
                return reader.nextString();
            } catch (Exception e) {
                // Each element is followed by one space, so ["a","b"] yields "a b " with a
                // trailing space and an empty array yields an empty string. An object or boolean
                // here makes beginArray throw, and that exception leaves read; an array element
                // that is not a string or number throws from nextString.
                reader.beginArray();
                StringBuilder sb = new StringBuilder();
                while (reader.hasNext()) {
                    sb.append(reader.nextString());
                    sb.append(" ");
                }
                reader.endArray();
                return sb.toString();
            }
        }
    }
}
