/*
 * Builds the greenDAO session for one database. It clones the WordRecordEntityDao config from the
 * supplied map, gives the clone an identity scope of the requested type, and creates and registers
 * the single DAO under WordRecordEntity.
 */
package com.quaviza.word.record;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wordRecordEntityDaoConfig;

    private final WordRecordEntityDao wordRecordEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is its own; a map without this DAO's entry fails
        // with a NullPointerException.
        wordRecordEntityDaoConfig = daoConfigMap.get(WordRecordEntityDao.class).clone();
        wordRecordEntityDaoConfig.initIdentityScope(type);

        wordRecordEntityDao = new WordRecordEntityDao(wordRecordEntityDaoConfig, this);

        registerDao(WordRecordEntity.class, wordRecordEntityDao);
    }

    public void clear() {
        // Drops this session's cached entities, so later loads read from the database again.
        wordRecordEntityDaoConfig.clearIdentityScope();
    }

    public WordRecordEntityDao getWordRecordEntityDao() {
        return wordRecordEntityDao;
    }

}
