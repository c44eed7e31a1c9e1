/*
 * Drives the middle button of the main screen through its three gates in one run. Without a login
 * it opens the login screen. Logged in but with only activity recognition granted, it shows a
 * permission explanation and starts nothing. With both location permissions also granted, it opens
 * the sport screen. Robolectric shadows record started activities, popups and dialogs, so each
 * step reads the next intent or the latest window.
 */
package com.elmelix.sport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.ui.sport.SportActivity;
import com.elmelix.sport.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The middle button: login first, then activity-recognition and location, then outdoor sport.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySportButtonTest {

    @Test
    public void middleButtonNeedsLoginAndPermissionsBeforeSport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.closeAd(main);
        View button = main.findViewById(R.id.radio_2);
        button.performClick();
        // The first click, before any login, queues only the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestApp.login();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        button.performClick();
        TestApp.waitUntil(() -> true);
        RecyclerView reasons = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // The explanation list holds two entries while location is still not granted.
        assertEquals(2, reasons.getAdapter().getItemCount());
        assertEquals("权限说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString());
        // At this gate the click opens only the explanation and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        button.performClick();
        // With both location permissions granted, the same button now goes straight to the sport
        // screen.
        assertEquals(SportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
