/*
 * Stores step counts in the StepInfo table through a lazily made singleton over StepInfoDao.
 * TodayStepService keeps one row per hour: it fetches the newest row with queryLastContacts and,
 * while the hour matches, adds to it and saves it again with addContacts. Screens read one day's
 * hourly rows with queryByDay, or sums per day, week or month from queryList, whose grouped raw
 * SQL turns each group key into a label.
 */
package com.elmelix.sport.db;

import android.database.Cursor;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.step.StepEntity;
import com.elmelix.sport.util.DateTimeUtil;

import org.greenrobot.greendao.Property;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 步数数据库管理类
 */
public class StepSQLiteUtils {
    private static StepSQLiteUtils instance = null;
    private StepInfoDao stepInfoDao;

    /**
     * The DAO is fixed at the first getInstance call; TodayStepService sets up the database first
     * when MyApp has no DaoSession.
     */
    private StepSQLiteUtils() {
        stepInfoDao = MyApp.getInstances().getDaoSession().getStepInfoDao();
    }

    public static StepSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (StepSQLiteUtils.class) {
                if (null == instance) {
                    instance = new StepSQLiteUtils();
                }
            }
        }
        return instance;
    }

    public void addContacts(StepInfo info) {
        // Saving a fetched row again keeps its id and replaces it, which is how an hour's row
        // grows; a null id adds a new row.
        stepInfoDao.insertOrReplace(info);
    }

    /**
     * The newest row by id, or null on an empty table.
     */
    public StepInfo queryLastContacts() {
        return stepInfoDao.queryBuilder().orderDesc(StepInfoDao.Properties.Id).limit(1).unique();
    }

    /**
     * The hourly rows of one day, in insertion order; time stays "yyyy-MM-dd HH:00:00".
     */
    public List<StepEntity> queryByDay(String data) {
        List<StepInfo> infos = stepInfoDao.queryBuilder().where(StepInfoDao.Properties.Data.eq(data))
                .orderAsc(StepInfoDao.Properties.Id).list();
        List<StepEntity> list = new ArrayList<>();
        for (StepInfo info : infos) {
            StepEntity entity = new StepEntity(info.getTime());
            entity.setStep(info.getStep());
            entity.setDistance(info.getDistance());
            entity.setCalorie(info.getCalorie());
            list.add(entity);
        }
        return list;
    }

    public List<StepEntity> queryDayList() {
        return queryList(StepInfoDao.Properties.Data, DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p);
    }

    /**
     * Week is "start～end"; the label is the start date.
     */
    public List<StepEntity> queryWeekList() {
        return queryList(StepInfoDao.Properties.Week, DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p);
    }

    public List<StepEntity> queryMonthList() {
        return queryList(StepInfoDao.Properties.Month, DateTimeUtil.date_Format_ym, DateTimeUtil.date_Format_ym_p);
    }

    /**
     * Sums of step, distance and calorie per value of group, oldest first.
     */
    private List<StepEntity> queryList(Property group, SimpleDateFormat from, SimpleDateFormat to) {
        // Example: hourly rows of one day with Step 300 and 500 give one entity with 800 steps,
        // and their distances and calories are summed the same way. Groups sort in the column's
        // string order.
        String sql = "SELECT " + group.columnName
                + ", SUM(" + StepInfoDao.Properties.Step.columnName
                + "), SUM(" + StepInfoDao.Properties.Distance.columnName
                + "), SUM(" + StepInfoDao.Properties.Calorie.columnName
                + ") FROM " + StepInfoDao.TABLENAME
                + " GROUP BY " + group.columnName
                + " ORDER BY " + group.columnName + " ASC";
        Cursor cursor = stepInfoDao.getDatabase().rawQuery(sql, null);
        List<StepEntity> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            StepEntity entity = new StepEntity(DateTimeUtil.changeDateType(from, to, cursor.getString(0)));
            // The step sum is read as an int; the distance and calorie sums are read as doubles.
            entity.setStep(cursor.getInt(1));
            entity.setDistance(cursor.getDouble(2));
            entity.setCalorie(cursor.getDouble(3));
            list.add(entity);
        }
        // Closing the cursor after the loop frees the raw query; an empty table just gives an
        // empty list.
        cursor.close();
        return list;
    }
}
