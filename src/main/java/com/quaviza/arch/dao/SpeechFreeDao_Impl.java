/*
 * Implements SpeechFreeDao on a Room database by writing the single articleId column of the
 * SpeechFreeId table. insert runs the adapter's INSERT OR REPLACE inside a transaction and returns
 * the row id of the written row.
 */
package com.quaviza.arch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviza.arch.entity.SpeechFreeId;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpeechFreeDao_Impl implements SpeechFreeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SpeechFreeId> __insertionAdapterOfSpeechFreeId;

  public SpeechFreeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeechFreeId = new EntityInsertionAdapter<SpeechFreeId>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SpeechFreeId` (`articleId`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SpeechFreeId value) {
        // A null articleId is bound as SQL NULL.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
  }

  @Override
  public long insert(final SpeechFreeId speechResult) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful runs; an exception from the insert skips
    // it, and endTransaction rolls back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSpeechFreeId.insertAndReturnId(speechResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because the only column is a String, which needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
