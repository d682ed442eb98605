/*
 * Holds one per-user Room database and wraps its reads and writes for sentences, categories,
 * speech practice results, speech free ids and sudoku results. getDatabase or createDb must run
 * first: they build the database file for the current user, and most other methods use mDb
 * directly. Most writes and lookups run on an RxJava worker thread and deliver to the given
 * subscriber or observer on the Android main thread. A few methods instead run synchronously on
 * the caller's thread. The migrations at the end take an older file step by step up to schema
 * version 6.
 */
package com.quaviza.arch;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.arch.entity.AppDatabase;
import com.quaviza.arch.entity.SpeechFreeId;
import com.quaviza.arch.entity.SpeechResult;
import com.quaviza.arch.entity.SudokuResult;
import com.quaviza.arch.entity.VideoSentence;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.SentenceCategory;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.LogUtil;
import com.news.utils.JsonFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Reached through getInstance, so every caller shares the same mDb, currentUserId and
 * mInitializing state.
 */
public class DatabaseCreator {
    private static DatabaseCreator sInstance;

    private AppDatabase mDb;

    /**
     * Starts true so the first createDb call builds the database. createDb clears it, and sets it
     * again when the logged-in user changes.
     */
    private final AtomicBoolean mInitializing = new AtomicBoolean(true);

    private static final Object LOCK = new Object();


    /**
     * Builds the instance lazily on first call. The method lock and LOCK both serialize that
     * creation.
     */
    public synchronized static DatabaseCreator getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DatabaseCreator();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the database on first use. Later calls return the existing instance, even if the user
     * has since changed, until createDb is called again.
     */
    public synchronized AppDatabase getDatabase() {
        if (mDb == null) {
            createDb();
        }
        return mDb;
    }

    /**
     * Id of the user whose file mDb currently points at. It is null until the first build.
     */
    private String currentUserId;

