/*
 * Screen offering three ways to drop ads: buying a VIP plan, a sign-in earned by watching rewarded
 * videos, and uploading a comment. Each of the three panels is made visible when its AdSwitchUtil
 * check, with its own id, reports true. onResume reads the uid, or first fetches it by device id
 * in getUid. getAd then loads the price entity, and only when that returns a non-empty list does
 * it fill the texts and start the three switch checks. Those checks in turn fire the VIP price and
 * sign-status requests. Their results land in mDataAd, mDataPrice, isSignEnable and signTime,
 * which the click handlers set in onViewClicked read; the pay and comment handlers return early
 * while their data is still null.
 */
package com.elmelix.sport.ui.ad.no_ad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.AdCloseModeActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.ad.RewardVideoAD;
import com.elmelix.sport.ui.ad.entity.PriceEntity;
import com.elmelix.sport.ui.ad.entity.SignEntity;
import com.elmelix.sport.ui.ad.entity.VipGroupEntity;
import com.elmelix.sport.ui.ad.pay.PayModeActivity;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.ad.vip.VipContextPop;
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

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADCloseModeActivity extends BaseActivity {

    /**
     * Created in getLayoutRes, so every other method here depends on that having run first.
     */
    AdCloseModeActivityBinding binding;
    /**
     * First entry of the price response, or null until getAd succeeds. The comment click returns
     * early while it is null, and setData reads it without a null check.
     */
    private PriceEntity mDataAd;
    /**
     * The plan with dengji 3, or null until getPrice finds one. The pay click returns early while
     * it is null.
     */
    private VipGroupEntity.VipBean mDataPrice;

    /**
     * Re-read from TokenUtil on every onResume, and replaced by getUid when the stored value is
     * empty.
     */
    private String uid;
    private String deviceId;
    /**
     * Treated as seconds, since the sign click multiplies it by 1000 before comparing it with
     * System.currentTimeMillis().
     */
    private long signTime = 0;
    /**
     * Stays false until getSign reads a qiandao value of 1, so a tap before that reply arrives
     * shows the waiting toast.
     */
    private boolean isSignEnable = false;//当前是否可以签到
    /**
     * Toggled by the checkbox image, and forced to true when the user agrees in VipContextPop.
     */
    private boolean isAgree = false;//是否同意会员协议

    @Override
    protected View getLayoutRes() {
        binding = AdCloseModeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("去广告");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());

        binding.tvFeedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        binding.tvFeedback.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Runs on every return to this screen, for example after payment or after the comment upload.
     * Each time it repeats the whole chain of requests and switch checks, which refreshes the
     * price and the sign state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        uid = TokenUtil.getUid();
        deviceId = MobileInfoUtil.getDeviceId();
        // With no stored uid, the uid is first fetched by device id, and getAd is then called from
        // that request's callback. Otherwise getAd runs directly.
        if (isEmpty(uid)) {
            getUid();
        } else {
            getAd();
        }
    }

    private void getAd() {
        // Underscores are stripped from the channel before it is sent, so a channel such as "a_b"
        // goes out as "ab".
        String channel = PackageUtil.getChannel(this).replace("_", "");
        RetrofitUtil.getUserRequest().getPrice(TokenUtil.getToken(uid), PackageUtil.getPackageName(this), channel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body for unsuccessful HTTP responses. The resulting
                    // NullPointerException is caught below, which ends the handler without any
                    // message.
                    String data = response.body().string();
                    LogUtil.e(data);
                    // A null parse result stops the handler quietly, with no toast shown.
                    ResultEntity resultEntity = parseResult(data);
                    if (resultEntity == null) {
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        Type listType = new TypeToken<List<PriceEntity>>() {
                        }.getType();
                        List<PriceEntity> list = parseData(data, listType);
                        if (list == null) {
                            return;
                        }
                        // Only the first entry is used. An empty list leaves the texts unfilled
                        // and none of the three switch checks is started.
                        if (list.size() > 0) {
                            mDataAd = list.get(0);
                            // setData runs before the switch checks so the texts are filled even
                            // if some panels stay hidden. It is safe here because mDataAd was just
                            // assigned.
                            setData();
                            initPrice();
                            initSign();
                            initComment();
                        }
                    } else {
                        showShortToast(resultEntity.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable throwable) {
            }
        });
    }

    private void initComment() {
        // The callback only ever shows the panel. A false flag leaves it in whatever visibility
        // the layout gives it.
        new AdSwitchUtil(this, "20325", true, ((entity, flag) -> {
            if (flag) {
                binding.flComment.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void initSign() {
        new AdSwitchUtil(this, "20326", true, ((entity, flag) -> {
            if (flag) {
                binding.flSign.setVisibility(View.VISIBLE);
                // The sign status is requested only once the sign panel is shown, so isSignEnable
                // and signTime stay at their defaults when the switch is off.
                getSign();
            }
        }));
    }

    private void getSign() {
        RetrofitUtil.getUserRequest().signList(TokenUtil.getToken(uid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    String data = response.body().string();
                    LogUtil.e(data);
                    SignEntity signEntity = GsonUtil.getInstance().fromJson(data, SignEntity.class);
                    // qdnum is the number of videos needed. The counter shows how many results
                    // have been recorded against it, so 2 results and a qdnum of 3 show "2/3".
                    binding.tvSignInfo.setText("观看" + signEntity.getQdnum() + "次视频，完成签到");
                    binding.tvSignNum.setText(signEntity.getResults().size() + "/" + signEntity.getQdnum());
                    // Only a qiandao value of 1 enables signing; any other value makes the tap
                    // show the hours-remaining toast.
                    isSignEnable = signEntity.getQiandao() == 1;
                    signTime = signEntity.getQdtime();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable throwable) {
            }
        });
    }

    private void initPrice() {
        new AdSwitchUtil(this, "20324", true, ((entity, flag) -> {
            if (flag) {
                binding.flPay.setVisibility(View.VISIBLE);
                binding.llVipContext.setVisibility(View.VISIBLE);
                getPrice();
            }
        }));
    }

    private void getPrice() {
        RetrofitUtil.getUserRequest().getVipInfo(TokenUtil.getToken(uid), PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    String data = response.body().string();
                    LogUtil.e(data);
                    Type type = new TypeToken<VipGroupEntity>() {
                    }.getType();
                    VipGroupEntity vipGroupEntity = GsonUtil.getInstance().fromJson(data, type);
                    if (vipGroupEntity != null) {
                        // A null results list throws here, and the throw is caught below. If no
                        // bean has dengji 3, mDataPrice keeps its earlier value, which is null on
                        // the first load.
                        for (VipGroupEntity.VipBean vipBean : vipGroupEntity.getResults()) {
                            if (vipBean.getDengji() == 3) {
                                mDataPrice = vipBean;
                                // For example, a price of 30.0 shows as "30" and 19.9 shows as
                                // "19.9".
                                DecimalFormat format = new DecimalFormat("0.##");
                                binding.tvPrice.setText(format.format(mDataPrice.getJiage()));
                                break;
                            }
                        }
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable throwable) {
                // Only network-level failures reach here; a response that fails to parse is just
                // logged by the catch above.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getUid() {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    String data = response.body().string();
                    LogUtil.e(data);
                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(data, type);
                    // Status 0 means the lookup worked, and the returned uid then drives getAd.
                    // Any other status shows the server's msg, and the screen stays empty.
                    if (userInfoEntity.getStatus() == 0) {
                        uid = userInfoEntity.getUid();
                        getAd();
                    } else {
                        showShortToast(userInfoEntity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable throwable) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {
        // Without fangan none of the four texts is set. Because spmiaoshu goes through
        // Html.fromHtml, any markup in it is rendered.
        if (mDataAd.getFangan() != null) {
            binding.tvTitle.setText(mDataAd.getFangan().getSpbiaoti());
            binding.tvInfo.setText(Html.fromHtml(mDataAd.getFangan().getSpmiaoshu()));
            binding.tvCommentTitle.setText(mDataAd.getFangan().getAnniu());
            binding.tvCommentInfo.setText(mDataAd.getFangan().getZhushi());
        }
    }

    @Override
    protected void onViewClicked() {
        binding.tvVipContext.setOnClickListener(v -> startActivity(VipContextActivity.class));
        binding.imgVipContext.setOnClickListener(v -> {
            // Flips the agreement and swaps the checkbox image to match, so a second tap withdraws
            // consent.
            isAgree = !isAgree;
            if (isAgree) {
                binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
            } else {
                binding.imgVipContext.setImageResource(R.drawable.ic_chose);
            }
        });
        binding.flPay.setOnClickListener(v -> {
            // Returns early when LoginUtil.isLogin reports the user as not logged in.
            if (!LoginUtil.isLogin(this)) {
                return;
            }
            if (mDataPrice == null) {
                return;
            }
            // Without agreement the popup is shown first. Its agree callback ticks the checkbox
            // and then opens PayModeActivity with the same extra as the else branch, so both paths
            // end on the same screen.
            if (!isAgree) {
                VipContextPop vipContextPop = new VipContextPop(this);
                vipContextPop.setOnAgreeListener(() -> {
                    isAgree = true;
                    binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
                    Intent intent = new Intent(this, PayModeActivity.class);
                    // Passes the chosen VipBean as a Serializable extra.
                    intent.putExtra("data", mDataPrice);
                    startActivity(intent);
                });
                vipContextPop.showPopupWindow();
            } else {
                Intent intent = new Intent(this, PayModeActivity.class);
                intent.putExtra("data", mDataPrice);
                startActivity(intent);
            }
        });
        binding.flSign.setOnClickListener(v -> {
            if (!LoginUtil.isLogin(this)) {
                return;
            }
            if (isSignEnable) {
                showVideo();
            } else {
                // Hours until signing opens, cut down by integer division. For example, if
                // signTime*1000 is 5,400,000 ms ahead of now (1.5 hours), the result is 1. A gap
                // under one hour gives 0, and a signTime already past gives zero or a negative
                // number.
                int h = (int) ((signTime * 1000 - System.currentTimeMillis()) / (1000 * 3600));
                showShortToast("还有" + h + "小时才能签到哦~");
            }
        });
        binding.flComment.setOnClickListener(v -> {
            if (mDataAd == null) {
                return;
            }
            Intent intent = new Intent(this, CommentUploadActivity.class);
            // Passes the whole PriceEntity, including fangan, as a Serializable extra.
            intent.putExtra("data", mDataAd);
            startActivity(intent);
        });
        binding.tvWx.setOnClickListener(v -> {
            // Copies a fixed text to the clipboard. The success toast appears only when the
            // clipboard service is available.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            //创建一个新的文本clip对象
            ClipData clip = ClipData.newPlainText("Label", "example_wx");
            //把clip对象放在剪贴板中
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                showShortToast("复制成功");
            }
        });
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
    }

    private void showVideo() {
        // Disabled while the rewarded video loads so repeated taps cannot start several ads. Both
        // listener callbacks enable it again.
        binding.flSign.setEnabled(false);
        new RewardVideoAD(this, Constants.REWARD_ID).setOnAdListener(new RewardVideoAD.OnAdListener() {
            @Override
            public void onCloseAD() {
                binding.flSign.setEnabled(true);
                // The sign request is sent only after the ad has been closed, not when no ad is
                // available.
                sign();
            }

            @Override
            public void onNoAD() {
                binding.flSign.setEnabled(true);
            }
        });

    }

    private void sign() {
        RetrofitUtil.getUserRequest().sign(TokenUtil.getToken(uid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    String data = response.body().string();
                    LogUtil.e(data);
                    // The reply is only logged. The counter and isSignEnable are then refreshed
                    // from the server through getSign instead of being updated locally.
                    getSign();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable throwable) {

            }
        });
    }
}
