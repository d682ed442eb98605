/*
 * Gives session-level access to the speech result table. The constructor clones the
 * SpeechResultDao config from the given map and gives it an identity scope of the requested type.
 * It then builds the DAO and registers it for SpeechResult, so generic session calls reach it.
 * clear() empties that identity-scope cache.
 */
package com.quaviza.activity.speech.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig speechResultDaoConfig;

    private final SpeechResultDao speechResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        speechResultDaoConfig = daoConfigMap.get(SpeechResultDao.class).clone();
        speechResultDaoConfig.initIdentityScope(type);

        speechResultDao = new SpeechResultDao(speechResultDaoConfig, this);

        registerDao(SpeechResult.class, speechResultDao);
    }

    public void clear() {
        speechResultDaoConfig.clearIdentityScope();
    }

    public SpeechResultDao getSpeechResultDao() {
        return speechResultDao;
    }

}
