/*
 * Receives the WeChat SDK's callback intent and hands it to the shared API object. On a successful
 * authorization it runs two chained HTTP calls: the code is exchanged for a token, and the token
 * fetches the profile. Every outcome is posted on the default EventBus as a ThirdLoginEntity. The
 * activity finishes right after dispatching, so the network callbacks run after it is gone and
 * touch no views.
 */
package com.elmelix.sport.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.user.ThirdLoginEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat's answer to LoginUtil.loginByWeiXin: the code becomes an openid and nickname, posted as
 * ThirdLoginEntity type 1; a cancel or failure posts type 0.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent is not a WeChat callback; the activity, which
        // sets no layout, then closes at once.
        if (!MyApp.getWXApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response type, or an auth error code such as a denial or cancel, posts a
        // failure.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            EventBus.getDefault().post(new ThirdLoginEntity(0, null, null));
        }
        // Finishing does not stop an enqueued call; its callback still runs and posts its event.
        finish();
    }

    private void getAccessToken(String code) {
        RetrofitUtil.getLoginRequest("https://api.weixin.qq.com/")
                .getAccessTokenWX(APP_ID, APP_SECRET, code, "authorization_code")
                .enqueue(new WXCallback() {
                    @Override
                    void onAnswer(JsonObject json) {
                        // Runs only when the answer has no errcode; a missing access_token or
                        // openid throws NullPointerException inside onResponse's try, which turns
                        // it into a failure event.
                        getUserInfo(json.get("access_token").getAsString(), json.get("openid").getAsString());
                    }
                });
    }

    private void getUserInfo(String accessToken, String openid) {
        RetrofitUtil.getLoginRequest("https://api.weixin.qq.com/")
                .getUserInfoWX(accessToken, openid)
                .enqueue(new WXCallback() {
                    @Override
                    void onAnswer(JsonObject json) {
                        // openid is read again from the profile answer rather than carried over
                        // from the token call.
                        EventBus.getDefault().post(new ThirdLoginEntity(1,
                                json.get("openid").getAsString(), json.get("nickname").getAsString()));
                    }
                });
    }

    /**
     * An error answer (errcode), bad JSON or a failed call posts type 0.
     */
    private abstract static class WXCallback implements Callback<ResponseBody> {
        abstract void onAnswer(JsonObject json);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // body() is null for a non-2xx reply, and fromJson gives null for an empty body;
                // both surface as NullPointerException and are caught below.
                String result = response.body().string();
                LogUtil.e(result);
                JsonObject json = GsonUtil.getInstance().fromJson(result, JsonObject.class);
                // An errcode field marks an error answer, so its presence alone routes to the
                // failure event below.
                if (!json.has("errcode")) {
                    onAnswer(json);
                    // Returning here skips the failure post; every other path through the try,
                    // including a caught exception, reaches it.
                    return;
                }
            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new ThirdLoginEntity(0, null, null));
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            EventBus.getDefault().post(new ThirdLoginEntity(0, null, null));
        }
    }
}
