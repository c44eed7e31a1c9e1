/*
 * Drives the plan screen end to end: it adds a plan through the add pop, checks the row the list
 * renders, then deletes it through a confirm pop. Afterwards both the list and the plan table must
 * be empty. Each pop is read from the newest popup window, so every lookup has to come after the
 * tap that opened that pop.
 */
package com.elmelix.sport.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.db.PlanSQLiteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    private static View pop(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * After the click, a wait whose condition is already true still passes through
     * TestApp.waitUntil, so the work it runs between checks can settle before the next lookup.
     */
    private static void tap(View view) {
        view.performClick();
        TestApp.waitUntil(() -> true);
    }

    @Test
    public void plansAreListedAddedAndDeleted() {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        tap(activity.findViewById(R.id.img_add));
        ((EditText) pop(R.id.et_title)).setText("跳绳");
        ((EditText) pop(R.id.et_num)).setText("3");
        ((EditText) pop(R.id.et_day)).setText("7");
        tap(pop(R.id.tv_pos));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The count 3 and the days 7 typed into the pop come back joined as 3次/7日.
        assertEquals("3次/7日", ((TextView) row.findViewById(R.id.tv_frequency)).getText().toString());
        tap(row.findViewById(R.id.img_del));
        // Deleting is not immediate: the row's delete icon only opens a confirm pop, and the plan
        // is removed when that pop's positive button is tapped.
        tap(pop(R.id.tv_pos));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(PlanSQLiteUtils.getInstance().queryContacts().isEmpty());
    }
}
