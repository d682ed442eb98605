/*
 * Groups the two DAOs over one open database so they share a session. The constructor clones each
 * DAO's config from the map it is given, sets up that clone's identity scope with the given type,
 * builds the DAO against the clone and registers it under its entity class. That registration lets
 * generic session calls such as insertOrReplace or queryBuilder(Class) find the right DAO.
 */
package com.quaviza.activity.articles.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig editContentDaoConfig;
    private final EditContentDao editContentDao;

    private final DaoConfig videoTopFollowNumEntityDaoConfig;
    private final VideoTopFollowNumEntityDao videoTopFollowNumEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. The map must hold an entry for EditContentDao, or get returns null and the
        // clone call throws.
        editContentDaoConfig = daoConfigMap.get(EditContentDao.class).clone();
        editContentDaoConfig.initIdentityScope(type);

        editContentDao = new EditContentDao(editContentDaoConfig, this);

        videoTopFollowNumEntityDaoConfig = daoConfigMap.get(VideoTopFollowNumEntityDao.class).clone();
        videoTopFollowNumEntityDaoConfig.initIdentityScope(type);

        videoTopFollowNumEntityDao = new VideoTopFollowNumEntityDao(videoTopFollowNumEntityDaoConfig, this);

        registerDao(EditContent.class, editContentDao);
        registerDao(VideoTopFollowNumEntity.class, videoTopFollowNumEntityDao);
    }

    /**
     * Clears the identity scopes held in editContentDaoConfig and videoTopFollowNumEntityDaoConfig.
     */
    public void clear() {
        editContentDaoConfig.clearIdentityScope();
        videoTopFollowNumEntityDaoConfig.clearIdentityScope();
    }

    public EditContentDao getEditContentDao() {
        return editContentDao;
    }

    public VideoTopFollowNumEntityDao getVideoTopFollowNumEntityDao() {
        return videoTopFollowNumEntityDao;
    }
}
