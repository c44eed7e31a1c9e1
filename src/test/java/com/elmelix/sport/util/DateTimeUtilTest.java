/*
 * Plain JUnit checks of DateTimeUtil on fixed dates, with weeks running Sunday to Saturday and
 * week counts measured between those week starts. The last test runs the same helper on four
 * threads at once to show that concurrent calls do not disturb each other.
 */
package com.elmelix.sport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The date rules the day, week and month charts group and label their rows by.
 */
public class DateTimeUtilTest {

    @Test
    public void weekOfAPlainDateRunsSundayToSaturday() {
        // 2024-01-28 is a Sunday and 2024-02-03 a Saturday, so every date from the 28th to the 3rd
        // shares one week, and the 4th starts the next.
        String week = "2024-01-28～2024-02-03";
        assertEquals(week, DateTimeUtil.getTime_week_start_end("2024-01-28"));
        assertEquals(week, DateTimeUtil.getTime_week_start_end("2024-01-31"));
        assertEquals(week, DateTimeUtil.getTime_week_start_end("2024-02-03"));
        assertEquals("2024-02-04～2024-02-10", DateTimeUtil.getTime_week_start_end("2024-02-04"));
        // Only the leading date of the range is read, giving 01.28.
        assertEquals("01.28", DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_md_p, week));
    }

    @Test
    public void dayHourAndMonthHelpers() {
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", DateTimeUtil.getDayByDate("2024-03-01", Calendar.DATE, -1));
        assertEquals(20231231, DateTimeUtil.getDayByDate2(20240101, Calendar.DATE, -1));
        // From 27 Feb to 1 Mar 2024 the count takes in the 28th, the 29th and the 1st: 3 days.
        assertEquals(3, DateTimeUtil.getDifferDay("2024-02-27", "2024-03-01"));
        assertEquals("周三", DateTimeUtil.getTime_week("2024-01-31 12:00:00"));
        assertEquals(9, DateTimeUtil.getHour("2024-01-31 09:30:00"));
        assertEquals("01.31", DateTimeUtil.getTimeS2S_md("2024-01-31 09:30:00"));
        assertEquals("2024.01", DateTimeUtil.getTimeS2S_ym_p("2024-01-31 09:30:00"));
        // 125000 ms is 2 min 5 s; 3725000 ms is 1 h 2 min 5 s, shown with hours when the flag is
        // true.
        assertEquals("02:05", DateTimeUtil.showTimeCount(125000, false));
        assertEquals("01:02:05", DateTimeUtil.showTimeCount(3725000, true));
    }

    @Test
    public void weeksBetweenTwoDates() {
        assertEquals(1, DateTimeUtil.getDifferWeek("2024-02-04", "2024-01-31"));
        assertEquals(0, DateTimeUtil.getDifferWeek("2024-02-03", "2024-01-28"));
        // The later date comes first: 2024-04-08 lies in the week of Sunday 04-07 and 03-06 in the
        // week of Sunday 03-03, which are 35 days or 5 weeks apart.
        assertEquals(5, DateTimeUtil.getDifferWeek("2024-04-08", "2024-03-06"));
    }

    @Test
    public void threadsParseAndFormatAtOnce() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> runs = new ArrayList<>();
        for (int t = 1; t <= 4; t++) {
            // Each thread gets its own date, from 2024-01-11 to 2024-04-14, and shifting it by 0
            // days must return it unchanged 5000 times; interference between threads would show up
            // as a mismatch.
            String date = "2024-0" + t + "-1" + t;
            runs.add(pool.submit(() -> {
                for (int i = 0; i < 5000; i++) {
                    if (!date.equals(DateTimeUtil.getDayByDate(date, Calendar.DATE, 0))) return false;
                }
                return true;
            }));
        }
        for (Future<Boolean> run : runs) {
            assertTrue(run.get());
        }
        pool.shutdown();
    }
}
