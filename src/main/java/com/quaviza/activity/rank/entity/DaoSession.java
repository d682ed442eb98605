/*
 * Builds the greenDAO session for the PraiseEntity table. The constructor clones the
 * PraiseEntityDao config from the map, gives it an identity scope of the requested type, creates
 * the DAO and registers it, so generic session calls such as insertOrReplace reach it for
 * PraiseEntity objects. clear empties that scope's cached entities.
 */
package com.quaviza.activity.rank.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig praiseEntityDaoConfig;

    private final PraiseEntityDao praiseEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing one with other
        // sessions built from the same map.
        praiseEntityDaoConfig = configMap.get(PraiseEntityDao.class).clone();
        praiseEntityDaoConfig.initIdentityScope(type);

        praiseEntityDao = new PraiseEntityDao(praiseEntityDaoConfig, this);

        registerDao(PraiseEntity.class, praiseEntityDao);
    }
    
    public void clear() {
        praiseEntityDaoConfig.clearIdentityScope();
    }

    public PraiseEntityDao getPraiseEntityDao() {
        return praiseEntityDao;
    }

}
