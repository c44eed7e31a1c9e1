/*
 * Rewrites each outgoing OkHttp request by checking its full URL text, always setting the
 * form-encoded Content-Type header while keeping the original method and body. Before a union
 * request is sent, isVip runs blocking Retrofit calls on the interceptor's own thread. Those calls
 * resolve a uid, fetch the user's gid, then fetch the VIP detail, and the result is stored under
 * "is_vip" through MainUtil. The helpers are static synchronized, so concurrent union requests
 * wait on the class lock while one lookup runs.
 */
package com.elmelix.sport.request.token;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.VipInfoEntity;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.MobileInfoUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.TokenUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Sets the form Content-Type on every request and keeps its method and body. Requests under
 * "api/union/" also refresh the stored "is_vip" flag, and requests to the app's own host get a
 * token.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // The checks use the whole URL string, so "api/union/" matches anywhere in it; union is
        // tested first, so a union path on the app host gets no token header.
        String baseUrl = original.url().toString();

        Request request;
        if (baseUrl.contains("api/union/")) {
            // isVip returns false on any caught failure, so a network error overwrites the stored
            // flag with false.
            boolean isVip = isVip();
            MainUtil.getInstance().putBoolean("is_vip", isVip);
            request = original.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .method(original.method(), original.body())
                    .build();
        } else if (baseUrl.startsWith("https://app.sportapi.example/")) {
            // Fall back to the stored token when the request carries none
            String token = original.header("token");
            if (token == null || StringUtil.isEmpty(token)) {
                token = TokenUtil.getToken();
            }

            request = original.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .header("token", token)
                    .method(original.method(), original.body())
                    .build();
        } else {
            // Any other host gets only the Content-Type header and no token.
            request = original.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .method(original.method(), original.body())
                    .build();
        }
        return chain.proceed(request);
    }

    /**
     * Tries the stored uid, then the cached device uid, then a blocking lookup by device id; the
     * fetched uid is cached only when status is 0, and on a caught failure the last empty value is
     * returned.
     */
    private static synchronized String getUid() {
        String appPkgName = PackageUtil.getPackageName(MyApp.getContext());
        //获取uid
        String uid = TokenUtil.getUid();
        if (StringUtil.isEmpty(uid)) {
            uid = TokenUtil.getDeviceUid();
            if (StringUtil.isEmpty(uid)) {
                try {
                    String deviceId = MobileInfoUtil.getDeviceId();
                    retrofit2.Response<ResponseBody> response = RetrofitUtil.getUserRequestIn().getUserInfoByDeviceId("info",
                            appPkgName, deviceId).execute();
                    String json = response.body().string();
                    LogUtil.e(json);
                    UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(json, UserInfoEntity.class);
                    if (userInfoEntity.getStatus() == 0) {
                        uid = userInfoEntity.getUid();
                        TokenUtil.setDeviceUid(uid);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        }
        return uid;
    }

    /**
     * Three calls in sequence: a uid lookup, a user info fetch for the gid, and a VIP detail fetch
     * with a token built from that uid.
     */
    private static synchronized boolean isVip() {
        boolean isVip = false;
        try {
            String appPkgName = PackageUtil.getPackageName(MyApp.getContext());
            //获取uid
            String uid = TokenUtil.getUid();
            // gid stays empty if the user info status is not 0, and the VIP request is still sent
            // with it.
            String gid = "";
            boolean isUidEmpty = StringUtil.isEmpty(uid);
            // With no stored uid, the device-id endpoint supplies both uid and gid and caches the
            // uid; otherwise the stored uid's token fetches the gid.
            if (isUidEmpty) {
                String deviceId = MobileInfoUtil.getDeviceId();
                retrofit2.Response<ResponseBody> response = RetrofitUtil.getUserRequestIn().getUserInfoByDeviceId("info",
                        appPkgName, deviceId).execute();
                String json = response.body().string();
                LogUtil.e(json);
                UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(json, UserInfoEntity.class);
                if (userInfoEntity.getStatus() == 0) {
                    uid = userInfoEntity.getUid();
                    gid = userInfoEntity.getGid();
                    TokenUtil.setDeviceUid(uid);
                }
            } else {
                String token = TokenUtil.getToken(uid);
                retrofit2.Response<ResponseBody> response = RetrofitUtil.getUserRequestIn().getUserInfo(token, "info",
                        appPkgName).execute();
                String json = response.body().string();
                LogUtil.e(json);
                UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(json, UserInfoEntity.class);
                if (userInfoEntity.getStatus() == 0) {
                    gid = userInfoEntity.getGid();
                }
            }
            // uid may still be empty here if the device lookup returned a nonzero status.
            String token = TokenUtil.getToken(uid);
            retrofit2.Response<ResponseBody> response = RetrofitUtil.getUserRequestIn().
                    getVipInfoDetail(token, gid).execute();
            String vipJson = response.body().string();
            LogUtil.e(vipJson);
            VipInfoEntity vipInfoEntity = GsonUtil.getInstance().fromJson(vipJson,
                    VipInfoEntity.class);
            if (vipInfoEntity != null) {
                // Only a dengji above zero counts as VIP; zero or a negative value leaves false.
                if (vipInfoEntity.getDengji() > 0) {
                    isVip = true;
                }
            }
        } catch (IOException | NullPointerException | JsonSyntaxException | StackOverflowError e) {
            e.printStackTrace();
        }
        return isVip;
    }

    private String bodyToString(final RequestBody request) throws IOException {
        final Buffer buffer = new Buffer();
        if (request != null) {
            request.writeTo(buffer);
        } else {
            return "";
        }
        return buffer.readUtf8();
    }
}
