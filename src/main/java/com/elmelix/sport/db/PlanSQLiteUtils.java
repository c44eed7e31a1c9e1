package com.elmelix.sport.db;

import com.elmelix.sport.base.MyApp;

import java.util.List;

/**
 * 计划数据库管理类; the periods of a plan are PlanNoInfo rows (PlanNoSQLiteUtils).
 */
public class PlanSQLiteUtils {
    private static PlanSQLiteUtils instance = null;
    private PlanInfoDao planInfoDao;

    private PlanSQLiteUtils() {
        planInfoDao = MyApp.getInstances().getDaoSession().getPlanInfoDao();
    }

    public static PlanSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (PlanSQLiteUtils.class) {
                if (null == instance) {
                    instance = new PlanSQLiteUtils();
                }
            }
        }
        return instance;
    }

    public void addContacts(PlanInfo info) {
        planInfoDao.insertOrReplace(info);
    }

    public void deleteContacts(PlanInfo info) {
        planInfoDao.delete(info);
    }

    /**
     * Every plan, oldest first. Re-read, so their period lists include the periods added since.
     */
    public List<PlanInfo> queryContacts() {
        planInfoDao.detachAll();
        return planInfoDao.queryBuilder().orderAsc(PlanInfoDao.Properties.Id).list();
    }

    /**
     * The newest plan by id, or null when there is none.
     */
    public PlanInfo queryLastContacts() {
        return planInfoDao.queryBuilder().orderDesc(PlanInfoDao.Properties.Id).limit(1).unique();
    }
}
