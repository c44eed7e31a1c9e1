/*
 * Feeds ADUtil.isShowAD ad settings parsed from small JSON strings and changes one input at a
 * time: the static app channel, the is_vip preference, the stored time and count per ad id, and
 * the probability. The channel is a static field, so it is put back after each test so other tests
 * see its starting value.
 */
package com.elmelix.sport.ui.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.elmelix.sport.ui.ad.entity.ADEntity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.MainUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The gates of ADUtil.isShowAD, in its order: channel list, VIP, time gap, every-Nth, probability,
 * channel entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ADUtilTest {
    private static final String ID = "20999";
    /**
     * Read before any test changes it, so restoreChannel can put it back.
     */
    private final String channel = ADUtil.appChannel;
    private final MainUtil prefs = MainUtil.getInstance();

    @After
    public void restoreChannel() {
        ADUtil.appChannel = channel;
    }

    private static ADEntity entity(String qudao, String shijian, String tiaojian, String gailv) {
        // Gson accepts the unquoted keys. qudao is left out entirely when null, so the entity then
        // has no channel list.
        return new Gson().fromJson("{status:0," + (qudao == null ? "" : "qudao:" + qudao + ",")
                + "other:{shijian:'" + shijian + "',tiaojian:'" + tiaojian + "',gailv:'" + gailv + "'}}", ADEntity.class);
    }

    private static ADEntity listed(String qudao) {
        // All-zero settings leave only the channel list and VIP gates in play.
        return entity(qudao, "0", "0", "0");
    }

    @Test
    public void channelListVipAndChannelEntry() {
        ADUtil.appChannel = "hua_wei";
        prefs.putBoolean("is_vip", true);
        // With no channel list the ad shows even for a VIP.
        assertTrue(ADUtil.isShowAD(ID, listed(null)));
        assertFalse(ADUtil.isShowAD(ID, listed("[{classid:'5005',checked:0}]")));
        // The overload with false shows the ad for a VIP when the channel list alone would allow
        // it.
        assertTrue(ADUtil.isShowAD(false, ID, listed("[{classid:'5005',checked:0}]")));
        prefs.putBoolean("is_vip", false);
        assertTrue(ADUtil.isShowAD(ID, listed("[{classid:'5005',checked:0}]")));
        // For hua_wei, only the 5005 entry with checked 0 lets the ad through; checked 1 or
        // another classid blocks it.
        assertFalse(ADUtil.isShowAD(ID, listed("[{classid:'5005',checked:1}]")));
        assertFalse(ADUtil.isShowAD(ID, listed("[{classid:'5008',checked:0}]")));
        ADUtil.appChannel = "other";
        assertTrue(ADUtil.isShowAD(ID, listed("[]")));
    }

    @Test
    public void timeGapAndEveryNth() {
        ADUtil.appChannel = "other";
        ADEntity gap = entity("[]", "10", "0", "0");
        // With no stored time, the 10-minute gap passes; a time of now blocks it; eleven minutes
        // back passes again.
        assertTrue(ADUtil.isShowAD(ID, gap));
        prefs.putString("ad_time_" + ID, DateTimeUtil.getCurrentTime());
        assertFalse(ADUtil.isShowAD(ID, gap));
        prefs.putString("ad_time_" + ID, DateTimeUtil.date_Format_ymdhms.format(new Date(System.currentTimeMillis() - 11 * 60000)));
        assertTrue(ADUtil.isShowAD(ID, gap));

        ADEntity third = entity("[]", "0", "3", "0");
        // With no count stored, the every-third gate passes.
        assertTrue(ADUtil.isShowAD(ID, third));
        // What an ad class records when its ad shows: then every third call passes.
        prefs.putInt("ad_num_" + ID, 0);
        assertFalse(ADUtil.isShowAD(ID, third));
        assertFalse(ADUtil.isShowAD(ID, third));
        // After the count is reset to 0, the first two calls fail and the third passes.
        assertTrue(ADUtil.isShowAD(ID, third));
    }

    @Test
    public void probability() {
        ADUtil.appChannel = "other";
        ADEntity quarter = entity("[]", "0", "0", "25"), always = entity("[]", "0", "0", "100");
        int shown = 0;
        for (int i = 0; i < 400; i++) {
            if (ADUtil.isShowAD(ID, quarter)) shown++;
            assertTrue(ADUtil.isShowAD(ID, always));
        }
        // 400 calls at 25 should show about 100 times; 40 either way is allowed, while 100 passes
        // on every call.
        assertEquals(100, shown, 40);
    }
}
