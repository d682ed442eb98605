/*
 * Holds the greenDAO session for the star table, giving it a private copy of the DAO config with
 * an identity scope of the requested type and registering the one DAO under SentenceStarEntity.
 */
package com.quaviza.activity.phrase.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sentenceStarEntityDaoConfig;

    private final SentenceStarEntityDao sentenceStarEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same config map.
        sentenceStarEntityDaoConfig = daoConfigMap.get(SentenceStarEntityDao.class).clone();
        sentenceStarEntityDaoConfig.initIdentityScope(type);

        sentenceStarEntityDao = new SentenceStarEntityDao(sentenceStarEntityDaoConfig, this);

        registerDao(SentenceStarEntity.class, sentenceStarEntityDao);
    }
    
    public void clear() {
        // Only empties the cached entities; no database rows are touched.
        sentenceStarEntityDaoConfig.clearIdentityScope();
    }

    public SentenceStarEntityDao getSentenceStarEntityDao() {
        return sentenceStarEntityDao;
    }

}
