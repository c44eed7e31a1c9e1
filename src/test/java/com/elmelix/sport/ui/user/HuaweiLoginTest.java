/*
 * Tests Huawei sign-in and binding on a phone made to look like EMUI. Each test sets the EMUI
 * property and a device id, opens the screen with the Huawei entry and clicks it. It then answers
 * every screen the activity starts for a result by returning that screen's own Intent as a
 * RESULT_OK result, until a done condition holds. The request codes answered show which screens a
 * flow needed. Login state is checked through TokenUtil, the login_by_huawei flag and the server's
 * user info.
 */
package com.elmelix.sport.ui.user;

import static com.elmelix.sport.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Huawei sign-in and binding on an EMUI phone, through the HMS account and health stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiLoginTest {

    /**
     * Answers each HMS screen the activity opens with RESULT_OK and its Intent, as HMS hands them
     * back, until done; returns their request codes.
     */
    private static List<Integer> answerHms(Activity a, BooleanSupplier done) {
        List<Integer> codes = new ArrayList<>();
        // Each poll answers at most one pending screen, so a flow that opens several is answered
        // across successive polls until done holds.
        waitUntil(() -> {
            ShadowActivity.IntentForResult screen = shadowOf(a).getNextStartedActivityForResult();
            if (screen != null) {
                codes.add(screen.requestCode);
                shadowOf(a).receiveResult(screen.intent, Activity.RESULT_OK, screen.intent);
            }
            return done.getAsBoolean();
        });
        return codes;
    }

    /** A Huawei phone: EMUI, and a device id as every phone has. */
    private static void emuiPhone() {
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_14.0");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5b1f0e3c9a7d2468");
    }

    /** On an EMUI phone: LoginActivity's Huawei button and its consent, then the HMS screens. */
    public static List<Integer> huaweiLogin() {
        emuiPhone();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View huawei = a.findViewById(R.id.img_huawei);
        // The Huawei button is polled for, since it is not visible right after setup.
        waitUntil(() -> huawei.getVisibility() == View.VISIBLE);
        huawei.performClick();
        // The click opens a consent pop, and that pop's login button is what starts the HMS
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_login).performClick();
        return answerHms(a, a::isFinishing);
    }

    @Test
    public void thePhoneSignsInToTheSameAccountAgainSilently() {
        assertEquals(Arrays.asList(32, 48), huaweiLogin());
        String uid = TokenUtil.getUid();
        assertFalse(uid.isEmpty());
        assertTrue(MainUtil.getInstance().getBoolean("login_by_huawei", false));
        TokenUtil.setUid("");
        // The second sign-in, with the uid cleared, answers only code 48 and ends with the same
        // uid, so the first screen is not needed again.
        assertEquals(Arrays.asList(48), huaweiLogin());
        assertEquals(uid, TokenUtil.getUid());
    }

    @Test
    public void huaweiIsBoundToAPasswordAccountThenUnbound() throws Exception {
        String uid = TestApp.login();
        emuiPhone();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView huawei = a.findViewById(R.id.img_huawei);
        // The user's id is awaited first, so the screen has loaded the account before binding
        // starts.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_id)).getText().toString().endsWith(uid));
        a.findViewById(R.id.ll_huawei).performClick();
        // Binding is done when the label ends with the unbind text. The server then lists one
        // huawei binding, and the label shows its open name, two spaces and that text.
        assertEquals(Arrays.asList(32, 48), answerHms(a, () -> huawei.getText().toString().endsWith("解绑")));
        List<UserInfoEntity.OpenBean> open = Accounts.info().getOpen();
        assertEquals(1, open.size());
        assertEquals("huawei", open.get(0).getSite());
        assertEquals(open.get(0).getOpenname() + "  解绑", huawei.getText().toString());
        assertTrue(MainUtil.getInstance().getBoolean("login_by_huawei", false));

        waitUntil(() -> true);
        a.findViewById(R.id.ll_huawei).performClick();
        // Unbinding asks for confirmation in a dialog whose positive button confirms. Afterwards
        // the server lists no bindings and the flag is cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> huawei.getText().toString().equals("未绑定"));
        assertEquals(0, Accounts.info().getOpen().size());
        assertFalse(MainUtil.getInstance().getBoolean("login_by_huawei", false));
    }

    @Test
    public void homeOpensTheSignInThatThePhoneLacks() throws Exception {
        TestApp.login();
        emuiPhone();
        // With a password login and the flag saying the account used Huawei, the home itself
        // starts the screen with request code 32.
        MainUtil.getInstance().putBoolean("login_by_huawei", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertEquals(32, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }
}
