/*
 * Writes, updates and deletes rows of the plan-period table through a greenDAO DAO fetched from
 * the app's DaoSession when the single shared instance is first created. getInstance builds that
 * instance lazily under a class lock. Each method hands its argument straight to one DAO call.
 */
package com.elmelix.sport.db;

import com.elmelix.sport.base.MyApp;

import java.util.List;

/**
 * 计划周期数据库管理类: one row per period of a plan (cid = the plan's id).
 */
public class PlanNoSQLiteUtils {
    private static PlanNoSQLiteUtils instance = null;
    private PlanNoInfoDao planNoInfoDao;

    private PlanNoSQLiteUtils() {
        planNoInfoDao = MyApp.getInstances().getDaoSession().getPlanNoInfoDao();
    }

    public static PlanNoSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (PlanNoSQLiteUtils.class) {
                if (null == instance) {
                    instance = new PlanNoSQLiteUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Upsert: a row with an existing primary key is replaced rather than duplicated.
     */
    public void addContacts(PlanNoInfo info) {
        planNoInfoDao.insertOrReplace(info);
    }

    /**
     * update matches by primary key, so the info must carry a key that already exists in the
     * table.
     */
    public void updateContacts(PlanNoInfo info) {
        planNoInfoDao.update(info);
    }

    /**
     * deleteInTx removes every row in the list inside one transaction.
     */
    public void deleteContacts(List<PlanNoInfo> list) {
        planNoInfoDao.deleteInTx(list);
    }
}
