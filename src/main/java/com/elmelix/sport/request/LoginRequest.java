/*
 * Retrofit GET declarations for an OAuth flow whose host comes from
 * RetrofitUtil.getLoginRequest(url): exchange an authorization code for an access token, then
 * fetch the user profile with that token and openid. Each method returns the raw ResponseBody, so
 * callers parse the body themselves.
 */
package com.elmelix.sport.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths differ per provider, so the base URL passed in must match the method called; getUserInfoQQ
 * also needs oauth_consumer_key.
 */
public interface LoginRequest {
    /**
     * 获取access_token
     * appid	应用唯一标识，在微信开放平台提交应用审核通过后获得
     * secret	应用密钥AppSecret，在微信开放平台提交应用审核通过后获得
     * code	填写第一步获取的code参数
     * grant_type	填authorization_code
     */
    @GET("sns/oauth2/access_token")
    Call<ResponseBody> getAccessTokenWX(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    /**
     * 获取微信用户信息
     * access_token + openid
     */
    @GET("sns/userinfo")
    Call<ResponseBody> getUserInfoWX(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );

    /**
     * 获取QQ用户信息
     * access_token + openid
     */
    @GET("user/get_user_info")
    Call<ResponseBody> getUserInfoQQ(
            @Query("access_token") String access_token,
            @Query("oauth_consumer_key") String oauth_consumer_key,
            @Query("openid") String openid
    );
}
