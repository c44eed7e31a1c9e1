/*
 * Decides whether an ad slot may be shown and reports ad events to the ad server. init stores
 * app-wide channel and version data in static fields that isShowAD and AdSwitchUtil read later, so
 * it has to run first. isShowAD runs a chain of gates in a fixed order: missing channel list, VIP
 * status, minimum interval, tap count, random probability and finally the per-channel switch. It
 * returns false at the first gate that blocks. The interval and count gates use per-slot keys in
 * MainUtil storage, and the count gate writes its counter back.
 */
package com.elmelix.sport.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.ADEntity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MainUtil;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADUtil {

    public final static int GDT = 1;
    public final static int CSJ = 2;
    public final static int HW = 3;

    public static String appChannel;
    public static int appVersion;
    public static String appBao;
    public static String appName;

    public static void init(Context context, String channel,
                            int version, String bao, String name) {
        appChannel = channel;
        appVersion = version;
        appBao = bao;
        appName = name;
    }

    /**
     * Convenience overload that always applies the VIP gate.
     */
    public static boolean isShowAD(String id, ADEntity data) {
        return isShowAD(true, id, data);
    }

    public static boolean isShowAD(boolean isCloseOfVip, String id, ADEntity data) {
        String channel = appChannel;

        List<ADEntity.QudaoBean> z_qudao = data.getQudao();

        // A response without a channel list skips every later gate, VIP included, and shows the
        // ad.
        if (z_qudao == null) {
            return true;
        }

        if (isCloseOfVip && MainUtil.getInstance().getBoolean("is_vip")) {
            LogUtil.e("广告位：" + id + "，会员关闭");
            return false;
        }

        // Each gate's value is parsed from the other block as text. An unparsable number leaves
        // the value at 0, which switches that gate off.
        int minute = 0;
        try {
            ADEntity.OtherBean other = data.getOther();
            minute = Integer.parseInt(other.getShijian());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (minute > 0) {
            String lastTime = MainUtil.getInstance().getString("ad_time_" + id);
            String newTime = DateTimeUtil.getCurrentTime();
            // Example: an interval of 30 with a last showing 10 minutes ago gives a gap of 10, so
            // the slot is blocked. A gap of 30 or more, or a negative gap, lets it through.
            int gapCountMin = DateTimeUtil.getGapCountMin(lastTime, newTime);
            if (gapCountMin >= 0 && gapCountMin < minute) {
                LogUtil.e("广告位：" + id + "，间隔时间：" + gapCountMin + "/" + minute);
                return false;
            }
        }

        int max = 0;
        try {
            ADEntity.OtherBean other = data.getOther();
            max = Integer.parseInt(other.getTiaojian());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int currentNum = 0;
        if (max > 0) {
            // The stored count defaults to -1. Traced with max 5: no stored value gives 0, which
            // fails the > 0 test, so nothing is saved and checking goes on. A stored 2 becomes 3,
            // is saved, and blocks. A stored 4 becomes 5, is not below max, is not saved, and the
            // ad goes on to the next gate.
            currentNum = MainUtil.getInstance().getInt("ad_num_" + id, -1);
            currentNum += 1;
            if (currentNum > 0 && currentNum < max) {
                MainUtil.getInstance().putInt("ad_num_" + id, currentNum);
                LogUtil.e("广告位：" + id + "，点击次数：" + currentNum + "/" + max);
                return false;
            }
        }

        int probability = 0;
        try {
            ADEntity.OtherBean other = data.getOther();
            probability = Integer.parseInt(other.getGailv());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (probability > 0) {
            // nextInt(100) returns 0 to 99, so the ad passes when the draw is below probability.
            // With 30, draws 0 to 29 pass, which is 30 out of 100; a probability of 100 or more
            // always passes.
            int result = new Random().nextInt(100);
            if (result >= probability) {
                LogUtil.e("广告位：" + id + "，展示概率：" + result + "/" + probability);
                return false;
            }
        }

        // Listed channels show the ad only if their entry is enabled; other channels always show it
        channel = channel.replace("_", "");
        // Underscores are stripped first, so a channel such as xiao_mi matches the xiaomi case. In
        // each listed case the ad shows as soon as one entry with that case's classid has checked
        // equal to 0. If no entry has that classid, the answer is false.
        switch (channel) {
            case "honor":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5016")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "baidu":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5013")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "three":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5012")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "ali":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5011")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "meizu":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5010")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "qq":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5009")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "xiaomi":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5008")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "vivo":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5004")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "oppo":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5006")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
            case "huawei":
                for (ADEntity.QudaoBean bean : z_qudao) {
                    if (bean.getClassid().equals("5005")) {
                        if (bean.getChecked() == 0) {
                            return true;
                        }
                    }
                }
                return false;
        }

        return true;
    }

    /**
     * Sends an event for the given type and id to the ad server in the background. The response
     * body is only logged and failures are ignored, so the caller gets no result.
     */
    public static void update(int type, int id) {
        RetrofitUtil.getADRequest("https://api.vendor.example/").update(type, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtil.e(json);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
