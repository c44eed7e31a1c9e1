/*
 * Drives the app's first start under Robolectric. It builds the splash activity, waits for the
 * consent popup and clicks agree. It then builds the main activity from the intent the splash
 * started and prints each screen's visible text. TestApp.waitUntil idles the main looper between
 * steps, so posted work and network answers land before each check.
 */
package com.elmelix.sport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.ui.SplashActivity;
import com.elmelix.sport.util.MainUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): runs the launcher as a first start, agrees to the consent and
 * prints what the screens show. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Overrides the false that TestApp.onCreate stores for this key.
        MainUtil.getInstance().putBoolean("show_private", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(() -> pop() != null && pop().isShowing());
        // A condition that is already true still idles the looper once, so work queued while the
        // popup was shown runs before printing.
        TestApp.waitUntil(() -> true);
        print("Consent pop", pop().getContentView());
        pop().getContentView().findViewById(R.id.tv_agree).performClick();
        // Robolectric only records an activity the splash starts, so the main activity is built by
        // hand from that recorded intent.
        TestApp.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestApp.waitUntil(() -> true);
        print(main.getClass().getSimpleName() + ", home tab", main.findViewById(R.id.fl_content));
    }

    private static PopupWindow pop() {
        // The latest popup shown in the application, or null before any; it is fetched afresh on
        // each call, so each check sees the current one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + "\n");
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden subtrees, INVISIBLE or GONE, are skipped whole, so only text on visible views is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Walks depth-first in child order, one indented line per non-empty TextView; buttons and
        // edit fields count too, being TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
