package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.lib.entity.PhraseEntity;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.speech.entity.MaskWord;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.http.InitConfig;
import com.quaviza.manager.ArticleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One sentence of an article: the server's en / cn text with its start time, plus the state the
 * reading, repeating and dictation screens keep on it (scores, word results, masks, notes, the
 * word-by-word subtitles and which of them is playing).
 */
public class Content implements IArticlePositionUnit, IArticleContent, Parcelable {
    public int id;
    /** Position of the sentence in the article. */
    public int rownum;
    /** Empty, not null, on a row the app makes itself (the banner under a foreign-press article), whose text is split like a sentence's. */
    public String en = "";
    public String cn = "";
    /** Start time as the lyric text gives it, e.g. "00:12.30". */
    public String time;
    /** Start and end in ms; endMillisecond 0 = until the next sentence. */
    public int millisecond;
    public int endMillisecond;
    public int duration;
    public int difficulty;
    public int ai_flag;
    public String banner;
    public String wxMiniUrl;
    public List<PhraseEntity> phrase;
    public List<LevelWordBean> words;
    public List<Subtitles> subtitles;

    /** Oral evaluation of the user's reading. */
    public int score1;
    public int fluency;
    public int integrity;
    public int pronunciation;
    public List<WordEntity> result;
    public boolean is_join;
    private int correct;
    private int wordNum;

    public transient boolean isCheck;
    public transient int subtitlePlayingIndex;
    public transient float measureTextWidth;
    public transient List<MaskWord> maskWords;
    public transient List<MaskWord> maskings;
    public transient List<MaskWord> spannableList;
    public transient List<MaskWord> spannableCnList;
    public transient List<LevelWordBean> levelWordsShow = new ArrayList<>();
    public transient List<NewWordEntity> bookWordsShow = new ArrayList<>();
    public transient InitConfig.NoteSticky sticky;
    public transient CommentsEntity note;
    /** Whether the translation is shown under the sentence (dictation pages toggle it per sentence). */
    public transient boolean showCn;
    /** Local file of the synthesized Chinese reading of cn, once fetched. */
    public transient String cnVoice;

    public Content() {
    }

    protected Content(Parcel in) {
        id = in.readInt();
        rownum = in.readInt();
        en = in.readString();
        cn = in.readString();
        time = in.readString();
        millisecond = in.readInt();
        endMillisecond = in.readInt();
        duration = in.readInt();
        difficulty = in.readInt();
        ai_flag = in.readInt();
        banner = in.readString();
        wxMiniUrl = in.readString();
        subtitles = in.createTypedArrayList(Subtitles.CREATOR);
        score1 = in.readInt();
        fluency = in.readInt();
        integrity = in.readInt();
        pronunciation = in.readInt();
        result = in.createTypedArrayList(WordEntity.CREATOR);
        is_join = in.readByte() != 0;
        correct = in.readInt();
        wordNum = in.readInt();
    }

    /**
     * Start of the sentence in ms, parsed from time.
     */
    public int getTimeInMillis() {
        return ArticleManager.TimeStr(time);
    }

    @Override
    public long getStartPos() {
        return millisecond;
    }

    /**
     * End of the sentence in ms; 0 when the sentence has no end of its own (it then ends where
     * the next one starts).
     */
    @Override
    public long getEndPos() {
        return endMillisecond;
    }

    public List<WordEntity> getResult() {
        return result;
    }

    public void setResult(List<WordEntity> result) {
        this.result = result;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    /**
     * Numbers the words of each sentence's subtitles with their place in en: a word starts where
     * the previous one ended and covers its text plus the following space (none after the last).
     */
    public static void addSubtitles(List<Content> contentList) {
        if (contentList == null) return;
        for (Content entity : contentList) {
            if (entity.subtitles != null && !entity.subtitles.isEmpty()) {
                int startIndex = 0;
                for (int i = 0; i < entity.subtitles.size(); i++) {
                    Subtitles subtitles = entity.subtitles.get(i);
                    if (subtitles.w == null) continue;
                    subtitles.startIndex = startIndex;
                    subtitles.length = i < entity.subtitles.size() - 1 ? subtitles.w.length() + 1 : subtitles.w.length();
                    startIndex += subtitles.length;
                }
            }
        }
    }

    /** An article sentence is the text row of the article lists. */
    @Override
    public int getType() {
        return TYPE_CONTENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(rownum);
        dest.writeString(en);
        dest.writeString(cn);
        dest.writeString(time);
        dest.writeInt(millisecond);
        dest.writeInt(endMillisecond);
        dest.writeInt(duration);
        dest.writeInt(difficulty);
        dest.writeInt(ai_flag);
        dest.writeString(banner);
        dest.writeString(wxMiniUrl);
        dest.writeTypedList(subtitles);
        dest.writeInt(score1);
        dest.writeInt(fluency);
        dest.writeInt(integrity);
        dest.writeInt(pronunciation);
        dest.writeTypedList(result);
        dest.writeByte((byte) (is_join ? 1 : 0));
        dest.writeInt(correct);
        dest.writeInt(wordNum);
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    /**
     * One word of the sentence with the time (ms) it is spoken at; startIndex and length locate
     * it in en (set by addSubtitles).
     */
    public static class Subtitles implements Parcelable {
        public String w;
        public int s;
        public transient int startIndex;
        public transient int length;

        public Subtitles() {
        }

        protected Subtitles(Parcel in) {
            w = in.readString();
            s = in.readInt();
            startIndex = in.readInt();
            length = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(w);
            dest.writeInt(s);
            dest.writeInt(startIndex);
            dest.writeInt(length);
        }

        public static final Creator<Subtitles> CREATOR = new Creator<Subtitles>() {
            @Override
            public Subtitles createFromParcel(Parcel in) {
                return new Subtitles(in);
            }

            @Override
            public Subtitles[] newArray(int size) {
                return new Subtitles[size];
            }
        };
    }
}
