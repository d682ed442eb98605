/*
 * Holds the greenDAO session for the single use-time table. It builds the table's DAO from a
 * cloned config and registers it, so session-level calls such as insertOrReplace on a
 * UseTimeDbEntity are routed to that DAO.
 */
package com.quaviza.time.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig useTimeDbEntityDaoConfig;

    private final UseTimeDbEntityDao useTimeDbEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the config stored
        // in the map.
        useTimeDbEntityDaoConfig = daoConfigMap.get(UseTimeDbEntityDao.class).clone();
        useTimeDbEntityDaoConfig.initIdentityScope(type);

        useTimeDbEntityDao = new UseTimeDbEntityDao(useTimeDbEntityDaoConfig, this);

        registerDao(UseTimeDbEntity.class, useTimeDbEntityDao);
    }
    
    /**
     * Empties the cached entities, so later reads go back to the database.
     */
    public void clear() {
        useTimeDbEntityDaoConfig.clearIdentityScope();
    }

    public UseTimeDbEntityDao getUseTimeDbEntityDao() {
        return useTimeDbEntityDao;
    }

}
