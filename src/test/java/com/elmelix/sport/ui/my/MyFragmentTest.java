/*
 * Robolectric tests open the "my" tab of MainActivity, reached through radio_3 and found under
 * fragment tag "1". They check the user's name and VIP badge from the server, body data with its
 * BMI label, the history popup, and where each link leads before and after login. Before each
 * test, MainUtil stores first_state as false and last_show_ad_time as today. Because openTab
 * builds a new MainActivity, calling it again reloads the tab after a change. Input goes through
 * the shared pop() and toast() helpers of Accounts.
 */
package com.elmelix.sport.ui.my;

import static com.elmelix.sport.TestApp.waitUntil;
import static com.elmelix.sport.ui.user.Accounts.pop;
import static com.elmelix.sport.ui.user.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.sport.Billing;
import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.db.UserInfo;
import com.elmelix.sport.db.UserSQLiteUtils;
import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.sport.ui.ad.vip.VipInfoActivity;
import com.elmelix.sport.ui.plan.PlanActivity;
import com.elmelix.sport.ui.setting.AboutActivity;
import com.elmelix.sport.ui.sport.SportListActivity;
import com.elmelix.sport.ui.user.Accounts;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.ui.user.UserInfoActivity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.TokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "my" tab of the main screen: the user, body data, BMI, history and links.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private MainActivity main;
    private View tab;

    @Before
    public void quiet() {
        MainUtil.getInstance().putBoolean("first_state", false);
        MainUtil.getInstance().putString("last_show_ad_time", DateTimeUtil.getCurrentTime_ymd());
    }

    /**
     * The main looper is idled after the tab click, so the fragment is added and its view exists
     * before it is read.
     */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab = main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the add popup, picks which measure to enter, types the value and confirms.
     */
    private void add(int item, String value) {
        click(R.id.tv_add);
        pop().findViewById(item).performClick();
        ((EditText) pop().findViewById(R.id.et_value)).setText(value);
        pop().findViewById(R.id.tv_pos).performClick();
    }

    @Test
    public void showsNameAndVipBadgeFromTheServerAndNoAdsToAVip() throws Exception {
        TestApp.login();
        String name = Accounts.info().getUsername();
        openTab();
        // The tab's container is filled after start, so the test waits for its one child before
        // closing the ad.
        waitUntil(() -> ((ViewGroup) tab.findViewById(R.id.container)).getChildCount() == 1);
        TestApp.closeAd(main);
        // Marks the user as paid, then reopens the tab, so the new MainActivity shows the VIP
        // badge.
        Billing.setPaid(TokenUtil.getUid(), "3");
        openTab();
        waitUntil(() -> tab.findViewById(R.id.img_vip).getVisibility() == View.VISIBLE);
        assertEquals(name, text(R.id.tv_name));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
        click(R.id.tv_sport);
        View list = Robolectric.buildActivity(SportListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // Two seconds of wall-clock waiting let the delayed work of both screens finish. After
        // that, the VIP user has no container children, no no-ad entry, no info text on the sport
        // list and nothing over the main screen.
        long settled = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(0, ((ViewGroup) tab.findViewById(R.id.container)).getChildCount());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_no_ad).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_info).getVisibility());
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.container)).getChildCount());
        assertNull(TestApp.adOver(main));
    }

    @Test
    public void bodyDataIsStoredWithItsBmi() {
        openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        // Before any entry, BMI is 19.59, labelled normal. Weight 80 gives 80 / 1.75² = 26.12, and
        // height 160 then gives 80 / 1.6² = 31.25. Both fit a height of 175 cm at the start.
        assertEquals("19.59", text(R.id.tv_bmi));
        assertEquals("正常", text(R.id.tv_target));
        add(R.id.tv_weight, "80");
        assertEquals("80.0", text(R.id.tv_weight));
        assertEquals("26.12", text(R.id.tv_bmi));
        assertEquals("过重", text(R.id.tv_target));
        add(R.id.tv_height, "160");
        click(R.id.tv_add);
        pop().findViewById(R.id.tv_sex).performClick();
        pop().findViewById(R.id.rb_female).performClick();
        pop().findViewById(R.id.tv_pos).performClick();
        // The newest stored row carries today's date, the values entered so far, and sex 1 after
        // the female choice.
        UserInfo row = UserSQLiteUtils.getInstance().queryLastContacts();
        assertEquals(DateTimeUtil.getCurrentTime_ymd(), row.getData());
        assertEquals(80, row.getWeight(), 0);
        assertEquals(160, row.getHeight(), 0);
        assertEquals(31.25, row.getBmi(), 0);
        assertEquals(1, row.getSex());
        assertEquals("肥胖", text(R.id.tv_target));
        // 47 / 1.6² = 18.36, which the tab labels underweight.
        add(R.id.tv_weight, "47");
        assertEquals("偏瘦", text(R.id.tv_target));
        // A lone dot and an empty field are both rejected with the same toast, and nothing is
        // stored.
        add(R.id.tv_yaowei, ".");
        assertEquals("请输入数据！", toast());
        add(R.id.tv_yaowei, "");
        assertEquals("请输入数据！", toast());
    }

    @Test
    public void historyShowsEachMeasure() {
        openTab();
        add(R.id.tv_weight, "70");
        add(R.id.tv_xiongwei, "90");
        click(R.id.ll_user_data);
        View history = pop();
        // The history popup opens on a tab with no data. The weight tab then shows 70.0 from one
        // row, and the chest tab shows 90.0.
        assertEquals("暂无数据", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        history.findViewById(R.id.rb_weight).performClick();
        assertEquals("体重", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("70.0", ((TextView) history.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        history.findViewById(R.id.rb_xiongwei).performClick();
        assertEquals("90.0", ((TextView) history.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void links() throws Exception {
        openTab();
        // The link entries are checked only once the VIP and no-ad entries are visible.
        waitUntil(() -> tab.findViewById(R.id.ll_vip).getVisibility() == View.VISIBLE && tab.findViewById(R.id.tv_no_ad).getVisibility() == View.VISIBLE);
        // Logged out, the user-info and sport links lead to LoginActivity. After login, the same
        // two lead to UserInfoActivity and SportListActivity.
        Object[][] links = {{R.id.rl_user_info, LoginActivity.class}, {R.id.tv_sport, LoginActivity.class}, {R.id.tv_plan, PlanActivity.class},
                {R.id.tv_about, AboutActivity.class}, {R.id.ll_vip, VipInfoActivity.class}, {R.id.tv_no_ad, ADCloseModeActivity.class}};
        for (Object[] l : links) {
            click((Integer) l[0]);
            assertEquals(((Class<?>) l[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        TestApp.login();
        click(R.id.rl_user_info);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tv_sport);
        assertEquals(SportListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No further activity was started beyond those already checked.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
