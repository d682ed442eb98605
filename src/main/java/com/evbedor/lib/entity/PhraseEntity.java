/*
 * A phrase record sent between components as a Parcelable and ordered by dateline.
 * getExtendPhraseList splits the semicolon-separated extend text into variants and finds each in a
 * sentence. It returns one copy of the phrase per variant found, with its character span. It also
 * records on this instance the spans of bracketed parts. excludeRangeList, underLineEn and checked
 * are not written to the Parcel.
 */
package com.evbedor.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhraseEntity implements Parcelable, Comparable<PhraseEntity> {
    public int phrid;
    public String en;
    public String cn;
    public String extend;
    public int start;
    public int end;
    public int sort;
    public String uid;
    public String catid;
    public String newsid;
    public String sid;
    public String cid;
    public long dateline;
    public String title;
    public String catname;
    public int type;
    public String mp3;

    public PhraseEntity() {
    }

    /**
     * Returns null when extend is empty. Otherwise it returns a list that is empty if no variant
     * occurs. Only the first occurrence of each variant counts, and excludeRangeList is replaced
     * on every call.
     */
    public List<PhraseEntity> getExtendPhraseList(String sentenceEn) {
        if (TextUtils.isEmpty(extend)) return null;
        List<PhraseEntity> phraseEntities = new ArrayList<>();

        String[] extendStrArr = extend.split(";");
        excludeRangeList = new ArrayList<>();
        Pattern pattern = Pattern.compile("(\\[(.*?)])");
        for (String extendSrc : extendStrArr) {
            // Brackets are stripped before searching. For "take [sth] off" in "please take sth off
            // now", indexOf gives 7, so the copy spans 7 to 19.
            String extendStr = extendSrc.replaceAll("\\[", "").replaceAll("]", "");
            int startIndex = sentenceEn.indexOf(extendStr);
            if (startIndex == -1) continue;
            PhraseEntity extendEntity = new PhraseEntity();
            extendEntity.phrid = phrid;
            extendEntity.en = en;
            extendEntity.underLineEn = extendStr;
            extendEntity.cn = cn;
            extendEntity.start = startIndex;
            extendEntity.end = startIndex + extendStr.length();
            extendEntity.sort = sort;
            phraseEntities.add(extendEntity);
            Matcher matcher = pattern.matcher(extendSrc);
            int removedBrackets = 0;
            while (matcher.find()) {
                int start = matcher.start();
                // In that example "[sth]" matches at 5 to 10 in the source. This gives 7+5-1-0 =
                // 11 and 7+10-1-0 = 16, so RangeEntity(11, 16).
                int matchStart = extendEntity.start + start - 1 - removedBrackets;
                int end = matcher.end();
                int matchEnd = extendEntity.start + end - 1 - removedBrackets;
                // Drops ranges that would start before index 0, such as a bracket at the very
                // start of a variant found at sentence index 0.
                if (matchStart >= 0 && matchEnd > matchStart) {
                    excludeRangeList.add(new RangeEntity(matchStart, matchEnd));
                }
                // Each earlier bracket pair shifts later source positions by two relative to the
                // stripped text.
                removedBrackets += 2;
            }

        }
        return phraseEntities;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, including mp3 before
     * type.
     */
    protected PhraseEntity(Parcel in) {
        phrid = in.readInt();
        en = in.readString();
        cn = in.readString();
        extend = in.readString();
        start = in.readInt();
        end = in.readInt();
        sort = in.readInt();
        uid = in.readString();
        catid = in.readString();
        newsid = in.readString();
        sid = in.readString();
        cid = in.readString();
        dateline = in.readLong();
        title = in.readString();
        catname = in.readString();
        mp3 = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(phrid);
        dest.writeString(en);
        dest.writeString(cn);
        dest.writeString(extend);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(sort);
        dest.writeString(uid);
        dest.writeString(catid);
        dest.writeString(newsid);
        dest.writeString(sid);
        dest.writeString(cid);
        dest.writeLong(dateline);
        dest.writeString(title);
        dest.writeString(catname);
        dest.writeString(mp3);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<PhraseEntity> CREATOR = new Creator<PhraseEntity>() {
        @Override
        public PhraseEntity createFromParcel(Parcel in) {
            return new PhraseEntity(in);
        }

        @Override
        public PhraseEntity[] newArray(int size) {
            return new PhraseEntity[size];
        }
    };

    /**
     * Sorts in ascending dateline order.
     */
    @Override
    public int compareTo(PhraseEntity o) {
        return Long.compare(dateline, o.dateline);
    }

    /**
     * Null until getExtendPhraseList runs. It then holds the bracketed spans found across all
     * variants.
     */
    public List<RangeEntity> excludeRangeList;
    /**
     * Set only on the copies; holds the variant text without brackets.
     */
    public String underLineEn;
    public boolean checked;

    public static class RangeEntity {
        public RangeEntity(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int start;
        public int end;
    }
}
