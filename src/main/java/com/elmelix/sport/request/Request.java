package com.elmelix.sport.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getYdList and getYdListByWeek post to the same path. They differ only in sending page or
 * startime/endtime. Arguments are positional, so updateYd takes miao before endtime as declared,
 * not in the order the javadoc lists them. Every call returns raw ResponseBody, and parsing is
 * left to callers.
 */
public interface Request {
    /**
     * 获取饮水信息
     *
     * @param zhi
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/jiankang/heshui/")
    Call<ResponseBody> getDrink(
            @Field("zhi") double zhi
    );


    /**
     * 分页获取运动列表
     *
     * @param bao
     * @param uid
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/yd/list/")
    Call<ResponseBody> getYdList(
            @Field("bao") String bao,
            @Field("uid") String uid,
            @Field("page") int page
    );


    /**
     * 获取指定时段的运动记录
     *
     * @param bao
     * @param uid
     * @param startime
     * @param endtime
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/yd/list/")
    Call<ResponseBody> getYdListByWeek(
            @Field("bao") String bao,
            @Field("uid") String uid,
            @Field("startime") String startime,
            @Field("endtime") String endtime
    );

    /**
     * 获取指定运动记录
     *
     * @param bao
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/yd/list/info.php")
    Call<ResponseBody> getYdInfo(
            @Field("bao") String bao,
            @Field("uid") String uid
    );


    /**
     * 添加运动记录
     *
     * @param bao
     * @param uid
     * @param leixing
     * @param riqi
     * @param startime
     * @param endtime
     * @param miao
     * @param bushu
     * @param peisu
     * @param kaluli
     * @param juli
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/yd/")
    Call<ResponseBody> updateYd(
            @Field("bao") String bao,
            @Field("uid") String uid,
            @Field("leixing") int leixing,
            @Field("riqi") String riqi,
            @Field("startime") String startime,
            @Field("miao") long miao,
            @Field("endtime") String endtime,
            @Field("bushu") int bushu,
            @Field("peisu") String peisu,
            @Field("kaluli") int kaluli,
            @Field("juli") float juli,
            @Field("jingweidu") String jingweidu,
            @Field("bufu") String bufu
    );

    /**
     * 获取天气
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/weather/")
    Call<ResponseBody> getWeather(
            @Field("sign") String sign,
            @Field("time") long time,
            @Field("type") String type,
            @Field("lon") double lon,
            @Field("lat") double lat
    );
}
