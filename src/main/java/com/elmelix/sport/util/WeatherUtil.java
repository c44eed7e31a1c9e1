/*
 * Turns a weather description string into a drawable resource id, choosing between a normal and a
 * selected icon. The single static method walks a chain of exact equals checks over 37 Chinese
 * weather phrases. Each phrase is tied to one numbered pair, weather_N and weather_selected_N,
 * with N from 0 to 36, and any other string falls back to pair 0. Nothing is cached or shared, so
 * calls are independent. A null weather throws NullPointerException at the first check, because
 * equals is invoked on the argument.
 */
package com.elmelix.sport.util;

import com.elmelix.sport.R;

public class WeatherUtil {
    /**
     * Matching is exact and case-sensitive with no trimming, so a phrase with extra spaces or a
     * different separator lands in the fallback; for example "小雨 - 中雨" with spaces is not "小雨-中雨"
     * and returns the index 0 pair.
     */
    public static int getWeatherImg(final String weather, final boolean isSelect) {
        if (weather.equals("晴")) {
            // isSelect only picks the variant inside a matched pair: true gives
            // weather_selected_N, false gives weather_N, always with the same index N.
            if (isSelect)
                return R.mipmap.weather_selected_0;
            return R.mipmap.weather_0;
        } else if (weather.equals("多云")) {
            if (isSelect)
                return R.mipmap.weather_selected_1;
            return R.mipmap.weather_1;
        } else if (weather.equals("阴")) {
            if (isSelect)
                return R.mipmap.weather_selected_2;
            return R.mipmap.weather_2;
        } else if (weather.equals("阵雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_3;
            return R.mipmap.weather_3;
        } else if (weather.equals("雷阵雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_4;
            return R.mipmap.weather_4;
        } else if (weather.equals("雷阵雨并伴有冰雹")) {
            if (isSelect)
                return R.mipmap.weather_selected_5;
            return R.mipmap.weather_5;
        } else if (weather.equals("雨夹雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_6;
            return R.mipmap.weather_6;
        } else if (weather.equals("小雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_7;
            return R.mipmap.weather_7;
        } else if (weather.equals("中雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_8;
            return R.mipmap.weather_8;
        } else if (weather.equals("大雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_9;
            return R.mipmap.weather_9;
        } else if (weather.equals("暴雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_10;
            return R.mipmap.weather_10;
        } else if (weather.equals("大暴雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_11;
            return R.mipmap.weather_11;
        } else if (weather.equals("特大暴雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_12;
            return R.mipmap.weather_12;
        } else if (weather.equals("阵雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_13;
            return R.mipmap.weather_13;
        } else if (weather.equals("小雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_14;
            return R.mipmap.weather_14;
        } else if (weather.equals("中雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_15;
            return R.mipmap.weather_15;
        } else if (weather.equals("大雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_16;
            return R.mipmap.weather_16;
        } else if (weather.equals("暴雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_17;
            return R.mipmap.weather_17;
        } else if (weather.equals("雾")) {
            if (isSelect)
                return R.mipmap.weather_selected_18;
            return R.mipmap.weather_18;
        } else if (weather.equals("冻雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_19;
            return R.mipmap.weather_19;
        } else if (weather.equals("沙尘暴")) {
            if (isSelect)
                return R.mipmap.weather_selected_20;
            return R.mipmap.weather_20;
        } else if (weather.equals("小雨-中雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_21;
            return R.mipmap.weather_21;
        } else if (weather.equals("中雨-大雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_22;
            return R.mipmap.weather_22;
        } else if (weather.equals("大雨-暴雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_23;
            return R.mipmap.weather_23;
        } else if (weather.equals("暴雨-大暴雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_24;
            return R.mipmap.weather_24;
        } else if (weather.equals("大暴雨-特大暴雨")) {
            if (isSelect)
                return R.mipmap.weather_selected_25;
            return R.mipmap.weather_25;
        } else if (weather.equals("小雪-中雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_26;
            return R.mipmap.weather_26;
        } else if (weather.equals("中雪-大雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_27;
            return R.mipmap.weather_27;
        } else if (weather.equals("大雪-暴雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_28;
            return R.mipmap.weather_28;
        } else if (weather.equals("浮尘")) {
            if (isSelect)
                return R.mipmap.weather_selected_29;
            return R.mipmap.weather_29;
        } else if (weather.equals("扬沙")) {
            if (isSelect)
                return R.mipmap.weather_selected_30;
            return R.mipmap.weather_30;
        } else if (weather.equals("强沙尘暴")) {
            if (isSelect)
                return R.mipmap.weather_selected_31;
            return R.mipmap.weather_31;
        } else if (weather.equals("飑")) {
            if (isSelect)
                return R.mipmap.weather_selected_32;
            return R.mipmap.weather_32;
        } else if (weather.equals("龙卷风")) {
            if (isSelect)
                return R.mipmap.weather_selected_33;
            return R.mipmap.weather_33;
        } else if (weather.equals("弱高吹雪")) {
            if (isSelect)
                return R.mipmap.weather_selected_34;
            return R.mipmap.weather_34;
        } else if (weather.equals("轻霾")) {
            if (isSelect)
                return R.mipmap.weather_selected_35;
            return R.mipmap.weather_35;
        } else if (weather.equals("霾")) {
            if (isSelect)
                return R.mipmap.weather_selected_36;
            return R.mipmap.weather_36;
        } else {
            if (isSelect)
                return R.mipmap.weather_selected_0;
            return R.mipmap.weather_0;
        }
    }
}
