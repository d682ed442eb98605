/*
 * Holds a greenDAO session for FillingResult and SudokuEntity. The constructor clones each DAO's
 * config from the shared map, gives each clone an identity scope of the requested type, builds the
 * two DAOs on those configs and registers them by entity class. Generic session calls such as
 * insertOrReplace then find the right DAO from the entity's class, and clear() empties both
 * identity caches.
 */
package com.quaviza.activity.sudoku.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fillingResultDaoConfig;
    private final DaoConfig sudokuEntityDaoConfig;

    private final FillingResultDao fillingResultDao;
    private final SudokuEntityDao sudokuEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of one shared with other
        // sessions built from the same config map.
        fillingResultDaoConfig = daoConfigMap.get(FillingResultDao.class).clone();
        fillingResultDaoConfig.initIdentityScope(type);

        sudokuEntityDaoConfig = daoConfigMap.get(SudokuEntityDao.class).clone();
        sudokuEntityDaoConfig.initIdentityScope(type);

        fillingResultDao = new FillingResultDao(fillingResultDaoConfig, this);
        sudokuEntityDao = new SudokuEntityDao(sudokuEntityDaoConfig, this);

        // Registration maps each entity class to its DAO so AbstractDaoSession's generic methods
        // can dispatch by class.
        registerDao(FillingResult.class, fillingResultDao);
        registerDao(SudokuEntity.class, sudokuEntityDao);
    }
    
    /**
     * Clears only the in-memory identity caches; rows in the database are untouched.
     */
    public void clear() {
        fillingResultDaoConfig.clearIdentityScope();
        sudokuEntityDaoConfig.clearIdentityScope();
    }

    public FillingResultDao getFillingResultDao() {
        return fillingResultDao;
    }

    public SudokuEntityDao getSudokuEntityDao() {
        return sudokuEntityDao;
    }

}
