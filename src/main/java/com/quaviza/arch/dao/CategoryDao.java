/*
 * Reads and writes the video_category table of SentenceCategory rows through Room. Inserts replace
 * any row that conflicts, and updates match rows on cid. The list queries always leave out cid 0,
 * and the default category is the row with defaultflag=1.
 */
package com.quaviza.arch.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.quaviza.entity.SentenceCategory;

import java.util.List;

@Dao
public interface CategoryDao {

    @Insert(onConflict = REPLACE)
    void insertAll(List<SentenceCategory> categories);

    @Insert(onConflict = REPLACE)
    long insert(SentenceCategory category);

    @Update
    int update(SentenceCategory category);

    @Query("SELECT * from video_category where cid!=0")
    List<SentenceCategory> loadAllCategory();

    @Query("SELECT * from video_category where cid not in(0,:cid)")
    List<SentenceCategory> loadAllCategory(int cid);

    /**
     * The implementing class returns 0 when no row has defaultflag=1.
     */
    @Query("SELECT cid from video_category where defaultflag=1")
    int getDefaultCid();

    @Query("SELECT * from video_category where defaultflag=1")
    SentenceCategory getDefaultCategory();


}
