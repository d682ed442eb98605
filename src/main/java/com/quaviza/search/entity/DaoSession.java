/*
 * Builds the greenDAO session for the word-sentence record table. The constructor clones that
 * DAO's config from the supplied map, gives the copy an identity scope of the requested type,
 * builds the DAO against this session and registers it for the entity class. clear() empties only
 * that cloned config's identity scope, and the getter returns the one DAO built in the
 * constructor.
 */
package com.quaviza.search.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wordSentenceRecordEntityDaoConfig;

    private final WordSentenceRecordEntityDao wordSentenceRecordEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // If the map holds no config for this DAO class, get returns null and the clone call
        // throws a NullPointerException. Scoping the clone keeps this session's identity scope
        // separate from the shared map entry.
        wordSentenceRecordEntityDaoConfig = daoConfigMap.get(WordSentenceRecordEntityDao.class).clone();
        wordSentenceRecordEntityDaoConfig.initIdentityScope(type);

        wordSentenceRecordEntityDao = new WordSentenceRecordEntityDao(wordSentenceRecordEntityDaoConfig, this);

        registerDao(WordSentenceRecordEntity.class, wordSentenceRecordEntityDao);
    }
    
    public void clear() {
        wordSentenceRecordEntityDaoConfig.clearIdentityScope();
    }

    public WordSentenceRecordEntityDao getWordSentenceRecordEntityDao() {
        return wordSentenceRecordEntityDao;
    }

}
