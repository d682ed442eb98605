package com.quaviza.activity.video.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.quaviza.arch.entity.VideoSentence;
import com.quaviza.entity.IArticlePositionUnit;
import com.quaviza.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One subtitle sentence of a listening video (greenDAO entity, table "SENTENCE_INFO_ENTITY"). It keeps the
 * dictation result (score, useTime, reCommit, with the typed words in the to-many spellWordList) and the
 * read-aloud result (speechScore, with the scored words in the to-many result). startTime/endTime are in ms.
 */
public class SentenceInfoEntity implements Parcelable, IArticlePositionUnit {

    @SerializedName("id")
    public long id;
    @SerializedName("vid")
    public int vid;
    @JsonAdapter(TimeAdapter.class)
    @SerializedName("start")
    public int startTime;
    @JsonAdapter(TimeAdapter.class)
    @SerializedName("end")
    public int endTime;
    @SerializedName("en")
    public String en;
    @SerializedName("cn")
    public String cn;
    /** Dictation score, 0 to 100. */
    public int score;
    /** Seconds spent on the dictation. */
    public int useTime;
    /** How often the dictation was redone. */
    public int reCommit;
    /** Read-aloud score, 0 to 100. */
    public int speechScore;

    /** The words to be filled in by dictation, given by the server. */
    @SerializedName("fillingWord")
    public List<SpellWord> fillingWord;
    /** AI analysis state of the sentence (1 and 2 are the analysed states). */
    @SerializedName("ai_flag")
    public int ai_flag;

    /** To-many: what the user typed for each blank (SPELL_WORD.SENTENCE_ID). */
    public List<SpellWord> spellWordList;
    /** To-many: the scored words of the last reading (SPEECH_ENTITY.SENTENCE_ID). */
    public List<SpeechEntity> result;
    /** Scored words of the reading of this session, as the scoring engine returned them. */
    public ArrayList<WordEntity> wordEntities;
    public int fluency;
    public int integrity;
    public int pronunciation;
    /** Local file of the Chinese reading of cn. */
    public String cnVoice;
    /** Width of en at the preview text size, measured before display. */
    public transient float measureTextWidth;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public SentenceInfoEntity() {
    }

