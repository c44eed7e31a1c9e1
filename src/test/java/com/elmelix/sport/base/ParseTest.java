/*
 * Checks that the reply parsing shared by SuperActivity and BaseFragment turns a JSON reply into a
 * ResultEntity head and into typed data, and yields null for a body that is not JSON. The activity
 * and the fragment are each built through Robolectric, so their parse methods run with a live
 * host. A third test calls the fragment's parse before the fragment is ever attached.
 */
package com.elmelix.sport.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elmelix.sport.R;
import com.elmelix.sport.ui.drink.DrinkTargetEntity;
import com.elmelix.sport.ui.setting.XieyiEntity;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.List;

/**
 * How replies are read: the head (status 0 is success, msg the error), the data under "results"
 * or another root, and garbage giving null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParseTest {
    /**
     * One reply carries both "results" (an object) and "result" (an array). The same string
     * therefore serves the default-root read into XieyiEntity and the named-root read of a list.
     */
    private static final String OK = "{\"status\":0,\"msg\":\"ok\",\"results\":{\"yinsi\":\"1\"},\"result\":[{\"context\":\"250ml\"}]}";
    private static final String ERROR = "{\"status\":1,\"msg\":\"请先登录\"}";
    /**
     * Not JSON at all, so both parseResult and parseData have to return null rather than throw.
     */
    private static final String GARBAGE = "<html>502 Bad Gateway</html>";

    @Test
    public void activityReadsHeadAndData() {
        // setup() takes the activity through create, start and resume, so parsing runs on a fully
        // attached activity.
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        assertTrue(activity.parseResult(OK).isSuccess());
        ResultEntity error = activity.parseResult(ERROR);
        assertFalse(error.isSuccess());
        // The error text is read from the msg field of the head.
        assertEquals("请先登录", error.getError());
        assertNull(activity.parseResult(GARBAGE));

        // Without a root name, parseData reads "results", the object whose yinsi is "1".
        XieyiEntity entity = activity.parseData(OK, XieyiEntity.class);
        assertEquals("1", entity.getYinsi());
        assertNull(activity.parseData(GARBAGE, XieyiEntity.class));
    }

    @Test
    public void fragmentReadsHeadAndData() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow attaches Page synchronously, so the parse calls that follow see a fragment
        // with a host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertFalse(page.parseResult(ERROR).isSuccess());
        assertNull(page.parseResult(GARBAGE));

        // The anonymous TypeToken subclass keeps the List<DrinkTargetEntity> type argument that a
        // plain class literal would lose.
        Type type = new TypeToken<List<DrinkTargetEntity>>() {
        }.getType();
        // The third argument picks the "result" array, whose first element has context "250ml".
        List<DrinkTargetEntity> list = page.parseData(OK, type, "result");
        assertEquals("250ml", list.get(0).getContext());
        assertNull(page.parseData(GARBAGE, type));
    }

    @Test
    public void aDetachedFragmentReadsGarbageAsNull() {
        // This Page is never added to a host, so garbage must read as null even without an
        // activity.
        assertNull(new Page().parseResult(GARBAGE));
    }

    /**
     * Concrete BaseFragment with an empty layout and no-op hooks, so only the inherited parse
     * methods are exercised.
     */
    public static class Page extends BaseFragment {
        @Override
        protected int getLayoutRes() {
            return R.layout.view_empty;
        }

        @Override
        protected void initStateBar() {
        }

        @Override
        protected void initHeaderView() {
        }

        @Override
        protected void loadData(View view) {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void setData() {
        }
    }
}
