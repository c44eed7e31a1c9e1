/*
 * Converts between epoch-millisecond timestamps, formatted date strings and Calendar objects, and
 * computes day, hour, minute, week and month gaps between dates. Every parse and format goes
 * through one of the shared static SimpleDateFormat instances, which use the JVM default time
 * zone. The methods touching those formats directly are static synchronized and share the class
 * lock, while helpers such as getTime_week_start_end, getDifferWeek and getDifferMonth reach the
 * formats only through those synchronized methods. Parse failures are printed and turned into
 * fallback values (0, "", null, -1, false, the current time or the unchanged input) rather than
 * thrown.
 */
package com.elmelix.sport.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateTimeUtil {

    // SimpleDateFormat is not thread-safe, so the helpers that use these shared formats are
    // synchronized.
    public static final java.text.SimpleDateFormat date_Format_ymdhm = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final java.text.SimpleDateFormat date_Format_ymdhms = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The digits in this pattern are literal text, so formatting always prints the hour followed
     * by ":00:00", and parsing with it only accepts strings carrying exactly that suffix.
     */
    public static final java.text.SimpleDateFormat date_Format_ymdhms_0 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:00:00");
    /**
     * Fourteen digits with no separators; getCurrentTimeTimestamp and getCurrentTimestamp both
     * format the current time with it and so return the same form.
     */
    public static final java.text.SimpleDateFormat date_Format_timestamp = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
    public static final java.text.SimpleDateFormat date_Format_ymd =  new java.text.SimpleDateFormat("yyyy-MM-dd");
    /**
     * Compact form that getCurrentTime_ymd2 and getDayByDate2 turn into an int; eight digits stay
     * below Integer.MAX_VALUE.
     */
    public static final java.text.SimpleDateFormat date_Format_ymd2 =  new java.text.SimpleDateFormat("yyyyMMdd");
    public static final java.text.SimpleDateFormat date_Format_ym = new java.text.SimpleDateFormat("yyyy-MM");
    public static final java.text.SimpleDateFormat date_Format_ym_p = new java.text.SimpleDateFormat("yyyy.MM");
    public static final java.text.SimpleDateFormat date_Format_y = new java.text.SimpleDateFormat("yyyy");


    /**
     * Month and day with literal Chinese characters between and after them, used by
     * getCurrentTime_md_c.
     */
    public static final java.text.SimpleDateFormat date_Format_md_c = new java.text.SimpleDateFormat("MM月dd日");
    public static final java.text.SimpleDateFormat date_Format_md_p = new java.text.SimpleDateFormat("MM.dd");

    // 获取当前时间戳
    public static synchronized String getCurrentTimeTimestamp() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_timestamp.format(curDate);
    }

    public static synchronized String timestamp2Date(String timestampString) {
        String date = null;
        // A 13-character string is read as milliseconds; any other length is read as whole seconds
        // and scaled by 1000, the long literal making the multiplication run in long arithmetic.
        if (timestampString.length() == 13) {
            date = date_Format_ymdhms.format(new Date(Long.parseLong(timestampString)));
        } else {
            date = date_Format_ymdhms.format(new Date(Integer.parseInt(timestampString)*1000L));
        }
        return date;
    }
    /**
     * Same length rule as timestamp2Date, but the output always ends in ":00:00", so minutes and
     * seconds are dropped from the display, not rounded.
     */
    public static synchronized String timestamp2Date_ymdhms_0(String timestampString) {
        String date = null;
        if (timestampString.length() == 13) {
            date = date_Format_ymdhms_0.format(new Date(Long.parseLong(timestampString)));
        } else {
            date = date_Format_ymdhms_0.format(new Date(Integer.parseInt(timestampString)*1000L));
        }
        return date;
    }
    /**
     * Same length rule as timestamp2Date, keeping only the date; getTime_week_start_end passes
     * millisecond values here, which take the first branch while they have 13 digits.
     */
    public static synchronized String timestamp2Date_ymd(String timestampString) {
        String date = null;
        if (timestampString.length() == 13) {
            date = date_Format_ymd.format(new Date(Long.parseLong(timestampString)));
        } else {
            date = date_Format_ymd.format(new Date(Integer.parseInt(timestampString)*1000L));
        }
        return date;
    }

    // 将日期转成时间戳
    public static synchronized long date2Timestamp(String dateString) {
        // Reads a "yyyy-MM-dd HH:mm:ss" string in the default time zone and returns its epoch
        // milliseconds, or 0 when parsing fails.
        long l = 0;
        try {
            Date date = date_Format_ymdhms.parse(dateString);
            l = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    // 将日期转成时间戳
    public static synchronized long date2Timestamp_ymd(String dateString) {
        // Date-only variant: the result is local midnight of that day, or 0 on a parse failure.
        long l = 0;
        try {
            Date date = date_Format_ymd.parse(dateString);
            l = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    //获得当前系统时间
    public static synchronized String getCurrentTime() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_ymdhms.format(curDate);
    }
    //获得当前系统时间,xxxx-xx-xx xx:00:00
    public static synchronized String getCurrentTime_Hour0() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_ymdhms_0.format(curDate);
    }
    //获得当前时间戳
    public static synchronized String getCurrentTimestamp() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_timestamp.format(curDate);
    }

    //获得当前系统时间
    public static synchronized String getCurrentTime_ymd() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_ymd.format(curDate);
    }

    //获取当天0点时间戳
    public static synchronized long getCurrentDayStartTimestamp() {
        // Formatting the current time as a date and parsing it back drops the time of day and
        // yields local midnight in milliseconds; the nested synchronized call works because the
        // class lock is reentrant.
        String currentDay = getCurrentTime_ymd();
        try {
            Date date = date_Format_ymd.parse(currentDay);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    //获取时间戳
    public static synchronized long getTimestamp(String date) {
        // Same effect as date2Timestamp_ymd: local midnight of a "yyyy-MM-dd" date, or 0 when it
        // cannot be parsed.
        Date d = null;
        try {
            d = date_Format_ymd.parse(date);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //把时间转化为总秒数
    public static long timeToCount(String s) {
        // Splits on ":" and weighs the parts from hours down to seconds; a string of only colons
        // splits to an empty array and returns 0, and a non-numeric part makes Integer.valueOf
        // throw NumberFormatException. No shared format is used, so no lock is taken.
        String[] times = s.split(":");
        // Four or more parts are not interpreted and yield 0.
        if (times.length > 3 ) {
            return 0;
        }
        else if (times.length == 3)	// 时:分:秒，如 2:45:51
        {
            // Example: "2:45:51" gives 7200 + 2700 + 51 = 9951 seconds.
            return Integer.valueOf(times[0]) * 60 * 60 + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2]);
        }
        else if (times.length == 2)	// 分:秒，如 2:45
        {
            return Integer.valueOf(times[0]) * 60 + Integer.valueOf(times[1]);
        }
        else if (times.length == 1)	// 秒，如 51
        {
            return Integer.valueOf(times[0]);
        }
        else
        {
            return 0;
        }
    }

    //时间加n秒
    public static synchronized String dateAddSec(String date, long times) {
        Date d = null;
        try {
            d = date_Format_ymdhms.parse(date);
            long millis = d.getTime();
            // times is in seconds, so it is scaled to milliseconds before adding; a negative value
            // moves backwards, e.g. -90 turns 10:00:00 into 09:58:30.
            millis += times * 1000;
            Date newDate = new Date(millis);
            return date_Format_ymdhms.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returned when the input does not match "yyyy-MM-dd HH:mm:ss".
        return "";
    }

    //获得当前系统时间
    public static synchronized int getCurrentTime_ymd2() {
        Date curDate = new Date(System.currentTimeMillis());
        // The current day comes back as an eight-digit number in the same yyyyMMdd form that
        // getDayByDate2 takes.
        return Integer.parseInt(date_Format_ymd2.format(curDate));
    }

    //获得当前系统时间
    public static synchronized String getCurrentTime_md_c() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_md_c.format(curDate);
    }

    //获得当前月份
    public static synchronized String getCurrentTime_ym() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_ym.format(curDate);
    }

    //获得当前年份
    public static synchronized String getCurrentTime_y() {
        Date curDate = new Date(System.currentTimeMillis());
        return date_Format_y.format(curDate);
    }


    //获取某天所在的一周时间范围
    public static String getTime_week_start_end(String date) {
        // get_s2c yields midnight of the given day in the default zone, or the current time if the
        // date does not parse.
        Calendar calendar = get_s2c(date);
        // Changing the zone leaves the instant untouched; only fields read afterwards, here
        // DAY_OF_WEEK, are computed for GMT+8.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the range below spans Sunday to
        // Saturday.
        int week_index = calendar.get(Calendar.DAY_OF_WEEK);

        long curTimestamp = calendar.getTimeInMillis();

        // Example: a Wednesday has week_index 4, so the start is 3 days earlier and the end 3 days
        // later; the largest product, 6 days in milliseconds, still fits in an int.
        long weekStartTimestamp = curTimestamp - (week_index - 1) * 24 * 60* 60 * 1000;
        long weekEndTimestamp = curTimestamp + (7 - week_index) * 24 * 60* 60 * 1000;

        // The millisecond values go in as strings, reach the 13-digit branch of timestamp2Date_ymd
        // and are formatted in the default zone.
        String weekStartTime = timestamp2Date_ymd(String.valueOf(weekStartTimestamp));
        String weekEndTime = timestamp2Date_ymd(String.valueOf(weekEndTimestamp));

        // The two dates are joined with a full-width tilde and no spaces.
        return weekStartTime + "～" + weekEndTime;
    }

    //获取某天是周几
    public static String getTime_week(String date) {
        // Unlike getTime_week_start_end this expects a full "yyyy-MM-dd HH:mm:ss" string; a
        // date-only string fails to parse and the weekday of the current moment is returned.
        Calendar calendar = get_s2c_h(date);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int week_index = calendar.get(Calendar.DAY_OF_WEEK);
        // Maps DAY_OF_WEEK 1 (Sunday) through 7 (Saturday) to short Chinese weekday labels; the
        // trailing "" is only reached for a value outside 1 to 7.
        if(week_index == 1){
            return "周日";
        }else if(week_index == 2){
            return "周一";
        }else if(week_index == 3){
            return "周二";
        }else if(week_index == 4){
            return "周三";
        }else if(week_index == 5){
            return "周四";
        }else if(week_index == 6){
            return "周五";
        }else if(week_index == 7){
            return "周六";
        }
        return "";
    }

    //获取当前周的时间范围
    public static String getCurrentTime_week() {
        // Today's range, found by formatting the current date and sending it through the same path
        // as any other date.
        return getTime_week_start_end(getCurrentTime_ymd());
    }

    //转换时间格式
    public static String getTimeS2S_ymd(String time) {
        // These three expect a full "yyyy-MM-dd HH:mm:ss" input and keep only the date, year.month
        // or month.day part; a string that does not parse comes back unchanged.
        return changeDateType(date_Format_ymdhms, date_Format_ymd, time);
    }
    public static String getTimeS2S_ym_p(String time) {
        return changeDateType(date_Format_ymdhms, date_Format_ym_p, time);
    }
    public static String getTimeS2S_md(String time) {
        return changeDateType(date_Format_ymdhms, date_Format_md_p, time);
    }

    //转换时间格式
    public static synchronized String changeDateType(java.text.SimpleDateFormat dateformat1, java.text.SimpleDateFormat dateformat2, String time) {
        // When StringUtil.isEmpty reports the input empty, null is returned; on a parse failure
        // time keeps its original value, so the caller gets the unconverted string back.
        // Synchronized because the shared format fields are passed in here.
        if(StringUtil.isEmpty(time)){
            return null;
        }
        try {
            Date date = dateformat1.parse(time);
            time = dateformat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 计算两个时间戳之间相差的小时数
     *
     * @param date1
     * @param date
     * @return
     */
    public static double getDuration(long date1, long date) {
        Date d1 = new Date(date1);
        Date d2 = new Date(date);
        // 毫秒ms
        long diff = d2.getTime() - d1.getTime();

        // Milliseconds to fractional hours: 5,400,000 ms gives 1.5, and the result is negative
        // when date lies before date1.
        return diff / 1000.0 / (60*60);
    }

    /**
     * 比较两个时间，若时间1<=时间2返回true
     *
     * @param sDate
     * @param eDate
     * @return
     */
    public static synchronized boolean compareTwoTime(String sDate, String eDate) {
        // Only the leading date part is read, so equal days yield true; if either string fails to
        // parse the result stays false.
        boolean isright = false;
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = date_Format_ymd.parse(sDate);
            d2 = date_Format_ymd.parse(eDate);

            long diff = d2.getTime() - d1.getTime();
            if (diff >= 0) {
                isright = true;
            }
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return isright;
    }



    /**
     * 两个时间之间相差的天数
     *
     * @param beginDate  较小的时间 e.g., 2018-04-22
     * @param lastDate   较大的时间
     * @return 相差天数
     */
    public static synchronized int getDifferDay(String beginDate, String lastDate) {
        long day = 0;

        try {
            Date beginDt = date_Format_ymd.parse(beginDate);
            Date lastDt = date_Format_ymd.parse(lastDate);

            // The parsed dates are already at midnight; zeroing the time fields again keeps the
            // subtraction at whole days.
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(beginDt);
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(lastDt);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            //获得两个时间的毫秒时间差异
            long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
            // Integer division by nd (86,400,000 ms) truncates toward zero, so the count is
            // negative when lastDate is earlier and stays 0 when either date fails to parse.
            day = diff / nd; // 计算差多少天
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int)day;
    }

    /**
     * 得到相差几周
     * @param beginDate
     * @param endDate
     * @return
     */
    public static long getDifferWeek(String beginDate, String endDate){
        // getDate returns midnight of each date, or null when a string does not parse.
        Date d1 = getDate(beginDate);
        Date d2 = getDate(endDate);

        // Both dates move back to the Sunday of their week, so two days in the same
        // Sunday-to-Saturday week are 0 weeks apart, while a Saturday and the following day differ
        // by one week.
        Date weekDate1 = getFirstDayOfWeek(d1); //从周日开始。
        Date weekDate2  = getFirstDayOfWeek(d2);
        Calendar c1 = Calendar.getInstance();
        c1.setTime(weekDate1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(weekDate2);
        // getTimeDistance subtracts its second argument from its first, in seconds, so the result
        // is positive when beginDate is the later date. It is rounded to whole weeks, as a week
        // across a daylight-saving change is an hour off. An unparseable date makes getDate return
        // null, which then reaches Calendar.setTime.
        long weekCount = getTimeDistance(weekDate1, weekDate2);
        return Math.round(weekCount / (7 * 24 * 60 * 60.0));
    }
    private static long getTimeDistance(Date date1,Date date2){
        // Each time is truncated to whole seconds before subtracting, so millisecond parts never
        // affect the result.
        return date1.getTime()/1000 - date2.getTime()/1000;
    }
    /**
     * 获取所在周的第一天（周日）
     * @param d
     * @return
     */
    public static Date getFirstDayOfWeek(Date d){
        // Calendar.getInstance takes the first weekday from the default locale, where it may be
        // Monday, so Sunday is set explicitly.
        final Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);

        c.setTime(d);
        // Setting DAY_OF_WEEK to the first weekday moves the date back to that week's Sunday, or
        // keeps it if it already is one, and leaves the time of day as it was.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTime();
    }


    /**
     * 得到相差几月
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static long getDifferMonth(String startDate, String endDate) {
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        beginCalendar.setTime(getDate(startDate));
        endCalendar.setTime(getDate(endDate));


        int countMonth = 0;
        String y1 = String.valueOf(beginCalendar.get(Calendar.YEAR));
        String y2 = String.valueOf(endCalendar.get(Calendar.YEAR));
        // Only year and month are compared; the day of month is ignored.
        if (y1.equals(y2)) {
            // Within one year the absolute month difference is taken, so argument order does not
            // matter.
            countMonth = Math.abs(beginCalendar.get(Calendar.MONTH) - endCalendar.get(Calendar.MONTH));
        } else {
            // Across years: months left after the start month, plus months up to the end month,
            // plus twelve per full year between. Example: November of one year to February two
            // years later gives (12 - 11) + 2 + |2 - 1| * 12 = 15.
            countMonth = (12 - (beginCalendar.get(Calendar.MONTH) + 1)) + (endCalendar.get(Calendar.MONTH) + 1) + Math.abs(Integer.valueOf(y2) - Integer.valueOf(y1) - 1) * 12;
        }

        return countMonth;
    }


    /**
     * 得到这个月最后一天几号
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMonthLastDay(int year, int month) {
        // month is 1-based here; 0 returns 0 before any Calendar is built.
        if (month == 0) {
            return 0;
        }
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // Going to day 1 first keeps the month from spilling over when today's day number is
        // larger than the target month has days.
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field and wraps within the month, so day 1 minus one becomes
        // the last day, e.g. 29 for February of a leap year, instead of moving into the previous
        // month as add would.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 得到年份
     *
     * @return
     */

    public static int getCurrentYear() {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.YEAR);
    }

    public static int getYear(String date) {
        // get_s2c falls back to the current time, so a date that does not parse yields the current
        // year; getMonth and getDay behave the same way.
        return get_s2c(date).get(Calendar.YEAR);
    }


    /**
     * 得到月份
     *
     * @return
     */

    public static int getCurrentMonth() {
        Calendar a = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 to report January as 1.
        return a.get(Calendar.MONTH) + 1;
    }

    public static int getMonth(String date) {
        return get_s2c(date).get(Calendar.MONTH) + 1;
    }

    public static int getHour(String date) {
        // Needs a full "yyyy-MM-dd HH:mm:ss" string; HOUR_OF_DAY gives 0 to 23 in the default time
        // zone.
        return get_s2c_h(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurHour() {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 得到天
     *
     * @return
     */
    public static int getCurDay() {
        Calendar a = Calendar.getInstance();
        return a.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDay(String date) {
        return get_s2c(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 星期
     *
     * @return
     */
    public static String getCurWeek() {
        // Uses the default time zone and returns the longer "星期" labels, while getTime_week uses
        // GMT+8 and the shorter "周" labels.
        Calendar a = Calendar.getInstance();
        int weekDay = a.get(Calendar.DAY_OF_WEEK);
        if (weekDay == 1) {
            return "星期天";
        } else if (weekDay == 2) {
            return "星期一";
        } else if (weekDay == 3) {
            return "星期二";
        } else if (weekDay == 4) {
            return "星期三";
        } else if (weekDay == 5) {
            return "星期四";
        } else if (weekDay == 6) {
            return "星期五";
        } else if (weekDay == 7) {
            return "星期六";
        }
        return "";
    }


    /**
     * 时间偏移
     */
    public static synchronized String getDayByDate(String date, int type, int offset) {
        Date d = null;
        try {
            d = date_Format_ymd.parse(date);
            // type is a Calendar field constant such as Calendar.DAY_OF_MONTH or Calendar.MONTH;
            // add carries into larger fields, so a day added at month end lands on the 1st of the
            // next month. Only the date is returned, and "" means the input did not parse.
            Calendar now = Calendar.getInstance();
            now.setTime(d);
            now.add(type, offset);
            Date temp = now.getTime();
            return date_Format_ymd.format(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间偏移 （ymd --> 纯数字 e.g., 20180511）
     */
    public static synchronized int getDayByDate2(int date, int type, int offset) {
        Date d = null;
        try {
            // The int becomes its decimal string to match the yyyyMMdd pattern; 0 comes back on a
            // parse failure.
            d = date_Format_ymd2.parse(date + "");
            Calendar now = Calendar.getInstance();
            now.setTime(d);
            now.add(type, offset);
            Date temp = now.getTime();
            return Integer.parseInt(date_Format_ymd2.format(temp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时间偏移
     */
    public static synchronized String getHourByDate(String date, int hour) {
        Date d = null;
        try {
            // The input must end with ":00:00" because those characters are literal in the
            // pattern; anything else fails to parse and "" is returned.
            d = date_Format_ymdhms_0.parse(date);
            Calendar now = Calendar.getInstance();
            now.setTime(d);
            // add with Calendar.HOUR shifts by whole hours and carries across midnight into the
            // next or previous date.
            now.add(Calendar.HOUR, hour);
            Date temp = now.getTime();
            return date_Format_ymdhms_0.format(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间偏移
     */
    public static Calendar getCalendarByDate(Calendar calendar, int type, int offset) {
        // The Calendar passed in is changed in place and returned, so the caller's object moves
        // too.
        calendar.add(type, offset);
        return calendar;
    }

    /**
     * Returns a new Calendar at midnight of the date, or one at the current time when parsing
     * fails, so callers always get a non-null result.
     */
    public static synchronized Calendar get_s2c(String date) {
        Date d = null;
        try {
            d = date_Format_ymd.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return Calendar.getInstance();
    }

    /**
     * Full date-time counterpart of get_s2c with the same fallback to the current time.
     */
    public static synchronized Calendar get_s2c_h(String date) {
        Date d = null;
        try {
            d = date_Format_ymdhms.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return Calendar.getInstance();
    }

    // 将毫秒数格式化为 时:分:秒，不足1小时且不要求显示小时时为 分:秒
    public static String showTimeCount(long time, boolean showHour) {
        // 360,000,000 ms is 100 hours, the first value whose hour count would need three digits;
        // such inputs return "00:00".
        if (time >= 360000000) {
            return "00:00";
        }
        long hour = time / 3600000;
        // Prefixing "0" and keeping the last two characters pads single digits, e.g. 7 becomes
        // "07", which holds for values below 100.
        String hour_str = "0" + hour;
        hour_str = hour_str.substring(hour_str.length() - 2, hour_str.length());
        long remain = time - hour * 3600000;
        long minute = remain / 60000;
        String minute_str = "0" + minute;
        minute_str = minute_str.substring(minute_str.length() - 2, minute_str.length());
        String second_str = "0" + (remain - minute * 60000) / 1000;
        second_str = second_str.substring(second_str.length() - 2, second_str.length());

        // Example: 3,725,000 ms gives hour 1, minute 2, second 5, so "01:02:05"; 125,000 ms gives
        // "02:05" when showHour is false and "00:02:05" when it is true.
        return "00".equals(hour_str) && !showHour ? minute_str + ":" + second_str : hour_str + ":" + minute_str + ":" + second_str;
    }

    //获取一个时间
    public static synchronized Date getDate(String srcTime){
        try {
            // Any exception, not only ParseException, turns into null, so callers have to handle a
            // null Date.
            return date_Format_ymd.parse(srcTime);
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * 计算两个时间之间的时间差（yyyy-MM-dd HH:mm:ss）
     *
     * @param beginDate
     * @param endDate
     * @return 相差天数
     */
    public static synchronized int getGapCount(String beginDate, String endDate) {
        // -1 is returned for an empty begin string or when either string fails to parse.
        if(StringUtil.isEmpty(beginDate)){
            return -1;
        }
        long day = 0;
        try {
            Date beginDt = date_Format_ymdhms.parse(beginDate);
            Date lastDt = date_Format_ymdhms.parse(endDate);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(beginDt);
            // Clearing the time fields makes only calendar days count: 23:59:00 on one day and
            // 00:01:00 the next are 1 day apart.
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(lastDt);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            //获得两个时间的毫秒时间差异
            long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
            //计算差多少天
            day = diff / nd;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return (int)day;
    }

    /**
     * 计算两个时间之间的时间差（yyyy-MM-dd HH:mm:ss）
     *
     * @param beginDate
     * @param endDate
     * @return 相差时数
     */
    public static synchronized int getGapCountHour(String beginDate, String endDate) {
        if(StringUtil.isEmpty(beginDate)){
            return -1;
        }
        long hour = 0;
        try {
            Date beginDt = date_Format_ymdhms.parse(beginDate);
            Date lastDt = date_Format_ymdhms.parse(endDate);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(beginDt);
            // Seconds and milliseconds are cleared, so hours are counted between the minutes:
            // 10:59:30 to 11:58:10 becomes 10:59 to 11:58, 59 minutes, which truncates to 0 hours.
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(lastDt);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            //获得两个时间的毫秒时间差异
            long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
            //计算差多少小时
            hour = diff / nh;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return (int)hour;
    }

    /**
     * 计算两个时间之间的时间差（yyyy-MM-dd HH:mm:ss）
     *
     * @param beginDate
     * @param endDate
     * @return 相差分数
     */
    public static synchronized int getGapCountMin(String beginDate, String endDate) {
        if(StringUtil.isEmpty(beginDate)){
            return -1;
        }
        long min = 0;
        try {
            Date beginDt = date_Format_ymdhms.parse(beginDate);
            Date lastDt = date_Format_ymdhms.parse(endDate);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(beginDt);
            // Parsed values already have zero milliseconds, so the count is whole seconds divided
            // by nm and truncated: 10:00:50 to 10:02:10 is 80 seconds, giving 1 minute.
            cal1.set(Calendar.MILLISECOND, 0);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(lastDt);
            cal2.set(Calendar.MILLISECOND, 0);
            //获得两个时间的毫秒时间差异
            long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
            //计算差多少分钟
            min = diff / nm;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return (int)min;
    }


    /**
     * Millisecond lengths of a second, minute, hour and day (86,400,000); as compile-time
     * constants they are usable in the methods above despite being declared last.
     */
    private static final long ns = 1000;
    private static final long nm = ns * 60;
    private static final long nh = nm * 60;
    private static final long nd = nh * 24;
}
