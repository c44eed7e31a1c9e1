/*
 * Creates Retrofit service proxies for the app's request interfaces. Every getter builds a fresh
 * OkHttpClient and Retrofit instance, so nothing is shared or cached between calls. The ordinary
 * paths attach TokenInterceptor and use either a fixed default base URL or one supplied by the
 * caller; getUserRequestIn alone uses BaseInterceptor on the default URL. All clients get a
 * 10-second connect timeout and a Gson converter.
 */
package com.elmelix.sport.request;

import com.elmelix.sport.request.token.BaseInterceptor;
import com.elmelix.sport.request.token.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    // 超时时长,单位:秒
    private static final int DEFAULT_TIMEOUT = 10;

    public static ADRequest getADRequest(String url) {
        return getRetrofit(url).create(ADRequest.class);
    }

    public static UserRequest getUserRequestIn() {
        return getRetrofitIn().create(UserRequest.class);
    }

    public static Request getRequest() {
        return getRetrofit().create(Request.class);
    }

    public static Request getRequest(String url) {
        return getRetrofit(url).create(Request.class);
    }

    public static UserRequest getUserRequest() {
        return getRetrofit().create(UserRequest.class);
    }

    public static UserRequest getUserRequest(String url) {
        return getRetrofit(url).create(UserRequest.class);
    }

    public static LoginRequest getLoginRequest(String url) {
        return getRetrofit(url).create(LoginRequest.class);
    }

    /**
     * Default host used by the getters that take no URL.
     */
    private static Retrofit getRetrofit() {
        return getRetrofit("https://app.sportapi.example/");
    }

    /**
     * Retrofit rejects a base URL that does not end in a slash, so url must include the trailing
     * '/'; the interfaces' relative paths resolve against it.
     */
    private static Retrofit getRetrofit(String url) {
        OkHttpClient.Builder builder = initOkHttp();
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static Retrofit getRetrofitIn() {
        OkHttpClient.Builder builder = initOkHttpIn();
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl("https://app.sportapi.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Only the connect timeout is set, so read and write timeouts keep OkHttp's defaults.
     */
    private static OkHttpClient.Builder initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new TokenInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder;
    }

    /**
     * Differs from initOkHttp only in the interceptor it adds.
     */
    private static OkHttpClient.Builder initOkHttpIn() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new BaseInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder;
    }
}
