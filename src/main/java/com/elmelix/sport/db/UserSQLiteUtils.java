/*
 * Stores dated body records through the generated UserInfoDao and reads them back, either as whole
 * UserInfo rows or as (date, value) series in UserEntity objects. A single lazily created instance
 * holds the DAO taken from the application's DaoSession, so MyApp must already have its session
 * ready before the first getInstance call. The five series methods share one raw SQL pattern:
 * select the Data column and one measurement column, drop zero values, sort by Data, and map each
 * row to a UserEntity with a reformatted date.
 */
package com.elmelix.sport.db;

import android.database.Cursor;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.entity.UserEntity;
import com.elmelix.sport.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库管理类
 */
public class UserSQLiteUtils {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, as double-checked locking requires.
     */
    private static volatile UserSQLiteUtils instance = null;
    /**
     * DAO for the USER_INFO table; every read and write in this class goes through it or its
     * underlying database.
     */
    private UserInfoDao userInfoDao;
    /**
     * Session the DAO belongs to, fetched once in the constructor.
     */
    private DaoSession daoSession;

    /**
     * Private so instances come only from getInstance; it depends on MyApp.getInstances() already
     * holding an initialized DaoSession.
     */
    private UserSQLiteUtils() {
        daoSession = MyApp.getInstances().getDaoSession();
        userInfoDao = MyApp.getInstances().getDaoSession().getUserInfoDao();
    }

    /**
     * Checks instance once without the lock as a fast path and again inside it, so two threads
     * racing on first use create only one object.
     */
    public static UserSQLiteUtils getInstance() {
        if (null == instance) {
            synchronized (UserSQLiteUtils.class) {
                if (null == instance) {
                    instance = new UserSQLiteUtils();
                }
            }
        }
        return instance;
    }

    /**
     * insertOrReplace writes the row, replacing any existing row with the same primary key instead
     * of failing on a duplicate.
     */
    public void addContacts(UserInfo user) {
        userInfoDao.insertOrReplace(user);
    }

    /**
     * Deletes the row matching the entity's primary key.
     */
    public void deleteContacts(UserInfo user) {
        userInfoDao.delete(user);
    }

    /**
     * Updates the row matching the entity's key, so the entity must already have been stored.
     */
    public void updateContacts(UserInfo user) {
        userInfoDao.update(user);
    }

    /**
     * Returns every row whose Data column equals the given string exactly, or an empty list when
     * none match.
     */
    public List<UserInfo> queryContacts(String data) {
        // detachAll empties the DAO's identity cache so the query builds entities from current
        // table contents rather than handing back instances loaded earlier.
        userInfoDao.detachAll();
        List<UserInfo> list = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Data.eq(data)).build().list();
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    public List<UserInfo> queryAllContacts() {
        userInfoDao.detachAll();
        // Sorted ascending by Data, so list order follows the order of the Data strings.
        List<UserInfo> list = userInfoDao.queryBuilder().orderAsc(UserInfoDao.Properties.Data).build().list();
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Builds a date/height series: rows whose Height is 0 are treated as unset and skipped, the
     * rest come back ordered by Data ascending.
     */
    public List<UserEntity> queryHeight() {
        // The table name is written literally, so it must stay in step with the table the
        // generated UserInfoDao maps to.
        String sql = "SELECT " + UserInfoDao.Properties.Data.columnName
                + ", " + UserInfoDao.Properties.Height.columnName
                + " FROM USER_INFO"
                + " WHERE " + UserInfoDao.Properties.Height.columnName + "!=0"
                + " ORDER BY " + UserInfoDao.Properties.Data.columnName
                + " ASC";
        Cursor cursor = userInfoDao.getDatabase().rawQuery(sql, null);
        List<UserEntity> list = new ArrayList<>();
        // The cursor starts before the first row, so an empty result skips the loop and returns an
        // empty list.
        while (cursor.moveToNext()) {
            UserEntity entity = new UserEntity();
            String data = cursor.getString(cursor.getColumnIndex(UserInfoDao.Properties.Data.columnName));
            // Converts the stored Data string from the date_Format_ymd layout to date_Format_md_p
            // through DateTimeUtil before storing it as the entity's time.
            entity.setTime(DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p, data));
            entity.setNum(cursor.getDouble(cursor.getColumnIndex(UserInfoDao.Properties.Height.columnName)));
            list.add(entity);
        }
        // Closed before returning because no other code holds this cursor.
        cursor.close();
        return list;
    }

