/*
 * Retrofit declarations for two endpoints under the base URL passed to RetrofitUtil.getADRequest.
 */
package com.elmelix.sport.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ADRequest {

    /**
     * Static headers go with every getAD call, next to the per-call gid and code headers.
     */
    @Headers({"username:sampleuser", "aid:YOUR_AD_ID"})
    @POST("api/union/")
    Call<ResponseBody> getAD(
            @Header("gid") String gid,
            @Header("code") int code
    );
    @FormUrlEncoded
    @POST("api/union/onclick/")
    Call<ResponseBody> update(
            @Field("oid") int oid,
            @Field("zt") int zt);

}
