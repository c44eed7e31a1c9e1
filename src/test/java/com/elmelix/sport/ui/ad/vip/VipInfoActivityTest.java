/*
 * Robolectric tests run VipInfoActivity for a logged-in user and follow a purchase through
 * PayModeActivity and PayActivity. Each test first waits until the plan list has an adapter,
 * because the header and rows are filled only after the user and plan replies arrive.
 * PayModeActivity is built from the intent VipInfoActivity started, and PayActivity from the
 * intent PayModeActivity started, so the purchase steps must run in this order. Billing.setPaid
 * changes what the next reload reports, and the page only reloads on resume.
 */
package com.elmelix.sport.ui.ad.vip;

import static com.elmelix.sport.TestApp.login;
import static com.elmelix.sport.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmelix.sport.Billing;
import com.elmelix.sport.R;
import com.elmelix.sport.ui.ad.pay.PayActivity;
import com.elmelix.sport.ui.ad.pay.PayModeActivity;
import com.elmelix.sport.util.PackageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The VIP centre: the user's plan and the plans on sale; buying one through the agreement, the pay
 * mode and the pay page, after which the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipInfoActivityTest {

    /**
     * RecyclerView creates child views only during layout, so the list is measured and laid out in
     * a 1000 by 3000 box first; without this, getChildAt returns null for every row.
     */
    private static TextView row(VipInfoActivity a, int row, int id) {
        a.binding.recyclerView.measure(0, 0);
        a.binding.recyclerView.layout(0, 0, 1000, 3000);
        return a.binding.recyclerView.getChildAt(row).findViewById(id);
    }

    /**
     * Robolectric's shadow application records each shown PopupWindow, so this clicks a view
     * inside the most recent one, such as the agreement popup opened by a buy button.
     */
    private static void clickInLatestPopup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    @Test
    public void centreShowsPlanOfUserAndPlansOnSale() throws Exception {
        String uid = login();
        ActivityController<VipInfoActivity> c = Robolectric.buildActivity(VipInfoActivity.class).setup();
        VipInfoActivity a = c.get();
        waitUntil(() -> a.binding.recyclerView.getAdapter() != null);
        // A freshly logged-in user has no plan, so the header shows the plain-user text and the
        // invitation to subscribe.
        assertEquals("普通用户", a.binding.tvVipLeave.getText().toString());
        assertEquals("开通会员尊享更多权益", a.binding.tvTime.getText().toString());
        assertEquals(2, a.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("月度会员", row(a, 0, R.id.tv_name).getText().toString());
        assertEquals("省3元", row(a, 0, R.id.tv_original_price).getText().toString());

        // Resuming refetches the user's plan, so the header changes to the monthly plan's name and
        // the time line becomes an expiry notice.
        Billing.setPaid(uid, "3");
        c.pause().resume();
        waitUntil(() -> a.binding.tvVipLeave.getText().toString().equals("月度会员"));
        assertTrue(a.binding.tvTime.getText().toString().endsWith("到期哦~"));
    }

    @Test
    public void leavingBeforeTheUserReplyCrashesNothing() throws Exception {
        login();
        // No idling before the page is left, so the reply comes after it is destroyed.
        ActivityController<VipInfoActivity> c = Robolectric.buildActivity(VipInfoActivity.class).create().start().resume();
        c.pause().stop().destroy();
        // The name field is set only by the late reply, so this wait ends once that reply has been
        // applied to the destroyed page's binding without throwing.
        waitUntil(() -> c.get().binding.tvName.getText().length() > 0);
    }

    @Test
    public void buyingOpensPayPageAndLeavesUserUnpaid() throws Exception {
        String uid = login();
        VipInfoActivity a = Robolectric.buildActivity(VipInfoActivity.class).setup().get();
        waitUntil(() -> a.binding.recyclerView.getAdapter() != null);
        // The buy button on the second row opens the agreement popup, and agreeing starts
        // PayModeActivity with that plan, shown here at ¥98.
        row(a, 1, R.id.tv_buy).performClick();
        clickInLatestPopup(R.id.tv_agree);
        Intent mode = shadowOf(a).getNextStartedActivity();
        PayModeActivity m = Robolectric.buildActivity(PayModeActivity.class, mode).setup().get();
        assertEquals("¥98", ((TextView) m.findViewById(R.id.tv_price)).getText().toString());
        // Choosing WeChat and buying starts PayActivity, whose web view is expected to load the
        // pay URL with gid=4, the user's uid and the app's channel.
        m.findViewById(R.id.tv_wx).performClick();
        m.findViewById(R.id.tv_buy).performClick();

        ActivityController<PayActivity> p = Robolectric.buildActivity(PayActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        assertEquals("https://api.vendor.example/api/app/user/group/pay/weixin/pay/?gid=4&uid=" + uid + "&qudao=" + PackageUtil.getChannel(m),
                shadowOf((WebView) p.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        // Coming back to PayActivity shows a popup, and its finish button closes both pay pages.
        p.pause().resume();
        clickInLatestPopup(R.id.tv_finish);
        assertTrue(p.get().isFinishing() && m.isFinishing());

        // A fresh centre still shows the plain user, because only Billing.setPaid marks a user as
        // paid.
        VipInfoActivity again = Robolectric.buildActivity(VipInfoActivity.class).setup().get();
        waitUntil(() -> again.binding.recyclerView.getAdapter() != null);
        assertEquals("普通用户", again.binding.tvVipLeave.getText().toString());
    }
}
