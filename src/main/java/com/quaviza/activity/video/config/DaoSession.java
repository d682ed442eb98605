/*
 * Builds a greenDAO session over one database that serves a single DAO for video completion
 * records. The constructor clones that DAO's config from the shared map, so this session keeps its
 * own identity cache, then builds the DAO on it and registers it for VideoCompletion; clear
 * empties that cache.
 */
package com.quaviza.activity.video.config;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDao会话管理
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig videoCompletionDaoConfig;

    private final VideoCompletionDao videoCompletionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The map must hold an entry for VideoCompletionDao; if it does not, get returns null and
        // clone throws.
        videoCompletionDaoConfig = daoConfigMap.get(VideoCompletionDao.class).clone();
        videoCompletionDaoConfig.initIdentityScope(type);
        videoCompletionDao = new VideoCompletionDao(videoCompletionDaoConfig, this);

        registerDao(VideoCompletion.class, videoCompletionDao);
    }

    public void clear() {
        videoCompletionDaoConfig.clearIdentityScope();
    }

    public VideoCompletionDao getVideoCompletionDao() {
        return videoCompletionDao;
    }

}