    /**
     * Synchronized, like getDatabase, so two callers cannot build or swap mDb at the same time.
     */
    public synchronized void createDb() {
        Log.d("DatabaseCreator", "Creating DB from " + Thread.currentThread().getName());

        // A different logged-in user re-arms the flag so the next step rebuilds. For example, with
        // user A open and the userId now B, mInitializing becomes true and B's file is opened.
        if (currentUserId != null && !currentUserId.equals(JVolleyUtils.getInstance().userId)) {
            mInitializing.set(true);
        }

        // Only the call that flips true to false goes on. Repeated calls for the same user return
        // here without touching mDb.
        if (!mInitializing.compareAndSet(true, false)) {
            return;
        }

        // No scheduler is set, so subscribe() runs this block at once on the calling thread, and
        // mDb is assigned before createDb returns.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    LogUtil.e("调用了");
                    currentUserId = JVolleyUtils.getInstance().userId;
                    // one database file per user
                    if (mDb != null) {
                        // The previous user's database is closed before mDb is replaced.
                        mDb.close();
                    }
                    // The file name carries the user id, e.g. "basic_42.db" for user 42. The
                    // builder does not enable main-thread queries, so Room rejects DAO queries
                    // made on the main thread.
                    mDb = Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase.class,
                            "basic_" + currentUserId + ".db")
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6)
                            .build();
                } catch (Exception e) {
                    // A failed build is only logged; mDb keeps its earlier value, which may be
                    // null.
                    LogUtil.e(e.getMessage());
                }
                subscriber.onCompleted();
            }
        }).subscribe();
    }

    /**
     * A null sentence returns without notifying the observer. The observer receives the row id on
     * the main thread.
     */
    public void insertOrUpdateSentenceSync(Observer<Integer> observer, final VideoSentence list) {
        if (list == null) return;
        Observable.just(list).map(new Func1<VideoSentence, Integer>() {
            @Override
            public Integer call(VideoSentence list) {
                long id;
                // Status 2 marks an existing row: it is updated in place and its own id is
                // reported. Any other status gets the default category id and is inserted, and the
                // new row id is reported, e.g. 17.
                if (list.status == 2) {
                    id = list.id;
                    mDb.sentenceDao().update(list);
                } else {
                    list.cid = mDb.categoryDao().getDefaultCid();
                    id = mDb.sentenceDao().insert(list);
                }
                // The long row id is narrowed to int for the observer.
                return (int) id;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void insertOrUpdateCategorySync(Observer<Integer> observer, final SentenceCategory list) {
        if (list == null) return;

        Observable.just(list).map(new Func1<SentenceCategory, Integer>() {
            @Override
            public Integer call(SentenceCategory list) {
                // Reports the inserted row id, narrowed to int.
                return (int) mDb.categoryDao().insert(list);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

/******************************************************************************
 *                                                                            *
 *                            语音闯关相关的方法                               *
 *                                                                            *
 *****************************************************************************/

    public void insertSpeechFreeId(final String articleId) {
        // Null or empty ids are ignored.
        if (TextUtils.isEmpty(articleId)) return;

        Observable.just(articleId)
                .map(new Func1<String, Void>() {
                    @Override
                    public Void call(String articleId) {
                        try {
                            // Insert errors are printed and swallowed. subscribe() has no
                            // observer, so callers get no completion signal.
                            mDb.speechFreeDao().insert(new SpeechFreeId(articleId));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Runs on the caller's thread. Any exception, including a null mDb before the database exists,
     * yields 0.
     */
    public int getSpeechFreeIdCount() {
        int rlt = 0;
        try {
            rlt = mDb.getSpeechFreeIdCount();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return rlt;
    }


    /**
     * Returns false when the lookup throws, including when mDb is still null.
     */
    public boolean getSpeechFreeIdExit(String articleId) {
        boolean result = false;
        try {
            result = mDb.getSpeechFreeIdExit(articleId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }


    /**
     * 插入练习结果
     */
    public void insertSpeechResult(final String articleId,
                                   final int score, final int usedTime, final ArticleDetailsT34 data) {
        if (TextUtils.isEmpty(articleId)) return;
        if (data == null) return;

        // The four arguments travel through the stream as one Object array and are unpacked by
        // position, so order here must match the casts below.
        Observable.just(new Object[]{articleId, score, usedTime, data})
                .map(new Func1<Object[], Void>() {
                    @Override
                    public Void call(Object[] objects) {
                        try {
                            String articleId = (String) objects[0];
                            int score = (int) objects[1];
                            int userdTime = (int) objects[2];
                            ArticleDetailsT34 data = (ArticleDetailsT34) objects[3];

                            // The whole article is stored as JSON in the result column, alongside
                            // its catid, score and time.
                            String result = JsonFactory.toJson(data);
                            mDb.speechDao().insert(new SpeechResult(articleId, data.catid, score, userdTime, result));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs on the caller's thread with no error handling. data is dereferenced for catid, so it
     * must be non-null, and the DAO insert will be rejected by Room on the main thread.
     */
    public void insertSpeechResultSync(String articleId, int score, int fluency, int integrity, int pronunciation,
                                       int usedTime, ArticleDetailsT34 data) {
        String result = JsonFactory.toJson(data);
        mDb.speechDao().insert(new SpeechResult(articleId, data.catid, score, fluency, integrity, pronunciation, usedTime, result));
    }


    /**
     * Looks the result up on a new thread; the subscriber gets it, or an error, on the main
     * thread.
     */
    public void getSpeechResult(final String articleId, Subscriber<SpeechResult> subscriber) {
        Observable.just(articleId).map(new Func1<String, SpeechResult>() {
            @Override
            public SpeechResult call(String articleId) {
                return mDb.getArticleResult(articleId);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /***
     * 同步状态
     */
    public void setSyncStatus(Subscriber<Void> subscriber) {
        // Emits a single null after the DAO's bulk sync-status update, so the subscriber's onNext
        // fires once before onCompleted.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                mDb.speechDao().updateAllSyncStatus();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Synchronous DAO query, so it must be called off the main thread.
     */
    public List<SpeechResult> getUnSyncResult() {
        return mDb.speechDao().loadAllSpeechResult();
    }


    /**
     * 获取模考的详情
     */
    public void getSpeechDetail(final String articleId, Subscriber<SpeechResult> subscriber) {
        // Loads one speech result by article id on a new thread and delivers it on the main
        // thread.
        Observable.just(articleId).map(new Func1<String, SpeechResult>() {
            @Override
            public SpeechResult call(String articleId) {
                return mDb.speechDao().loadSpeechResultById(articleId);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * 通过articleId 检测是否做过模考
     */

    public int getSpeechIsFinish(String articleId) {
        // Synchronous, and unlike getSudokuIsFinish it has no null check on mDb.
        return mDb.getSpeechIsFinish(articleId);
    }

    public void clearSpeechResult(String articleId) {
        // SimpleSubscriber serves as a sink when the caller does not need the outcome.
        clearSpeechResult(articleId, new SimpleSubscriber());
    }

    public void clearSpeechResult(final String articleId, Subscriber<Integer> subscriber) {
        // Empty ids return before subscribing, so the subscriber is never notified.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        Observable.just(articleId).map(new Func1<String, Integer>() {
            @Override
            public Integer call(String articleId) {
                // Emits the DAO's delete result for this article id.
                return mDb.speechDao().deleteById(articleId);
            }
        }).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }

/******************************************************************************
 *                                                                            *
 *                            数独的相关方法                                   *
 *                                                                            *
 *****************************************************************************/

    public void insertSudokuResult(SudokuResult sudokuResult, ArticleDetailsT34 data) {

        // sudokuResult is dereferenced here, so it must be non-null; only its article_id is
        // checked.
        if (TextUtils.isEmpty(sudokuResult.article_id)) return;

        // With no article data, any result string already on sudokuResult is kept.
        if (data != null) {
            sudokuResult.result = JsonFactory.toJson(data);
        }
        // Off the main thread the insert runs inline, so callers on worker threads see the row
        // written once this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {// 如果不是主线程的话, 则直接运行
            mDb.sudokuDao().insert(sudokuResult);
            return;
        }
        // On the main thread the insert moves to the io scheduler. The row id is discarded and no
        // one is told of success or failure.
        Observable.just(sudokuResult)
                .map(new Func1<SudokuResult, Long>() {
                    @Override
                    public Long call(SudokuResult sudokuResult) {
                        return mDb.sudokuDao().insert(sudokuResult);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    public void getSudokuResult(final String articleId, Subscriber<SudokuResult> subscriber) {
        Observable.just(articleId).map(new Func1<String, SudokuResult>() {
            @Override
            public SudokuResult call(String articleId) {
                // Read on a new thread; result delivered on the main thread.
                return mDb.getSudokuArticleResult(articleId);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /***
     * 同步状态
     */
    public void setSudokuSyncStatus(Subscriber<Void> subscriber) {
        // Same single-null emission as setSyncStatus, applied to the sudoku table.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                mDb.sudokuDao().updateAllSyncStatus();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getSudoKuExist(final String articleId, Subscriber<Boolean> subscriber) {
        Observable.just(articleId).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String articleId) {
                // Reports on the main thread whether a sudoku row exists for this article.
                return mDb.checkIsExits(articleId);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Synchronous DAO query; call it from a worker thread.
     */
    public List<SudokuResult> getSudokuUnSyncResult() {
        return mDb.sudokuDao().loadAllSpeechResult();
    }


    /**
     * 获取模考的详情
     */
    public void getSudokuDetail(final String articleId, Subscriber<SudokuResult> subscriber) {
        Observable.just(articleId).map(new Func1<String, SudokuResult>() {
            @Override
            public SudokuResult call(String articleId) {
                // Loads one sudoku result by article id off the main thread.
                return mDb.sudokuDao().loadSpeechResultById(articleId);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * 通过articleId 检测是否做过模考
     */

    public int getSudokuIsFinish(String articleId) {
        // Returns 0 if no database has been built yet.
        if (mDb == null) {
            return 0;
        }
        return mDb.getSudokuIsFinish(articleId);
    }

    public void clearSudokuResult(String articleId) {
        // Fire-and-forget delete using SimpleSubscriber as the sink.
        clearSudokuResult(articleId, new SimpleSubscriber());
    }

    public void clearSudokuResult(final String articleId, Subscriber<Integer> subscriber) {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        Observable.just(articleId)
                .map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String articleId) {
                        // Emits the DAO's delete result for this article id.
                        return mDb.sudokuDao().deleteById(articleId);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 数据库的迁移
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        // Version 1 to 2 makes no schema change and only logs. It still has to exist so that a
        // version 1 file can reach version 6.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtil.e("migrate == " + database);
        }
    };
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // The column additions share one try, so if one fails, for example because a column
            // already exists, the rest of the try is skipped but the migration goes on.
            try {
                //  添加一些字段
                database.execSQL("ALTER TABLE SpeechResult ADD COLUMN used_time INTEGER NOT NULL DEFAULT 0");
                // NOT NULL columns added to a table that already has rows need a DEFAULT; existing
                // rows get 0.
                database.execSQL("ALTER TABLE SpeechResult ADD COLUMN catid INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE SpeechResult ADD COLUMN syncStatus INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //  新建数独的表
            database.execSQL("CREATE TABLE IF NOT EXISTS `SudokuResult` (`article_id` TEXT NOT NULL, `catid` INTEGER NOT NULL, `score` INTEGER NOT NULL, `used_time` INTEGER NOT NULL, `sent_count` INTEGER NOT NULL, `sent_complete` INTEGER NOT NULL, `words_true` INTEGER NOT NULL, `words_false` INTEGER NOT NULL, `words_count` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `syncStatus` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`article_id`))");
            // Lacks IF NOT EXISTS, so it fails if the index already exists.
            database.execSQL("CREATE UNIQUE INDEX `index_SudokuResult_article_id` ON `SudokuResult` (`article_id`)");

        }
    };
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // SQLite cannot add a primary key through ALTER TABLE, so the table is rebuilt:
                // rename, create with article_id as the key, copy, drop.
                database.execSQL("ALTER TABLE SpeechResult RENAME TO _SpeechResult;");
                database.execSQL("CREATE TABLE IF NOT EXISTS `SpeechResult` (`article_id` TEXT NOT NULL, `catid` INTEGER NOT NULL, `score` INTEGER NOT NULL, `used_time` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`article_id`))");
                // Only these six columns are copied; any other column in the old table is dropped
                // with it.
                database.execSQL("INSERT INTO SpeechResult SELECT `article_id`,`catid`,`score`,`used_time`,`syncStatus`,`result` FROM _SpeechResult;");
                // A stored score of 0 becomes -1 after migrating, e.g. a row with score 0 now
                // reads -1.
                database.execSQL("update SpeechResult set score=-1 where score==0");
                database.execSQL("DROP TABLE _SpeechResult;");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Handled in its own try, so a failure rebuilding SpeechResult does not stop this
            // rebuild.
            try {
                database.execSQL("ALTER TABLE SpeechFreeId RENAME TO _SpeechFreeId;");
                database.execSQL("CREATE TABLE IF NOT EXISTS `SpeechFreeId` (`articleId` TEXT NOT NULL, PRIMARY KEY(`articleId`))");
                // SELECT * assumes the old table has exactly the one articleId column.
                database.execSQL("INSERT INTO SpeechFreeId SELECT * FROM _SpeechFreeId;");
                database.execSQL("DROP TABLE _SpeechFreeId;");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // Existing speech rows read 0 for fluency, integrity and pronunciation after this
                // step.
                database.execSQL("ALTER TABLE SpeechResult ADD COLUMN `fluency` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE SpeechResult ADD COLUMN `integrity` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE SpeechResult ADD COLUMN `pronunciation` INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // Existing sudoku rows get rank 0. This is the last step, so the file ends at
                // version 6.
                database.execSQL("ALTER TABLE SudokuResult ADD COLUMN `rank` INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
