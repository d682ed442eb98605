/*
 * Holds one greenDAO session over a database and gives access to the DAOs for TrainingEntity and
 * TrainingResult. The constructor copies each DAO configuration from the shared map, sets up its
 * identity scope and builds the DAO on it. It then registers each DAO by entity class, so generic
 * session calls such as insertOrReplace reach the right DAO.
 */
package com.quaviza.activity.course.listener.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trainingEntityDaoConfig;
    private final DaoConfig trainingResultDaoConfig;

    private final TrainingEntityDao trainingEntityDao;
    private final TrainingResultDao trainingResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        trainingEntityDaoConfig = daoConfigMap.get(TrainingEntityDao.class).clone();
        trainingEntityDaoConfig.initIdentityScope(type);

        trainingResultDaoConfig = daoConfigMap.get(TrainingResultDao.class).clone();
        trainingResultDaoConfig.initIdentityScope(type);

        trainingEntityDao = new TrainingEntityDao(trainingEntityDaoConfig, this);
        trainingResultDao = new TrainingResultDao(trainingResultDaoConfig, this);

        registerDao(TrainingEntity.class, trainingEntityDao);
        registerDao(TrainingResult.class, trainingResultDao);
    }
    
    /**
     * Empties both identity scopes so that later queries read rows from the database instead of
     * returning cached entity objects.
     */
    public void clear() {
        trainingEntityDaoConfig.clearIdentityScope();
        trainingResultDaoConfig.clearIdentityScope();
    }

    public TrainingEntityDao getTrainingEntityDao() {
        return trainingEntityDao;
    }

    public TrainingResultDao getTrainingResultDao() {
        return trainingResultDao;
    }

}
