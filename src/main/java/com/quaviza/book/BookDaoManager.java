/*
 * Reads a read-only SQLite book database stored under the dictionary path and turns its rows into
 * pages, location boxes, audio paragraphs, page images, word voices, unit lists and word entries.
 * Only one instance is shared, and a request for another database name closes the old one and
 * opens the new one. Each query goes through query(), which yields null on any error, and each
 * method closes its cursor in a finally block. It swallows exceptions and returns null, zero or
 * true instead. The two Observable wrappers run their synchronous query off the main thread and
 * deliver the result on the Android main thread.
 */
package com.quaviza.book;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import com.quaviza.entity.BackWordEntity;
import com.quaviza.manager.FilePathManager;
import com.quaviza.utils.LogUtil;
import com.evbedor.libksecurity.AesEncryptionUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookDaoManager {
    /**
     * Shared across callers; replaced whenever i() is asked for a different database name.
     */
    private static BookDaoManager instance;
    /**
     * Stays null if opening failed, and becomes null after closeDB(); query() then returns null
     * for every statement.
     */
    private SQLiteDatabase db;
    private String dbName;

    /**
     * If opening throws, both db and dbName stay null, so the next i() call with the same name
     * sees a mismatch and tries to open again.
     */
    private BookDaoManager(String dbName) {
        try {
            db = SQLiteDatabase.openDatabase(FilePathManager.getInstance().getDictPath() + File.separator + dbName, null, SQLiteDatabase.OPEN_READONLY);
            this.dbName = dbName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared instance, reopening it when a different database is requested.
     */
    public static BookDaoManager i(String dbName) {
        // This unlocked check skips the lock in the common case, and the same conditions are
        // checked again inside the lock so two racing threads do not both build an instance.
        if (instance == null || !dbName.equals(instance.dbName)) {
            synchronized (BookDaoManager.class) {
                if (instance == null) {
                    instance = new BookDaoManager(dbName);
                } else if (!dbName.equals(instance.dbName)) {
                    // The old handle is closed before replacement, so a caller still holding the
                    // previous instance gets null from its queries afterwards.
                    instance.closeDB();
                    instance = new BookDaoManager(dbName);
                }
            }
        }
        return instance;
    }

    /**
     * Builds a map from page number to page, in ascending order. If two rows share a number, the
     * later row wins. Returns null when the table is empty or the query fails.
     */
    TreeMap<Integer, Book.Page> getFcs() {
        Cursor cursor = null;
        try {
            String sql = "select id, bookid, number, unitid, location from page ORDER BY number";
            cursor = query(sql);
            if (cursor != null && cursor.getCount() > 0) {
                TreeMap<Integer, Book.Page> map = new TreeMap<>();
                while (cursor.moveToNext()) {
                    Book.Page fc = getPage(cursor);
                    map.put(fc.page_num, fc);
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Column indexes follow the select order in getFcs: id, bookid, number, unitid, location.
     */
    private Book.Page getPage(Cursor cursor) {
        Book.Page page = new Book.Page();
        page.id = cursor.getInt(0);
        page.book_id = cursor.getInt(1);
        page.page_num = cursor.getInt(2);
        page.unit_id = cursor.getInt(3);
        String location = cursor.getString(4);
        if (!TextUtils.isEmpty(location)) {
            // Pages with an empty location column keep locations unset rather than getting an
            // empty map.
            page.locations = getLocations(location);
        }
        return page;
    }

    /**
     * Decrypts the stored text and parses semicolon-separated records of seven comma-separated
     * integers: left, right, top, bottom, sequence, unit_id, id. The result is grouped as unit_id
     * to sequence to Location. For example, "10,50,20,40,1,7,3" lands at map[7][1]. Returns null
     * when decryption throws or yields empty text.
     */
    private TreeMap<Integer, TreeMap<Integer, Book.Location>> getLocations(String locations_enc) {
        try {
            String locations = AesEncryptionUtil.decrypt(locations_enc, "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE");
            if (TextUtils.isEmpty(locations)) return null;
            TreeMap<Integer, TreeMap<Integer, Book.Location>> map = new TreeMap<>();
            String[] locationArr = locations.split(";");
            TreeMap<Integer, Book.Location> unitLocations = null;
            for (String s : locationArr) {
                // A malformed record, such as a non-number or fewer than seven fields, is skipped
                // by this inner catch without dropping the other records.
                try {
                    String[] strs = s.split(",");
                    Book.Location l = new Book.Location();
                    l.left = Integer.valueOf(strs[0]);
                    l.right = Integer.valueOf(strs[1]);
                    l.top = Integer.valueOf(strs[2]);
                    l.bottom = Integer.valueOf(strs[3]);
                    l.sequence = Integer.valueOf(strs[4]);
                    l.unit_id = Integer.valueOf(strs[5]);
                    l.id = Integer.valueOf(strs[6]);
                    // Keeps the last inner map while consecutive records share a unit, and
                    // otherwise looks up or creates that unit's map. A repeated sequence within
                    // one unit overwrites the earlier location.
                    if (unitLocations == null || map.get(l.unit_id) != unitLocations) {
                        unitLocations = map.get(l.unit_id);
                        if (unitLocations == null) {
                            unitLocations = new TreeMap<>();
                            map.put(l.unit_id, unitLocations);
                        }
                    }
                    unitLocations.put(l.sequence, l);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The query runs on the computation scheduler and the result arrives on the main thread. When
     * the sync call returns null, subscribers receive onNext(null).
     */
    Observable<TreeMap<Integer, AudioParagraph>> getAudioParagraphs(final int unit_id) {
        return Observable.create(new Observable.OnSubscribe<TreeMap<Integer, AudioParagraph>>() {
            @Override
            public void call(Subscriber<? super TreeMap<Integer, AudioParagraph>> subscriber) {
                subscriber.onNext(getAudioParagraphSync(unit_id));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keys paragraphs by their rank column, so a repeated rank keeps the last row. Returns an
     * empty map when the unit has no rows, and null when the query fails.
     */
    TreeMap<Integer, AudioParagraph> getAudioParagraphSync(int unit_id) {
        Cursor cursor = null;
        try {
            String sql = "select start, end, cn, number, rank from content where unitid=" + unit_id;
            cursor = query(sql);
            if (cursor == null) return null;
            TreeMap<Integer, AudioParagraph> map = new TreeMap<>();
            while (cursor.moveToNext()) {
                int start = cursor.getInt(0);
                int end = cursor.getInt(1);
                String cn = cursor.getString(2);
                int number = cursor.getInt(3);
                int rank = cursor.getInt(4);
                AudioParagraph p = new AudioParagraph(start, end, cn, number);
                map.put(rank, p);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Returns the image blob from the first matching page row, or null when nothing matches or the
     * query fails.
     */
    byte[] getImgByte(String pageId) {
        Cursor cursor = null;
        try {
            String sql = "select page from page where id=" + pageId;
            cursor = query(sql);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getBlob(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Concatenates every mp3 blob for the unit into target, in cursor order. Returns false only
     * when opening or writing the file throws. When the query fails or finds no rows it returns
     * true without creating the file.
     */
    boolean getAudioWriteToFile(int unitId, File target) {
        Cursor cursor = null;
        try {
            String sql = "select mp3 from audio where unitid=" + unitId;
            cursor = query(sql);
            if (cursor == null) return true;
            if (cursor.getCount() <= 0) {
                return true;
            }
            BufferedOutputStream bufferedOutputStream = null;
            try {
                // FileOutputStream truncates any existing target before the blobs are written.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
                while (cursor.moveToNext()) {
                    byte[] voice = cursor.getBlob(0);
                    bufferedOutputStream.write(voice, 0, voice.length);
                }
            } catch (Exception e) {
                return false;
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return true;
    }

    /**
     * The inner join with words keeps only top-level units (topid 0) that have at least one word,
     * and count(words.word) fills wordCount. Returns null when no such unit exists.
     */
    ArrayList<UnitEntity> findTopUnitList() {
        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = query("SELECT unit.id,unit.bookid,unit.topid,unit.title,unit.number,unit.rank,unit.flag,count(words.word) FROM unit INNER JOIN words ON words.unitid = unit.id where unit.topid=0 group by unit.id;");
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    UnitEntity unitEntity = new UnitEntity();
                    unitEntity.id = cursor.getInt(0);
                    unitEntity.bookid = cursor.getInt(1);
                    unitEntity.topid = cursor.getInt(2);
                    unitEntity.title = cursor.getString(3);
                    unitEntity.number = cursor.getInt(4);
                    unitEntity.rank = cursor.getInt(5);
                    unitEntity.flag = cursor.getInt(6);
                    unitEntity.wordCount = cursor.getInt(7);
                    list.add(unitEntity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    /**
     * voice_num 1 reads voice1 and any other value reads voice2. A null word formats as the text
     * null inside the quotes.
     */
    public byte[] getVoiceByWord(String word, int voice_num) {
        // Double single quotes so words like "don't" stay inside the SQL literal
        String escapedWord = word == null ? null : word.replace("'", "''");
        String sql = String.format("select %s from words where word='%s'", voice_num == 1 ? "voice1" : "voice2", escapedWord);
        Cursor cursor = null;
        try {
            cursor = query(sql);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getBlob(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Same pattern as getAudioParagraphs but on the io scheduler; a null list is passed to onNext
     * as is.
     */
    Observable<ArrayList<UnitEntity>> findUnitListAsync() {
        return Observable.create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
            @Override
            public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                subscriber.onNext(findUnitList());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Produces one flat list. Articles (topid not 0) appear in number order, and each chapter
     * (topid 0) is placed just before the first article that points to it. Example: chapter 5,
     * then articles A and B, both with topid 5, give [A, B], and the loop turns this into [chapter
     * 5, A, B].
     */
    private ArrayList<UnitEntity> findUnitList() {
        long t1 = System.currentTimeMillis();
        SparseArray<UnitEntity> chapter = new SparseArray<>();
        Cursor cursor = null;
        ArrayList<UnitEntity> list = null;
        try {
            cursor = query("select id,bookid,topid,title,number,rank,flag from unit order by number ASC");
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    setUnit(list, chapter, cursor);
                } while (cursor.moveToNext());
                // Insert each chapter in front of its first unit
                for (int i = 0; i < list.size(); i++) {
                    UnitEntity unitEntity = list.get(i);
                    int j = chapter.indexOfKey(unitEntity.topid);
                    if (j >= 0) {
                        UnitEntity in = chapter.valueAt(j);
                        chapter.removeAt(j);
                        list.add(i, in);
                        // The insert shifted the current article to i+1; this skip plus the loop's
                        // own increment moves past it.
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        long t2 = System.currentTimeMillis();
        // Logs the elapsed milliseconds for the whole load.
        LogUtil.e("耗时 = " + (t2 - t1));
        return list;
    }

    /**
     * Rows with topid 0 become chapters (unitType 1). Each chapter gets a word count through a
     * separate query per chapter and is held by id in the sparse array. All other rows become
     * articles (unitType 2) appended in cursor order.
     */
    private void setUnit(ArrayList<UnitEntity> articleEntities, SparseArray<UnitEntity> chapter, Cursor cursor) {
        UnitEntity unitEntity = new UnitEntity();
        unitEntity.id = cursor.getInt(0);
        unitEntity.bookid = cursor.getInt(1);
        unitEntity.topid = cursor.getInt(2);
        unitEntity.title = cursor.getString(3);
        unitEntity.number = cursor.getInt(4);
        unitEntity.rank = cursor.getInt(5);
        unitEntity.flag = cursor.getInt(6);
        if (unitEntity.topid == 0) {
            unitEntity.unitType = 1;
            unitEntity.wordCount = findWordCountByUnitId(unitEntity.id);
            chapter.put(unitEntity.id, unitEntity);
        } else {
            unitEntity.unitType = 2;
            articleEntities.add(unitEntity);
        }
    }

    /**
     * Returns 0 when the unit has no words or the query fails.
     */
    int findWordCountByUnitId(int unitId) {
        int count = 0;
        String sql = "select count(word) from words where unitid=" + unitId;
        Cursor cursor = null;
        try {
            cursor = query(sql);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return count;
    }

    /**
     * Returns null rather than an empty list when the unit has no words or the query fails.
     */
    ArrayList<BackWordEntity> findWordByUnitId(int unitId) {
        String sql = "select word,abstract,uk,us,en,cn,rank from words where unitid=" + unitId;
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = query(sql);
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    BackWordEntity entity = getWord(cursor);
                    list.add(entity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    private BackWordEntity getWord(Cursor cursor) {
        BackWordEntity wordEntity = new BackWordEntity();
        wordEntity.word = cursor.getString(0);
        // The abstract column is stored encrypted and is decrypted with the same fixed key and IV
        // used for page locations.
        wordEntity.meaning = AesEncryptionUtil.decrypt(cursor.getString(1), "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE");
        wordEntity.spell = cursor.getString(2);
        wordEntity.spellUs = cursor.getString(3);
        wordEntity.sentence_en = cursor.getString(4);
        wordEntity.sentence_cn = cursor.getString(5);
        return wordEntity;
    }

    private void closeCourse(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Any failure in rawQuery, including a null db after a failed open or closeDB(), becomes a
     * null return, which the callers' null checks treat as no data.
     */
    private Cursor query(String sql) {
        try {
            return db.rawQuery(sql, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Nulling db makes repeated calls do nothing.
     */
    public void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
