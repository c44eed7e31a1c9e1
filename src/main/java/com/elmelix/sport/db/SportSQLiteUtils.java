/*
 * Keeps sport sessions in the SportInfo table through a lazily made singleton over greenDAO's
 * SportInfoDao; callers add, update, delete, list or fetch the newest row.
 */
package com.elmelix.sport.db;

import com.elmelix.sport.base.MyApp;

import java.util.List;

/**
 * 运动数据库管理类: the sessions not yet uploaded.
 */
public class SportSQLiteUtils {
    private static SportSQLiteUtils instance = null;
    private SportInfoDao sportInfoDao;

    private SportSQLiteUtils() {
        sportInfoDao = MyApp.getInstances().getDaoSession().getSportInfoDao();
    }

    public static SportSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (SportSQLiteUtils.class) {
                if (null == instance) {
                    instance = new SportSQLiteUtils();
                }
            }
        }
        return instance;
    }

    public void addContacts(SportInfo info) {
        sportInfoDao.insertOrReplace(info);
    }

    public void deleteContacts(SportInfo info) {
        sportInfoDao.delete(info);
    }

    public void updateContacts(SportInfo info) {
        // Unlike addContacts, update only rewrites an existing row, so info must carry a stored
        // id.
        sportInfoDao.update(info);
    }

    public List<SportInfo> queryContacts() {
        // loadAll runs without ORDER BY, so the list comes in whatever order SQLite returns.
        return sportInfoDao.loadAll();
    }

    /**
     * The newest row by id, or null on an empty table.
     */
    public SportInfo queryLastContacts() {
        return sportInfoDao.queryBuilder().orderDesc(SportInfoDao.Properties.Id).limit(1).unique();
    }
}
