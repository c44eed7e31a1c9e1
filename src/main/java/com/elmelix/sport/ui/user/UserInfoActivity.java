/*
 * Shows the signed-in user's profile and lets them change their avatar and sex, open the name and
 * password screens, link or unlink WeChat and HUAWEI ID logins, log out, or start account
 * cancellation. Profile data is fetched again on every resume and kept in mData, and setData
 * writes it into the views. The login rows' label text ("未绑定" or "解绑") also decides whether a tap
 * binds or unbinds. Avatar changes run camera or gallery, then crop, base64 upload and a profile
 * update, passed along through onActivityResult request codes. Linking a HUAWEI ID runs sign-in,
 * health-scope authorization, a Health app check and then the bind request.
 */
package com.elmelix.sport.ui.user;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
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
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.home.HuaWeiUtil;
import com.elmelix.sport.ui.setting.CancelInfoPop;
import com.elmelix.sport.ui.setting.CancelPop;
import com.elmelix.sport.ui.setting.PermissionEntity;
import com.elmelix.sport.ui.setting.PermissionPop;
import com.elmelix.sport.ui.setting.PermissionPopUtil;
import com.elmelix.sport.util.Base64Util;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.FileUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.Rom;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;
import com.elmelix.sport.widget.MyPickerView;
import com.elmelix.sport.widget.TitleBar;
import com.elmelix.sport.widget.dialog.ActionSheetDialog;
import com.elmelix.sport.widget.dialog.AlertDialog;
import com.elmelix.sport.widget.dialog.DetailsDialog;
import com.elmelix.sport.widget.dialog.MyProgressDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivityButterKnife {

    /**
     * Request codes matched in onActivityResult. Both camera codes share one branch there, and
     * only TAKE_SMALL_PICTURE is used when the camera is launched.
     */
    private static final int TAKE_BIG_PICTURE = 1;

    private static final int TAKE_SMALL_PICTURE = 2;

    /**
     * Request code for the gallery picker started after storage permissions are granted.
     */
    private static final int CHOOSE_PICTURE = 5;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_wx)
    TextView tvWx;
    @BindView(R.id.img_huawei)
    TextView tvHuawei;
    @BindView(R.id.ll_huawei)
    LinearLayout llHuawei;
    /**
     * Content Uri that takePic inserts into MediaStore before the camera starts. The camera writes
     * the photo here, and onActivityResult falls back to it when the camera returns no data
     * Intent.
     */
    private Uri photoUri;

    /**
     * Latest profile from a successful loadData. It stays null until the first response with
     * status 0, so the click handlers that read it check for null first.
     */
    UserInfoEntity mData;

    /**
     * HUAWEI account from silent or interactive sign-in. It must be set before checkScopeAuth
     * runs, because bindByHuawei later reads its openId and display name.
     */
    private AuthAccount huaweiId;

    @Override
    protected int getLayoutRes() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        //调整Titlebar布局, 设置marginTop为状态栏高度
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        // Registration is needed to receive ThirdLoginEntity events after a WeChat login. It is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // One dialog shared by the WeChat bind, the HUAWEI sign-in chain and unbind. Each failure
        // or response path of those flows dismisses it.
        progressDialog = new MyProgressDialog(this, "请稍后");
        // The camera's photo uri outlives a recreation of this screen while the camera is in front.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo_uri");
        }
        titleBar.setTitleText("个人信息");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(view -> finish());
        // The HUAWEI binding row is shown only on EMUI devices, so the HUAWEI sign-in chain can
        // only start there.
        if (Rom.isEmui()) {
            llHuawei.setVisibility(View.VISIBLE);
        } else {
            llHuawei.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation refreshes the profile after returning from the
        // name or password screens, the camera, the cropper or the sign-in screens.
        loadData();
    }

    @Override
    protected void loadData() {
        // Requests the profile for this app's package. Retrofit delivers the callback on the main
        // thread, so setData can touch views directly.
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            Type type = new TypeToken<UserInfoEntity>() {
                            }.getType();
                            UserInfoEntity baseEntity = GsonUtil.getInstance().fromJson(result, type);
                            // Only status 0 replaces mData and redraws. Any other status shows the
                            // server message and keeps the previous data on screen.
                            if (baseEntity.getStatus() == 0) {
                                mData = baseEntity;
                                setData();
                            } else {
                                showShortToast(baseEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // A missing body, a null field or malformed JSON is only logged, and
                            // the screen keeps whatever it showed before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });

    }

    @Override
    protected void setData() {
        tvId.setText("个人信息  UID：" + mData.getUid());
        // With no nickname, the label falls back to "用户" plus the uid, so uid 1024 shows "用户1024".
        if (isEmpty(mData.getName())) {
            tvNickname.setText("用户" + mData.getUid());
        } else {
            tvNickname.setText(mData.getName());
        }
        // Sex codes: 1 shows male, 2 shows female, and any other value, such as 0, shows "未设置".
        // The picker in onViewClicked relies on this same 1/2 coding.
        if (mData.getSex() == 1) {
            tvSex.setText("男");
        } else if (mData.getSex() == 2) {
            tvSex.setText("女");
        } else {
            tvSex.setText("未设置");
        }
        // The username row appears only for accounts that have a username. unbind counts the
        // username as one login method.
        if (isEmpty(mData.getUsername())) {
            llUserName.setVisibility(View.GONE);
        } else {
            llUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(mData.getUsername());
        }
        // Both labels are reset before the loop, so a site with no matching open entry reads
        // "未绑定". onViewClicked compares against this exact text to choose between bind and unbind.
        tvWx.setText("未绑定");
        tvHuawei.setText("未绑定");
        for (UserInfoEntity.OpenBean openBean : mData.getOpen()) {
            // An entry with an empty site is treated as WeChat. The WeChat unbind lookup in
            // onViewClicked applies the same rule.
            if (openBean.getSite().equals("weixin") || isEmpty(openBean.getSite())) {
                if (isEmpty(openBean.getOpenname())) {
                    tvWx.setText("解绑");
                } else {
                    tvWx.setText(openBean.getOpenname() + "  解绑");
                }
            } else if (openBean.getSite().equals("huawei")) {
                if (isEmpty(openBean.getOpenname())) {
                    tvHuawei.setText("解绑");
                } else {
                    tvHuawei.setText(openBean.getOpenname() + "  解绑");
                }
            }
        }
        // Calls the entity overload, which only displays the avatar. The String overload uploads a
        // new one.
        setUserHead(mData);
    }

    /**
     * Loads the avatar into the round image. A null entity or an empty userpic shows the bundled
     * default head.
     */
    private void setUserHead(UserInfoEntity data) {
        Integer img = R.mipmap.default_head;
        if (data == null) {
            Glide.with(this).load(img).into(imgUserHead);
            return;
        }
        if (isEmpty(data.getUserpic())) {
            Glide.with(this).load(img).into(imgUserHead);
        } else {
            // A remote avatar uses the default head as placeholder while loading and as the error
            // image if loading fails.
            Glide.with(this)
                    .load(data.getUserpic())
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into(imgUserHead);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the restore in initHeaderView can recover the camera target if this screen is
        // recreated while the camera app is open.
        outState.putParcelable("photo_uri", photoUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering login events to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_head, R.id.ll_nickname, R.id.ll_sex, R.id.ll_wx, R.id.ll_huawei, R.id.tv_pwd, R.id.tv_logout, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // One handler serves every clickable row bound by the annotation. Rows not listed above
        // never reach this switch.
        switch (view.getId()) {
            case R.id.ll_head:
                // Both sheet items follow the same order: show an explanation pop, request
                // permissions, and dismiss the pop only when every permission is granted.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                which -> {
                                    // 显示权限说明弹窗
                                    PermissionPop pop = PermissionPopUtil.showPermissionPop(this, new ArrayList<>(Arrays.asList(
                                            new PermissionEntity("相机", "拍摄照片，需要开启相机权限"),
                                            new PermissionEntity("存储", "把拍摄的照片存储到您的手机中，需要开启存储空间权限"))
                                    ), "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                                    // Camera plus read and write storage. The camera needs storage
                                    // because takePic inserts the target image into shared
                                    // MediaStore storage.
                                    XXPermissions.with(this)
                                            .permission("android.permission.CAMERA",
                                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                                    "android.permission.READ_EXTERNAL_STORAGE")
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    // A partial grant does nothing, and the explanation
                                                    // pop stays on screen.
                                                    if (all) {
                                                        takePic();
                                                        if (pop != null) {
                                                            pop.dismiss();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    // When the denial is permanent, the system settings
                                                    // page for these permissions opens. Otherwise an
                                                    // explanation dialog is shown.
                                                    if (never) {
                                                        XXPermissions.startPermissionActivity(UserInfoActivity.this, permissions);
                                                    } else {
                                                        DetailsDialog.showDetailsDialog(UserInfoActivity.this);
                                                    }
                                                }
                                            });
                                })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                which -> {
                                    // 显示权限说明弹窗
                                    PermissionPop pop = PermissionPopUtil.showPermissionPop(this, new ArrayList<>(Arrays.asList(
                                            new PermissionEntity("存储", "访问您手机中的照片，需要开启存储空间权限"))
                                    ), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                                    XXPermissions.with(this)
                                            .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                                    "android.permission.READ_EXTERNAL_STORAGE")
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        // 选择照片
                                                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                                                        pickIntent.setType("image/*");
                                                        // The picked image returns under CHOOSE_PICTURE and
                                                        // goes straight to cropping.
                                                        startActivityForResult(pickIntent, CHOOSE_PICTURE);
                                                        if (pop != null) {
                                                            pop.dismiss();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    if (never) {
                                                        XXPermissions.startPermissionActivity(UserInfoActivity.this, permissions);
                                                    } else {
                                                        DetailsDialog.showDetailsDialog(UserInfoActivity.this);
                                                    }
                                                }
                                            });
                                })
                        .show();
                break;
            case R.id.tv_pwd:
                // This row and the next two read the user info, so they wait until it has loaded.
                if (mData == null) {
                    break;
                }
                startActivity(PwdActivity.class, "data", mData.getUsername());
                break;
            case R.id.ll_nickname:
                if (mData == null) {
                    break;
                }
                Intent intent = new Intent(this, UserNameActivity.class);
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
            case R.id.ll_sex:
                if (mData == null) {
                    break;
                }
                ArrayList<String> sex = new ArrayList<>(Arrays.asList("男", "女"));
                // Turns the stored sex code into a list index: 1 selects index 0, 2 selects index
                // 1, and unset (0) also starts at index 0.
                int select = mData.getSex() > 0 ? mData.getSex() - 1 : 0;
                // The picked index is converted back to a sex code (index 1 gives 2). The current
                // userpic, name and tel are resent unchanged, because updateUserInfo sends every
                // field.
                MyPickerView.initListPicker(this, findViewById(R.id.rl_content), select, sex, (options1, option2, options3, v) -> updateUserInfo(options1 + 1, mData.getUserpic(), mData.getName(), mData.getTel())).show();
                break;
            case R.id.ll_wx:
                String openid = "";
                // The label written by setData is the state: "未绑定" starts a WeChat login, and any
                // other text unbinds.
                if (tvWx.getText().toString().equals("未绑定")) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    // The login result comes back as a ThirdLoginEntity event to onMessageEvent,
                    // which binds the account or closes this progress dialog.
                    LoginUtil.loginByWeiXin();
                } else {
                    String site = "";
                    // Scans every open entry, so if several WeChat or empty-site entries exist,
                    // the last one's openid is used.
                    for (UserInfoEntity.OpenBean openBean : mData.getOpen()) {
                        if (openBean.getSite().equals("weixin")) {
                            openid = openBean.getOpenid();
                            site = "weixin";
                        } else if (isEmpty(openBean.getSite())) {
                            openid = openBean.getOpenid();
                            site = "weixin";
                        }
                    }
                    unbind(openid, site);
                }
                break;
            case R.id.ll_huawei:
                String huaweiOpenid = "";
                // An unbound label starts the HUAWEI chain (signIn, checkScopeAuth,
                // checkHealthAppAuth, bindByHuawei). Otherwise the last "huawei" entry's openid is
                // unbound.
                if (tvHuawei.getText().toString().equals("未绑定")) {
                    signIn();
                } else {
                    for (UserInfoEntity.OpenBean openBean : mData.getOpen()) {
                        if (openBean.getSite().equals("huawei")) {
                            huaweiOpenid = openBean.getOpenid();

                        }
                    }
                    unbind(huaweiOpenid, "huawei");
                }
                break;
            case R.id.tv_logout:
                AlertDialog dialog = new AlertDialog(this);
                dialog.builder();
                dialog.setTitle("退出登录");
                dialog.setMsg("确定退出登录吗？");
                dialog.setNegativeButton("取消", v -> dialog.dismiss());
                dialog.setPositiveButton("确认", v -> {
                    dialog.dismiss();
                    // Logging out clears the stored uid and the HUAWEI-login flag before closing
                    // the screen. No server call is made here.
                    TokenUtil.setUid("");
                    MainUtil.getInstance().putBoolean("login_by_huawei", false);
                    finish();
                });
                dialog.show();
                break;
            case R.id.tv_cancel:
                // Cancellation takes two pops: closing the info pop opens the confirmation pop,
                // and closing that one finishes this screen.
                CancelInfoPop cancelInfoPop = new CancelInfoPop(this);
                cancelInfoPop.setOnClose(() -> {
                    CancelPop cancelPop = new CancelPop(this);
                    cancelPop.setOnClose(() -> finish());
                    cancelPop.showPopupWindow();
                });
                cancelInfoPop.showPopupWindow();
                break;
        }
    }

    /**
     * An empty openid, meaning no matching entry was found, ends here silently. Otherwise the user
     * must confirm in a dialog before the unbind request is sent.
     */
    private void unbind(String openid, String site) {
        if (isEmpty(openid)) {
            return;
        }
        // Counts login methods: one for a username plus one per open entry. For example, no
        // username and only WeChat gives 1, which blocks unbinding. A username plus WeChat gives
        // 2, which allows it.
        int size = (isEmpty(mData.getUsername()) ? 0 : 1) + mData.getOpen().size();
        // Removing the only way to log in is refused. The dialog offers the registration screen so
        // the user can add a username first.
        if (size < 2) {
            AlertDialog dialog = new AlertDialog(this);
            dialog.builder();
            dialog.setTitle("账号解绑");
            dialog.setMsg("该第三方账号是登录本账号的唯一方式，注册账号后可以进行解绑操作？");
            dialog.setNegativeButton("取消", view -> dialog.dismiss());
            dialog.setPositiveButton("去绑定", view -> {
                dialog.dismiss();
                startActivity(RegisterActivity2.class);
            });
            dialog.show();
            return;
        }
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder();
        dialog.setTitle("确认换绑");
        dialog.setMsg("解绑后将无法继续使用它登录该账号？");
        dialog.setNegativeButton("取消", view -> dialog.dismiss());
        dialog.setPositiveButton("确定", view -> {
            dialog.dismiss();
            // The request runs only after the positive button, so cancelling the dialog leaves the
            // binding untouched.
            RetrofitUtil.getUserRequest().unBindThird("openidexit", PackageUtil.getPackageName(this), openid, site)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Dismissed on every response and failure, the same way as the bind
                            // callbacks that share this dialog.
                            progressDialog.dismiss();
                            try {
                                String result = response.body().string();
                                LogUtil.e(result);
                                LoginEntity baseEntity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                                if (baseEntity == null) {
                                    return;
                                }
                                if (baseEntity.getStatus() == 0) {
                                    // Success needs status 0 and a returned uid equal to the
                                    // stored one. A different uid shows the server message and
                                    // changes nothing locally.
                                    if (baseEntity.getUid().equals(TokenUtil.getUid())) {
                                        showShortToast("解绑成功");
                                        // Unbinding HUAWEI also clears the flag that bindByHuawei
                                        // sets and logout resets.
                                        if (site.equals("huawei")) {
                                            MainUtil.getInstance().putBoolean("login_by_huawei", false);
                                        }
                                        loadData();
                                    } else {
                                        showShortToast(baseEntity.getMsg());
                                    }
                                } else {
                                    showShortToast(baseEntity.getMsg());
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
        });
        dialog.show();
    }


    /**
     * Created in initHeaderView. It is read by click handlers, activity results and network
     * callbacks, so it must exist before any of them run.
     */
    protected MyProgressDialog progressDialog;

    /**
     * 修改个人信息
     */
    final void updateUserInfo(int sex, String userpic, String name, String tel) {
        // Sends the full set of editable fields in one request, so callers pass current values for
        // fields they are not changing. It does nothing before the first profile load.
        if (mData == null) {
            return;
        }
        // Used by both the sex picker and the avatar upload. A success reloads the profile, which
        // redraws everything through setData.
        RetrofitUtil.getUserRequest().updateUserInfo("update", PackageUtil.getPackageName(this), sex, userpic, name, tel)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            // Unlike the other callbacks here, this response is parsed by the base
                            // class into a ResultEntity, and errors come from getError instead of
                            // getMsg.
                            ResultEntity baseEntity = parseResult(result);
                            if (baseEntity.isSuccess()) {
                                showShortToast("修改成功");
                                loadData();
                            } else {
                                showShortToast(baseEntity.getError());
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
     * Inserts an empty image row named with the current timestamp and passes its Uri as
     * EXTRA_OUTPUT, so the camera saves the full photo there. A SecurityException ends the attempt
     * without launching the camera.
     */
    final void takePic() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("mime_type", "image/jpeg");
            String name = DateTimeUtil.getCurrentTimeTimestamp();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, name);
            // Stored in a field because the camera result may carry no data. It is also saved
            // across recreation in onSaveInstanceState.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //设置保存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            //开启拍照
            startActivityForResult(intent, TAKE_SMALL_PICTURE);
        } catch (SecurityException e) {
        }
    }

    /**
     * 跳转到裁切图片
     *
     * @param uri uri
     */
    private void cropImageUri(Uri uri) {
        // Opens the cropper with a fixed 5:5 (square) rectangle. The result returns to
        // onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage
                .activity(uri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setActivityTitle("裁剪")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(5, 5)
                .setCropMenuCropButtonTitle("完成")
                .start(this);

    }

    /**
     * 设置用户头像
     *
     * @param path 用户头像路径
     */
    private void setUserHead(String path) {
        // Reading and encoding the cropped file runs on a new thread so file IO stays off the main
        // thread. Only the upload is queued from that thread.
        new Thread(() -> {
            String base64 = "";
            try {
                byte[] bytes = Base64Util.readFileByBytes(path);
                base64 = Base64Util.encode(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Uploads the whole image as one base64 string. The server's reply carries the stored
            // image's address.
            RetrofitUtil.getUserRequest().uploadCommentImg("base64", PackageUtil.getPackageName(this), base64)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String json = response.body().string();
                                LogUtil.e(json);
                                Type type = new TypeToken<UploadImgEntity>() {
                                }.getType();
                                UploadImgEntity baseEntity = GsonUtil.getInstance().fromJson(json, type);
                                if (baseEntity.getStatus() == 0) {
                                    // The returned address becomes the new userpic. Sex, name and
                                    // tel come from mData, so the upload needs a loaded profile.
                                    String dizhi = baseEntity.getDizhi();
                                    updateUserInfo(mData.getSex(), dizhi, mData.getName(), mData.getTel());
                                } else {
                                    showShortToast(baseEntity.getMsg());
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }).start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result from camera, gallery, cropper and both HUAWEI screens comes through here,
        // told apart by request code.
        super.onActivityResult(requestCode, resultCode, intent);
        // Non-OK results are dropped for every request code; a cancelled sign-in (32) or health
        // authorization (48) closes the progress dialog.
        if (resultCode != RESULT_OK) {
            progressDialog.dismiss();
            return;
        }

        // Each branch hands the image one step further: camera or gallery results go to the
        // cropper, and the cropper's result goes to the upload.
        switch (requestCode) {
            case TAKE_BIG_PICTURE:
            case TAKE_SMALL_PICTURE:
                // With EXTRA_OUTPUT set, the camera may return no data Intent. The image is then
                // at photoUri, which was inserted before launch and kept in a field (and in the
                // saved state) until this result arrives.
                if (intent != null && intent.getData() != null) {
                    cropImageUri(intent.getData());
                } else {
                    cropImageUri(photoUri);
                }
                break;
            case CHOOSE_PICTURE:
                if (intent == null) {
                    return;
                }
                cropImageUri(intent.getData());
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The cropper returns a Uri, and FileUtil turns it into a file path for the byte
                // read in setUserHead(String).
                Uri resultUri = CropImage.getActivityResult(intent).getUri();
                setUserHead(FileUtil.getPath(this, resultUri));
                break;
            default:
                // Both handlers run for every other code, and each returns at once unless the code
                // is its own. This branch is reached only when HuaWeiUtil's codes differ from all
                // the cases above.
                handleSignInResult(requestCode, intent);
                handleHealthAuthResult(requestCode, intent);
                break;
        }
    }

    /**
     * 绑定华为账号
     */
    private void bindByHuawei() {
        // Last step of the HUAWEI chain. It sends the signed-in account's openId and display name
        // with site "huawei", so huaweiId must already be set.
        RetrofitUtil.getUserRequest()
                .bindByThird("openid", PackageUtil.getPackageName(this), huaweiId.getOpenId(), huaweiId.getDisplayName(), "huawei")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            LoginEntity baseEntity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                            if (baseEntity == null) {
                                return;
                            }
                            if (baseEntity.getStatus() == 0) {
                                // A matching uid means the HUAWEI account is now linked to this
                                // user, and the flag is set. A different uid means it already
                                // belongs to another account.
                                if (baseEntity.getUid().equals(TokenUtil.getUid())) {
                                    // Marks that this user can log in with HUAWEI. Unbinding
                                    // HUAWEI and logging out both reset it.
                                    MainUtil.getInstance().putBoolean("login_by_huawei", true);
                                    showShortToast("绑定成功");
                                    loadData();
                                } else {
                                    showShortToast("该华为已绑定其他账户~~~~~");
                                }
                            } else {
                                showShortToast(baseEntity.getMsg());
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

    /**
     * 绑定微信
     *
     * @param openid   openid
     * @param nickname 昵称
     */
    private void bindByWx(String openid, String nickname) {
        // Binds the WeChat openid and nickname from a login event to the current account. It uses
        // the same uid check as bindByHuawei, and the progress dialog was opened by the WeChat row
        // click.
        RetrofitUtil.getUserRequest()
                .bindByThird("openid", PackageUtil.getPackageName(this), openid, nickname, "weixin")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            LoginEntity baseEntity = GsonUtil.getInstance().fromJson(result, LoginEntity.class);
                            if (baseEntity == null) {
                                return;
                            }
                            if (baseEntity.getStatus() == 0) {
                                // Status 0 with another user's uid means this WeChat account is
                                // already linked elsewhere, so the toast says so and nothing is
                                // reloaded.
                                if (baseEntity.getUid().equals(TokenUtil.getUid())) {
                                    showShortToast("绑定成功");
                                    loadData();
                                } else {
                                    showShortToast("该微信已绑定其他账户~~~~~");
                                }
                            } else {
                                showShortToast(baseEntity.getMsg());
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

    /**
     * Delivered on the main thread, so binding and dialog changes can touch views. It receives
     * login results posted after LoginUtil.loginByWeiXin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThirdLoginEntity entity) {
        // Type 1 carries WeChat login data to bind. Any other type only closes the progress dialog
        // that the WeChat row opened.
        if (entity.getType() == 1) {
            bindByWx(entity.getOpenId(), entity.getNickname());
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Starts the HUAWEI binding chain and shows the progress dialog, which stays open until a
     * later step fails or the bind request answers.
     */
    private void signIn() {
        progressDialog.show();
        AccountAuthParams authParams =
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
        AccountAuthService service = AccountAuthManager.getService(this, authParams);
        // Silent sign-in avoids the authorization screen when the account is already authorized.
        // Either success path ends in checkScopeAuth with huaweiId set.
        Task<AuthAccount> authAccountTask = service.silentSignIn();
        authAccountTask.addOnSuccessListener(authAccount -> {
            LogUtil.e("silentSignIn success");
            // Obtain the user's basic profile information.
            huaweiId = authAccount;
            checkScopeAuth();

        }).addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                LogUtil.e("sign failed status:" + ((ApiException) e).getStatusCode());
                // Silent sign-in failed, fall back to the HUAWEI ID authorization screen.
                startActivityForResult(service.getSignInIntent(), HuaWeiUtil.REQUEST_SIGN_IN_LOGIN);
            } else {
                // Unknown cause.
                progressDialog.dismiss();
                showShortToast("绑定失败");
            }
        });
    }

    /**
     * Process the authorization result and obtain the authorization code from AuthAccount.
     */
    private void handleSignInResult(int requestCode, Intent data) {
        // Handles the interactive sign-in started by signIn's failure listener. On success it
        // continues the chain the same way a silent sign-in does.
        if (requestCode != HuaWeiUtil.REQUEST_SIGN_IN_LOGIN) {
            return;
        }
        // A cancelled sign-in never gets here, because onActivityResult drops non-OK results
        // first.
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        if (authAccountTask.isSuccessful()) {
            huaweiId = authAccountTask.getResult();
            LogUtil.i("serverAuthCode obtained");
            checkScopeAuth();
        } else {
            // Failure ends the chain: the dialog closes and the user is told the binding failed.
            progressDialog.dismiss();
            showShortToast("绑定失败");
            LogUtil.e("sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
        }
    }

    /**
     * start getScopes authorization
     */
    private void checkScopeAuth() {
        // Requests the health scopes in Constants.scopeString. The result comes back under
        // REQUEST_HEALTH_AUTH and is handled by handleHealthAuthResult.
        Intent intent = HuaweiHiHealth.getSettingController(this).requestAuthorizationIntent(Constants.scopeString, true);
        LogUtil.i("start authorization activity");
        startActivityForResult(intent, HuaWeiUtil.REQUEST_HEALTH_AUTH);
    }

    /**
     * start checkHealthAppAuthorization
     */
    private void checkHealthAppAuth() {
        // Asks whether the Health app itself has granted authorization. Only true continues to
        // bindByHuawei; false or an error closes the dialog with a failure toast.
        HuaweiHiHealth
                .getSettingController(this)
                .getHealthAppAuthorization()
                .addOnSuccessListener(aBoolean -> {
                    LogUtil.i("getHealthAppAuthorization is " + (aBoolean ? "success" : "failed"));
                    // True is the only path that reaches the server bind, so an account without
                    // Health app authorization is never linked.
                    if (aBoolean) {
                        bindByHuawei(); // end bind
                    } else {
                        progressDialog.dismiss();
                        showShortToast("登录失败");
                    }
                })
                .addOnFailureListener(e -> {
                    progressDialog.dismiss();
                    showShortToast("登录失败");
                    if (e != null) {
                        LogUtil.e("checkOrAuthorizeHealth has exception");
                    }
                });
    }

    /**
     * handle getScopes authorization result
     *
     * @param requestCode
     * @param data
     */
    private void handleHealthAuthResult(int requestCode, Intent data) {
        // Continues the chain after the scope screen: success moves on to checkHealthAppAuth, and
        // a null or failed result ends it.
        if (requestCode != HuaWeiUtil.REQUEST_HEALTH_AUTH) {
            return;
        }
        HealthKitAuthResult result =
                HuaweiHiHealth.getSettingController(this).parseHealthKitAuthResultFromIntent(data);
        // A result the SDK cannot parse is treated as a failed authorization and closes the
        // progress dialog.
        if (result == null) {
            progressDialog.dismiss();
            showShortToast("登录失败");
            LogUtil.w("authorization fail");
            return;
        }
        // Success leaves the dialog open, because checkHealthAppAuth and bindByHuawei still need
        // to finish.
        if (result.isSuccess()) {
            checkHealthAppAuth();
            LogUtil.i("authorization success");
        } else {
            progressDialog.dismiss();
            showShortToast("登录失败");
            LogUtil.w("authorization fail, errorCode:" + result.getErrorCode());
        }
    }
}
