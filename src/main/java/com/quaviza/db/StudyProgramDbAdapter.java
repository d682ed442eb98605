/*
 * Keeps study progress per user and vocabulary id in one table and reads it back by progress
 * index. updateProgram writes today's row for the user and vocabulary, updating it if present and
 * inserting it otherwise. Reads go through the single-index getStudyProgram, where -1 selects the
 * row with the highest progress index. They can also go through the varargs overload, which hands
 * a single value to that method and uses an IN clause for several. Every query is scoped to the
 * user id held by the JVolleyUtils singleton.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quaviza.entity.StudyProgram;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.DateTools;

import java.util.ArrayList;

public class StudyProgramDbAdapter extends BaseDbAdapter {

    public static final String TABLE_BACK_WORD_PROGRAM = "TABLE_BACK_WORD_PROGRAM";

    private static StudyProgramDbAdapter instance;

    /**
     * This is the same lazy shared instance as the other adapters: the first context wins, and
     * refreshUserId runs on each call.
     */
    public static StudyProgramDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (StudyProgramDbAdapter.class) {
                if (instance == null) {
                    instance = new StudyProgramDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected StudyProgramDbAdapter(Context context) {
        super(context);
    }

    public static final String COL_STUDY_TIME_INDEX = "col_study_time_index";
    public static final String COL_STUDY_PROGRESS_INDEX = "col_study_progress_index";
    public static final String COL_STUDY_VOCAB_ID = "col_vocab_id";
    public static final String COL_STUDY_LEVEL_NUM = "col_study_level_num";
    public static final String COL_STUDY_LEVEL_INDEX = "col_study_level_index";


    /**
     * Upserts a row keyed on today's time index, user id and vocabulary id, so this method leaves
     * at most one row per vocabulary per day. The entity's timeIndex is overwritten with today's
     * value before writing. Exceptions are printed and swallowed, and the cursor is always closed.
     */
    public void updateProgram(StudyProgram entity) {

        ContentValues cv = new ContentValues();
        entity.timeIndex = DateTools.getTodayZero();

        cv.put("col_user_id", JVolleyUtils.getInstance().userId);
        cv.put(COL_STUDY_VOCAB_ID, entity.vocabId);
        cv.put(COL_STUDY_TIME_INDEX, entity.timeIndex);
        cv.put(COL_STUDY_LEVEL_NUM, entity.levelNum);
        cv.put(COL_STUDY_LEVEL_INDEX, entity.levelIndex);

        Cursor countCursor = null;
        try {
            String where = COL_STUDY_TIME_INDEX + "=? and " + "col_user_id" + "=? and " + COL_STUDY_VOCAB_ID + "=?";
            String[] whereArgs = new String[]{String.valueOf(entity.timeIndex), String.valueOf(JVolleyUtils.getInstance().userId), String.valueOf(entity.vocabId)};
            countCursor = db.query(TABLE_BACK_WORD_PROGRAM, null, where, whereArgs, null, null, null);
            if (countCursor != null && countCursor.getCount() > 0) {

                updateData(TABLE_BACK_WORD_PROGRAM, cv, where, whereArgs);
            } else {
                insertData(TABLE_BACK_WORD_PROGRAM, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (countCursor != null)
                countCursor.close();
        }
    }


    /**
     * With -1 the progress filter is always true. This returns the row with the highest progress
     * index for the vocabulary, or null if it has none.
     */
    public StudyProgram getLastProgram(String vocabId) {
        return getStudyProgram(vocabId, -1);
    }

    /**
     * Returns null when no row matches or the query throws. The index goes into the SQL text,
     * quoted where it is compared with the column and unquoted in the -1 test. Only the first row
     * of the sorted result is mapped.
     */
    public StudyProgram getStudyProgram(String vocabId, int programindex) {
        Cursor c = null;
        StudyProgram entity = null;
        try {
            // an index of -1 matches every progress index; the highest one comes first
            String where = "col_user_id" + "=?"
                    + " and " + COL_STUDY_VOCAB_ID + "=?"
                    + " and (" + COL_STUDY_PROGRESS_INDEX + "='" + programindex + "'" + " or -1=" + programindex + ")";
            String[] whereArgs = new String[]{String.valueOf(JVolleyUtils.getInstance().userId), String.valueOf(vocabId)};
            c = db.query(TABLE_BACK_WORD_PROGRAM, null, where, whereArgs, null, null, COL_STUDY_PROGRESS_INDEX + " desc ");

            if (c != null && c.moveToFirst() && c.getCount() > 0) {

                entity = new StudyProgram();
                entity.progressIndex = c.getInt(c.getColumnIndex(COL_STUDY_PROGRESS_INDEX));
                entity.vocabId = vocabId;
                entity.timeIndex = c.getLong(c.getColumnIndex(COL_STUDY_TIME_INDEX));
                entity.levelIndex = c.getInt(c.getColumnIndex(COL_STUDY_LEVEL_INDEX));
                entity.levelNum = c.getInt(c.getColumnIndex(COL_STUDY_LEVEL_NUM));

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return entity;

    }

    /**
     * Java binds a call with exactly one int to the fixed-arity overload above, so this method
     * runs for zero indexes, two or more, or an explicit array. Its own call with programindexs[0]
     * goes to that overload too, so -1 acts as a wildcard only for a one-element array. Empty
     * input gives null. A single index with no match also gives null, but several indexes with no
     * match give an empty list.
     */
    public ArrayList<StudyProgram> getStudyProgram(String vocabId, int... programindexs) {
        if (programindexs.length == 0) return null;
        if (programindexs.length == 1) {
            StudyProgram program = getStudyProgram(vocabId, programindexs[0]);
            if (program != null) {
                ArrayList<StudyProgram> programs = new ArrayList<>();
                programs.add(program);
                return programs;
            } else return null;
        }
        // Builds the comma list for the IN clause: indexes {2, 5} give "2,5" once the trailing
        // comma is removed.
        StringBuilder in = new StringBuilder();
        for (int programindex : programindexs) {
            in.append(programindex);
            in.append(",");
        }
        in.deleteCharAt(in.length() - 1);
        ArrayList<StudyProgram> list = null;
        Cursor c = null;
        try {
            String where = "col_user_id" + "=?"
                    + " and " + COL_STUDY_VOCAB_ID + "=?"
                    + " and " + COL_STUDY_PROGRESS_INDEX + " in(" + in + ")";
            String[] whereArgs = new String[]{String.valueOf(JVolleyUtils.getInstance().userId), String.valueOf(vocabId)};
            // No ORDER BY is given, so the list order is not tied to the order of the indexes
            // passed.
            c = db.query(TABLE_BACK_WORD_PROGRAM, null, where, whereArgs, null, null, null);

            // If an exception is thrown partway through the loop, the entities mapped so far are
            // still returned.
            if (c != null) {
                list = new ArrayList<>();
                while (c.moveToNext()) {
                    StudyProgram entity = new StudyProgram();
                    entity.progressIndex = c.getInt(c.getColumnIndex(COL_STUDY_PROGRESS_INDEX));
                    entity.vocabId = vocabId;
                    entity.timeIndex = c.getLong(c.getColumnIndex(COL_STUDY_TIME_INDEX));
                    entity.levelIndex = c.getInt(c.getColumnIndex(COL_STUDY_LEVEL_INDEX));
                    entity.levelNum = c.getInt(c.getColumnIndex(COL_STUDY_LEVEL_NUM));
                    list.add(entity);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return list;

    }

}