    /**
     * Same query shape as queryHeight, using the Weight column; zero weights are left out.
     */
    public List<UserEntity> queryWeight() {
        String sql = "SELECT " + UserInfoDao.Properties.Data.columnName
                + ", " + UserInfoDao.Properties.Weight.columnName
                + " FROM USER_INFO"
                + " WHERE " + UserInfoDao.Properties.Weight.columnName + "!=0"
                + " ORDER BY " + UserInfoDao.Properties.Data.columnName
                + " ASC";
        Cursor cursor = userInfoDao.getDatabase().rawQuery(sql, null);
        List<UserEntity> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            UserEntity entity = new UserEntity();
            String data = cursor.getString(cursor.getColumnIndex(UserInfoDao.Properties.Data.columnName));
            entity.setTime(DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p, data));
            entity.setNum(cursor.getDouble(cursor.getColumnIndex(UserInfoDao.Properties.Weight.columnName)));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    /**
     * Same pattern for the Xiongwei column, skipping zero values.
     */
    public List<UserEntity> queryXiongwei() {
        String sql = "SELECT " + UserInfoDao.Properties.Data.columnName
                + ", " + UserInfoDao.Properties.Xiongwei.columnName
                + " FROM USER_INFO"
                + " WHERE " + UserInfoDao.Properties.Xiongwei.columnName + "!=0"
                + " ORDER BY " + UserInfoDao.Properties.Data.columnName
                + " ASC";
        Cursor cursor = userInfoDao.getDatabase().rawQuery(sql, null);
        List<UserEntity> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            UserEntity entity = new UserEntity();
            String data = cursor.getString(cursor.getColumnIndex(UserInfoDao.Properties.Data.columnName));
            entity.setTime(DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p, data));
            entity.setNum(cursor.getDouble(cursor.getColumnIndex(UserInfoDao.Properties.Xiongwei.columnName)));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    /**
     * Same pattern for the Yaowei column, skipping zero values.
     */
    public List<UserEntity> queryYaowei() {
        String sql = "SELECT " + UserInfoDao.Properties.Data.columnName
                + ", " + UserInfoDao.Properties.Yaowei.columnName
                + " FROM USER_INFO"
                + " WHERE " + UserInfoDao.Properties.Yaowei.columnName + "!=0"
                + " ORDER BY " + UserInfoDao.Properties.Data.columnName
                + " ASC";
        Cursor cursor = userInfoDao.getDatabase().rawQuery(sql, null);
        List<UserEntity> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            UserEntity entity = new UserEntity();
            String data = cursor.getString(cursor.getColumnIndex(UserInfoDao.Properties.Data.columnName));
            entity.setTime(DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p, data));
            entity.setNum(cursor.getDouble(cursor.getColumnIndex(UserInfoDao.Properties.Yaowei.columnName)));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    /**
     * Same pattern for the Tunwei column, skipping zero values.
     */
    public List<UserEntity> queryTunwei() {
        String sql = "SELECT " + UserInfoDao.Properties.Data.columnName
                + ", " + UserInfoDao.Properties.Tunwei.columnName
                + " FROM USER_INFO"
                + " WHERE " + UserInfoDao.Properties.Tunwei.columnName + "!=0"
                + " ORDER BY " + UserInfoDao.Properties.Data.columnName
                + " ASC";
        Cursor cursor = userInfoDao.getDatabase().rawQuery(sql, null);
        List<UserEntity> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            UserEntity entity = new UserEntity();
            String data = cursor.getString(cursor.getColumnIndex(UserInfoDao.Properties.Data.columnName));
            entity.setTime(DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p, data));
            entity.setNum(cursor.getDouble(cursor.getColumnIndex(UserInfoDao.Properties.Tunwei.columnName)));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    public UserInfo queryLastContacts() {
        userInfoDao.detachAll();
        // Loads every row sorted by Data and takes the last, the row with the greatest Data value;
        // with Data values "a", "b" and "c" it returns the "c" row.
        List<UserInfo> list = userInfoDao.queryBuilder().orderAsc(UserInfoDao.Properties.Data).build().list();
        // An empty table yields null, so callers must check the result before use.
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * Removes every row in the table, unlike deleteContacts which removes one entity.
     */
    public void deleteAllContact() {
        userInfoDao.deleteAll();
    }
}
