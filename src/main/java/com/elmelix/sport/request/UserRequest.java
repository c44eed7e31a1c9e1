package com.elmelix.sport.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserRequest {

    /**
     * 登出服务器
     *
     * @param action
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> cancel(
            @Field("action") String action,
            @Field("bao") String bao
    );

    /**
     * 登录服务器
     *
     * @param action
     * @param bao
     * @param username
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> login(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * 获取用户信息
     *
     * @param action
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> getUserInfo(
            @Field("action") String action,
            @Field("bao") String bao
    );

    /**
     * 获取用户信息
     *
     * @param action
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> getUserInfo(
            @Header("token") String token,
            @Field("action") String action,
            @Field("bao") String bao
    );

    /**
     * 获取用户信息--by_deviceid
     *
     * @param action
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> getUserInfoByDeviceId(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("shebei") String shebei
    );

    /**
     * 更新用户信息
     *
     * @param action
     * @param bao
     * @param sex
     * @param userpic
     * @param name
     * @param tel
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> updateUserInfo(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("sex") int sex,
            @Field("userpic") String userpic,
            @Field("name") String name,
            @Field("tel") String tel
    );

    /**
     * 注册
     *
     * @param action
     * @param bao
     * @param username
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> register(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("username") String username,
            @Field("password") String password,
            @Field("shebei") String shebei
    );

    /**
     * 无密码注册
     *
     * @param action
     * @param bao
     * @param username
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> registerNoPwd(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("username") String username,
            @Field("password") String password,
            @Field("shebei") String shebei
    );

    /**
     * 更新账号信息
     *
     * @param action
     * @param bao
     * @param username
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> update(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> resetPwd(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("password") String password,
            @Field("oldpassword") String oldpassword
    );

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> loginByThird(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("openid") String openid,
            @Field("openname") String openname,
            @Field("userpic") String userpic,
            @Field("site") String site
    );

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> bindByThird(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("openid") String openid,
            @Field("openname") String openname,
            @Field("site") String site
    );

    /**
     * 解绑第三方账号
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    Call<ResponseBody> unBindThird(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("openid") String openid,
            @Field("site") String site
    );

    /**
     * 获取会员信息
     *
     * @param token
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/group/")
    Call<ResponseBody> getVipInfo(
            @Header("token") String token,
            @Field("bao") String bao
    );

    /**
     * 获取会员详细信息
     *
     * @param token
     * @param gid
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/group/info.php")
    Call<ResponseBody> getVipInfoDetail(
            @Header("token") String token,
            @Field("gid") String gid
    );

    /**
     * 添加图片
     *
     * @param bao
     * @param pic
     * @return
     */
    @FormUrlEncoded
    @POST("api/file/img/")
    Call<ResponseBody> addImg(
            @Field("bao") String bao,
            @Field("pic") String pic
    );

    /**
     * 获取账户余额
     *
     * @param action
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/money.php")
    Call<ResponseBody> queryGold(
            @Field("action") String action
    );

    /**
     * 获取图片上传Key
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("api/file/qianniu/")
    Call<ResponseBody> getImgUploadKey(
            @Field("token") String token
    );

    /**
     * 获取协议页
     *
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/xieyi/")
    Call<ResponseBody> getXieyi(
            @Field("bao") String bao
    );

    /**
     * 获取价格
     *
     * @param token
     * @param bao
     * @param qudao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/shop/")
    Call<ResponseBody> getPrice(
            @Header("token") String token,
            @Field("bao") String bao,
            @Field("qudao") String qudao
    );

    /**
     * 获取金币
     *
     * @param action
     * @param money
     * @param classid
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/money.php")
    Call<ResponseBody> getGold(
            @Field("action") String action,
            @Field("money") int money,
            @Field("classid") int classid
    );

    /**
     * 文本检查
     *
     * @param bao
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/text/")
    Call<ResponseBody> textCheck(
            @Field("bao") String bao,
            @Field("key") String key
    );

    /**
     * oppo 支付订单
     *
     * @param gid
     * @param qudao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/group/pay/oppo/")
    Call<ResponseBody> oppoPay(
            @Field("gid") String gid,
            @Field("qudao") String qudao
    );


    /**
     * 意见反馈
     *
     * @param name
     * @param tel
     * @param context
     * @param appname
     * @param appvison
     * @param appqudao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/tousu/")
    Call<ResponseBody> feedback(
            @Field("name") String name,
            @Field("tel") String tel,
            @Field("context") String context,
            @Field("appname") String appname,
            @Field("appvison") String appvison,
            @Field("appqudao") String appqudao
    );

    /**
     * 获取备案信息
     *
     * @param bao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/beian/")
    Call<ResponseBody> getBeian(
            @Field("bao") String bao,
            @Field("qudao") String qudao
    );

    /**
     * Sends the comment text and tuji as form fields. Images go through the separate
     * uploadCommentImg call.
     */
    @FormUrlEncoded
    @POST("api/app/user/haoping/")
    Call<ResponseBody> updateComment(
            @Field("bao") String bao,
            @Field("tuji") String tuji,
            @Field("context") String context,
            @Field("qudao") String qudao
    );

    /**
     * 上传评价图片
     *
     * @param action
     * @param bao
     * @param context
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/haoping/img/")
    Call<ResponseBody> uploadCommentImg(
            @Field("action") String action,
            @Field("bao") String bao,
            @Field("context") String context
    );

    /**
     * 群组操作
     *
     * @param token
     * @param gid
     * @param bianhao
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/group/caozuo.php")
    Call<ResponseBody> getNum(
            @Header("token") String token,
            @Field("gid") String gid,
            @Field("bianhao") String bianhao
    );

    /**
     * 开始签到
     *
     * @param token
     * @return
     */
    @POST("api/app/user/qiandao/")
    Call<ResponseBody> sign(
            @Header("token") String token
    );

    /**
     * 签到列表
     *
     * @param token
     * @return
     */
    @POST("api/app/user/qiandao/list/")
    Call<ResponseBody> signList(
            @Header("token") String token
    );


    /////////////////////////////////////////////////////////////
    ///////////////////////////商品请求////////////////////////////
    /////////////////////////////////////////////////////////////

    /**
     * 获取商品列表
     *
     * @param method
     * @param app_key
     * @param sign_method
     * @param sign
     * @param timestamp
     * @param format
     * @param v
     * @param adzone_id
     * @param q
     * @param has_coupon
     * @param sort
     * @param page_no
     * @return
     */
    @FormUrlEncoded
    @POST("router/rest")
    Call<ResponseBody> getGoodsList(
            @Field("method") String method,
            @Field("app_key") String app_key,
            @Field("sign_method") String sign_method,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp,
            @Field("format") String format,
            @Field("v") String v,
            @Field("adzone_id") String adzone_id,
            @Field("q") String q,
            @Field("has_coupon") boolean has_coupon,
            @Field("sort") String sort,
            @Field("page_no") int page_no
    );

    /**
     * 获取商品详细信息
     *
     * @param method
     * @param app_key
     * @param sign_method
     * @param sign
     * @param timestamp
     * @param format
     * @param v
     * @param item_id
     * @return
     */
    @FormUrlEncoded
    @POST("router/rest")
    Call<ResponseBody> getGoodsDetail(
            @Field("method") String method,
            @Field("app_key") String app_key,
            @Field("sign_method") String sign_method,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp,
            @Field("format") String format,
            @Field("v") String v,
            @Field("item_id") String item_id,
            @Field("activity_id") String activity_id
    );


    /**
     * 获取商品详细信息
     *
     * @param method
     * @param app_key
     * @param sign_method
     * @param sign
     * @param timestamp
     * @param format
     * @param v
     * @param num_iids
     * @return
     */
    @FormUrlEncoded
    @POST("router/rest")
    Call<ResponseBody> getGoodsDetail(
            @Field("method") String method,
            @Field("app_key") String app_key,
            @Field("sign_method") String sign_method,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp,
            @Field("format") String format,
            @Field("v") String v,
            @Field("num_iids") String num_iids
    );
}
