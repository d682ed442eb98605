/*
 * Builds the session that holds the two DAOs for oral result records and oral sentences on one
 * database. The constructor copies each DAO's config from the shared map and gives the copy an
 * identity scope of the requested type. It then creates each DAO on its copy and registers it
 * under its entity class, so session-level calls such as insertOrReplace(entity) reach the
 * matching DAO.
 */
package com.quaviza.activity.articles.oral.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig programOralResultEntityDaoConfig;
    private final DaoConfig programOralSentenceDaoConfig;

    private final ProgramOralResultEntityDao programOralResultEntityDao;
    private final ProgramOralSentenceDao programOralSentenceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so its cached entity objects stay
        // apart from other sessions built from the same config map.
        programOralResultEntityDaoConfig = daoConfigMap.get(ProgramOralResultEntityDao.class).clone();
        programOralResultEntityDaoConfig.initIdentityScope(type);

        programOralSentenceDaoConfig = daoConfigMap.get(ProgramOralSentenceDao.class).clone();
        programOralSentenceDaoConfig.initIdentityScope(type);

        programOralResultEntityDao = new ProgramOralResultEntityDao(programOralResultEntityDaoConfig, this);
        programOralSentenceDao = new ProgramOralSentenceDao(programOralSentenceDaoConfig, this);

        // Registration maps the entity class to its DAO; without it, session-level inserts of that
        // entity type would find no DAO.
        registerDao(ProgramOralResultEntity.class, programOralResultEntityDao);
        registerDao(ProgramOralSentence.class, programOralSentenceDao);
    }

    /**
     * Empties both identity scopes, so later loads read rows from the database instead of
     * returning cached entity objects.
     */
    public void clear() {
        programOralResultEntityDaoConfig.clearIdentityScope();
        programOralSentenceDaoConfig.clearIdentityScope();
    }

    public ProgramOralResultEntityDao getProgramOralResultEntityDao() {
        return programOralResultEntityDao;
    }

    public ProgramOralSentenceDao getProgramOralSentenceDao() {
        return programOralSentenceDao;
    }

}
