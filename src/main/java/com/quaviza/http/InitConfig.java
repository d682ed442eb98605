/*
 * Holds the startup configuration parsed by Gson from a server response and stores it in the
 * key-value store behind BigJsonConfig. saveConfig walks the class's declared fields by reflection
 * and writes each under the shared prefix plus the Java field name. The public key constants are
 * built the same way, so readers can look values up without an instance. Nested types model the
 * list-valued settings: note colors, guide images and sticky tags.
 */
package com.quaviza.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.utils.MMKVUtil;

import java.lang.reflect.Field;
import java.util.List;

public class InitConfig {
    /**
     * Each constant must equal the prefix plus a field name for lookups to find what saveConfig
     * wrote; for example, field activityShareUrl is stored under "InitConfig_activityShareUrl",
     * the value of KEY_ACTIVITY_SHARE_URL.
     */
    public static final String KEY_VIPINTRO = getConfigPrefix() + "vipintro";
    public static final String KEY_COOPERATION = getConfigPrefix() + "cooperation";
    public static final String KEY_popupNum = getConfigPrefix() + "popupNum";
    public static final String KEY_popupInterval = getConfigPrefix() + "popupInterval";
    public static final String KEY_openAdvNum = getConfigPrefix() + "openAdvNum";
    public static final String KEY_openAdvInterval = getConfigPrefix() + "openAdvInterval";
    public static final String KEY_ACTIVITY_SHARE_URL = getConfigPrefix() + "activityShareUrl";
    public static final String KEY_ACTIVITY_FRIEND_URL = getConfigPrefix() + "activityFriendUrl";
    public static final String KEY_ACTIVITY_STATUS = getConfigPrefix() + "activityStatus";
    public static final String KEY_IS_ATTENT = getConfigPrefix() + "isAttent";
    public static final String KEY_WEIXIN1 = getConfigPrefix() + "weixin1";
    public static final String KEY_WEIXIN2 = getConfigPrefix() + "weixin2";
    public static final String KEY_WEIXIN3 = getConfigPrefix() + "weixin3";
    public static final String MORNING_READ_ONE = getConfigPrefix() + "morning_read_one";
    public static final String MORNING_READ_TWO = getConfigPrefix() + "morning_read_two";
    public static final String KEY_PLAN_TIME = getConfigPrefix() + "plan_time";
    public static final String CHANG_LEARN = getConfigPrefix() + "chang_learn";
    public static final String PHRASE_URL = getConfigPrefix() + "phrase_url";
    public static final String AFFIXES_URL = getConfigPrefix() + "affixes_url";
    public static final String CLASS_TEACHER_URL = getConfigPrefix() + "class_teacher_url";
    public static final String NOTE_COLOR = getConfigPrefix() + "note_color";
    public static final String TIPS_LIST = getConfigPrefix() + "tips_list";
    public static final String VIP_DESC = getConfigPrefix() + "vip_desc";
    public static final String STUDY_GUIDE_WX = getConfigPrefix() + "study_guide_wx";
    public static final String STUDY_GUIDE_INTRO = getConfigPrefix() + "study_guide_intro";
    @SerializedName("popup_num")
    public int popupNum;
    @SerializedName("popup_interval")
    public int popupInterval;
    @SerializedName("open_adv_num")
    public int openAdvNum;
    @SerializedName("open_adv_interval")
    public int openAdvInterval;
    @SerializedName("activity_share_url")
    public String activityShareUrl = "";
    @SerializedName("activity_friend_url")
    public String activityFriendUrl = "";
    @SerializedName("activity_status")
    public int activityStatus = 0;
    @SerializedName("is_attent")
    public int isAttent = 0;
    @SerializedName("cooperation")
    public String cooperation;
    @SerializedName("vipintro")
    public String vipintro;
    @SerializedName("weixin1")
    public String weixin1;
    @SerializedName("weixin2")
    public String weixin2;
    @SerializedName("weixin3")
    public String weixin3;
    @SerializedName("morning_read_one")
    public String morning_read_one;
    @SerializedName("morning_read_two")
    public String morning_read_two;
    @SerializedName("plan_time")
    public int plan_time;
    @SerializedName("chang_learn")
    public String chang_learn;
    @SerializedName("phrase_url")
    public String phrase_url;
    @SerializedName("affixes_url")
    public String affixes_url;
    @SerializedName("class_teacher_url")
    public String class_teacher_url;
    public List<NoteColor> note_color;
    @SerializedName("study_guide_intro")
    public List<Image> study_guide_intro;
    @SerializedName("study_guide_wx")
    public String study_guide_wx;
    // 标签
    public List<NoteSticky> tips_list;
    public List<String> vip_desc;

