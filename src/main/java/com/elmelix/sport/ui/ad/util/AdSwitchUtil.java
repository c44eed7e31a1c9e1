/*
 * Fetches one ad slot's configuration and tells the caller whether to show it. The request starts
 * as soon as the object is constructed and uses ADUtil.appVersion, so AdSdk.init must have run
 * first. A status-0 reply goes through ADUtil.isShowAD, which may update the slot's stored
 * counter. Any other status hands back the entity with false, and read, parse or network errors
 * hand back null with false.
 */
package com.elmelix.sport.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.ADEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdSwitchUtil {

    public AdSwitchUtil(Context context, String id, boolean isCloseOfVip, OnGetADListener listener) {
        RetrofitUtil.getADRequest("https://api.vendor.example/").getAD(id, ADUtil.appVersion).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtil.e("id:" + id + ",json:" + json);

                    ADEntity adEntity = GsonUtil.getInstance().fromJson(json, ADEntity.class);
                    if (adEntity.getStatus() == 0) {
                        if (ADUtil.isShowAD(isCloseOfVip, id, adEntity)) {
                            listener.onGet(adEntity, true);
                        } else {
                            listener.onGet(adEntity, false);
                        }
                    } else {
                        listener.onGet(adEntity, false);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    listener.onGet(null, false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onGet(null, false);
            }
        });
    }

    /**
     * isShow is true only when the reply's status is 0 and every gate in ADUtil.isShowAD passes.
     * entity can be null, so implementations have to check it before use.
     */
    public interface OnGetADListener {
        void onGet(ADEntity entity, boolean isShow);
    }

}
