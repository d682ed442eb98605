/*
 * Holds one greenDAO session over a database and owns one DAO each for SoundExamEntity and
 * PhoneticExamResult. The constructor clones each DAO config from the shared map and gives the
 * copy its own identity scope of the requested type, so cached entity instances belong to this
 * session only. The DAOs are then registered so that the base class's generic calls, such as
 * insertOrReplace, find the right DAO by entity class.
 */
package com.quaviza.phonetic.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig soundExamEntityDaoConfig;
    private final DaoConfig phoneticExamResultDaoConfig;

    private final SoundExamEntityDao soundExamEntityDao;
    private final PhoneticExamResultDao phoneticExamResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If the map has no entry for a DAO class, get returns null and the clone call throws.
        soundExamEntityDaoConfig = daoConfigMap.get(SoundExamEntityDao.class).clone();
        soundExamEntityDaoConfig.initIdentityScope(type);

        phoneticExamResultDaoConfig = daoConfigMap.get(PhoneticExamResultDao.class).clone();
        phoneticExamResultDaoConfig.initIdentityScope(type);

        soundExamEntityDao = new SoundExamEntityDao(soundExamEntityDaoConfig, this);
        phoneticExamResultDao = new PhoneticExamResultDao(phoneticExamResultDaoConfig, this);

        registerDao(SoundExamEntity.class, soundExamEntityDao);
        registerDao(PhoneticExamResult.class, phoneticExamResultDao);
    }
    
    /**
     * Empties both identity caches, so later queries load fresh instances from the database.
     */
    public void clear() {
        soundExamEntityDaoConfig.clearIdentityScope();
        phoneticExamResultDaoConfig.clearIdentityScope();
    }

    public SoundExamEntityDao getSoundExamEntityDao() {
        return soundExamEntityDao;
    }

    public PhoneticExamResultDao getPhoneticExamResultDao() {
        return phoneticExamResultDao;
    }

}