    /**
     * Reflection also returns the static key constants, which are Strings, so they are written
     * under prefix-plus-constant-name keys alongside the real settings.
     */
    public void saveConfig() {
        for (Field field : getClass().getDeclaredFields()) {
            Object obj = null;
            // If reading a field fails, obj stays null and falls into the JSON branch below.
            try {
                obj = field.get(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Primitive int fields come back boxed as Integer, which routes them to putInt.
            if (obj instanceof Integer) {
                BigJsonConfig.getInstance().putInt(getConfigPrefix() + field.getName(), (Integer) obj);
            } else if (obj instanceof String) {
                BigJsonConfig.getInstance().putString(getConfigPrefix() + field.getName(), (String) obj);
            } else {
                // Lists, and any field whose value is null, are stored as Gson JSON text; a null
                // value becomes the text "null".
                BigJsonConfig.getInstance().putString(getConfigPrefix() + field.getName(), new Gson().toJson(obj));
                // vip_desc is also written to MMKV under VIP_DESC, so that value can be read from
                // MMKV as well as from BigJsonConfig.
                if (field.getName().equals("vip_desc")) {
                    MMKVUtil.putString(InitConfig.VIP_DESC, new Gson().toJson(obj), null);
                }
            }
        }
    }

    /**
     * A method rather than a constant because the static key initialisers above call it while the
     * class loads.
     */
    public static String getConfigPrefix() {
        return "InitConfig_";
    }

    /**
     * Parcelable so a note color can be passed inside an Android Parcel; fill and stroke are
     * private so that callers read them through the formatting getters.
     */
    public static class NoteColor implements Parcelable {
        public int color_id;
        public boolean checked;
        private String fill;
        private String stroke;

        /**
         * The read order int, string, string, byte must match writeToParcel exactly, or fields
         * receive each other's data.
         */
        protected NoteColor(Parcel in) {
            color_id = in.readInt();
            fill = in.readString();
            stroke = in.readString();
            checked = in.readByte() != 0;
        }

        public static final Creator<NoteColor> CREATOR = new Creator<NoteColor>() {
            @Override
            public NoteColor createFromParcel(Parcel in) {
                return new NoteColor(in);
            }

            @Override
            public NoteColor[] newArray(int size) {
                return new NoteColor[size];
            }
        };

        public String getFill() {
            // Hex values shorter than eight characters get an opaque alpha prefix: "1A2B3C"
            // becomes "#FF1A2B3C", while "801A2B3C" becomes "#801A2B3C".
            return (fill.length() < 8 ? "#FF" : "#") + fill;
        }

        public void setFill(String fill) {
            this.fill = fill;
        }

        public String getStroke() {
            // Same rule as getFill: fewer than eight hex characters gains the "#FF" prefix, eight
            // or more gains only "#".
            return (stroke.length() < 8 ? "#FF" : "#") + stroke;
        }

        public void setStroke(String stroke) {
            this.stroke = stroke;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // checked is written as a single byte, 1 or 0, which the Parcel constructor turns back
            // into a boolean.
            dest.writeInt(this.color_id);
            dest.writeString(this.fill);
            dest.writeString(this.stroke);
            dest.writeByte((byte) (this.checked ? 1 : 0));
        }

    }

    /**
     * A guide image URL with its width and height, mapped from the study_guide_intro list.
     */
    public static class Image {
        public String url;
        public int w;
        public int h;
    }

    /**
     * A tag entry from tips_list; checked is a public flag kept on each entry.
     */
    public static class NoteSticky {
        public int tips_id;
        public String title;
        public String big_img;
        public String small_img;
        public boolean checked;
        public int num;
        public int sid;
    }
}
