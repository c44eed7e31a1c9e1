/*
 * Robolectric tests that drive the login and register screens through their views and wait on
 * server replies, using type to fill the name and password fields and the Accounts helpers for
 * clicks, the latest popup and the last toast. A non-empty TokenUtil uid is taken as the sign of a
 * logged-in user, and clearing it logs out while the account stays on the server. Names get a
 * System.nanoTime suffix so that each run works with accounts that do not exist yet.
 */
package com.elmelix.sport.ui.user;

import static com.elmelix.sport.TestApp.waitUntil;
import static com.elmelix.sport.ui.user.Accounts.click;
import static com.elmelix.sport.ui.user.Accounts.pop;
import static com.elmelix.sport.ui.user.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.ui.setting.UserActivity;
import com.elmelix.sport.util.TokenUtil;
import com.elmelix.sport.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Register, the logins, and a username for a WeChat-only account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Every screen passed in must have et_name and et_pwd fields; an empty string clears a field,
     * which the tests use for password-less attempts.
     */
    static void type(Activity a, String name, String pwd) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
    }

    /** WeChat's answer to the sign-in request, as the WeChat app hands it back. */
    static void weChatAnswers(String code) {
        // Skips the WeChat app entirely: a fresh WXEntryActivity receives the response directly,
        // so callers pass a new code each time, and UserInfoActivityTest reuses this to bind an
        // account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void registerWithConsentFromThePop() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The new name forces a registration, which the toast at the end confirms.
        type(a, "runner" + System.nanoTime(), "secret1");
        a.findViewById(R.id.tv_register).performClick();
        // Pressing register without ticking consent raises a popup whose tv_login button gives
        // consent and lets the registration go on.
        pop().findViewById(R.id.tv_login).performClick();
        waitUntil(a::isFinishing);
        assertEquals("注册登录成功", toast());
        // The screen reports success to whoever started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(TokenUtil.getUid().isEmpty());
    }

    @Test
    public void logInWithPasswordAfterAWrongOne() throws Exception {
        // Logs in an account whose password the test expects to be 123456, then clears the uid so
        // LoginActivity opens logged out.
        TestApp.login();
        String name = Accounts.info().getUsername();
        TokenUtil.setUid("");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticking consent first means no popup has to be answered, unlike in
        // logInWithNoPasswordAfterConsent.
        click(a, R.id.img_private);
        type(a, name, "wrong");
        click(a, R.id.tv_login);
        // The server must refuse the wrong password before the same screen is reused for the right
        // one.
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        type(a, name, "123456");
        click(a, R.id.tv_login);
        waitUntil(a::isFinishing);
        assertEquals("登录成功", toast());
        assertFalse(TokenUtil.getUid().isEmpty());
    }

    @Test
    public void logInWithNoPasswordAfterConsent() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the hint that offers to skip the password, which is set asynchronously; only
        // then is an empty password typed.
        waitUntil(() -> "请输入密码，无密码可跳过".equals(((EditText) a.findViewById(R.id.et_pwd)).getHint().toString()));
        // An unknown name with no password leads to registering, as the toast shows.
        type(a, "nopwd" + System.nanoTime(), "");
        click(a, R.id.tv_login);
        pop().findViewById(R.id.tv_login).performClick();
        waitUntil(a::isFinishing);
        assertEquals("注册登录成功", toast());
        assertFalse(TokenUtil.getUid().isEmpty());
    }

    @Test
    public void weChatLoginThenAUsernameForThatAccount() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.img_wx);
        pop().findViewById(R.id.tv_login).performClick();
        // No WeChat client exists under Robolectric, so the request stops with this toast and the
        // dialog closes; the reply is then simulated by hand.
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        weChatAnswers("code" + System.nanoTime());
        waitUntil(a::isFinishing);
        assertEquals("登录成功", toast());
        // Kept to prove at the end that the username and password were attached to this WeChat
        // account, not to a new one.
        String uid = TokenUtil.getUid();

        RegisterActivity2 r = Robolectric.buildActivity(RegisterActivity2.class).setup().get();
        // RegisterActivity2 checks consent before anything else, then refuses an empty password.
        click(r, R.id.tv_register);
        assertEquals("您必须同意隐私政策和用户协议才能登录", toast());
        click(r, R.id.img_private);
        String name = "wx" + System.nanoTime();
        type(r, name, "");
        click(r, R.id.tv_register);
        assertEquals("请输入密码", toast());
        type(r, name, "wxpwd1");
        click(r, R.id.tv_register);
        waitUntil(r::isFinishing);

        TokenUtil.setUid("");
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(l, R.id.img_private);
        type(l, name, "wxpwd1");
        click(l, R.id.tv_login);
        waitUntil(l::isFinishing);
        // Logging in by name must land on the same uid the WeChat login produced.
        assertEquals(uid, TokenUtil.getUid());
    }

    @Test
    public void closingTheScreenBeforeTheSwitchAnswersDoesNotCrash() {
        // Only create() runs, and the screen is destroyed right after fl_left is clicked; the test
        // passes if the late answer still sets the hint on the EditText kept from before, without
        // throwing.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).create();
        EditText pwd = c.get().findViewById(R.id.et_pwd);
        c.get().findViewById(R.id.fl_left).performClick();
        c.destroy();
        waitUntil(() -> "请输入密码，无密码可跳过".equals(pwd.getHint().toString()));
    }

    @Test
    public void cancelledHuaweiSignInClosesItsDialog() {
        // The extra login=1 makes the screen start Huawei sign-in as soon as consent is given in
        // the popup.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("login", 1)).setup().get();
        pop().findViewById(R.id.tv_login).performClick();
        // The sign-in intent is started asynchronously, so it is awaited rather than read at once.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent signIn = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A cancel with no data must close the dialog and store no user.
        shadowOf(a).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TokenUtil.getUid().isEmpty());
    }

    @Test
    public void userAgreementOpensFromLoginAndShowsTheServersText() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_user);
        // The click only starts UserActivity; the test builds it from that intent and waits for
        // the agreement text, which starts with the app name.
        Intent intent = shadowOf(a).getNextStartedActivity();
        TextView content = Robolectric.buildActivity(UserActivity.class, intent).setup().get().findViewById(R.id.tv_content);
        waitUntil(() -> content.getText().toString().startsWith(a.getString(R.string.app_name) + "用户协议"));
    }

    @Test
    public void emptyNameAndShortNameAreRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty name is refused at once, so the toast is asserted without waiting.
        click(a, R.id.tv_login);
        assertEquals("请输入用户名", toast());
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, "short", "");
        // "short" has five characters and keeps register disabled, while "longer" has six and
        // enables it, so the button follows the name length as it is typed, with six the smallest
        // accepted.
        assertFalse(r.findViewById(R.id.tv_register).isEnabled());
        type(r, "longer", "");
        assertTrue(r.findViewById(R.id.tv_register).isEnabled());
    }
}
