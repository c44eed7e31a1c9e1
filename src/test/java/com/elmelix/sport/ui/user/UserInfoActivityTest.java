/*
 * Robolectric tests of the profile screen against the server: before each test TestApp.login logs
 * in an account, and UserInfoActivity is opened and waited on until it shows that username, so the
 * profile is loaded before any row is pressed. Screens the profile starts are run by next from the
 * last started intent, and dialog buttons are pressed through the latest dialog. Results are
 * checked both on screen and on the server through Accounts.info and Accounts.login. The account's
 * password is expected to be 123456 when each test starts.
 */
package com.elmelix.sport.ui.user;

import static com.elmelix.sport.TestApp.waitUntil;
import static com.elmelix.sport.ui.user.Accounts.click;
import static com.elmelix.sport.ui.user.Accounts.pop;
import static com.elmelix.sport.ui.user.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.util.TokenUtil;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The profile screen: avatar, nickname, sex, password, bindings, log out and cancellation.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private String name;
    /**
     * Kept so nicknameAndSexChange can pause and resume the screen.
     */
    private ActivityController<UserInfoActivity> controller;
    /**
     * Replaced in rowsNeedingTheInfoWaitForIt by a screen opened while logged out.
     */
    private UserInfoActivity a;

    @Before
    public void open() throws Exception {
        TestApp.login();
        name = Accounts.info().getUsername();
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        a = controller.get();
        waitUntil(() -> text(R.id.tv_user_name).equals(name));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity next() throws Exception {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Robolectric hands out each started intent once, so a second call sees the following one;
        // the intent must name an Activity class explicitly, and a null or implicit intent makes
        // this throw.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void dialogButton(int id) {
        // Works only for dialogs with their own layout that holds the given id.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // With storage permissions granted up front, the choice below goes straight to the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.ll_head);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(1).performClick();
        // The second entry of the choice sheet (index 1) is expected to open the gallery picker.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40 by 20 PNG is written so the cropper has a decodable image to work on.
        File photo = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file's URI as the pick result makes the screen start the cropper next.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper is run for real and its result is handed back as the system would, which
        // starts the upload.
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Success is checked on the server: the stored picture path must end in .jpg.
        waitUntil(() -> Accounts.info().getUserpic().endsWith(".jpg"));
        waitUntil(() -> "修改成功".equals(toast()));
    }

    @Test
    public void nicknameAndSexChange() throws Exception {
        assertEquals("个人信息  UID：" + TokenUtil.getUid(), text(R.id.tv_id));
        // A new account shows 用户 followed by its uid as the nickname, and 未设置 as the sex.
        assertEquals("用户" + TokenUtil.getUid(), text(R.id.tv_nickname));
        assertEquals("未设置", text(R.id.tv_sex));
        click(a, R.id.ll_nickname);
        UserNameActivity n = (UserNameActivity) next();
        ((EditText) n.findViewById(R.id.et_nickname)).setText("跑者");
        n.findViewById(R.id.fl_right).performClick();
        waitUntil(n::isFinishing);
        // Pausing and resuming makes the profile refresh, which is how the new nickname reaches
        // the screen.
        controller.pause().resume();
        waitUntil(() -> text(R.id.tv_nickname).equals("跑者"));

        click(a, R.id.ll_sex);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Item 1 is the second choice, expected to be 女; the choice takes effect only after the
        // positive button.
        picker.clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(R.id.tv_sex).equals("女"));
        // The nickname is stored on the server as the account's name.
        assertEquals("跑者", Accounts.info().getName());
    }

    @Test
    public void passwordChange() throws Exception {
        click(a, R.id.tv_pwd);
        PwdActivity p = (PwdActivity) next();
        ((EditText) p.findViewById(R.id.et_old_pwd)).setText("wrong1");
        ((EditText) p.findViewById(R.id.et_pwd)).setText("new123");
        p.findViewById(R.id.tv_sure).performClick();
        // Local checks answer at once, so their toasts are asserted directly: first a missing
        // confirmation, then a mismatch (new124 against new123).
        assertEquals("请填写新密码~", toast());
        ((EditText) p.findViewById(R.id.et_pwd_2)).setText("new124");
        p.findViewById(R.id.tv_sure).performClick();
        assertEquals("密码输入不一致，请重新输入~", toast());
        ((EditText) p.findViewById(R.id.et_pwd_2)).setText("new123");
        p.findViewById(R.id.tv_sure).performClick();
        // The old password is checked only by the server, so its refusal is awaited.
        waitUntil(() -> "原密码错误".equals(toast()));
        ((EditText) p.findViewById(R.id.et_old_pwd)).setText("123456");
        p.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "修改成功~".equals(toast()));
        // Status 0 means the login is accepted and 1 that it is refused: the new password works
        // and the old one no longer does.
        assertEquals(0, Accounts.login(name, "new123").getStatus());
        assertEquals(1, Accounts.login(name, "123456").getStatus());
    }

    @Test
    public void weChatBindAndUnbind() {
        click(a, R.id.ll_wx);
        // No WeChat client exists under Robolectric, so binding stops here, and the simulated
        // reply that follows binds the account.
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        LoginTest.weChatAnswers("bind" + System.nanoTime());
        // Once bound, the label ends in 解绑, and pressing the row again asks to confirm unbinding.
        waitUntil(() -> text(R.id.img_wx).endsWith("  解绑"));
        click(a, R.id.ll_wx);
        dialogButton(R.id.btn_pos);
        waitUntil(() -> text(R.id.img_wx).equals("未绑定"));
        assertEquals("解绑成功", toast());
    }

    @Test
    public void huaweiBindIsHiddenAndFailsWithoutHms() {
        // The row is hidden, but performClick still runs its listener, which reaches the Huawei
        // sign-in request.
        assertEquals(View.GONE, a.findViewById(R.id.ll_huawei).getVisibility());
        click(a, R.id.ll_huawei);
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Cancelling the sign-in closes the dialog and leaves the row unbound.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未绑定", text(R.id.img_huawei));
    }

    @Test
    public void logOut() {
        click(a, R.id.tv_logout);
        dialogButton(R.id.btn_pos);
        // Logging out finishes the screen and clears the uid synchronously, with no server wait.
        assertTrue(a.isFinishing());
        assertEquals("", TokenUtil.getUid());
    }

    @Test
    public void cancelAccountWithTheTypedPhrase() throws Exception {
        String uid = TokenUtil.getUid();
        click(a, R.id.tv_cancel);
        // ll_agree in the first popup leads to a second popup with the et_sure field, which may
        // appear later, hence the wait.
        pop().findViewById(R.id.ll_agree).performClick();
        waitUntil(() -> pop().findViewById(R.id.et_sure) != null);
        View cancel = pop();
        ((EditText) cancel.findViewById(R.id.et_sure)).setText("注销");
        cancel.findViewById(R.id.tv_pos).performClick();
        // A partial phrase is refused; only the full 注销账户 lets the cancellation go on.
        assertEquals("请在输入框中输入“注销账户”~", toast());
        ((EditText) cancel.findViewById(R.id.et_sure)).setText("注销账户");
        cancel.findViewById(R.id.tv_pos).performClick();
        waitUntil(a::isFinishing);
        assertEquals("账户已注销~", toast());
        assertEquals("", TokenUtil.getUid());
        // The old uid is put back only so Accounts.info asks about the cancelled account, whose
        // status must then be 1.
        TokenUtil.setUid(uid);
        assertEquals(1, Accounts.info().getStatus());
    }

    @Test
    public void rowsNeedingTheInfoWaitForIt() {
        // With no uid the screen shows a login prompt, and the rows that need the profile must
        // neither start a screen nor open the sex picker.
        TokenUtil.setUid("");
        a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(() -> "请先登录".equals(toast()));
        for (int row : new int[]{R.id.tv_pwd, R.id.ll_nickname, R.id.ll_sex}) {
            click(a, row);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
