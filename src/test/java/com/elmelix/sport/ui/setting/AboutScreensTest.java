/*
 * Checks the about screen, the screens it launches and the settings-area pops. To navigate, a test
 * clicks a row, takes the Intent the activity tried to start and builds that activity from it, so
 * each launched screen gets exactly the extras the click supplied. Text that comes from the server
 * is awaited with waitUntil rather than read at once. Pops are shown directly and their buttons
 * clicked in place, and their effects are checked through toasts, stored preferences and started
 * intents.
 */
package com.elmelix.sport.ui.setting;

import static com.elmelix.sport.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmelix.sport.R;
import com.elmelix.sport.ui.pop.HuaweiPop;
import com.elmelix.sport.ui.pop.InfoPop;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.widget.TBSWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The about screen and what it opens: agreements, permission list, feedback; and the pops of the
 * settings area.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    private static AboutActivity about() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * The started Intent's class name is resolved by reflection and that class is built with the
     * same Intent. asSubclass throws if the target is not an Activity, and a click that starts
     * nothing leaves next null, so the lookup fails here.
     */
    private static Activity open(Activity from, int row) throws ClassNotFoundException {
        from.findViewById(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndIcpNumberWhoseLinkOpensTheSite() throws Exception {
        AboutActivity a = about();
        assertEquals("1.0", text(a, R.id.tv_version));
        // The registration number is loaded after creation, so it is polled for; the version text
        // is already set when setup returns.
        waitUntil(() -> text(a, R.id.tv_no).equals("京ICP备00000000号-1"));
        Activity web = open(a, R.id.ll_no);
        assertTrue(web instanceof WebActivity);
        assertEquals("https://beian.miit.gov.cn", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aPageLinkToAnotherAppKeepsNoComponentOrSelector() {
        Activity a = about();
        TBSWebView web = new TBSWebView(a);
        // Two links are tried, one with an app scheme and one with a payment-app scheme. Each is
        // sent as an intent: URI carrying a selector aimed at this app's own AboutActivity.
        for (String link : new String[]{"app://open", "alipays://platformapi/startapp"}) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            i.setSelector(new Intent().setClassName(a, AboutActivity.class.getName()));
            // The URI goes through the page's WebViewClient just as a clicked page link would. The
            // asserts then require the started Intent to name no component and carry no selector,
            // even though the link supplied one.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, i.toUri(Intent.URI_INTENT_SCHEME));
            Intent started = shadowOf(a).getNextStartedActivity();
            assertNull(started.getComponent());
            assertNull(started.getSelector());
        }
    }

    @Test
    public void agreementsShowTheServersText() throws Exception {
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // Each pair is a row on the about screen and the title its content must start with, after
        // the app name. The null row has no about entry, so that screen is built directly.
        Object[][] screens = {{R.id.tv_user, "用户协议"}, {R.id.tv_private, "隐私政策"}, {R.id.tv_children, "儿童个人信息保护规则"},
                {R.id.tv_third_info, "第三方信息共享清单"}, {R.id.tv_person_info, "个人信息收集清单"}, {null, "会员服务协议"}};
        for (Object[] s : screens) {
            Activity a = s[0] == null ? Robolectric.buildActivity(VipContextActivity.class).setup().get() : open(about(), (Integer) s[0]);
            // The lambda captures this iteration's a and s, so each wait checks the screen just
            // opened.
            waitUntil(() -> text(a, R.id.tv_content).startsWith(app + s[1]));
        }
    }

    @Test
    public void aPermissionRowOpensTheAppsSettingsPage() throws Exception {
        Activity p = open(about(), R.id.tv_permissions);
        p.findViewById(R.id.ll_location).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The location row leads to the system details page for this package, given as a package:
        // data URI.
        assertEquals("package:com.elmelix.sport", next.getDataString());
    }

    @Test
    public void feedbackSendsPastFiveCharactersAndShowsARefusal() throws Exception {
        FeedbackActivity f = (FeedbackActivity) open(about(), R.id.tv_feedback);
        // Five characters are not enough; the send button stays disabled until the message is
        // longer.
        f.binding.etMsg.setText("12345");
        assertFalse(f.binding.tvFeedback.isEnabled());
        f.binding.etMsg.setText("计步不准确哦");
        f.binding.etTel.setText("abc");
        f.binding.tvFeedback.performClick();
        // A malformed phone number is refused with a toast, and the typed message is kept for
        // another try.
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("计步不准确哦", f.binding.etMsg.getText().toString());

        f.binding.etTel.setText("13800138000");
        f.binding.tvFeedback.performClick();
        // A valid number sends the feedback. Success shows as the message being cleared, after
        // which the button is disabled again because the field is empty.
        waitUntil(() -> f.binding.etMsg.getText().length() == 0);
        assertEquals("提交成功，感谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
        assertFalse(f.binding.tvFeedback.isEnabled());
    }

    @Test
    public void popsShowTheirTextsAndCloseAsTheirCallersExpect() {
        Activity a = about();
        InfoPop info = new InfoPop(a, "签到", "完成了吗，立即签到？", "确认签到", "");
        // One counter collects clicks from both the info pop and the system permission pop, so the
        // expected totals are 1 and then 2.
        AtomicInteger pos = new AtomicInteger();
        info.setOnClickListener(pos::incrementAndGet);
        info.showPopupWindow();
        View v = info.getContentView();
        assertEquals("确认签到", ((TextView) v.findViewById(R.id.tv_pos)).getText().toString());
        assertEquals("取消", ((TextView) v.findViewById(R.id.tv_neg)).getText().toString());
        v.findViewById(R.id.tv_pos).performClick();
        waitUntil(() -> !info.isShowing());
        assertEquals(1, pos.get());

        PermissionPop perm = PermissionPopUtil.showPermissionPop(a, Collections.singletonList(new PermissionEntity("定位", "记录运动轨迹")), Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(perm.isShowing());
        // While the permission is missing, the pop is shown with its confirm button hidden.
        assertEquals(View.GONE, perm.getContentView().findViewById(R.id.tv_sure).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the permission is granted, no pop is made and null comes back. The boolean overload
        // returns null for true, and for false it returns a pop whose confirm button calls the
        // listener.
        assertNull(PermissionPopUtil.showPermissionPop(a, Collections.emptyList(), Manifest.permission.ACCESS_FINE_LOCATION));
        assertNull(PermissionPopUtil.showPermissionPop(a, Collections.emptyList(), true));
        PermissionPop sys = PermissionPopUtil.showPermissionPop(a, Collections.emptyList(), false);
        sys.setOnClickListener(pos::incrementAndGet);
        sys.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals(2, pos.get());

        HuaweiPop huawei = new HuaweiPop(a);
        huawei.showPopupWindow();
        huawei.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertEquals("可在个人信息页登录~", ShadowToast.getTextOfLatestToast());
        // Cancelling shows a toast and records today's date, in DateTimeUtil's ymd form, under
        // last_show_huawei_time.
        assertEquals(DateTimeUtil.getCurrentTime_ymd(), MainUtil.getInstance().getString("last_show_huawei_time", ""));
        huawei = new HuaweiPop(a);
        huawei.showPopupWindow();
        // A second pop is shown for the sign-in path; its button starts LoginActivity with the
        // login extra set to 1.
        huawei.getContentView().findViewById(R.id.tv_sign_in).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("login", 0));
    }
}
