/*
 * Stores and summarizes water-drinking records through two greenDAO DAOs taken from the app-wide
 * DaoSession. A lazily created single instance is shared by all callers. Writes are upserts by
 * primary key. Per-day reads return one DrinkInfo row or that day's cup rows as DrinkEntity
 * objects. The day, week and month lists all run one raw SQL GROUP BY over the DrinkInfo table and
 * turn each group into a DrinkEntity carrying its summed cups and water.
 */
package com.elmelix.sport.db;

import android.database.Cursor;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.drink.DrinkEntity;
import com.elmelix.sport.util.DateTimeUtil;

import org.greenrobot.greendao.Property;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 喝水数据库管理类: one DrinkInfo a day, one DrinkWaterInfo a cup.
 */
public class DrinkSQLiteUtils {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DrinkSQLiteUtils instance = null;
    private DrinkInfoDao drinkInfoDao;
    private DrinkWaterInfoDao drinkWaterInfoDao;

    /**
     * Requires MyApp's DaoSession to exist before the first getInstance call, because both DAOs
     * are fetched from it here.
     */
    private DrinkSQLiteUtils() {
        DaoSession daoSession = MyApp.getInstances().getDaoSession();
        drinkInfoDao = daoSession.getDrinkInfoDao();
        drinkWaterInfoDao = daoSession.getDrinkWaterInfoDao();
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check under the class
     * lock stops two threads that both saw null from creating two instances.
     */
    public static DrinkSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (DrinkSQLiteUtils.class) {
                if (null == instance) {
                    instance = new DrinkSQLiteUtils();
                }
            }
        }
        return instance;
    }

    /**
     * insertOrReplace overwrites a row whose primary key already exists instead of adding a second
     * one.
     */
    public void addContacts(DrinkInfo info) {
        drinkInfoDao.insertOrReplace(info);
    }

    /**
     * Same upsert rule for cup rows: a repeated key replaces the stored cup.
     */
    public void addContacts(DrinkWaterInfo info) {
        drinkWaterInfoDao.insertOrReplace(info);
    }

    /**
     * The newest row by id, or null on an empty table.
     */
    public DrinkInfo queryLastContacts() {
        // limit(1) matters because greenDAO's unique() throws when a query yields more than one
        // row.
        return drinkInfoDao.queryBuilder().orderDesc(DrinkInfoDao.Properties.Id).limit(1).unique();
    }

    /**
     * The day's row or null. Re-read, so its cup list includes the cups added since.
     */
    public DrinkInfo queryContacts(String data) {
        // detachAll clears the DAO's cache of loaded entities, so the query below builds a fresh
        // object from the database.
        drinkInfoDao.detachAll();
        // The equality match is on the exact date string. limit(1) keeps unique() from throwing if
        // several rows share the date, and it returns null when none do.
        return drinkInfoDao.queryBuilder().where(DrinkInfoDao.Properties.Data.eq(data)).limit(1).unique();
    }

    /**
     * One entity per cup of that day; time is "yyyy-MM-dd HH:mm:ss".
     */
    public List<DrinkEntity> queryByDay(String data) {
        List<DrinkEntity> list = new ArrayList<>();
        // Ascending id returns cups in insertion order. A date with no cups yields an empty list.
        for (DrinkWaterInfo info : drinkWaterInfoDao.queryBuilder().where(DrinkWaterInfoDao.Properties.Data.eq(data))
                .orderAsc(DrinkWaterInfoDao.Properties.Id).list()) {
            // Appending "" turns the long timestamp into the String that
            // DateTimeUtil.timestamp2Date takes.
            DrinkEntity entity = new DrinkEntity(DateTimeUtil.timestamp2Date(info.getTimestamp() + ""));
            entity.setWater(info.getWater());
            list.add(entity);
        }
        return list;
    }

    public List<DrinkEntity> queryDayList() {
        // Groups by the day column. The stored label is reformatted with the two day patterns
        // passed on.
        return queryList(DrinkInfoDao.Properties.Data, DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p);
    }

    /**
     * Week is "start～end"; the label is the start date.
     */
    public List<DrinkEntity> queryWeekList() {
        return queryList(DrinkInfoDao.Properties.Week, DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p);
    }

    public List<DrinkEntity> queryMonthList() {
        // Month keys use the year-month patterns instead of the day patterns.
        return queryList(DrinkInfoDao.Properties.Month, DateTimeUtil.date_Format_ym, DateTimeUtil.date_Format_ym_p);
    }

    /**
     * Cups and water per value of group, oldest first.
     */
    private List<DrinkEntity> queryList(Property group, SimpleDateFormat from, SimpleDateFormat to) {
        // For example, grouping on Data builds "SELECT <data column>, SUM(<cup column>),
        // SUM(<water column>) FROM <table> GROUP BY <data column> ORDER BY <data column> ASC". ASC
        // on a text column sorts lexicographically.
        String sql = "SELECT " + group.columnName
                + ", SUM(" + DrinkInfoDao.Properties.CupNum.columnName
                + "), SUM(" + DrinkInfoDao.Properties.WaterTotal.columnName
                + ") FROM " + DrinkInfoDao.TABLENAME
                + " GROUP BY " + group.columnName
                + " ORDER BY " + group.columnName + " ASC";
        // No bind arguments, because the statement uses only DAO column and table names.
        Cursor cursor = drinkInfoDao.getDatabase().rawQuery(sql, null);
        List<DrinkEntity> list = new ArrayList<>();
        // Columns are read by position: 0 is the group key, 1 the cup sum and 2 the water sum. An
        // empty table gives an empty list.
        while (cursor.moveToNext()) {
            DrinkEntity entity = new DrinkEntity(DateTimeUtil.changeDateType(from, to, cursor.getString(0)));
            entity.setCup(cursor.getInt(1));
            entity.setWater(cursor.getInt(2));
            list.add(entity);
        }
        // Closed after the loop so the cursor is released before the list is returned.
        cursor.close();
        return list;
    }
}
