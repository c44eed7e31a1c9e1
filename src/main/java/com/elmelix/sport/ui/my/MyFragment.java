/*
 * Shows the user's latest body measurements from the local database, a login/profile header
 * fetched from the server, and lets the user record new measurement values. initHeaderView
 * attaches a banner, backfills one stored row per missed day and may show a phone-state permission
 * prompt. loadData loads the newest row into mData, renders it with initView, fetches the profile
 * and queries three remote switches that reveal optional entries. Each edit made through add()
 * restamps mData with today's date via initTime, stores it with addContacts, re-renders and shows
 * an interstitial. initView and add dereference mData, so loadData must have set it first, and the
 * "show_private" preference (default true) makes initUserData, loadData and the permission prompt
 * return early.
 */
package com.elmelix.sport.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseFragment;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.db.UserInfo;
import com.elmelix.sport.db.UserSQLiteUtils;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.ad.BannerAD;
import com.elmelix.sport.ui.ad.ad.InsertAD2;
import com.elmelix.sport.ui.ad.entity.ADEntity;
import com.elmelix.sport.ui.ad.entity.VipInfoEntity;
import com.elmelix.sport.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.sport.ui.ad.no_ad.AppStorePop;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.ad.vip.VipInfoActivity;
import com.elmelix.sport.ui.plan.PlanActivity;
import com.elmelix.sport.ui.setting.AboutActivity;
import com.elmelix.sport.ui.setting.PermissionEntity;
import com.elmelix.sport.ui.setting.PermissionPop;
import com.elmelix.sport.ui.setting.PermissionPopUtil;
import com.elmelix.sport.ui.sport.SportListActivity;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.ui.user.UserInfoActivity;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.ui.user_info.AddInfoPop;
import com.elmelix.sport.ui.user_info.AddSexPop;
import com.elmelix.sport.ui.user_info.ChoseAddPop;
import com.elmelix.sport.ui.user_info.UserInfoListPop;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.FormulaUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.TokenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_xiongwei)
    TextView tvXiongwei;
    @BindView(R.id.tv_yaowei)
    TextView tvYaowei;
    @BindView(R.id.tv_tunwei)
    TextView tvTunwei;
    @BindView(R.id.img_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.img_circle)
    ImageView imgCircle;
    @BindView(R.id.tv_no_ad)
    TextView tvNoAd;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    /**
     * Working copy of the newest stored record. Every edit callback in add() mutates this object
     * and passes it to addContacts again, so the screen and the saved rows both come from it.
     */
    private UserInfo mData;

    @Override
    protected int getLayoutRes() {
        return R.layout.my_fragment;
    }

    @Override
    protected void initStateBar() {

    }

    @Override
    protected void initHeaderView() {
        // The banner is only constructed and not kept, so nothing here can later remove or reload
        // it.
        new BannerAD(getActivity(), Constants.BANNER_ID, container);
        //初始化数据
        initUserData();
        //设置vip名称
        tvVipName.setText(getResources().getString(R.string.app_name) + "会员");
        //显示设备信息权限弹窗
        initStatePermissionsDialog();

    }

    /**
     * 提示用户获取设备信息权限
     */
    private void initStatePermissionsDialog() {
        // Both preferences default to true, so the prompt needs "show_private" set to false and
        // "first_state" never cleared. "first_state" is set to false before the request is made,
        // so the prompt is attempted once at most, whatever the user then answers.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        if (!MainUtil.getInstance().getBoolean("first_state", true)) {
            return;
        }
        MainUtil.getInstance().putBoolean("first_state", false);
        // The explanation pop is shown first and stays open during the system request; the two
        // callbacks below are what close it.
        PermissionPop pop = PermissionPopUtil.showPermissionPop(mContext, new ArrayList<PermissionEntity>(Arrays.asList(new PermissionEntity("设备信息", "我们需要获取您的设备号，保证用户数据统计的准确性（活跃及新增用户信息），同时实现app各项功能归因与广告归因、剔除作弊设备功能。"))), new String[]{"android.permission.READ_PHONE_STATE"});
        XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE").request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The explanation pop is closed once every requested permission is granted, and on
                // a denial.
                if (all) {
                    if (pop != null) {
                        pop.dismiss();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Re-reading the profile on every resume lets the header follow a login or logout made on
        // another screen.
        super.onResume();
        //获取用户信息
        loadUserInfo();
    }

    /**
     * Fills the gap between the newest stored row and today. For example, if that row is dated
     * three days before today, diff_day is 3 and the loop adds rows at offsets 1, 2 and 3 from its
     * date, each copying sex, age and all measurements unchanged. When diff_day is 0 or negative
     * nothing is added. Each new row gets its month, year and week strings and a timestamp derived
     * from that day's date, with a null id.
     */
    private void initUserData() {
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        //判断数据库里的最后一条数据的时间是否小于当前时间，代表用户很长时间没有打开app
        UserInfo last = UserSQLiteUtils.getInstance().queryLastContacts();
        if (last != null) {
            int diff_day = DateTimeUtil.getDifferDay(last.getData(), DateTimeUtil.getCurrentTime_ymd());
            if (diff_day > 0) {
                //添加未记录的数据
                String data = last.getData();
                for (int i = 0; i < diff_day; i++) {
                    String day = DateTimeUtil.getDayByDate(data, Calendar.DAY_OF_MONTH, i + 1);
                    UserInfo info = new UserInfo(null,
                            day,
                            DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_ym, day),
                            DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_y, day),
                            DateTimeUtil.getTime_week_start_end(day),
                            Long.valueOf(DateTimeUtil.date2Timestamp_ymd(day)),
                            last.getSex(),
                            last.getAge(),
                            last.getWeight(),
                            last.getHeight(),
                            last.getBmi(),
                            last.getXiongwei(),
                            last.getYaowei(),
                            last.getTunwei()
                    );
                    UserSQLiteUtils.getInstance().addContacts(info);
                }
            }
        }
    }

    @Override
    protected void loadData(View v) {
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        //初始化用户身体数据
        mData = UserSQLiteUtils.getInstance().queryLastContacts();
        // With no stored row, a zero-valued placeholder is used with empty date strings and a null
        // timestamp; initTime replaces all of them on the first save, because an empty string
        // never equals today's date.
        if (mData == null) {
            mData = new UserInfo(null, "", "",
                    "", "", null, 0, 0, 0.0, 0.0, 0.0,
                    0.0, 0.0, 0.0);
        } else {
            //置空id，保存时作为新记录插入
            mData.setId(null);
        }
        initView();
        loadUserInfo();
        //VIP图标显示
        new AdSwitchUtil(mContext, "20328", false, new AdSwitchUtil.OnGetADListener() {
            @Override
            public void onGet(ADEntity switchEntity, boolean isOpen) {
                if (isOpen) {
                    llVip.setVisibility(View.VISIBLE);
                }
            }
        });
        //去广告图标显示
        new AdSwitchUtil(mContext, "20323", true, new AdSwitchUtil.OnGetADListener() {
            @Override
            public void onGet(ADEntity switchEntity, boolean isOpen) {
                if (isOpen) {
                    tvNoAd.setVisibility(View.VISIBLE);
                }
            }
        });
        //应用商店弹窗显示
        new AdSwitchUtil(mContext, "20327", true, new AdSwitchUtil.OnGetADListener() {
            @Override
            public void onGet(ADEntity switchEntity, boolean isOpen) {
                if (isOpen) {
                    // The store pop is skipped when "last_show_ad_time" already holds today's date
                    // string; nothing in this class writes that key.
                    if (!MainUtil.getInstance().getString("last_show_ad_time").equals(DateTimeUtil.getCurrentTime_ymd())) {
                        //当天未显示过时弹出
                        AppStorePop appStorePop = new AppStorePop(getActivity());
                        appStorePop.showPopupWindow();
                    }
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        //没有uid说明未登录
        if (isEmpty(TokenUtil.getUid())) {
            llUserInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.default_head).into(imgUserHead);
            return;
        }

        // The body is read as a string and parsed into UserInfoEntity; status 0 fills the header
        // and triggers the VIP lookup, and any other status shows the server's message as a toast.
        RetrofitUtil.getUserRequest().getUserInfo("info",
                PackageUtil.getPackageName(mContext)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, type);
                    if (entity.getStatus() == 0) {
                        llUserInfo.setVisibility(View.VISIBLE);
                        tvLogin.setVisibility(View.GONE);
                        setUserHead(entity);
                        // The display name falls back from name to username, then to "用户" followed
                        // by the uid when both are empty.
                        if (!isEmpty(entity.getName())) {
                            tvName.setText(entity.getName());
                        } else if (!isEmpty(entity.getUsername())) {
                            tvName.setText(entity.getUsername());
                        } else {
                            tvName.setText("用户" + entity.getUid());
                        }
                        //获取vip等级
                        getVipInfo(entity);
                    } else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable exception) {
                // Only transport failures reach here; a reply that arrives but cannot be parsed is
                // handled in onResponse instead.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * 获取vip状态
     *
     * @param entity 用户信息
     */
    private void getVipInfo(UserInfoEntity entity) {
        // The token is derived from the uid, and the request also carries the profile's gid. The
        // icon is shown only for a level above 3: level 4 shows it and level 3 hides it. A null
        // result or a non-zero status leaves the icon unchanged.
        RetrofitUtil.getUserRequest().getVipInfoDetail(
                TokenUtil.getToken(entity.getUid()),
                entity.getGid()).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String s = response.body().string();
                            LogUtil.e(s);
                            VipInfoEntity vipinfo = GsonUtil.getInstance().fromJson(s, VipInfoEntity.class);
                            //设置用户等级
                            if (vipinfo != null && vipinfo.getStatus() == 0) {
                                if (vipinfo.getDengji() > 3) {
                                    imgVip.setVisibility(View.VISIBLE);
                                } else {
                                    imgVip.setVisibility(View.GONE);
                                }
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                }
        );
    }

    /**
     * 设置用户头像
     *
     * @param entity 用户信息
     */
    private void setUserHead(UserInfoEntity entity) {
        // For any sex value, an empty picture URL loads the bundled default; otherwise the URL is
        // loaded with the default shown while loading and on error.
        int sex = entity.getSex();
        if (sex == 2) {
            if (isEmpty(entity.getUserpic())) {
                Glide.with(this).load(R.mipmap.default_head).into(imgUserHead);
            } else {
                Glide.with(this).load(entity.getUserpic()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(imgUserHead);
            }
        } else {
            if (isEmpty(entity.getUserpic())) {
                Glide.with(this).load(R.mipmap.default_head).into(imgUserHead);
            } else {
                Glide.with(this).load(entity.getUserpic()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(imgUserHead);
            }
        }
    }

    @Override
    protected void initView() {
        // The ring image reflects the lose-weight flag that the weight editor updates in MyApp.
        if (MyApp.getInstances().isLoseWeight()) {
            imgCircle.setImageResource(R.mipmap.bar_green);
        } else {
            imgCircle.setImageResource(R.mipmap.bar_orange);
        }
        // A zero value shows a fixed default instead: 175.0 for height and 60.0 for the rest.
        // Non-zero values are printed through double concatenation, so 170 becomes "170.0". The
        // three girth fields get the " cm" suffix only when non-zero.
        tvHeight.setText(mData.getHeight() == 0 ? "175.0" : mData.getHeight() + "");
        tvWeight.setText(mData.getWeight() == 0 ? "60.0" : mData.getWeight() + "");
        tvXiongwei.setText(mData.getXiongwei() == 0 ? "60.0" : mData.getXiongwei() + " cm");
        tvYaowei.setText(mData.getYaowei() == 0 ? "60.0" : mData.getYaowei() + " cm");
        tvTunwei.setText(mData.getTunwei() == 0 ? "60.0" : mData.getTunwei() + " cm");
        // A stored BMI of 0 is replaced by one computed from the current weight and height; the
        // category below uses this unformatted value, while the label shows it through df.
        double bmi = mData.getBmi() == 0 ? FormulaUtil.getBMI(mData.getWeight(), mData.getHeight()) : mData.getBmi();
        tvBmi.setText(bmi == 0 ? df.format(FormulaUtil.getBMI(mData.getWeight(), mData.getHeight())) : df.format(bmi));
        // Bounds are exclusive upward: 18.4 is 偏瘦, 18.5 and 23.9 are 正常, 24 is 过重, 28 and above is
        // 肥胖.
        if (bmi < 18.5) {
            tvTarget.setText("偏瘦");
        } else if (bmi < 24) {
            tvTarget.setText("正常");
        } else if (bmi < 28) {
            tvTarget.setText("过重");
        } else {
            tvTarget.setText("肥胖");
        }
    }

    /**
     * rl_user_info opens the login screen without a uid and the profile screen with one; tv_sport
     * starts its list only when LoginUtil.isLogin returns true.
     */
    @OnClick({R.id.tv_about, R.id.tv_add, R.id.tv_plan, R.id.tv_sport, R.id.tv_no_ad, R.id.ll_vip, R.id.ll_user_data, R.id.rl_user_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                if (isEmpty(TokenUtil.getUid())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(UserInfoActivity.class);
                }
                break;
            case R.id.ll_user_data:
                UserInfoListPop pop = new UserInfoListPop(mContext);
                pop.showPopupWindow();
                break;
            case R.id.tv_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.tv_sport:
                if (LoginUtil.isLogin(mContext)) {
                    startActivity(SportListActivity.class);
                }
                break;
            case R.id.tv_no_ad:
                startActivity(ADCloseModeActivity.class);
                break;
            case R.id.ll_vip:
                startActivity(VipInfoActivity.class);
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.tv_plan:
                startActivity(PlanActivity.class);
                break;
        }
    }

    /**
     * 添加数据
     */
    private void add() {
        ChoseAddPop pop = new ChoseAddPop(mContext);
        pop.setOnClickListener(new ChoseAddPop.OnClick() {
            @Override
            public void sex() {
                AddSexPop sexPop = new AddSexPop(mContext, mData.getSex());
                sexPop.setOnClickListener(new AddSexPop.OnClick() {
                    @Override
                    public void onPos(int s) {
                        mData = initTime(mData);
                        mData.setSex(s);
                        UserSQLiteUtils.getInstance().addContacts(mData);
                        initView();
                        showInsert();
                    }
                });
                sexPop.showPopupWindow();
            }

            @Override
            public void age() {
                AddInfoPop agePop = new AddInfoPop(mContext, "年龄", mData.getAge() == 0 ? 18.0 : mData.getAge(), "岁");
                agePop.setOnClickListener(new AddInfoPop.OnClick() {
                    @Override
                    public void onPos(double value) {
                        // The cast truncates, so 25.9 is stored as 25; the same integer is also
                        // pushed to MyApp.
                        int age = (int) value;
                        mData = initTime(mData);
                        mData.setAge(age);
                        UserSQLiteUtils.getInstance().addContacts(mData);
                        MyApp.getInstances().setUserAge(age);
                        initView();
                        showInsert();
                    }
                });
                agePop.showPopupWindow();
            }

            @Override
            public void height() {
                AddInfoPop heightPop = new AddInfoPop(mContext, "身高", mData.getHeight() == 0 ? 175 : mData.getHeight(), "cm");
                heightPop.setOnClickListener(new AddInfoPop.OnClick() {
                    @Override
                    public void onPos(double value) {
                        mData = initTime(mData);
                        mData.setHeight(value);
                        //计算BMI
                        mData.setBmi(FormulaUtil.getBMI(mData.getWeight(), value));

                        UserSQLiteUtils.getInstance().addContacts(mData);
                        MyApp.getInstances().setUserHeight((float) value);
                        initView();
                        showInsert();
                    }
                });
                heightPop.showPopupWindow();
            }

            @Override
            public void weight() {
                AddInfoPop weightPop = new AddInfoPop(mContext, "体重", mData.getWeight() == 0 ? 60 : mData.getWeight(), "kg");
                weightPop.setOnClickListener(new AddInfoPop.OnClick() {
                    @Override
                    public void onPos(double value) {
                        //判断体重是否降低
                        if (mData.getWeight() != 0) {
                            if (value > mData.getWeight()) {
                                MyApp.getInstances().setLoseWeight(false);
                            } else {
                                MyApp.getInstances().setLoseWeight(true);
                            }
                        }
                        if (value != mData.getWeight()) {
                            MyApp.getInstances().setWeightChange(true);
                        }
                        MyApp.getInstances().setUserWeight((float) value);
                        mData = initTime(mData);
                        mData.setWeight(value);
                        //计算BMI
                        mData.setBmi(FormulaUtil.getBMI(value, mData.getHeight()));
                        UserSQLiteUtils.getInstance().addContacts(mData);
                        initView();
                        showInsert();
                    }
                });
                weightPop.showPopupWindow();
            }

            @Override
            public void xiongwei() {
                AddInfoPop xiongweiPop = new AddInfoPop(mContext, "胸围", mData.getXiongwei() == 0 ? 60 : mData.getXiongwei(), "cm");
                xiongweiPop.setOnClickListener(new AddInfoPop.OnClick() {
                    @Override
                    public void onPos(double value) {
                        // The girth editors only store the value; unlike height and weight they
                        // leave BMI and MyApp untouched.
                        mData = initTime(mData);
                        mData.setXiongwei(value);
                        UserSQLiteUtils.getInstance().addContacts(mData);
                        initView();
                        showInsert();
                    }
                });
                xiongweiPop.showPopupWindow();
            }

            @Override
            public void yaowei() {
                AddInfoPop yaoweiPop = new AddInfoPop(mContext, "腰围", mData.getYaowei() == 0 ? 60 : mData.getYaowei(), "cm");
                yaoweiPop.setOnClickListener(new AddInfoPop.OnClick() {
                    @Override
                    public void onPos(double value) {
                        mData = initTime(mData);
                        mData.setYaowei(value);
                        UserSQLiteUtils.getInstance().addContacts(mData);
                        initView();
                        showInsert();
                    }
                });
                yaoweiPop.showPopupWindow();
            }

            @Override
            public void tunwei() {
                AddInfoPop tunweiPop = new AddInfoPop(mContext, "臀围", mData.getTunwei() == 0 ? 60 : mData.getTunwei(), "cm");
                tunweiPop.setOnClickListener(new AddInfoPop.OnClick() {
                    @Override
                    public void onPos(double value) {
                        mData = initTime(mData);
                        mData.setTunwei(value);
                        UserSQLiteUtils.getInstance().addContacts(mData);
                        initView();
                        showInsert();
                    }
                });
                tunweiPop.showPopupWindow();
            }
        });
        pop.showPopupWindow(tvAdd);
    }

    private void showInsert() {
        // An interstitial is constructed after every saved edit, and the object is not kept.
        new InsertAD2(getActivity(), Constants.INSERT_ID_2);
    }

    /**
     * Mutates and returns the same object. The day, month, year and week strings are set to
     * today's values when they differ, and the timestamp is always the current time in
     * milliseconds, unlike backfilled rows, which use the start of their date. Several edits on
     * one day therefore store several rows carrying the same date.
     */
    private UserInfo initTime(UserInfo userInfo) {
        if (!userInfo.getData().equals(DateTimeUtil.getCurrentTime_ymd())) {
            userInfo.setData(DateTimeUtil.getCurrentTime_ymd());
        }
        if (!userInfo.getMonth().equals(DateTimeUtil.getCurrentTime_ym())) {
            userInfo.setMonth(DateTimeUtil.getCurrentTime_ym());
        }
        if (!userInfo.getYear().equals(DateTimeUtil.getCurrentTime_y())) {
            userInfo.setYear(DateTimeUtil.getCurrentTime_y());
        }
        if (!userInfo.getWeek().equals(DateTimeUtil.getCurrentTime_week())) {
            userInfo.setWeek(DateTimeUtil.getCurrentTime_week());
        }
        userInfo.setTimestamp(System.currentTimeMillis());
        return userInfo;
    }

    @Override
    protected void setData() {

    }

    /**
     * Showing or hiding a fragment does not run its lifecycle callbacks, so this forwards to them.
     * Showing the fragment again therefore refreshes the profile through onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }
}
