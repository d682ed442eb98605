/*
 * Keeps a per-user greenDAO store of starred sentences and phrases in one table, told apart by the
 * type column, and offers star, un-star, lookup and category moves for each kind. Every operation
 * goes through getDaoSession, which opens a database file named after the current user id and
 * reopens it when that id changes. Starring inserts or replaces a row with isPraise 1; un-starring
 * keeps rows and sets isPraise to 0; single-item lookups and moves act on the row with the highest
 * isPraise. Most methods swallow exceptions; the single-item star and un-star methods let them
 * through.
 */
package com.quaviza.activity.phrase.entity;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.SPUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class SentenceStarDbManager {

    /**
     * Values written to the TYPE column and used as the first filter in every query, so sentence
     * and phrase rows never mix.
     */
    public static final int TYPE_SENTENCE = 1;
    public static final int TYPE_PHRASE = 2;

    /**
     * volatile makes sure another thread sees a fully built instance when it reads the field
     * outside the lock in getInstance.
     */
    private static volatile SentenceStarDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static SentenceStarDbManager getInstance() {
        if (instance == null) {
            synchronized (SentenceStarDbManager.class) {
                if (instance == null) {
                    instance = new SentenceStarDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the current user's database when the singleton is first created rather than on the
     * first query.
     */
    private SentenceStarDbManager() {
        getDaoSession();
    }

    /**
     * User id the open database file belongs to; set only when a DaoMaster is created and compared
     * whenever the master or session is reused.
     */
    private String currentUserId;
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            // One database file per user: for a user id of 42 the file is sentence_star_42.db.
            String s = String.format("sentence_star_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), s, null);
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            daoMaster = new DaoMaster(writableDatabase);
        }  else {
            // A different logged-in user closes the old file; close leaves daoMaster null, so the
            // recursive call opens the new user's file and recurses only once.
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            // A session is built only when none exists; getDaoMaster may switch to another user's
            // file first.
            daoSession = getDaoMaster().newSession();
        }else {
            // Same user check as in getDaoMaster: after close both fields are null, so the
            // recursive call builds a fresh master and session for the new user.
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                // The fields are cleared only after the database closes without an exception.
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the row with the highest isPraise, or null when the list is empty.
     */
    private SentenceStarEntity pickStarred(List<SentenceStarEntity> entities) {
        SentenceStarEntity picked = null;
        for (SentenceStarEntity entity : entities) {
            // Strict greater-than keeps the first row on ties: isPraise values 0, 1, 1 pick the
            // second row.
            if (picked == null || entity.isPraise > picked.isPraise) {
                picked = entity;
            }
        }
        return picked;
    }

    //################sentence start#####################

    /**
     * 句子是否被收藏
     * @param newsId 读书id
     * @param sid 句子id
     * @return
     */
    public int sentenceIsStar(String newsId, String sid) {
        try {
            SentenceStarEntityDao sentenceStarEntityDao = getDaoSession().getSentenceStarEntityDao();
            QueryBuilder<SentenceStarEntity> queryBuilder = sentenceStarEntityDao.queryBuilder();
            // Category is not in the filter, so a sentence starred in several categories matches
            // several rows; the unique index includes cid.
            queryBuilder.where(SentenceStarEntityDao.Properties.Type.eq(TYPE_SENTENCE),
                    SentenceStarEntityDao.Properties.NewsId.eq(newsId),
                    SentenceStarEntityDao.Properties.Sid.eq(sid));
            SentenceStarEntity sentenceStarEntity = pickStarred(queryBuilder.list());
            // Returns 0 when no row matches or on any other failure. With several rows, the
            // starred one counts.
            return sentenceStarEntity.isPraise;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 收藏句子
     * @param newsId 读书id
     * @param sid 句子id
     */
    public void starSentence(String newsId, String sid) {
        // Empty and "0" ids are ignored; a null sid passes this check.
        if ("".equals(sid) || "0".equals(sid)) {
            return;
        }
        // The row goes into the user's default sentence category read through SPUtil, or "0" when
        // none is saved.
        String cid = SPUtil.get("user_default_sentence_cate_"+JVolleyUtils.getInstance().userId, "0");
        SentenceStarEntity sentenceStarEntity = new SentenceStarEntity(TYPE_SENTENCE, cid, newsId, sid, 1);
        // With a null id the insert relies on the unique index on type, cid, newsId and sid:
        // starring again in the same category replaces that row, turning an un-starred row back to
        // 1, while a different default category adds a second row.
        getDaoSession().getSentenceStarEntityDao().insertOrReplace(sentenceStarEntity);
    }

    public void unStarSentence(String newsId, String sid) {
        SentenceStarEntityDao sentenceStarEntityDao = getDaoSession().getSentenceStarEntityDao();
        QueryBuilder<SentenceStarEntity> queryBuilder = sentenceStarEntityDao.queryBuilder();
        queryBuilder.where(SentenceStarEntityDao.Properties.Type.eq(TYPE_SENTENCE),
                SentenceStarEntityDao.Properties.NewsId.eq(newsId),
                SentenceStarEntityDao.Properties.Sid.eq(sid));
        // Un-starring keeps the rows and only sets isPraise to 0, on every row of the sentence.
        // Nothing here catches exceptions, so they reach the caller.
        List<SentenceStarEntity> sentenceStarEntities = queryBuilder.list();
        for (SentenceStarEntity sentenceStarEntity : sentenceStarEntities) {
            sentenceStarEntity.isPraise = 0;
        }
        // updateInTx writes each row back by its _id inside one transaction; with no matching rows
        // nothing changes.
        getDaoSession().getSentenceStarEntityDao().updateInTx(sentenceStarEntities);
    }

    /**
     * Clears isPraise on every sentence row of the category, leaving the rows and their cid in
     * place; any failure is ignored.
     */
    public void unStarSentenceCategory(String cateId) {
        try {
            List<SentenceStarEntity> sentenceStarEntities = getDaoSession().getSentenceStarEntityDao().queryBuilder()
                    .where(SentenceStarEntityDao.Properties.Type.eq(TYPE_SENTENCE), SentenceStarEntityDao.Properties.Cid.eq(cateId))
                    .list();
            if (sentenceStarEntities != null) {
                for (SentenceStarEntity sentenceStarEntity : sentenceStarEntities) {
                    sentenceStarEntity.isPraise = 0;
                }
                getDaoSession().getSentenceStarEntityDao().updateInTx(sentenceStarEntities);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves every sentence row from cateId to newCateId in one transaction. If a sentence already
     * has a row in newCateId, the unique index rejects the update and the empty catch hides it.
     */
    public void moveSentenceCategory(String cateId, String newCateId) {
        try {
            List<SentenceStarEntity> sentenceStarEntities = getDaoSession().getSentenceStarEntityDao().queryBuilder()
                    .where(SentenceStarEntityDao.Properties.Type.eq(TYPE_SENTENCE), SentenceStarEntityDao.Properties.Cid.eq(cateId))
                    .list();
            if (sentenceStarEntities != null) {
                for (SentenceStarEntity sentenceStarEntity : sentenceStarEntities) {
                    sentenceStarEntity.cid = newCateId;
                }
                getDaoSession().getSentenceStarEntityDao().updateInTx(sentenceStarEntities);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 移动句子分类
     * @param newsId 读书id
     * @param sid 句子id
     * @param newCateId 目的分类
     */
    public void updateSentenceCategory(String newsId, String sid, String newCateId) {
        // Changes only the row pickStarred returns, so other category rows of the same sentence
        // keep their cid.
        try {
            SentenceStarEntity sentenceStarEntity = pickStarred(getDaoSession().getSentenceStarEntityDao().queryBuilder()
                    .where(SentenceStarEntityDao.Properties.Type.eq(TYPE_SENTENCE),
                            SentenceStarEntityDao.Properties.NewsId.eq(newsId),
                            SentenceStarEntityDao.Properties.Sid.eq(sid))
                    .list());
            // No matching row means there is nothing to move.
            if (sentenceStarEntity != null) {
                sentenceStarEntity.cid = newCateId;
                getDaoSession().getSentenceStarEntityDao().update(sentenceStarEntity);
            }
        } catch (Exception e) {
        }
    }
    //################sentence end#####################

    //############### phrase start#######################
    /**
     * 短语是否被收藏
     * @param sid 短语id
     */
    public int phraseIsStar(String sid) {
        // Phrases are matched by sid alone, since starPhrase always stores newsId as "-1".
        try {
            SentenceStarEntityDao sentenceStarEntityDao = getDaoSession().getSentenceStarEntityDao();
            QueryBuilder<SentenceStarEntity> queryBuilder = sentenceStarEntityDao.queryBuilder();
            queryBuilder.where(SentenceStarEntityDao.Properties.Type.eq(TYPE_PHRASE),SentenceStarEntityDao.Properties.Sid.eq(sid));
            SentenceStarEntity sentenceStarEntity = pickStarred(queryBuilder.list());
            // With no row pickStarred returns null, so this line throws and the catch answers 0,
            // as in sentenceIsStar.
            return sentenceStarEntity.isPraise;
        } catch (Exception e) {
            return 0;
        }
    }

    public void starPhrase(String sid) {
        if ("".equals(sid) || "0".equals(sid)) {
            return;
        }
        String cid = SPUtil.get("user_default_phrase_cate_"+JVolleyUtils.getInstance().userId, "0");
        // Phrase rows use the fixed newsId "-1", so in practice their unique key is type, cid and
        // sid.
        SentenceStarEntity sentenceStarEntity = new SentenceStarEntity(TYPE_PHRASE, cid, "-1", sid, 1);
        getDaoSession().getSentenceStarEntityDao().insertOrReplace(sentenceStarEntity);
    }

    public void unStarPhrase(String sid) {
        SentenceStarEntityDao sentenceStarEntityDao = getDaoSession().getSentenceStarEntityDao();
        QueryBuilder<SentenceStarEntity> queryBuilder = sentenceStarEntityDao.queryBuilder();
        queryBuilder.where(SentenceStarEntityDao.Properties.Type.eq(TYPE_PHRASE),SentenceStarEntityDao.Properties.Sid.eq(sid));
        // There is no try here, so exceptions go to the caller. Every row of the phrase is
        // un-starred.
        List<SentenceStarEntity> sentenceStarEntities = queryBuilder.list();
        for (SentenceStarEntity sentenceStarEntity : sentenceStarEntities) {
            sentenceStarEntity.isPraise = 0;
        }
        // Same write-back as unStarSentence: one transaction keyed by each row's _id.
        getDaoSession().getSentenceStarEntityDao().updateInTx(sentenceStarEntities);
    }

    /**
     * Phrase counterpart of unStarSentenceCategory: rows stay, isPraise becomes 0, failures are
     * ignored.
     */
    public void unStarPhraseCategory(String cateId) {
        try {
            List<SentenceStarEntity> sentenceStarEntities = getDaoSession().getSentenceStarEntityDao().queryBuilder()
                    .where(SentenceStarEntityDao.Properties.Type.eq(TYPE_PHRASE), SentenceStarEntityDao.Properties.Cid.eq(cateId))
                    .list();
            if (sentenceStarEntities != null) {
                for (SentenceStarEntity sentenceStarEntity : sentenceStarEntities) {
                    sentenceStarEntity.isPraise = 0;
                }
                getDaoSession().getSentenceStarEntityDao().updateInTx(sentenceStarEntities);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 修改短语分类
     * @param cateId 源分组id
     * @param newCateId 目标分组id
     */
    public void movePhraseListCategory(String cateId, String newCateId) {
        // As in moveSentenceCategory, a phrase already present in newCateId makes the unique index
        // reject the update, which the empty catch hides.
        try {
            List<SentenceStarEntity> sentenceStarEntities = getDaoSession().getSentenceStarEntityDao().queryBuilder()
                    .where(SentenceStarEntityDao.Properties.Type.eq(TYPE_PHRASE), SentenceStarEntityDao.Properties.Cid.eq(cateId))
                    .list();
            if (sentenceStarEntities != null) {
                for (SentenceStarEntity sentenceStarEntity : sentenceStarEntities) {
                    sentenceStarEntity.cid = newCateId;
                }
                getDaoSession().getSentenceStarEntityDao().updateInTx(sentenceStarEntities);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 移动短语分类
     * @param sid 短语id
     * @param newCateId 目标分组id
     */
    public void updatePhraseCategory(String sid, String newCateId) {
        // Moves only the highest-isPraise row of the phrase; no row means no change, and errors
        // are ignored.
        try {
            SentenceStarEntity sentenceStarEntity = pickStarred(getDaoSession().getSentenceStarEntityDao().queryBuilder()
                    .where(SentenceStarEntityDao.Properties.Type.eq(TYPE_PHRASE),
                            SentenceStarEntityDao.Properties.Sid.eq(sid))
                    .list());
            if (sentenceStarEntity != null) {
                sentenceStarEntity.cid = newCateId;
                getDaoSession().getSentenceStarEntityDao().update(sentenceStarEntity);
            }
        } catch (Exception e) {
        }
    }
    //############## phrase end########################

}
