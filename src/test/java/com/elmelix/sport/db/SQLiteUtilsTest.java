/*
 * Fills each store through its singleton utils class, then checks the queries behind the charts.
 * These cover hourly rows of a day; bars per day, week and month with summed steps, water,
 * calories and sleep; drink records with their cup rows; plans with their periods; and reads,
 * updates and deletes of the last row. The exact sizes asserted only hold when every table starts
 * empty.
 */
package com.elmelix.sport.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.drink.DrinkEntity;
import com.elmelix.sport.ui.entity.UserEntity;
import com.elmelix.sport.ui.sleep.SleepEntity;
import com.elmelix.sport.ui.step.StepEntity;
import com.elmelix.sport.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The queries behind the charts, lists and plans, on the database the test application opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SQLiteUtilsTest {
    /**
     * Two consecutive week labels in the stored "start～end" form. W1 runs from January into
     * February, so a week bar can gather days from two months.
     */
    private static final String W1 = "2024-01-28～2024-02-03", W2 = "2024-02-04～2024-02-10";

    /**
     * Adds one hourly step row. The month is cut from the day ("2024-01-31" gives "2024-01"), the
     * time is the day plus a zero-padded hour, and the distance is 0.0007 per step, so 500 steps
     * store 0.35.
     */
    private static void step(String day, String week, int hour, int step, double calorie) {
        StepSQLiteUtils.getInstance().addContacts(new StepInfo(null, day, day.substring(0, 7), "2024", week,
                String.format("%s %02d:00:00", day, hour), 0, step, 0, step * 0.0007, calorie, 0));
    }

    @Test
    public void stepsByHourDayWeekMonth() {
        step("2024-01-31", W1, 8, 1000, 40);
        step("2024-01-31", W1, 9, 500, 20);
        step("2024-02-01", W1, 7, 300, 12);
        step("2024-02-04", W2, 10, 2000, 80);
        StepSQLiteUtils utils = StepSQLiteUtils.getInstance();

        // The day's hourly rows in time order: 8:00 with 1000 steps, then 9:00 with 500.
        List<StepEntity> hours = utils.queryByDay("2024-01-31");
        assertEquals(2, hours.size());
        assertEquals(9, DateTimeUtil.getHour(hours.get(1).getTime()));
        assertEquals(500, hours.get(1).getStep());
        assertEquals(0.35, hours.get(1).getDistance(), 1e-9);

        // Day bars sum each day under an "MM.dd" label, for example 1000+500=1500 on 01.31.
        assertBars(utils.queryDayList(), "01.31", 1500, "02.01", 300, "02.04", 2000);
        // Week bars are labelled by the week's first day: W1 sums 1000+500+300=1800, and W2 holds
        // 2000.
        assertBars(utils.queryWeekList(), "01.28", 1800, "02.04", 2000);
        // Month bars use "yyyy.MM", so the 02.01 row counted in week W1 lands in February:
        // 300+2000=2300.
        assertBars(utils.queryMonthList(), "2024.01", 1500, "2024.02", 2300);
        // Calories sum the same way: 40+20+12=72 for W1.
        assertEquals(72, utils.queryWeekList().get(0).getCalorie(), 1e-9);
        // The row returned is the 2024-02-04 one, which is both the last added and the latest day.
        assertEquals("2024-02-04", utils.queryLastContacts().getData());
    }

    /**
     * Takes alternating label and step expectations. The count is checked first, so a missing or
     * extra bar fails before the loop indexes past the end.
     */
    private static void assertBars(List<StepEntity> bars, Object... labelAndStep) {
        assertEquals(labelAndStep.length / 2, bars.size());
        for (int i = 0; i < bars.size(); i++) {
            assertEquals(labelAndStep[2 * i], bars.get(i).getTime());
            assertEquals(labelAndStep[2 * i + 1], bars.get(i).getStep());
        }
    }

    @Test
    public void drinkCupsShowOnTheDayRowAndInTheBars() {
        DrinkSQLiteUtils utils = DrinkSQLiteUtils.getInstance();
        // Two day records in W1; the second already counts one cup of 200.
        utils.addContacts(new DrinkInfo(null, "2024-01-31", "2024-01", "2024", W1, 0, 0, 0));
        utils.addContacts(new DrinkInfo(null, "2024-02-01", "2024-02", "2024", W1, 0, 1, 200));
        // The id of the 2024-02-01 record links the cup rows to it.
        long dcid = utils.queryLastContacts().getId();
        utils.addContacts(new DrinkWaterInfo(null, dcid, "2024-02-01", DateTimeUtil.date2Timestamp("2024-02-01 08:30:00"), 200));

        // Reading by day returns the record with its cup rows attached; a day with no record gives
        // null, as checked below.
        DrinkInfo today = utils.queryContacts("2024-02-01");
        assertEquals(1, today.getDrinkWaterInfoList().size());
        // The second cup is added after today was read, then today is saved again with the new
        // totals. The re-query lists cups in the order added, with 300 at index 1.
        utils.addContacts(new DrinkWaterInfo(null, dcid, "2024-02-01", DateTimeUtil.date2Timestamp("2024-02-01 10:05:00"), 300));
        today.setCupNum(2);
        today.setWaterTotal(500);
        utils.addContacts(today);
        assertEquals(300, utils.queryContacts("2024-02-01").getDrinkWaterInfoList().get(1).getWater());
        assertNull(utils.queryContacts("2024-02-02"));

        // Cup rows of the day, their stored timestamps formatted back as "yyyy-MM-dd HH:mm:ss".
        List<DrinkEntity> cups = utils.queryByDay("2024-02-01");
        assertEquals("2024-02-01 10:05:00", cups.get(1).getTime());
        assertEquals(300, cups.get(1).getWater());
        List<DrinkEntity> days = utils.queryDayList();
        // Day bars carry the cup count: 2 for 02.01 after the resave.
        assertEquals("02.01", days.get(1).getTime());
        assertEquals(2, days.get(1).getCup());
        List<DrinkEntity> weeks = utils.queryWeekList();
        assertEquals(1, weeks.size());
        // A single week bar of 0+500=500 shows that the resave replaced the 200 record rather than
        // adding a third row, which would give 700.
        assertEquals(500, weeks.get(0).getWater());
    }

    @Test
    public void sleepSessionsAndMonthTotals() {
        SleepSQLiteUtils utils = SleepSQLiteUtils.getInstance();
        // Sessions are built around this end time: one from six hours before it, one from one hour
        // after to 5400000 ms (an hour and a half) after.
        long end = DateTimeUtil.date2Timestamp("2024-02-01 07:00:00");
        utils.addContacts(new SleepInfo(null, "2024-01-31", "2024-01", "2024", W1, 0, 0, 7.5));
        utils.addContacts(new SleepInfo(null, "2024-02-01", "2024-02", "2024", W1, end - 6 * 3600000L, end, 6));
        utils.addContacts(new SleepInfo(null, "2024-02-01", "2024-02", "2024", W1, end + 3600000L, end + 5400000L, 0.5));

        // Both sessions of 02-01, in the order of their start times.
        List<SleepEntity> day = utils.queryByDay("2024-02-01");
        assertEquals(2, day.size());
        assertEquals(end, day.get(0).getEndTime());
        assertEquals(0.5, day.get(1).getDuration(), 1e-9);
        List<SleepEntity> months = utils.queryMonthList();
        assertEquals("2024.02", months.get(1).getTime());
        // The February bar sums 6+0.5=6.5, while January's 7.5 sits at index 0.
        assertEquals(6.5, months.get(1).getDuration(), 1e-9);
    }

    @Test
    public void planPeriodsFollowTheNewestPlan() {
        PlanSQLiteUtils plans = PlanSQLiteUtils.getInstance();
        PlanNoSQLiteUtils nos = PlanNoSQLiteUtils.getInstance();
        // Two plans on the same day; "read" is added last, so it is the one queryLastContacts
        // returns.
        plans.addContacts(new PlanInfo(null, "2024-02-01", "run", 3, 7));
        plans.addContacts(new PlanInfo(null, "2024-02-01", "read", 5, 7));
        long cid = plans.queryLastContacts().getId();
        assertEquals("read", plans.queryLastContacts().getTitle());
        nos.addContacts(new PlanNoInfo(null, cid, 1, "2024-02-01", 0, false));

        // Plans come back in insertion order, so index 1 is "read", with its period list attached.
        PlanInfo read = plans.queryContacts().get(1);
        PlanNoInfo first = read.getPlanNoInfoList().get(0);
        first.setSignInNum(5);
        first.setIsFinish(true);
        // updateContacts writes the new sign-in count and finish flag to the stored period.
        nos.updateContacts(first);
        nos.addContacts(new PlanNoInfo(null, cid, 2, "2024-02-08", 0, false));
        // The plan is read again so its period list includes period 2.
        read = plans.queryContacts().get(1);
        List<PlanNoInfo> periods = read.getPlanNoInfoList();
        assertEquals(2, periods.get(1).getNo());
        assertTrue(periods.get(0).getIsFinish());

        // The plan and its periods are deleted by separate calls, leaving only "run" and an empty
        // period table.
        plans.deleteContacts(read);
        nos.deleteContacts(read.getPlanNoInfoList());
        assertEquals(1, plans.queryContacts().size());
        assertEquals(0, MyApp.getInstances().getDaoSession().getPlanNoInfoDao().count());
    }

    @Test
    public void sportLastRowIsUpdatedAndDeleted() {
        SportSQLiteUtils utils = SportSQLiteUtils.getInstance();
        // The row with the later start time is added first. queryLastContacts then returns the Jan
        // 1 row, so "last" here means last inserted, not latest start.
        utils.addContacts(new SportInfo(null, "2024-02-01 08:00:00", "30:00", 2, 4000, 200, 3.1, "9'40\"", ""));
        utils.addContacts(new SportInfo(null, "2024-01-01 08:00:00", "10:00", 1, 1000, 50, 0.8, "12'30\"", ""));
        SportInfo last = utils.queryLastContacts();
        assertEquals("2024-01-01 08:00:00", last.getStartTime());
        last.setLatLng("[]");
        utils.updateContacts(last);
        // The update is visible at index 1 of the full list.
        assertEquals("[]", utils.queryContacts().get(1).getLatLng());
        utils.deleteContacts(last);
        assertEquals(1, utils.queryContacts().size());
    }

    @Test
    public void userSqlReadsTheUserInfoColumns() {
        UserSQLiteUtils utils = UserSQLiteUtils.getInstance();
        // Weight is 70 in the first row and 71 in the second; height is 0 in the first and 175 in
        // the second.
        utils.addContacts(new UserInfo(null, "2024-02-01", "2024-02", "2024", W1, null, 1, 30, 70, 0, 0, 0, 0, 0));
        utils.addContacts(new UserInfo(null, "2024-01-31", "2024-01", "2024", W1, null, 1, 30, 71, 175, 0, 0, 0, 0));
        // Only the row with a nonzero height, 175, appears, labelled "01.31".
        List<UserEntity> heights = utils.queryHeight();
        assertEquals(1, heights.size());
        assertEquals("01.31", heights.get(0).getTime());
        // Weights are ordered by day. The 2024-02-01 row, added first, therefore sits at index 1
        // with 70.
        assertEquals(70, utils.queryWeight().get(1).getNum(), 1e-9);
    }
}
