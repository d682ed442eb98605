/*
 * A greenDAO session that holds the one JiuYinEntity DAO. Its config is cloned from the shared
 * config map, so the identity scope it caches belongs to this session alone, and clear() empties
 * that cache.
 */
package com.quaviza.dubbing.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig jiuYinEntityDaoConfig;

    private final JiuYinEntityDao jiuYinEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for JiuYinEntityDao, or get returns null and clone throws.
        jiuYinEntityDaoConfig = daoConfigMap.get(JiuYinEntityDao.class).clone();
        jiuYinEntityDaoConfig.initIdentityScope(type);

        jiuYinEntityDao = new JiuYinEntityDao(jiuYinEntityDaoConfig, this);

        // Registering the DAO lets generic session calls such as insertOrReplace and
        // queryBuilder(JiuYinEntity.class) reach it.
        registerDao(JiuYinEntity.class, jiuYinEntityDao);
    }

    public void clear() {
        jiuYinEntityDaoConfig.clearIdentityScope();
    }

    public JiuYinEntityDao getJiuYinEntityDao() {
        return jiuYinEntityDao;
    }

}
