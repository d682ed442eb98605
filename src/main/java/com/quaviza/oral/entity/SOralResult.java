/*
 * Gson model of a speech-scoring response. It holds top-level request fields and a result with
 * sentence scores, warnings and per-word details. Each word carries phoneme and phonics scores,
 * per-word scores and a start/end span. Fields are public and bound by @SerializedName, so the
 * JSON keys, not the Java names, must match the incoming data. Of the types here, only SpanBean
 * can be written to a Parcel.
 */
package com.quaviza.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SOralResult {

    @SerializedName("audioUrl")
    public String audioUrl;
    @SerializedName("eof")
    public int eof;
    @SerializedName("errId")
    public int errId;
    @SerializedName("error")
    public String error;
    @SerializedName("recordId")
    public String recordId;
    @SerializedName("refText")
    public String refText;
    /**
     * Null when the JSON has no result key, since Gson leaves unmatched fields at their defaults.
     */
    @SerializedName("result")
    public ResultBean result;
    @SerializedName("tokenId")
    public String tokenId;
    @SerializedName("applicationId")
    public String applicationId;
    @SerializedName("dtLastResponse")
    public String dtLastResponse;

    public static class ResultBean {

        @SerializedName("duration")
        public String duration;
        @SerializedName("fluency")
        public int fluency;
        @SerializedName("integrity")
        public int integrity;
        /**
         * The Java name differs from the JSON key. Renaming this field leaves parsing unchanged as
         * long as the annotation stays.
         */
        @SerializedName("kernel_version")
        public String kernelVersion;
        @SerializedName("overall")
        public int overall;
        @SerializedName("pronunciation")
        public int pronunciation;
        @SerializedName("rear_tone")
        public String rearTone;
        @SerializedName("resource_version")
        public String resourceVersion;
        @SerializedName("rhythm")
        public int rhythm;
        @SerializedName("speed")
        public int speed;
        /**
         * Both lists are null, not empty, when their key is missing from the JSON; callers
         * iterating them need a null check.
         */
        @SerializedName("warning")
        public List<WarningBean> warning;
        @SerializedName("words")
        public List<WordsBean> words;

        public static class WarningBean {

            @SerializedName("code")
            public int code;
            @SerializedName("message")
            public String message;
        }

        public static class WordsBean {

            @SerializedName("charType")
            public int charType;
            /**
             * Elements are the Parcelable WordPhonemes type from this package, which also exposes
             * its score as a colored text range.
             */
            @SerializedName("phonemes")
            public List<WordPhonemes> phonemes;

            @SerializedName("phonics")
            public List<WordPhonics> phonics;
            @SerializedName("scores")
            public ScoresBean scores;
            @SerializedName("span")
            public SpanBean span;
            @SerializedName("word")
            public String word;

            public class WordPhonics {
                @SerializedName("overall")
                public int overall;
                @SerializedName("phoneme")
                public List<String> phoneme;
                @SerializedName("spell")
                public String spell;
            }
            /**
             * start and end are written end first. The Parcel constructor reads them in that same
             * order; changing either side alone would swap the two values.
             */
            public static class SpanBean implements Parcelable {
                @SerializedName("end")
                public int end;
                @SerializedName("start")
                public int start;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(end);
                    dest.writeInt(start);
                }

                public SpanBean() {
                }

                protected SpanBean(Parcel in) {
                    end = in.readInt();
                    start = in.readInt();
                }

                /**
                 * Parcelable requires this static CREATOR field to rebuild instances and arrays
                 * from a Parcel.
                 */
                public static final Parcelable.Creator<SpanBean> CREATOR = new Parcelable.Creator<SpanBean>() {
                    @Override
                    public SpanBean createFromParcel(Parcel source) {
                        return new SpanBean(source);
                    }

                    @Override
                    public SpanBean[] newArray(int size) {
                        return new SpanBean[size];
                    }
                };
            }

            /**
             * Plain ints default to 0 when a key is absent, so a missing score reads the same as a
             * zero score.
             */
            public static class ScoresBean {
                @SerializedName("overall")
                public int overall;
                @SerializedName("prominence")
                public int prominence;
                @SerializedName("pronunciation")
                public int pronunciation;
            }
        }
    }

}
