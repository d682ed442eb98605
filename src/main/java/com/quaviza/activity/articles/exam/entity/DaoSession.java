/*
 * Session that owns one DAO per exam entity: ExamCache, SyncTestResult and SyncTestEntity. The
 * constructor clones each config from the shared map and gives the clone an identity scope of the
 * requested type. It then builds each DAO on its clone and registers it under its entity class, so
 * the session's generic entity calls reach the right DAO. clear empties those per-session caches.
 */
package com.quaviza.activity.articles.exam.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig examCacheDaoConfig;
    private final DaoConfig syncTestResultDaoConfig;
    private final DaoConfig syncTestEntityDaoConfig;

    private final ExamCacheDao examCacheDao;
    private final SyncTestResultDao syncTestResultDao;
    private final SyncTestEntityDao syncTestEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map. A missing map entry throws a NullPointerException here.
        examCacheDaoConfig = daoConfigMap.get(ExamCacheDao.class).clone();
        examCacheDaoConfig.initIdentityScope(type);

        syncTestResultDaoConfig = daoConfigMap.get(SyncTestResultDao.class).clone();
        syncTestResultDaoConfig.initIdentityScope(type);

        syncTestEntityDaoConfig = daoConfigMap.get(SyncTestEntityDao.class).clone();
        syncTestEntityDaoConfig.initIdentityScope(type);

        examCacheDao = new ExamCacheDao(examCacheDaoConfig, this);
        syncTestResultDao = new SyncTestResultDao(syncTestResultDaoConfig, this);
        syncTestEntityDao = new SyncTestEntityDao(syncTestEntityDaoConfig, this);

        // Registration ties each entity class to its DAO for the base session's class-keyed
        // operations.
        registerDao(ExamCache.class, examCacheDao);
        registerDao(SyncTestResult.class, syncTestResultDao);
        registerDao(SyncTestEntity.class, syncTestEntityDao);
    }

    /**
     * Empties only the in-memory identity caches; rows in the database are not touched.
     */
    public void clear() {
        examCacheDaoConfig.clearIdentityScope();
        syncTestResultDaoConfig.clearIdentityScope();
        syncTestEntityDaoConfig.clearIdentityScope();
    }

    public ExamCacheDao getExamCacheDao() {
        return examCacheDao;
    }

    public SyncTestResultDao getSyncTestResultDao() {
        return syncTestResultDao;
    }

    public SyncTestEntityDao getSyncTestEntityDao() {
        return syncTestEntityDao;
    }

}