    public SentenceInfoEntity(long id, int vid, int startTime, int endTime, String en, String cn, int score,
                              int useTime, int reCommit, int speechScore) {
        this.id = id;
        this.vid = vid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.en = en;
        this.cn = cn;
        this.score = score;
        this.useTime = useTime;
        this.reCommit = reCommit;
        this.speechScore = speechScore;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public long getStartPos() {
        return startTime;
    }

    @Override
    public long getEndPos() {
        return endTime;
    }

    /**
     * To-many relationship, resolved on first access when the entity is attached to a session. Changes to
     * to-many relations are not persisted, make changes to the target entity. A detached entity (e.g. one
     * restored from a Parcel) answers what it holds, null when the words were never loaded.
     */
    public List<SpellWord> getSpellWordList() {
        if (spellWordList == null && daoSession != null) {
            SpellWordDao targetDao = daoSession.getSpellWordDao();
            List<SpellWord> spellWordListNew = targetDao._querySentenceInfoEntity_SpellWordList(id);
            synchronized (this) {
                if (spellWordList == null) {
                    spellWordList = spellWordListNew;
                }
            }
        }
        return spellWordList;
    }

    /**
     * The to-many result: loaded from the database on first access when the entity is attached; a detached
     * entity answers what it holds (null when it was never scored).
     */
    public List<SpeechEntity> getResultChecked() {
        if (result == null && daoSession != null) {
            List<SpeechEntity> resultNew = daoSession.getSpeechEntityDao()._querySentenceInfoEntity_Result(id);
            synchronized (this) {
                if (result == null) {
                    result = resultNew;
                }
            }
        }
        return result;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetResult() {
        result = null;
    }

    /** Spelling is over when every blank has a typed value. */
    public boolean spellIsOver() {
        List<SpellWord> list = getSpellWordList();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (SpellWord word : list) {
            if (word == null || TextUtils.isEmpty(word.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** True when spelling is over and every blank scored 100. */
    public boolean isSpellRight() {
        if (!spellIsOver()) {
            return false;
        }
        for (SpellWord word : spellWordList) {
            if (word.getScore() != 100) {
                return false;
            }
        }
        return true;
    }

    /** True when no blank has a typed value yet. */
    public boolean spellIsEmpty() {
        List<SpellWord> list = getSpellWordList();
        if (list == null) {
            return true;
        }
        for (SpellWord word : list) {
            if (word != null && !TextUtils.isEmpty(word.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the typed values for a redo, as SentenceDaoManager.deleteSpellById does in the database: blanks
     * scored 100 keep their value.
     */
    public void clearSpellResult() {
        if (spellWordList == null) {
            return;
        }
        for (SpellWord word : spellWordList) {
            if (word != null && word.getScore() != 100) {
                word.setValue("");
            }
        }
    }

    /** The sentence as a row of the collected-sentences table (arch VideoSentence), not yet stored. */
    public VideoSentence toSentenceDb(String title, int catid, String catname, int topicid, String topicname,
                                      String mp4url) {
        VideoSentence sentence = new VideoSentence();
        sentence.id = (int) id;
        sentence.vid = vid;
        sentence.start = startTime;
        sentence.end = endTime;
        sentence.en = en;
        sentence.cn = cn;
        sentence.dateline = System.currentTimeMillis() / 1000;
        sentence.title = title;
        sentence.catid = catid;
        sentence.catname = catname;
        sentence.topicid = topicid;
        sentence.topicname = topicname;
        sentence.mp4url = mp4url;
        sentence.status = VideoSentence.SYNC_STATUS_INSERT;
        return sentence;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVid() {
        return this.vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getEn() {
        return this.en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return this.cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getReCommit() {
        return this.reCommit;
    }

    public void setReCommit(int reCommit) {
        this.reCommit = reCommit;
    }

    public int getSpeechScore() {
        return this.speechScore;
    }

    public void setSpeechScore(int speechScore) {
        this.speechScore = speechScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by SentenceInfoEntity(Parcel).
        dest.writeLong(this.id);
        dest.writeInt(this.vid);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeInt(this.score);
        dest.writeInt(this.useTime);
        dest.writeInt(this.reCommit);
        dest.writeInt(this.speechScore);
        dest.writeTypedList(this.fillingWord);
        dest.writeInt(this.ai_flag);
        dest.writeTypedList(this.spellWordList);
        dest.writeTypedList(this.result);
        dest.writeTypedList(this.wordEntities);
        dest.writeInt(this.fluency);
        dest.writeInt(this.integrity);
        dest.writeInt(this.pronunciation);
        dest.writeString(this.cnVoice);
    }

    protected SentenceInfoEntity(Parcel in) {
        this.id = in.readLong();
        this.vid = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.score = in.readInt();
        this.useTime = in.readInt();
        this.reCommit = in.readInt();
        this.speechScore = in.readInt();
        this.fillingWord = in.createTypedArrayList(SpellWord.CREATOR);
        this.ai_flag = in.readInt();
        this.spellWordList = in.createTypedArrayList(SpellWord.CREATOR);
        this.result = in.createTypedArrayList(SpeechEntity.CREATOR);
        this.wordEntities = in.createTypedArrayList(WordEntity.CREATOR);
        this.fluency = in.readInt();
        this.integrity = in.readInt();
        this.pronunciation = in.readInt();
        this.cnVoice = in.readString();
    }

    public static final Creator<SentenceInfoEntity> CREATOR = new Creator<SentenceInfoEntity>() {
        @Override
        public SentenceInfoEntity createFromParcel(Parcel source) {
            return new SentenceInfoEntity(source);
        }

        @Override
        public SentenceInfoEntity[] newArray(int size) {
            return new SentenceInfoEntity[size];
        }
    };
}
