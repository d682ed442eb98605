/*
 * Creates one greenDAO session over the given database for VideoTopEntity rows. The constructor
 * clones the VideoTopEntityDao config from the shared map and gives the clone an identity scope of
 * the requested type. It then builds the DAO on that config and registers it under VideoTopEntity,
 * so generic session calls such as insertOrReplace or deleteAll reach that DAO.
 */
package com.quaviza.activity.video.entity.collect;

import com.quaviza.activity.articles.entity.VideoTopEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig videoTopEntityDaoConfig;

    private final VideoTopEntityDao videoTopEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        videoTopEntityDaoConfig = daoConfigMap.get(VideoTopEntityDao.class).clone();
        videoTopEntityDaoConfig.initIdentityScope(type);

        videoTopEntityDao = new VideoTopEntityDao(videoTopEntityDaoConfig, this);

        registerDao(VideoTopEntity.class, videoTopEntityDao);
    }

    public void clear() {
        // Drops only the entity instances cached in this session's identity scope; table rows are
        // not touched.
        videoTopEntityDaoConfig.clearIdentityScope();
    }

    public VideoTopEntityDao getVideoTopEntityDao() {
        return videoTopEntityDao;
    }

}
