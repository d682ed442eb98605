/*
 * Plays a word's pronunciation from one of three sources, in order: a local audio file, audio
 * bytes stored in a word-book database, or the default player. One shared instance holds the
 * database name and its DAO, and calling getInstance with a different name re-points that same
 * instance, so every caller then uses the latest database. Audio taken from the database is
 * written to the word's local file name on an IO thread and then played on the main thread.
 */
package com.quaviza.book.play;

import android.text.TextUtils;

import com.quaviza.book.BookDaoManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DbWordPlay {

    /**
     * Lazily created shared instance; both getInstance overloads guard its creation with
     * double-checked locking on the class.
     */
    private static DbWordPlay dbWordPlay;
    private BookDaoManager bookDaoManager;
    private String dbName;

    private DbWordPlay() {
    }

    private DbWordPlay(String dbName) {
        init(this, dbName);

    }

    /**
     * Static so that both the constructor and getInstance can bind an existing instance to a
     * database.
     */
    private static void init(DbWordPlay dbWordPlay, String dbName) {
        dbWordPlay.dbName = dbName;
        dbWordPlay.bookDaoManager = BookDaoManager.i(dbName);
    }

    /**
     * 用于播放普通单词
     */
    public static DbWordPlay getInstance() {
        if (dbWordPlay == null) {
            synchronized (DbWordPlay.class) {
                if (dbWordPlay == null) {
                    dbWordPlay = new DbWordPlay();
                }
            }
        }
        return dbWordPlay;
    }

    /**
     * 指定数据库单词播放
     */
    public static DbWordPlay getInstance(String dbName) {
        if (dbWordPlay == null) {
            synchronized (DbWordPlay.class) {
                if (dbWordPlay == null) {
                    dbWordPlay = new DbWordPlay(dbName);
                }
            }
        }
        // Re-binds the shared instance when the requested name differs. For example, an instance
        // created for "a" and then asked for "b" reads from "b" for all callers. An instance first
        // built by the no-argument overload has a null name, so any non-null name binds it.
        if (!TextUtils.equals(dbWordPlay.dbName, dbName)) {
            init(dbWordPlay, dbName);
        }
        return dbWordPlay;
    }

    /**
     * 以默认类型播放单词
     *
     * @param word
     */
    public void playWord(String word) {
        playWord(word, 1);
    }

    /**
     * 播放单词
     **/
    public void playWord(String word, int type) {
        // Later steps run only when this call returns false.
        if (PlayWordManager.playLocalRet(word, type)) {//判断本地文件是否存在
            return;
        }
        // The DAO is null when the instance came from the no-argument getInstance and was never
        // bound to a database.
        if (bookDaoManager == null) {//没有指定单词库
            PlayWordManager.play(word, type);
            return;
        }
        byte[] bytes = bookDaoManager.getVoiceByWord(word, type);//根据指定数据库获取内容
        // Missing or zero-length database audio falls back to the default player instead of
        // writing an empty file.
        if (bytes == null || bytes.length == 0) {//数据内容为空
            PlayWordManager.play(word, type);
            return;
        }
        whiteByteToFile(bytes, word, type);//根据字节数组写入文件到本地，并播放
    }

    /**
     * The write inside map runs on an IO thread because of subscribeOn, and onNext plays on the
     * main thread, so playback only starts after writeByteToFile has returned.
     */
    private void whiteByteToFile(byte[] bytes, String word, int type) {
        Observable.just(new TempData(bytes, word, type)).map(new Func1<TempData, TempData>() {
            @Override
            public TempData call(TempData tempData) {
                String fileName = PlayWordManager.getFileName(tempData.word, tempData.type);
                FileUtils.writeByteToFile(tempData.voiceByWord, fileName);
                LogUtil.e("写入文件到本地 = " + tempData.word + " 文件名 = " + fileName);
                return tempData;
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<TempData>() {
                    @Override
                    public void onNext(TempData t) {
                        PlayWordManager.play(t.word, t.type);
                    }
                });
    }

    /**
     * Holds bytes, word and type together so all three travel through the stream as one item.
     */
    private static class TempData {

        TempData(final byte[] bytes, final String word, final int type) {
            voiceByWord = bytes;
            this.word = word;
            this.type = type;
        }

        private final byte[] voiceByWord;
        private final String word;
        private final int type;
    }
}
