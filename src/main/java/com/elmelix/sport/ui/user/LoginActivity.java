/*
 * Login screen with three routes: user name and password against the app's own server, a Huawei
 * account sign-in that also needs health data authorization, and a WeiXin login whose result comes
 * back as an EventBus ThirdLoginEntity. Each route runs only once isAgree is true; otherwise a
 * LoginPop asks for consent, and its confirm callback sets the flag and resumes the same route.
 * Each successful server reply stores the uid through TokenUtil and finishes the activity. The
 * Huawei route chains silent sign-in, an optional interactive sign-in, a health scope request and
 * a health app check through startActivityForResult and onActivityResult, with progressDialog
 * shown at the start and dismissed on the failure branches.
 */
package com.elmelix.sport.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivityButterKnife;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.home.HuaWeiUtil;
import com.elmelix.sport.ui.setting.PrivateActivity;
import com.elmelix.sport.ui.setting.UserActivity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.MD5Util;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.MobileInfoUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.Rom;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;
import com.elmelix.sport.widget.TitleBar;
import com.elmelix.sport.widget.dialog.MyProgressDialog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivityButterKnife {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_private)
    ImageView imgPrivate;
    @BindView(R.id.img_huawei)
    ImageView imgHuawei;

    /**
     * Shown while the Huawei or WeiXin flow is pending; the failure branches of those flows
     * dismiss it, so a new failure branch must do the same or the dialog stays up.
     */
    protected MyProgressDialog progressDialog;
    /**
     * Account from the silent or interactive sign-in; loginByHuawei reads its open id and display
     * name, and gives up if it is still null.
     */
    private AuthAccount huaweiId;
    /**
     * Set by the second AdSwitchUtil callback; when true the password may be left empty, and
     * loginCheck then takes the no-password registration path.
     */
    private boolean noPwd = false; // 无需密码
    /**
     * Consent flag, toggled by the img_private checkbox or set by a LoginPop confirm; every login
     * button prompts with LoginPop while it is false.
     */
    private boolean isAgree = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.login_activity;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; it must happen before a WeiXin login posts its
        // ThirdLoginEntity, or onMessageEvent never runs.
        EventBus.getDefault().register(this);
        progressDialog = new MyProgressDialog(this, "请稍后");
        setBackgroundStatusBar();
        // Offsets the title bar by the status bar height so it sits below the status bar.
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        // A "login" extra of 1 starts the Huawei sign-in at once, after consent through LoginPop;
        // any other value, or no extra (default 0), leaves the screen waiting for a click.
        int login = getIntent().getIntExtra("login",0);
        if (login==1){
            LoginPop loginPop = new LoginPop(this);
            loginPop.setOnLoginListener(()->{
                isAgree = true;
                imgPrivate.setImageResource(R.drawable.ic_chose_s);
                signIn();
            });
            loginPop.showPopupWindow();
        }
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(view -> finish());

        // 华为帐号
        if (Rom.isEmui()){
            // On EMUI devices the Huawei button is made visible only when this switch callback
            // reports true; until then its visibility is whatever the layout gives it. On other
            // devices it is hidden outright.
            new AdSwitchUtil(this, "20712", false, (entity, status) -> {
                if (status){
                    imgHuawei.setVisibility(View.VISIBLE);
                }
            });
        }else {
            imgHuawei.setVisibility(View.GONE);
        }

        // 无密码登录
        new AdSwitchUtil(this, "20322", false, (entity, status) -> {
            // Until this callback runs, noPwd stays false, so an empty password is rejected.
            noPwd = status;
            if (status){
                etPwd.setHint("请输入密码，无密码可跳过");
            }else {
                etPwd.setHint("请输入密码");
            }
        });
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_private,R.id.tv_user, R.id.img_private, R.id.img_huawei, R.id.img_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The text is read once, here; the consent lambda below captures these values, so
                // edits made while LoginPop is showing are not used.
                String userName = etName.getText().toString();
                String pwd = etPwd.getText().toString();
                if (isEmpty(userName)) {
                    showShortToast("请输入用户名");
                    return;
                }
                // With noPwd true an empty password passes this check, and loginCheck then
                // switches to the no-password path.
                if (!noPwd){
                    if (isEmpty(pwd)) {
                        showShortToast("请输入密码");
                        return;
                    }
                }
                // Without consent the login is deferred to the LoginPop confirm callback, which
                // also ticks the checkbox; cancelling the pop drops the attempt.
                if (!isAgree){
                    LoginPop loginPop = new LoginPop(this);
                    loginPop.setOnLoginListener(()->{
                        isAgree = true;
                        imgPrivate.setImageResource(R.drawable.ic_chose_s);
                        loginCheck(userName, pwd);
                    });
                    loginPop.showPopupWindow();
                }else {
                    loginCheck(userName, pwd);
                }
                break;
            case R.id.tv_register:
                // Started for a result so that a registration returning RESULT_OK with
                // REGISTER_CODE also finishes this screen in onActivityResult.
                startActivityForResult(RegisterActivity.class, HuaWeiUtil.REGISTER_CODE);
                break;
            case R.id.tv_private:
                startActivity(PrivateActivity.class);
                break;
            case R.id.tv_user:
                startActivity(UserActivity.class);
                break;
            case R.id.img_private:
                // Manual toggle of consent; the image follows the flag, ic_chose_s meaning agreed.
                isAgree = !isAgree;
                if(isAgree){
                    imgPrivate.setImageResource(R.drawable.ic_chose_s);
                }else {
                    imgPrivate.setImageResource(R.drawable.ic_chose);
                }
                break;
            case R.id.img_huawei:
                if (!isAgree){
                    LoginPop loginPop2 = new LoginPop(this);
                    loginPop2.setOnLoginListener(()->{
                        isAgree = true;
                        imgPrivate.setImageResource(R.drawable.ic_chose_s);
                        signIn();
                    });
                    loginPop2.showPopupWindow();
                }else {
                    signIn();
                }
                break;
            case R.id.img_wx:
                if(!isAgree){
                    LoginPop loginPop = new LoginPop(this);
                    loginPop.setOnLoginListener( () -> {
                        isAgree = true;
                        imgPrivate.setImageResource(R.drawable.ic_chose_s);
                        // The dialog stays up until onMessageEvent receives the ThirdLoginEntity;
                        // the guard avoids calling show on a dialog already showing.
                        if (!progressDialog.isShowing()){
                            progressDialog.show();
                        }
                        LoginUtil.loginByWeiXin();
                    });
                    loginPop.showPopupWindow();
                }else {
                    if (!progressDialog.isShowing()){
                        progressDialog.show();
                    }
                    LoginUtil.loginByWeiXin();
                }
                break;
        }
    }

    /**
     * An empty password, possible only when noPwd was true, selects the no-password registration;
     * for user name "abc" the password sent is MD5Util.encode(MD5Util.encode("abc")), so the same
     * name always yields the same derived value.
     */
    private void loginCheck(String userName,String pwd){
        if (isEmpty(pwd)){
            loginNoPwd(userName, MD5Util.encode(MD5Util.encode(userName)));
        }else {
            login(userName, pwd);
        }
    }

    private void loginNoPwd(String userName, String pwd){
        // Sends action "nologin" with the package name, the name, the derived password and the
        // device id; on success it also sets RESULT_OK before finishing, for any caller that
        // started this screen for a result.
        RetrofitUtil.getUserRequest().registerNoPwd("nologin", PackageUtil.getPackageName(this), userName, pwd, MobileInfoUtil.getDeviceId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a null parse result throws NullPointerException and a
                    // malformed body throws JsonSyntaxException; both, like an IO error, land in
                    // the catch and show data_fail.
                    String str = response.body().string();
                    LogUtil.e(str);
                    Type type = new TypeToken<LoginEntity>() {}.getType();
                    LoginEntity entity = GsonUtil.getInstance().fromJson(str, type);
                    // Status 0 means success; any other value shows the server's msg.
                    if (entity.getStatus()==0){
                        TokenUtil.setUid(entity.getUid());
                        showShortToast("注册登录成功");
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.data_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void login(String userName, String pwd){
        // Password login with action "login"; unlike loginNoPwd it finishes without setting a
        // result.
        RetrofitUtil.getUserRequest().login("login", PackageUtil.getPackageName(this), userName, pwd).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    Type type = new TypeToken<LoginEntity>() {}.getType();
                    LoginEntity entity = GsonUtil.getInstance().fromJson(str, type);
                    if (entity.getStatus()==0){
                        TokenUtil.setUid(entity.getUid());
                        showShortToast("登录成功");
                        finish();
                    }else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.data_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });

    }

    // 华为登录
    private void loginByHuawei(){
        // Nothing can be sent without an account, so the dialog is closed and the flow ends here.
        if (huaweiId == null) {
            progressDialog.dismiss();
            return;
        }
        // Sends type "huawei" with the account's open id and display name.
        RetrofitUtil.getUserRequest().loginByThird("openid", PackageUtil.getPackageName(this), huaweiId.getOpenId(), huaweiId.getDisplayName(), "", "huawei").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    LoginEntity entity = GsonUtil.getInstance().fromJson(str, LoginEntity.class);
                    // Gson returns null for an empty body; the method then returns quietly, with
                    // the dialog already dismissed above.
                    if (entity==null){
                        return;
                    }
                    if (entity.getStatus() == 0){
                        TokenUtil.setUid(entity.getUid());
                        // Records in MainUtil that this login came through the Huawei account.
                        MainUtil.getInstance().putBoolean("login_by_huawei", true);
                        showShortToast("登录成功");
                        finish();
                    } else {
                        // Any non-zero status is reported as the Huawei account being bound to
                        // another user; the server's msg is not shown.
                        showShortToast("该华为已绑定其他账户~~~~~");
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    // 微信登录
    private void loginByWx(String openId, String name){
        // Same endpoint as the Huawei path, with type "weixin" and the open id and nickname taken
        // from ThirdLoginEntity.
        RetrofitUtil.getUserRequest().loginByThird("openid", PackageUtil.getPackageName(this), openId, name, "", "weixin").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    LoginEntity entity = GsonUtil.getInstance().fromJson(str, LoginEntity.class);
                    if (entity==null){
                        return;
                    }
                    if (entity.getStatus() == 0){
                        TokenUtil.setUid(entity.getUid());
                        showShortToast("登录成功");
                        finish();
                    } else {
                        showShortToast(entity.getMsg());
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }
    /**
     * Runs on the main thread for each ThirdLoginEntity posted while registered; it closes the
     * dialog opened by the img_wx click, and only type 1 goes on to the server login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThirdLoginEntity entity){
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (entity.getType()== 1){
            loginByWx(entity.getOpenId(), entity.getNickname());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 华为账号登录
    private void signIn() {
        // The dialog is shown first, and the branches below either continue the flow or dismiss
        // it.
        progressDialog.show();
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
        AccountAuthService mAuthService = AccountAuthManager.getService(this, authParams);
        // Silent sign-in is tried first; an ApiException falls back to the interactive sign-in
        // activity, whose result returns under REQUEST_SIGN_IN_LOGIN, while any other exception
        // ends the flow with a toast.
        Task<AuthAccount> authAccountTask = mAuthService.silentSignIn();
        authAccountTask.addOnSuccessListener(authAccount -> {
            LogUtil.e("silentSignIn success");
            huaweiId = authAccount;
            // Both sign-in branches go on to the same health authorization request.
            checkScopeAuth(); //检查是否授权
        }).addOnFailureListener(e -> {
            if (e instanceof ApiException){
                LogUtil.e("sign failed status:" + ((ApiException) e).getStatusCode());
                Intent signInIntent = mAuthService.getSignInIntent();
                startActivityForResult(signInIntent, HuaWeiUtil.REQUEST_SIGN_IN_LOGIN);
            }else {
                progressDialog.dismiss();
                LogUtil.e("登录失败 静默登录");
                showShortToast("登录失败 静默登录");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, whether from registration, sign-in or authorization, only
        // closes the progress dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode==HuaWeiUtil.REGISTER_CODE){ // 注册返回
                finish();
            }else { // 华为登录及健康服务授权
                // Both handlers receive every non-register result; each returns unless requestCode
                // is its own, so at most one acts.
                handleSignInResult(requestCode, data);
                handleHealthAuthResult(requestCode, data);
            }
        } else {
            progressDialog.dismiss();
        }
    }

    // 处理华为返回
    private void handleSignInResult(int requestCode, Intent data) {
        if (requestCode != HuaWeiUtil.REQUEST_SIGN_IN_LOGIN) {
            return;
        }
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        // On success the account is kept and the flow continues just as after a silent sign-in.
        if (authAccountTask.isSuccessful()) {
            // The sign-in is successful, and the authAccount object that contains the HUAWEI ID information is obtained.
            huaweiId = authAccountTask.getResult();
            LogUtil.i("serverAuthCode obtained");
            checkScopeAuth(); //检查是否授权
        } else {
            progressDialog.dismiss();
            LogUtil.e("登录失败 获取用户信息失败");
            LogUtil.e("sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
        }
    }

    // 检查华为运动健康权限
    private void checkScopeAuth() {
        // Requests the scopes in Constants.scopeString; the result returns to onActivityResult
        // under REQUEST_HEALTH_AUTH and reaches handleHealthAuthResult.
        Intent intent = HuaweiHiHealth.getSettingController(this).requestAuthorizationIntent(Constants.scopeString, true);
        LogUtil.i("start authorization activity");
        startActivityForResult(intent, HuaWeiUtil.REQUEST_HEALTH_AUTH);
    }

    private void checkHealthAppAuth() {
        // Asks asynchronously whether the health app itself is authorized; only a true result
        // leads to loginByHuawei, while false or a failure ends the flow with a toast.
        Task<Boolean> task = HuaweiHiHealth.getSettingController(this).getHealthAppAuthorization();
        task.addOnSuccessListener(result -> {
            LogUtil.i("getHealthAppAuthorization is " + (result ? "success" : "failed"));
            if (result) {
                loginByHuawei();
            } else {
                progressDialog.dismiss();
                LogUtil.e("登录失败 华为运动健康服务未授权");
                showShortToast("登录失败 华为运动健康服务未授权");
            }
        }).addOnFailureListener(e -> {
            progressDialog.dismiss();
            LogUtil.e("登录失败 获取华为运动健康服务是否授权失败");
            showShortToast("登录失败 获取华为运动健康服务是否授权失败");
            if (e != null){
                LogUtil.e("checkOrAuthorizeHealth has exception");
            }
        });
    }

    private void handleHealthAuthResult(int requestCode, Intent data) {
        if (requestCode != HuaWeiUtil.REQUEST_HEALTH_AUTH) {
            return;
        }
        HealthKitAuthResult result = HuaweiHiHealth.getSettingController(this).parseHealthKitAuthResultFromIntent(data);
        // A null parse result counts as failure and ends the flow.
        if (result == null) {
            progressDialog.dismiss();
            LogUtil.e("登录失败 获取登录授权结果失败");
            showShortToast("登录失败 获取登录授权结果失败");
            LogUtil.w("authorization fail");
            return;
        }
        // Success moves on to the health app check; failure shows the error code appended to the
        // message.
        if (result.isSuccess()) {
            checkHealthAppAuth();
            LogUtil.i("authorization success");
        } else {
            progressDialog.dismiss();
            LogUtil.e("登录失败 华为运动健康未授权"+" "+ result.getErrorCode());
            showShortToast("登录失败 华为运动健康未授权"+" "+ result.getErrorCode());
            LogUtil.w("authorization fail, errorCode:" + result.getErrorCode());
        }
    }

}
