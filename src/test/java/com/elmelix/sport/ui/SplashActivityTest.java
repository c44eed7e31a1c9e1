/*
 * Covers the three ways the splash screen ends: a first start where the consent popup is agreed,
 * browse mode after declining twice, and a later start that shows a splash ad before moving on.
 * The "show_private" preference marks consent as still needed. Popups and navigation happen after
 * setup, so the helpers wait on the latest popup and on the next started activity.
 */
package com.elmelix.sport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.home.HomeFragment;
import com.elmelix.sport.util.MainUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static PopupWindow pop() {
        // The popup last shown in the application, or null when none has appeared.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tap(int id) {
        pop().getContentView().findViewById(id).performClick();
        TestApp.waitUntil(() -> true);
    }

    private static Intent next(SplashActivity splash) {
        // peek leaves the queued intent in place while waiting; get then takes it off the queue.
        TestApp.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentThenShowsHome() throws Exception {
        // true forces the consent popup on this start.
        MainUtil.getInstance().putBoolean("show_private", true);
        // mDaoSession is cleared by reflection, so the non-null session checked after agreeing has
        // to come from work done after this point.
        Field session = MyApp.class.getDeclaredField("mDaoSession");
        session.setAccessible(true);
        session.set(MyApp.getInstances(), null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(() -> pop() != null && pop().isShowing());

        tap(R.id.tv_agree);
        // Agreeing stores false, so later starts skip the popup.
        assertFalse(MainUtil.getInstance().getBoolean("show_private", true));
        assertNotNull(MyApp.getInstances().getDaoSession());
        Intent intent = next(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestApp.waitUntil(() -> true);
        // The tab tagged "0" holds HomeFragment and is the one shown.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isVisible());
    }

    @Test
    public void browseModeAsksConsentOnATap() {
        MainUtil.getInstance().putBoolean("show_private", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(() -> pop() != null && pop().isShowing());
        // Declining takes two taps: the outer popup first, then the confirmation inside it.
        tap(R.id.tv_disagree);
        tap(R.id.tv_disagree_in);
        Intent intent = next(splash);
        assertEquals(MainActivity2.class.getName(), intent.getComponent().getClassName());
        // Browse mode leaves the flag true, so consent is still pending.
        assertTrue(MainUtil.getInstance().getBoolean("show_private", true));

        // Kept so the popup raised by the browse screen can be told apart from this one.
        PopupWindow consent = pop();
        MainActivity2 browse = Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
        // A tap on the browse screen's content asks for consent again in a new popup.
        browse.findViewById(R.id.fl_content).performClick();
        TestApp.waitUntil(() -> pop() != consent && pop().isShowing());
        assertNotSame(consent, pop());
    }

    @Test
    public void laterStartShowsTheSplashAdThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag not set in this test, no consent popup appears.
        assertNull(pop());
        TestApp.waitUntil(() -> splash.binding.flAdContent.getChildCount() == 1);
        assertTrue(splash.binding.flAdContent.getChildAt(0).isShown());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Three seconds of main-looper time let the delayed move run; before that nothing had been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
