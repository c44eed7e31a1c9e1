/*
 * Membership center page: each onResume fetches the user, then the user's membership details, then
 * the plan list, and finally fills a list of plans to buy. Without a stored uid it looks the user
 * up by device id; with one it loads the logged-in profile and fills the name, expiry and avatar.
 * Each request starts the next one from its success callback, so the chain stops at the first
 * failure, and the shared fields uid, vipInfoEntity, vipGroupEntity and mData are filled along the
 * way. Tapping a plan's buy button opens the payment screen, behind an agreement step tracked by
 * isAgree.
 */
package com.elmelix.sport.ui.ad.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.VipInfoActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.VipGroupEntity;
import com.elmelix.sport.ui.ad.entity.VipInfoEntity;
import com.elmelix.sport.ui.ad.pay.PayModeActivity;
import com.elmelix.sport.ui.setting.FeedbackActivity;
import com.elmelix.sport.ui.setting.VipContextActivity;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.MobileInfoUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipInfoActivity extends BaseActivity {

    /**
     * Reread from TokenUtil on every resume; the device-id lookup overwrites it, and getVipGroup
     * builds its token from it.
     */
    private String uid;
    private String deviceId;


    VipInfoActivityBinding binding;
    @Override
    protected View getLayoutRes() {
        binding = VipInfoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        binding.includeToolbar.titleBar.setTitleText("会员中心");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void loadData() {

    }

    /**
     * Runs on each return to the page, so the whole request chain and the plan adapter are rebuilt
     * every time, while isAgree keeps its value for the life of this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        uid = TokenUtil.getUid();
        deviceId = MobileInfoUtil.getDeviceId();
        if (isEmpty(uid)){
            // The labels and the default head below are set at once, before the device-id lookup
            // returns.
            getUid();
            binding.tvName.setText("未登录");
            binding.tvTime.setText("开通会员尊享更多权益");
            setUserHead(null);
        }else {
            getUserInfo();
        }

    }

    /**
     * Looks up a user record by package name and device id. On status 0 it keeps the returned uid
     * in the field only, not in TokenUtil, and passes the record on to getVipInfo. A non-zero
     * status shows the server message, and read or parse failures show the data_fail toast.
     */
    private void getUid() {

        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for an unsuccessful HTTP response; the resulting
                    // NullPointerException is caught below, where the chain stops with a toast.
                    String load = response.body().string();
                    LogUtil.e(load);
                    UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(load, UserInfoEntity.class);
                    if(userInfoEntity.getStatus() == 0){
                        uid = userInfoEntity.getUid();
                        getVipInfo(userInfoEntity);
                    }else {
                        showShortToast(userInfoEntity.getMsg());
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

    /**
     * Loads the logged-in profile. The display name falls back to username when name is empty, and
     * the expiry text is endtime followed by a fixed suffix. Unlike getUid, a read or parse
     * failure here is only logged, with no toast.
     */
    private void getUserInfo() {

        RetrofitUtil.getUserRequest().getUserInfo("info",PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String load = response.body().string();
                    LogUtil.e(load);
                    UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(load, UserInfoEntity.class);
                    if(userInfoEntity.getStatus() == 0){
                        if(isEmpty(userInfoEntity.getName())){
                            binding.tvName.setText(userInfoEntity.getUsername());
                        }else {
                            binding.tvName.setText(userInfoEntity.getName());
                        }
                        binding.tvTime.setText(userInfoEntity.getEndtime() + "到期哦~");
                        setUserHead(userInfoEntity);
                        getVipInfo(userInfoEntity);
                    }else {
                        showShortToast(userInfoEntity.getMsg());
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
    private VipInfoEntity vipInfoEntity ;

    /**
     * Requests the membership detail for the user's gid, with a token built from the user's uid.
     * Only a parsed entity with status 0 updates the badge and goes on to getVipGroup. Any other
     * response ends the chain without a message; only a network failure shows a toast.
     */
    private void getVipInfo(UserInfoEntity user) {

        RetrofitUtil.getUserRequest().getVipInfoDetail( TokenUtil.getToken(user.getUid()), user.getGid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String load = response.body().string();
                    LogUtil.e(load);
                    VipInfoEntity entity = GsonUtil.getInstance().fromJson(load, VipInfoEntity.class);
                    if(entity!=null&&entity.getStatus()==0){
                        vipInfoEntity = entity;
                        // TokenUtil is checked here rather than the uid field, so after the
                        // device-id path, which sets only the field, the badge still reads as not
                        // logged in.
                        if(isEmpty(TokenUtil.getUid())){
                            binding.tvVipLeave.setText("未登录");
                            binding.tvVipLeave.setBackgroundResource(R.drawable.circle_bar_g5);
                            binding.tvVipLeave.setTextColor(getResources().getColor(R.color.white_ee));
                        }else {
                            binding.tvVipLeave.setText(entity.getName());
                            binding.tvVipLeave.setBackgroundResource(R.drawable.circle_bar_gold);
                            binding.tvVipLeave.setTextColor(getResources().getColor(R.color.gold));
                            // When youxiaoqi equals 9999, the expiry text set by getUserInfo is
                            // replaced with the promotional line.
                            if(entity.getYouxiaoqi() == 9999){
                                binding.tvTime.setText("开通会员尊享更多权益");
                            }
                        }
                        getVipGroup();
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

    private VipGroupEntity vipGroupEntity;

    private void getVipGroup() {

        // Uses the uid field, which by now holds either the stored uid or the one returned by the
        // device-id lookup.
        RetrofitUtil.getUserRequest().getVipInfo(TokenUtil.getToken(uid), PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String load = response.body().string();
                    LogUtil.e(load);
                    VipGroupEntity entity = GsonUtil.getInstance().fromJson(load, VipGroupEntity.class);
                    if(entity!=null){
                        vipGroupEntity = entity;
                        // A fresh list each time. Only plans with dengji above 3 are kept, so
                        // levels 2, 4 and 5 yield a list holding the 4 and 5 plans.
                        mData = new ArrayList<>();
                        for(VipGroupEntity.VipBean vipBean: entity.getResults()){
                            if(vipBean.getDengji()>3){
                                mData.add(vipBean);
                            }
                        }
                        // initView and then setData rebuild the adapter; setData reads
                        // vipGroupEntity, which is assigned just above.
                        initView();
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
     * A null user, or an empty picture URL, shows the default head. Remote pictures also fall back
     * to it while loading and on error. A page already destroyed loads nothing.
     */
    private void setUserHead(UserInfoEntity user) {
        if(isDestroyed()) return;
        if(user==null){
            Glide.with(this).load(R.mipmap.default_head).into(binding.imgUserHead);
            return;
        }
        // Both sex branches load the same way, so sex does not change which image is shown.
        if (user.getSex() == 2){
            if(isEmpty(user.getUserpic())){
                Glide.with(this).load(R.mipmap.default_head).into(binding.imgUserHead);
            }else {
                Glide.with(this).load(user.getUserpic())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(binding.imgUserHead);
            }
        }else {
            if(isEmpty(user.getUserpic())){
                Glide.with(this).load(R.mipmap.default_head).into(binding.imgUserHead);
            }else {
                Glide.with(this).load(user.getUserpic())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(binding.imgUserHead);
            }
        }
    }

    /**
     * Called from getVipGroup once mData and vipGroupEntity are set; it attaches a fresh layout
     * manager and hands off to setData.
     */
    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        setData();
    }

    /**
     * Whether the membership terms have been accepted. The popup's agree button sets it, the
     * checkbox image toggles it, and each purchase checks it.
     */
    private boolean isAgree = false;
    /**
     * Plans shown in the list. The adapter is given this same list, so a click position indexes it
     * directly.
     */
    private List<VipGroupEntity.VipBean> mData;

    @Override
    protected void setData() {

        // The banner is loaded only when tu1 is non-empty and the page is not destroyed; otherwise
        // the image keeps whatever it showed before.
        if(!isEmpty(vipGroupEntity.getTu1()) && !isDestroyed()) {
            Glide.with(this)
                    .load(vipGroupEntity.getTu1())
                    .into(binding.imgVip);
        }


        // A new adapter replaces the previous one on each pass through the chain.
        VipBuyAdapter adapter = new VipBuyAdapter(R.layout.vip_buy_item, mData);
        binding.recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.tv_buy);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // When LoginUtil reports no login, the tap goes no further here.
            if(!LoginUtil.isLogin(VipInfoActivity.this)){
                return;
            }
            // The bean is captured before the popup opens, so the agree callback sends the plan
            // that was tapped.
            VipGroupEntity.VipBean vipBean = mData.get(position);
            // Without prior agreement the popup is shown first. Agreeing marks the terms accepted,
            // ticks the checkbox and goes straight to payment; cancelling leaves isAgree false and
            // opens nothing.
            if(!isAgree){
                VipContextPop vipContextPop = new VipContextPop(this);
                vipContextPop.setOnAgreeListener(() -> {
                    isAgree = true;
                    binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
                    Intent intent = new Intent(this, PayModeActivity.class);
                    // The payment screen receives the chosen plan under the "data" extra.
                    intent.putExtra("data",vipBean);
                    startActivity(intent);
                });
                vipContextPop.showPopupWindow();
            }else {
                Intent intent = new Intent(this, PayModeActivity.class);
                intent.putExtra("data",vipBean);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onViewClicked() {
        binding.tvVipContext.setOnClickListener(v -> startActivity(VipContextActivity.class));

        binding.imgVipContext.setOnClickListener(v -> {
            // The checkbox flips the same flag the popup sets, so unticking it makes the next
            // purchase show the popup again.
            isAgree = !isAgree;
            if(isAgree){
                binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
            }else {
                binding.imgVipContext.setImageResource(R.drawable.ic_chose);
            }
        });

        binding.tvWx.setOnClickListener(v -> {
            ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the fixed text "demo_contact" under the label "Label"; the success toast
            // appears only when the clipboard service was obtained.
            ClipData clip = ClipData.newPlainText("Label", "demo_contact");
            if(systemService!=null){
                systemService.setPrimaryClip(clip);
                showShortToast("复制成功");
            }
        });
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
    }
}
