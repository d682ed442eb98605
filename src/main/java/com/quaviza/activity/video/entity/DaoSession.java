/*
 * Builds a greenDAO session over one database that serves seven DAOs for the video entities. For
 * each DAO, the constructor clones its config from the shared map, giving the session its own
 * identity cache of the given scope type. It then builds the DAO on that config and registers it
 * under its entity class, and clear empties all seven caches. The getters return the DAOs built
 * here, which stay fixed for the life of the session.
 */
package com.quaviza.activity.video.entity;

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

    /**
     * There is one cloned config per DAO. Each holds this session's identity cache for its table
     * and is used both to build the DAO and to clear the cache.
     */
    private final DaoConfig examInfoEntityDaoConfig;
    private final DaoConfig sentenceInfoEntityDaoConfig;
    private final DaoConfig speechEntityDaoConfig;
    private final DaoConfig spellWordDaoConfig;
    private final DaoConfig videoEntityDaoConfig;
    private final DaoConfig videoResultEntityDaoConfig;
    private final DaoConfig videoSpeechResultEntityDaoConfig;

    private final ExamInfoEntityDao examInfoEntityDao;
    private final SentenceInfoEntityDao sentenceInfoEntityDao;
    private final SpeechEntityDao speechEntityDao;
    private final SpellWordDao spellWordDao;
    private final VideoEntityDao videoEntityDao;
    private final VideoResultEntityDao videoResultEntityDao;
    private final VideoSpeechResultEntityDao videoSpeechResultEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The map needs an entry for each of the seven DAO classes; a missing one makes get return
        // null and clone throw, so the session cannot be built.
        examInfoEntityDaoConfig = daoConfigMap.get(ExamInfoEntityDao.class).clone();
        examInfoEntityDaoConfig.initIdentityScope(type);

        sentenceInfoEntityDaoConfig = daoConfigMap.get(SentenceInfoEntityDao.class).clone();
        sentenceInfoEntityDaoConfig.initIdentityScope(type);

        speechEntityDaoConfig = daoConfigMap.get(SpeechEntityDao.class).clone();
        speechEntityDaoConfig.initIdentityScope(type);

        spellWordDaoConfig = daoConfigMap.get(SpellWordDao.class).clone();
        spellWordDaoConfig.initIdentityScope(type);

        videoEntityDaoConfig = daoConfigMap.get(VideoEntityDao.class).clone();
        videoEntityDaoConfig.initIdentityScope(type);

        videoResultEntityDaoConfig = daoConfigMap.get(VideoResultEntityDao.class).clone();
        videoResultEntityDaoConfig.initIdentityScope(type);

        videoSpeechResultEntityDaoConfig = daoConfigMap.get(VideoSpeechResultEntityDao.class).clone();
        videoSpeechResultEntityDaoConfig.initIdentityScope(type);

        // All configs are finished first because each DAO takes its config, with the identity
        // scope already set up, when it is constructed.
        examInfoEntityDao = new ExamInfoEntityDao(examInfoEntityDaoConfig, this);
        sentenceInfoEntityDao = new SentenceInfoEntityDao(sentenceInfoEntityDaoConfig, this);
        speechEntityDao = new SpeechEntityDao(speechEntityDaoConfig, this);
        spellWordDao = new SpellWordDao(spellWordDaoConfig, this);
        videoEntityDao = new VideoEntityDao(videoEntityDaoConfig, this);
        videoResultEntityDao = new VideoResultEntityDao(videoResultEntityDaoConfig, this);
        videoSpeechResultEntityDao = new VideoSpeechResultEntityDao(videoSpeechResultEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic entity methods
        // can find the right DAO for an object.
        registerDao(ExamInfoEntity.class, examInfoEntityDao);
        registerDao(SentenceInfoEntity.class, sentenceInfoEntityDao);
        registerDao(SpeechEntity.class, speechEntityDao);
        registerDao(SpellWord.class, spellWordDao);
        registerDao(VideoEntity.class, videoEntityDao);
        registerDao(VideoResultEntity.class, videoResultEntityDao);
        registerDao(VideoSpeechResultEntity.class, videoSpeechResultEntityDao);
    }

    /**
     * Only the in-memory identity caches are emptied. Table rows are untouched, and later loads
     * read entities from the database again.
     */
    public void clear() {
        examInfoEntityDaoConfig.clearIdentityScope();
        sentenceInfoEntityDaoConfig.clearIdentityScope();
        speechEntityDaoConfig.clearIdentityScope();
        spellWordDaoConfig.clearIdentityScope();
        videoEntityDaoConfig.clearIdentityScope();
        videoResultEntityDaoConfig.clearIdentityScope();
        videoSpeechResultEntityDaoConfig.clearIdentityScope();
    }

    public ExamInfoEntityDao getExamInfoEntityDao() {
        return examInfoEntityDao;
    }

    public SentenceInfoEntityDao getSentenceInfoEntityDao() {
        return sentenceInfoEntityDao;
    }

    public SpeechEntityDao getSpeechEntityDao() {
        return speechEntityDao;
    }

    public SpellWordDao getSpellWordDao() {
        return spellWordDao;
    }

    public VideoEntityDao getVideoEntityDao() {
        return videoEntityDao;
    }

    public VideoResultEntityDao getVideoResultEntityDao() {
        return videoResultEntityDao;
    }

    public VideoSpeechResultEntityDao getVideoSpeechResultEntityDao() {
        return videoSpeechResultEntityDao;
    }
}
