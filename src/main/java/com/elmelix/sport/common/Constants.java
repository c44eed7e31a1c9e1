package com.elmelix.sport.common;

public class Constants {
    // Ad slot ids: the switch id asked of the ad server and the SDK's code id.
    public static final String BANNER_ID = "20313";
    public static final String INFO_ID_1 = "20314";
    public static final String INFO_ID_2 = "20315";
    public static final String INFO_ID_3 = "20316";
    public static final String INSERT_ID_1 = "20317";
    public static final String INSERT_ID_2 = "20318";
    public static final String INSERT_ID_3 = "20319";
    public static final String INSERT_ID_4 = "20320";
    public static final String REWARD_ID = "20321";
    public static final String SPLASH_ID = "20329";

    // Health Kit read scopes: steps, calories, distance.
    public static final String[] scopeString = {
            "https://www.huawei.com/healthkit/step.read",
            "https://www.huawei.com/healthkit/calories.read",
            "https://www.huawei.com/healthkit/distance.read"};
}
