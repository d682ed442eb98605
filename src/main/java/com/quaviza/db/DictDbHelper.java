/*
 * Reads word data from SQLite dictionary files in the dictionary directory and turns it into
 * entity objects: headwords, examples, usage notes, phrases, related words, English definitions,
 * and Collins and century-dictionary entries. Each public lookup opens its own database, runs
 * parameterized queries, maps the rows, and closes the cursor and database in a finally block, so
 * no connection outlives a call. A lookup picks its file by index into a fixed name table. Prefix
 * suggestions come from a separate read-only word list, which unZipDict builds by extracting a 7z
 * asset on an I/O thread while the current activity shows a progress dialog. Failures are printed,
 * not thrown, and surface as null or partial results.
 */
package com.quaviza.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DictDbHelper {
    /**
     * File name of the suggestion word list; checkAssociateDataBase and unZipDict both build its
     * path from this name under mDictPath.
     */
    String dbName = "dict_words.db";
    /**
     * Resolved once, when the helper is constructed; every database path in this class is built
     * under this directory.
     */
    private final String mDictPath = FilePathManager.getInstance().getDictPath();
    /**
     * Index 0 maps to an empty name, so its path ends in a separator and is not a regular file,
     * and checkDataBase returns null for it.
     */
    private final String[] dbNames = new String[]{"","dict.db", "collins.db", "century.db", "example.db", "other.db", "enen.db"};

    /**
     * An index past the end also yields an empty name, giving the same null database as index 0; a
     * negative index throws, which checkDataBase catches and turns into null.
     */
    public String getFileName(int fileIndex) {
        if (fileIndex >= dbNames.length)
            return "";
        return dbNames[fileIndex];
    }

    /**
     * Opens the chosen dictionary read-write and returns null when the file is absent or opening
     * fails; the caller owns the returned database and must close it.
     */
    public SQLiteDatabase checkDataBase(int fileIndex) {
        try {
            String dbPath = mDictPath + File.separator + getFileName(fileIndex);
            File file = new File(dbPath);
            if (file.isFile() && file.exists())
                return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Read-only counterpart used only for prefix suggestions; it returns null until the word list
     * has been extracted.
     */
    public SQLiteDatabase checkAssociateDataBase() {
        try {
            String dbPath = mDictPath + File.separator + dbName;
            File file = new File(dbPath);
            if (file.isFile() && file.exists())
                return SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }


    /**
     * Extracts the word list from the app assets when its file is missing or empty. If the current
     * activity is not a BaseActivity, the cast throws, the catch below swallows it, and nothing is
     * extracted.
     */
    public void unZipDict(){
        String dbPath = mDictPath + File.separator + dbName;
        File file = new File(dbPath);
        // A zero-length file counts as missing, so a file left empty by an earlier run is
        // extracted again.
        if(!(file.exists() && file.length() != 0)){
            try {
                BaseActivity activity = (BaseActivity) AppManager.getAppManager().currentActivity();
                activity.showProgressDialog("解压缩中...",false);
                // subscribeOn runs this body, and so the extraction, on the I/O scheduler. The
                // callback maps success to onNext then onCompleted, and failure to onError
                // carrying the extractor's message.
                Observable.create(subscriber -> {
                    Z7Extractor.extractAsset(BaseApplication.getInstance().getAssets(), "dict_words.7z",FilePathManager.getInstance().getDictPath(), new IExtractCallback() {
                        @Override
                        public void onGetFileNum(int fileNum) {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(String name, long size) {
                            Log.e("unzip_progress",""+size);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            subscriber.onError(new Throwable(message));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onSucceed() {
                            // The null item only signals success; both onNext and onCompleted
                            // close the dialog on the main thread.
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    });
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                activity.closeProgressDialog();
                            }
                            @Override
                            public void onError(Throwable e) {
                                // The error path closes the dialog itself because the Rx contract
                                // delivers no onCompleted after onError; the toast shows the
                                // extractor's message.
                                ToastUtils.showLongToast("解压缩失败："+e.getMessage());
                                activity.closeProgressDialog();
                            }
                            @Override
                            public void onNext(Object o) {
                                activity.closeProgressDialog();
                            }
                        });
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Returns suggestions: an exact match first, then up to limitCount prefix matches with repeats
     * skipped. Returns null for an empty word, for a first character outside the char range 'A' to
     * 'z', or when the word list is not available.
     */
    public ArrayList<NewWordEntity> likeWordEntities(String word, int limitCount) {
        if (TextUtils.isEmpty(word))
            return null;
        char wordLetter = word.charAt(0);
        if (wordLetter > 'z' || wordLetter < 'A')
            return null;
        ArrayList<NewWordEntity> wordEntities = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor exactCursor = null;
        try {
            db = checkAssociateDataBase();
            if (db == null || !db.isOpen())
                return null;
            //精确查询
            exactCursor = db.rawQuery("select * from words where word=? ", new String[]{word});
            // Adding the exact hit first keeps it at the head of the list even when the prefix
            // query returns it in a later position.
            NewWordEntity exactEntity = getAssociateWordEntity(exactCursor, word);
            if (exactEntity != null)
                wordEntities.add(exactEntity);
            //模糊查询
            cursor = db.rawQuery(String.format(Locale.US, "select * from words where word like ? limit 0,%d", limitCount), new String[]{word + "%"});
            // The limit applies to prefix rows before repeats are skipped, so the list holds at
            // most limitCount + 1 entries. Example: with limitCount 10 and an exact hit for "go",
            // a prefix row "go" is dropped and at most 10 other words follow it.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    NewWordEntity entity = new NewWordEntity();
                    // Only the first two columns, id and word, are read; other columns of the
                    // words table are ignored.
                    entity.id = cursor.getString(0);
                    entity.word = cursor.getString(1);
                    //无重复
                    if (!exits(wordEntities, entity.word))
                        wordEntities.add(entity);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
            // On a query failure the entries gathered so far are still returned, not null.
            ignored.printStackTrace();
        } finally {
            if (exactCursor != null) {
                exactCursor.close();
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return wordEntities;
    }

    /**
     * 判断是否已经存在
     */
    private boolean exits(ArrayList<NewWordEntity> pWordEntity, String old) {
        // Case-sensitive linear scan over the collected entries; "Go" and "go" are kept as two
        // suggestions.
        for (NewWordEntity wordEntity : pWordEntity) {
            if (old.equals(wordEntity.word)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the full entry for an exact word from the dictionary file at fileIndex, or null for
     * an empty word, a first character outside 'A' to 'z', a missing file or any query error.
     */
    public NewWordEntity getWordEntity(String pWord, int fileIndex) {
        if (TextUtils.isEmpty(pWord))
            return null;
        char wordLetter = pWord.charAt(0);
        if (wordLetter > 'z' || wordLetter < 'A')
            return null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            // The table is chosen by the word's first character, e.g. "apple" reads dict_word_a
            // and "Apple" reads dict_word_A; only the word itself is bound as a parameter.
            cursor = db.rawQuery(String.format("select id,word,meaning,uk,us from dict_word_%s where word=? ", wordLetter), new String[]{pWord});
            return getNewWordEntity(cursor, pWord);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return null;
    }


    /**
     * 获取查询结果
     */
    private NewWordEntity getNewWordEntity(Cursor pCursor, String pSearchWord) {
        // When more than one row comes back, the rows are scanned from before the first for one
        // whose word equals the search word exactly. Otherwise, or when no row matches, the first
        // row is used. An empty cursor gives null.
        NewWordEntity newWordEntity = null;
        if (pCursor != null) {
            //比较查询到的数据总数，如果是大于1，需要判断查询词在列表中
            if (pCursor.getCount() > 1 && !TextUtils.isEmpty(pSearchWord)) {
                //过滤相似词，查询到的词需要与查询词相等
                while (pCursor.moveToNext()) {
                    // Column 1 holds the word in both queries that feed these helpers.
                    String foundWord = pCursor.getString(1);
                    if (pSearchWord.equals(foundWord)) {
                        newWordEntity = getWordInCursor(pCursor);
                        break;
                    }
                }
            }
            // Fallback when the cursor has a single row, the search word is empty, or no row
            // equals it exactly.
            if (newWordEntity == null && pCursor.moveToFirst()) {
                newWordEntity = getWordInCursor(pCursor);
            }
        }
        return newWordEntity;
    }

    /**
     * 获取查询结果
     */
    private NewWordEntity getAssociateWordEntity(Cursor pCursor, String pSearchWord) {
        // Same selection rule as getNewWordEntity, but maps only id and word, for the suggestion
        // list.
        NewWordEntity newWordEntity = null;
        if (pCursor != null) {
            //比较查询到的数据总数，如果是大于1，需要判断查询词在列表中
            if (pCursor.getCount() > 1 && !TextUtils.isEmpty(pSearchWord)) {
                //过滤相似词，查询到的词需要与查询词相等
                while (pCursor.moveToNext()) {
                    String foundWord = pCursor.getString(1);
                    if (pSearchWord.equals(foundWord)) {
                        newWordEntity = getAssociateWordInCursor(pCursor);
                        break;
                    }
                }
            }
            if (newWordEntity == null && pCursor.moveToFirst()) {
                newWordEntity = getAssociateWordInCursor(pCursor);
            }
        }
        return newWordEntity;
    }



    /**
     * Relies on the column order id, word, meaning, uk, us set by the query in getWordEntity. A
     * null meaning makes replaceAll throw, and getWordEntity then returns null.
     */
    private NewWordEntity getWordInCursor(Cursor pCursor) {
        NewWordEntity newWordEntity = new NewWordEntity();
        newWordEntity.id = pCursor.getString(0);
        newWordEntity.word = pCursor.getString(1);
        newWordEntity.meaning = pCursor.getString(2);
        newWordEntity.spell = pCursor.getString(3);
        newWordEntity.americanSpell = pCursor.getString(4);
        // The regex matches a literal backslash followed by r, so stored two-character escape text
        // is removed here, and the next line turns a literal backslash-n into a real newline.
        newWordEntity.meaning = newWordEntity.meaning.replaceAll("\\\\r","");
        newWordEntity.meaning = newWordEntity.meaning.replaceAll("\\\\n","\n");
        return newWordEntity;
    }

    /**
     * Reads the first two columns as id and word, as both suggestion queries return them.
     */
    private NewWordEntity getAssociateWordInCursor(Cursor cursor) {
        NewWordEntity newWordEntity = new NewWordEntity();
        newWordEntity.id = cursor.getString(0);
        newWordEntity.word = cursor.getString(1);
        return newWordEntity;
    }

    /**
     * 获取单向例句
     */
    public ArrayList<WordSentence> getWordExample(String wid, int fileIndex) {
        // Left null when there are no rows, so callers get null both for a word without examples
        // and for a failure.
        ArrayList<WordSentence> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            // Examples are keyed by the word id, wid, taken from an earlier lookup, not by the
            // word text.
            cursor = db.rawQuery("select en,cn from dict_example where wid=?", new String[]{wid});
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final WordSentence sentence = new WordSentence();
                    sentence.en = cursor.getString(0);
                    sentence.cn = cursor.getString(1);
                    results.add(sentence);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    /**
     * 获取分析
     */
    public ArrayList<WordSearchEntity.Analyse> getWordAnalyse(String wid, int fileIndex) {
        // Returns usage notes for a word id: title goes into bianxi and content into analyse, in
        // row order; null when none are found.
        ArrayList<WordSearchEntity.Analyse> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            cursor = db.rawQuery("select title,content from dict_meaning_analyse where wid=?", new String[]{wid});
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final WordSearchEntity.Analyse analyse = new WordSearchEntity.Analyse();
                    analyse.bianxi = cursor.getString(0);
                    analyse.analyse = cursor.getString(1);
                    results.add(analyse);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }


    /**
     * 获取固定搭配
     */
    public ArrayList<WordSentence> getWordPhrase(String wid, int fileIndex) {
        ArrayList<WordSentence> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            // The scalar subquery yields only the first matching pid, so the rows come from a
            // single phrase group linked to this word id.
            cursor = db.rawQuery("select en,cn from dict_phrase where id=(select pid from dict_phrase_words where wid=?)", new String[]{wid});
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final WordSentence sentence = new WordSentence();
                    sentence.en = cursor.getString(0);
                    sentence.cn = cursor.getString(1);
                    results.add(sentence);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    /**
     * 相关词
     */
    public ArrayList<WordSearchEntity.Tongyi> getExtendWord(String wid, int cate, int fileIndex) {
        // Returns related words of one category cate for a word id: type fills cixing and words
        // fills danci.
        ArrayList<WordSearchEntity.Tongyi> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            // cate is passed as text because rawQuery binds only strings.
            cursor = db.rawQuery("SELECT type,words from dict_word_extend where wid=? and cate=?", new String[]{wid, cate + ""});
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final WordSearchEntity.Tongyi tongyi = new WordSearchEntity.Tongyi();
                    tongyi.cixing = cursor.getString(0);
                    tongyi.danci = cursor.getString(1);
                    results.add(tongyi);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    /**
     * 获取英英释义
     */
    public ArrayList<WordSearchEntity.EnMeaning> getEnMeaning(String wid, int fileIndex) {
        // Returns English definitions grouped by part of speech. Detail rows are joined to their
        // definition through emid and filtered by word id.
        ArrayList<WordSearchEntity.EnMeaning> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            cursor = db.rawQuery("SELECT type,title from dict_en_meaning JOIN dict_en_meaning_detail ON dict_en_meaning.id = dict_en_meaning_detail.emid where wid=?", new String[]{wid});
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final String type = cursor.getString(0);
                    final String title = cursor.getString(1);
                    WordSearchEntity.EnMeaning enMeaning = null;
                    // Only the last group is compared, so grouping follows row order. Example:
                    // rows (n,a),(n,b),(v,c) give [n:[a,b], v:[c]], while a later n row after v
                    // starts a third group. A null type throws here, and the groups built so far
                    // are returned.
                    if (results.size() > 0) {
                        enMeaning = results.get(results.size() - 1);
                        if (type.equals(enMeaning.type)) {
                            enMeaning.titles.add(title);
                            continue;
                        }
                    }
                    enMeaning = new WordSearchEntity.EnMeaning();
                    enMeaning.type = type;
                    enMeaning.titles = new ArrayList<>();
                    enMeaning.titles.add(title);
                    results.add(enMeaning);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    /**
     * 获取柯林斯词典
     */
    public ArrayList<WordSearchEntity.CollinsMeaning> getCollinsByWord(String word, int fileIndex) {
        // 通过子查询按单词匹配词条
        return queryCollins("wid=(select id from dict_words where word=?)", new String[]{String.valueOf(word)}, fileIndex);
    }

    /**
     * 获取柯林斯词典
     */
    public ArrayList<WordSearchEntity.CollinsMeaning> getCollins(String wid, int fileIndex) {
        // Looks up Collins meanings by word id; getCollinsByWord does the same through a subquery
        // on the word text.
        return queryCollins("wid=?", new String[]{wid}, fileIndex);
    }

    /**
     * condition is concatenated into the SQL text, so callers pass only fixed fragments and put
     * every value in args.
     */
    private ArrayList<WordSearchEntity.CollinsMeaning> queryCollins(String condition, String[] args, int fileIndex) {
        ArrayList<WordSearchEntity.CollinsMeaning> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            // The left join keeps meanings that have no example; for those, in_en and in_cn come
            // back null.
            cursor = db.rawQuery("select id,type,dict_collins_meaning.en,dict_collins_meaning.cn ," +
                    "dict_collins_example.en as in_en ,dict_collins_example.cn as in_cn  " +
                    "from dict_collins_meaning left join dict_collins_example on " +
                    "dict_collins_meaning.[id] =dict_collins_example.[mid] where " + condition, args);
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                // A new meaning starts whenever the English text differs from the previous row's.
                // Example: rows (m1,ex1),(m1,ex2),(m2,null) give two meanings with two examples
                // and one example. A meaning without examples still gets one sentence whose fields
                // are null.
                String enTitle = "";
                while (cursor.moveToNext()) {
                    final String type = cursor.getString(1);
                    final String en = cursor.getString(2);
                    final String cn = cursor.getString(3);
                    final String inEn = cursor.getString(4);
                    final String inCn = cursor.getString(5);
                    WordSearchEntity.CollinsMeaning meaning = null;
                    if (!enTitle.equals(en)) {
                        enTitle = en;
                        meaning = new WordSearchEntity.CollinsMeaning();
                        meaning.type = type;
                        meaning.en = en;
                        meaning.cn = cn;
                        WordSentence sentence = new WordSentence();
                        sentence.en = inEn;
                        sentence.cn = inCn;
                        meaning.addExample(sentence);
                        results.add(meaning);
                    } else {
                        meaning = results.get(results.size() - 1);
                        WordSentence sentence = new WordSentence();
                        sentence.en = inEn;
                        sentence.cn = inCn;
                        meaning.addExample(sentence);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;

    }

    /**
     * 获取世纪词典
     */
    public ArrayList<WordSearchEntity.CenturyWordClass> getCenturyWord(String wid, int fileIndex) {
        // Returns century-dictionary word classes for a word id, each filled with its meanings by
        // a second query on the same open database.
        ArrayList<WordSearchEntity.CenturyWordClass> results = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = checkDataBase(fileIndex);
            if (db == null || !db.isOpen())
                return null;
            //词类
            cursor = db.rawQuery("select * from dict_century_wordclass where wid=?", new String[]{wid});
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Column 0 is taken as the class id and column 2 as the class name, which ties
                    // this code to the column order of dict_century_wordclass.
                    final int id = cursor.getInt(0);
                    final String className = cursor.getString(2);
                    WordSearchEntity.CenturyWordClass wordClass = new WordSearchEntity.CenturyWordClass();
                    wordClass._class = className;
                    // Must run before the finally block closes db, because getCenturyWordMeaning
                    // borrows this connection and does not open its own.
                    wordClass.meanings = getCenturyWordMeaning(db, id);
                    results.add(wordClass);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    /**
     * 获取所有释义
     */
    private ArrayList<WordSearchEntity.Meaning> getCenturyWordMeaning(SQLiteDatabase db, int classId) {
        // classId is an int formatted with Locale.US, so it is written as plain ASCII digits. The
        // left join returns one row per example, or a single row with null example text for a
        // meaning that has none.
        String sql = String.format(Locale.US, "select %s,%s,%s from %s left join %s on %s = %s where %s=%d",
                "dict_century_meaning.[meaning]", "dict_century_example.[en]", "dict_century_example.[cn]",
                "dict_century_meaning", "dict_century_example",
                "dict_century_meaning.[id]", "dict_century_example.[mid]", "dict_century_meaning.[classid]",
                classId);
        ArrayList<WordSearchEntity.Meaning> results = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                results = new ArrayList<>();
                while (cursor.moveToNext()) {
                    final String meaning = cursor.getString(0);
                    final String en = cursor.getString(1);
                    final String cn = cursor.getString(2);
                    WordSearchEntity.Meaning m = new WordSearchEntity.Meaning();
                    m.meaning = meaning;
                    // An example is attached only when its English text is non-empty, so a meaning
                    // with no joined example keeps example as null.
                    if (!TextUtils.isEmpty(en)) {
                        m.example = new WordSentence();
                        m.example.en = en;
                        m.example.cn = cn;
                    }
                    results.add(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the cursor is closed here; the database belongs to getCenturyWord, which closes
            // it after all classes are read.
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }
}
