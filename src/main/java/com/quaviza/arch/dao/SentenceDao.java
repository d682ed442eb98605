/*
 * Reads and writes VideoSentence rows in the video_sentence table through Room. Inserts replace
 * rows that conflict, and update returns how many rows it changed. Most reads return LiveData so
 * observers get the list again after changes. The query for sentences whose upload failed returns
 * a plain List right away instead.
 */
package com.quaviza.arch.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.quaviza.arch.entity.VideoSentence;

import java.util.List;

/**
 * 句子数据访问接口
 */
@Dao
public interface SentenceDao {

    @Insert(onConflict = REPLACE)
    void insertAll(List<VideoSentence> sentences);

    @Insert(onConflict = REPLACE)
    long insert(VideoSentence sentence);

    @Update
    int update(VideoSentence sentence);

    @Query("SELECT * from video_sentence")
    LiveData<List<VideoSentence>> loadAllSentence();

    /**
     * Both overloads run the same query, ordered by srcPos from low to high; they differ only in
     * whether cid is bound as text or as an integer.
     */
    @Query("SELECT * from video_sentence where cid = :cid order by srcPos asc")
    LiveData<List<VideoSentence>> loadSentenceByCid(String cid);

    @Query("SELECT * from video_sentence where cid = :cid order by srcPos asc")
    LiveData<List<VideoSentence>> loadSentenceByCid(int cid);

    /**
     * 取出所有同步失败的句子
     */
    @Query("SELECT * from video_sentence where uploadflag = -1")
    List<VideoSentence> loadUnSyncSentence();

    /**
     * Returns which of the given ids exist in the table; because of distinct, an id passed twice
     * still appears only once.
     */
    @Query("Select distinct id from video_sentence where id in (:ids)")
    LiveData<List<Integer>> loadCurrentIds(int... ids);
}
