/*
 * Decides VIP status with two chained requests: first the user record, then that user's plan
 * detail. The listener hears once per VipUtil: false from whichever step fails, or the plan's
 * answer from the second request.
 */
package com.elmelix.sport.ui.ad.vip;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.VipInfoEntity;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.MobileInfoUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.TokenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the user's plan (by device id when not logged in) and tells the listener
 * whether it is a VIP one (dengji above 0). Any failure counts as not VIP.
 */
public class VipUtil {

    private final OnVipListener listener;

    public VipUtil(Context context, OnVipListener listener) {
        this.listener = listener;
        String bao = PackageUtil.getPackageName(context);
        // An empty uid from TokenUtil picks the device-id lookup; otherwise the logged-in user's
        // info is asked for with the package name.
        Call<ResponseBody> call = StringUtil.isEmpty(TokenUtil.getUid())
                ? RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", bao, MobileInfoUtil.getDeviceId())
                : RetrofitUtil.getUserRequest().getUserInfo("info", bao);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException here and bad JSON a
                    // JsonSyntaxException; both are caught and lead to false below.
                    UserInfoEntity user = GsonUtil.getInstance().fromJson(response.body().string(), UserInfoEntity.class);
                    if (user.getStatus() == 0) {
                        getVipInfo(user);
                        // Returning here leaves the answer to getVipInfo, so the listener is not
                        // also told false.
                        return;
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
                listener.isVip(false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.isVip(false);
            }
        });
    }

    private void getVipInfo(UserInfoEntity user) {
        // The token is built from the uid in the first reply, and the plan is looked up by that
        // user's gid.
        RetrofitUtil.getUserRequest().getVipInfoDetail(TokenUtil.getToken(user.getUid()), user.getGid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isVip = false;
                try {
                    VipInfoEntity entity = GsonUtil.getInstance().fromJson(response.body().string(), VipInfoEntity.class);
                    // Both status 0 and a positive dengji are needed; for example, status 0 with
                    // dengji 0 gives false.
                    isVip = entity.getStatus() == 0 && entity.getDengji() > 0;
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Called after the try, so parse failures still report false.
                listener.isVip(isVip);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.isVip(false);
            }
        });
    }

    public interface OnVipListener {
        void isVip(boolean isVip);
    }
}
