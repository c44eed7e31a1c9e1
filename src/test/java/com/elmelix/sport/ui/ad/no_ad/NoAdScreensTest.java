/*
 * Exercises the remove-ads screens after a test login. The first test reads the offers and sign
 * progress, moves the sign counter on once per closed reward video, and checks the sign records
 * through the user request. Two tests feed the screenshot upload through a faked gallery cursor:
 * one where the pick succeeds and is sent, and one where it fails at each stage. The last opens
 * the store prompt.
 */
package com.elmelix.sport.ui.ad.no_ad;

import static com.elmelix.sport.TestApp.closeAd;
import static com.elmelix.sport.TestApp.login;
import static com.elmelix.sport.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.elmelix.sport.R;
import com.elmelix.sport.databinding.AdCloseModeActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.SignEntity;
import com.elmelix.sport.ui.ad.entity.VipGroupEntity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Removing ads: the offers of the remove-ads screen, the daily sign by reward video, the free
 * removal by a review screenshot, and the store prompt of the my tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NoAdScreensTest {

    /**
     * Finds a view inside the application's latest popup, the one the screen under test has just
     * opened.
     */
    private static View inLatestPopup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void removeAdsScreenShowsOffersAndSignsOnlyAfterAVideo() throws Exception {
        // The returned uid later builds the token for the sign-list request.
        String uid = login();
        ADCloseModeActivity a = Robolectric.buildActivity(ADCloseModeActivity.class).setup().get();
        AdCloseModeActivityBinding b = a.binding;
        // Price, sign count and comment frame fill in only after the screen's requests return, so
        // all three are awaited.
        waitUntil(() -> b.tvPrice.getText().toString().equals("6") && b.tvSignNum.getText().length() > 0
                && b.flComment.getVisibility() == View.VISIBLE);
        assertEquals("永久去除广告", b.tvTitle.getText().toString());
        assertEquals("好评去广告", b.tvCommentTitle.getText().toString());
        assertEquals("观看3次视频，完成签到", b.tvSignInfo.getText().toString());
        // The count starts at 0 of 3 for the freshly logged-in user.
        assertEquals("0/3", b.tvSignNum.getText().toString());

        // Each closed video signs once; after the day's third the sign waits for the next day.
        for (String count : new String[]{"1/3", "2/3", "3/3"}) {
            b.flSign.performClick();
            closeAd(a);
            waitUntil(() -> b.tvSignNum.getText().toString().equals(count));
        }
        b.flSign.performClick();
        // A fourth click only shows a toast with the hours left, matched here as any digits.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("还有\\d+小时才能签到哦~"));
        waitUntil(() -> true);
        String list = RetrofitUtil.getUserRequest().signList(TokenUtil.getToken(uid)).execute().body().string();
        // The sign list holds exactly three records, one per closed video.
        assertEquals(3, GsonUtil.getInstance().fromJson(list, SignEntity.class).getResults().size());

        b.flPay.performClick();
        // Agreeing in the popup that the pay button opens starts the payment screen, carrying the
        // offer whose gid is "2".
        inLatestPopup(R.id.tv_agree).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals("2", ((VipGroupEntity.VipBean) pay.getSerializableExtra("data")).getGid());
    }

    @Test
    public void reviewScreenshotIsPickedCompressedAndSent() throws Exception {
        login();
        CommentUploadActivity a = Robolectric.buildActivity(CommentUploadActivity.class).setup().get();
        // This info text appears once the screen has finished loading.
        waitUntil(() -> a.binding.tvInfo2.getText().toString().equals("审核通过后重启应用即可生效"));
        // Storage permissions are granted before the picture tap, so the tap goes straight to the
        // picker.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        a.binding.imgPic.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 64x64 PNG gives the compress step a file it can decode.
        File shot = new File(a.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://gallery/7");
        // Every column maps to index 0 and getString returns the file path, so the content uri
        // resolves to the PNG.
        shadowOf(a.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return shot.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Returning the uri as the picked image enables the send button.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(a.binding.tvSend.isEnabled());
        a.binding.tvSend.performClick();
        waitUntil(() -> "发送成功！审核通过后重启应用方能生效。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void picksThatCannotBeReadOrCompressedLeaveSendUsable() throws Exception {
        login();
        CommentUploadActivity a = Robolectric.buildActivity(CommentUploadActivity.class).setup().get();
        // With invalid image data refused, a file of zero bytes cannot be decoded.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File bad = new File(a.getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write(new byte[200 * 1024]);
        }
        // Uri 1 gets a cursor with no row and uri 2 a row pointing at the bad file; uri 0 gets no
        // cursor at all.
        String[] rows = {null, bad.getPath()};
        // A one-element array lets the anonymous cursors count their close calls.
        int[] closed = {0};
        for (int row = 0; row < 2; row++) {
            String path = rows[row];
            shadowOf(a.getContentResolver()).setCursor(Uri.parse("content://gallery/" + (row + 1)), new BaseCursor() {
                @Override
                public boolean moveToFirst() {
                    return path != null;
                }

                @Override
                public int getColumnIndex(String columnName) {
                    return 0;
                }

                @Override
                public String getString(int columnIndex) {
                    // Reading an empty cursor fails the test, so the code must check moveToFirst
                    // before reading.
                    if (path == null) throw new IllegalStateException("no row");
                    return path;
                }

                @Override
                public void close() {
                    closed[0]++;
                }
            });
        }
        // No cursor, an empty one, then a file that is no image.
        for (int i = 0; i < 3; i++) {
            // onActivityResult is called directly with CHOOSE_PIC for uris 0, 1 and 2.
            a.onActivityResult(CommentUploadActivity.CHOOSE_PIC, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/" + i)));
        }
        // Each of the two registered cursors is closed once, whether or not it had a row.
        assertEquals(2, closed[0]);
        a.binding.tvSend.performClick();
        // After three failed picks and a click, send is still usable.
        assertTrue(a.binding.tvSend.isEnabled());
    }

    @Test
    public void storePromptOpensReviewScreenOrIsPutOffForTheDay() {
        Activity host = Robolectric.buildActivity(ADCloseModeActivity.class).setup().get();
        new AppStorePop(host).showPopupWindow();
        inLatestPopup(R.id.tv_to_app_store).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(app.getNextStartedActivity().getData().toString().startsWith("market://details"));
        assertEquals(CommentUploadActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        new AppStorePop(host).showPopupWindow();
        inLatestPopup(R.id.tv_cancel).performClick();
        // Cancelling stores today's date under last_show_ad_time.
        assertEquals(DateTimeUtil.getCurrentTime_ymd(), MainUtil.getInstance().getString("last_show_ad_time"));
    }
}
