/*
 * Turns step counts into distance, calories and a daily calorie progress percentage from the
 * user's height, weight and age read through MyApp, and computes BMI, the straight-line distance
 * between two LatLng points and a pace string. getCalorieByStep builds on getDistanceByStep, and
 * getCalorieProgress on getCalorieByStep with the walking coefficient. Most intermediate results
 * are rounded to at most two decimals through one shared DecimalFormat.
 */
package com.elmelix.sport.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.elmelix.sport.base.MyApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 公式计算工具类
 */
public class FormulaUtil {

    /**
     * US symbols keep the decimal separator a dot so Double.parseDouble can read the formatted
     * text back whatever the device locale; rounding follows DecimalFormat's default half-even
     * mode.
     */
    private static DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));  //格式化小数，至多保留两位

    /**
     * 步数换算距离
     * 步幅 = 身高×0.45
     * 公式(厘米) ：总距离 = 步数 * (身高*0.45f) / 100000 （km）
     *
     * @param // 身高(cm)   步数
     * @return 距离(km) 小数点后2位
     */
    public static double getDistanceByStep(long stepCount) {
        double myHeight = MyApp.getInstances().getUserHeight();
        // Example: height 170 cm and 10,000 steps give 170 × 10,000 × 0.45 / 100,000 ≈ 7.65 km.
        double distance = Double.parseDouble(df.format(myHeight * stepCount * 0.45f / 100000.0d));
        return distance;
    }

    /**
     * 步数换算卡路里
     * 卡路里 = 体重 * 公里数 * 运动系数
     *
     * @param : 步数, 运动类型
     * @return 卡路里大卡数 // 小数点后两位
     */
    public static double getCalorieByStep(long stepCount, int sportType) {
        double coefficient = 0.8214;  //走路卡路里系数，每公里耗卡数（默认）
        // Any sportType other than 1, 2 or 3 keeps the walking coefficient.
        switch (sportType){
            case 1:
                coefficient = 0.8214;  //走路卡路里系数，每公里耗卡数
                break;
            case 2:
                coefficient = 1.0360;  //跑步卡路里系数，每公里耗卡数
                break;
            case 3:
                coefficient = 0.6142;  //骑行卡路里系数，每公里耗卡数
                break;
        }

        double userWeight = MyApp.getInstances().getUserWeight();
        //卡路里 = 千克 * 公里(s) * 卡路里系数
        double calorie = Double.parseDouble(df.format(userWeight * getDistanceByStep(stepCount) * coefficient));
        return calorie;
    }


    /**
     * 卡路里进度
     * @param stepCount
     * @return
     */
    public static double getCalorieProgress(long stepCount) {
        double weight = MyApp.getInstances().getUserWeight();
        double height = MyApp.getInstances().getUserHeight();
        int age = MyApp.getInstances().getUserAge();

        double calorieStep = getCalorieByStep(stepCount, 1); //当前卡路里
        // Example: 60 kg, 170 cm and age 30 give 655 + 576 + 323 - 141 = 1413, and progress is
        // measured against 110% of it, 1554.3; the percentage is not rounded.
        double calorieGoal = 655 + 9.6 * weight + 1.9 * height - 4.7 * age; //基础代谢率
        double progress = (calorieStep / (calorieGoal * 1.1)) * 100;
        return progress;
    }

    /**
     * 计算BMI指数
     * 指数 = 体重(kg) / 身高(m) ^ 2
     *
     * @return BMI 小数点两位
     */
    public static double getBMI(double weight, double height) {
        double userWeight = 0;
        // Zero weight or height falls back to 60 kg and 175 cm; height is in centimetres and
        // divided by 100 twice. Example: 70 kg and 175 cm give 70 / 1.75 / 1.75 ≈ 22.86.
        if (weight == 0) {
            userWeight = 60;
        } else {
            userWeight = weight;   // kg
        }
        double userHeight = 0;
        if (height == 0) {
            userHeight = 175;
        } else {
            userHeight = height;   // cm
        }

        double BMI = Double.parseDouble(df.format(userWeight * 1.0f / (userHeight / 100.0d) / (userHeight / 100.0d)));
        return BMI;
    }


    //--------------------------------高德运动相关--------------------------

    /**
     * 获取两点之间的距离(km)
     * @param startPoint
     * @param endPoint
     * @return
     */
    public static double getDistance(LatLng startPoint, LatLng endPoint) {
        double distance;
        float f = AMapUtils.calculateLineDistance(startPoint, endPoint);  //两点之间的直线距离(米)
        // AMapUtils reports metres as a float; dividing by 1000 gives kilometres.
        distance = f/1000.0f;
        return distance;
    }

    /**
     * 获取速度
     * @param costTime
     * @param distance
     * @return
     */
    public static String getSpeed(long costTime, double distance){
        String speedStr = "00'00\"";
        if(distance == 0.0d){
            return speedStr;
        }
        // Pace in seconds per kilometre, split into minutes and seconds: 1,800,000 ms over 5 km is
        // 360 s, printed as 6'0" because seconds are not padded.
        int costTimeSecond = (int)(costTime/1000);
        double speed = costTimeSecond / distance;
        int speedM = (int)(speed / 60);
        int speedS = (int)(speed % 60);

        speedStr = speedM + "'" + speedS + "\"";
        return speedStr;
    }
}
