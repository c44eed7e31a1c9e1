/*
 * Reads and writes the sleep table through the greenDAO SleepInfoDao held by a lazily made
 * singleton. Sessions are saved with addContacts and read back one by one for a single day by
 * queryByDay. queryList sums them per day, week or month with grouped raw SQL and turns each group
 * key into a display label.
 */
package com.elmelix.sport.db;

import android.database.Cursor;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.sleep.SleepEntity;
import com.elmelix.sport.util.DateTimeUtil;

import org.greenrobot.greendao.Property;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠数据库管理类
 */
public class SleepSQLiteUtils {
    private static SleepSQLiteUtils instance = null;
    private SleepInfoDao sleepInfoDao;

    /**
     * The DAO is taken once, on the first getInstance call, so MyApp's DaoSession must already
     * exist by then; the instance keeps that DAO afterwards.
     */
    private SleepSQLiteUtils() {
        sleepInfoDao = MyApp.getInstances().getDaoSession().getSleepInfoDao();
    }

    public static SleepSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (SleepSQLiteUtils.class) {
                if (null == instance) {
                    instance = new SleepSQLiteUtils();
                }
            }
        }
        return instance;
    }

    public void addContacts(SleepInfo info) {
        // A row with a null id is inserted as a new row; a row whose id is already stored replaces
        // that row.
        sleepInfoDao.insertOrReplace(info);
    }

    /**
     * The newest row by id, or null on an empty table.
     */
    public SleepInfo queryLastContacts() {
        return sleepInfoDao.queryBuilder().orderDesc(SleepInfoDao.Properties.Id).limit(1).unique();
    }

    /**
     * Matches the Data column exactly, so data must be in the same text form the rows were saved
     * with.
     */
    public List<SleepInfo> queryContacts(String data) {
        return sleepInfoDao.queryBuilder().where(SleepInfoDao.Properties.Data.eq(data)).list();
    }

    /**
     * One entity per session saved on that day, in insertion order.
     */
    public List<SleepEntity> queryByDay(String data) {
        List<SleepEntity> list = new ArrayList<>();
        for (SleepInfo info : sleepInfoDao.queryBuilder().where(SleepInfoDao.Properties.Data.eq(data))
                .orderAsc(SleepInfoDao.Properties.Id).list()) {
            // The label comes from the session's end timestamp, turned into a string for
            // DateTimeUtil.timestamp2Date.
            SleepEntity entity = new SleepEntity(DateTimeUtil.timestamp2Date(info.getEndTime() + ""));
            entity.setEndTime(info.getEndTime());
            entity.setDuration(info.getDuration());
            list.add(entity);
        }
        return list;
    }

    public List<SleepEntity> queryDayList() {
        return queryList(SleepInfoDao.Properties.Data, DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p);
    }

    /**
     * Week is "start～end"; the label is the start date.
     */
    public List<SleepEntity> queryWeekList() {
        return queryList(SleepInfoDao.Properties.Week, DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p);
    }

    public List<SleepEntity> queryMonthList() {
        return queryList(SleepInfoDao.Properties.Month, DateTimeUtil.date_Format_ym, DateTimeUtil.date_Format_ym_p);
    }

    /**
     * Total hours slept per value of group, oldest first.
     */
    private List<SleepEntity> queryList(Property group, SimpleDateFormat from, SimpleDateFormat to) {
        // Column and table names come from the DAO's Property constants, not from callers, and the
        // query takes no arguments. Groups sort in the column's string order. Example: two rows of
        // one day with Duration 7.5 and 1.0 give a single entity of 8.5.
        String sql = "SELECT " + group.columnName
                + ", SUM(" + SleepInfoDao.Properties.Duration.columnName
                + ") FROM " + SleepInfoDao.TABLENAME
                + " GROUP BY " + group.columnName
                + " ORDER BY " + group.columnName + " ASC";
        Cursor cursor = sleepInfoDao.getDatabase().rawQuery(sql, null);
        List<SleepEntity> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            SleepEntity entity = new SleepEntity(DateTimeUtil.changeDateType(from, to, cursor.getString(0)));
            entity.setDuration(cursor.getDouble(1));
            list.add(entity);
        }
        // The cursor is closed once every group is read; an empty table just gives an empty list.
        cursor.close();
        return list;
    }
}
