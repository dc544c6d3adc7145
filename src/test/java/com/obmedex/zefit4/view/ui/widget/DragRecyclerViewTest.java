/*
 * Puts a DragRecyclerView into a plain Robolectric activity, fills it with five labels and drags
 * the top row with the Taps helper. The listener keeps each reported order as text. The test
 * therefore checks every step of the drag as well as the order the list holds afterwards.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.app.Activity;

import com.obmedex.zefit4.jobs.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DragRecyclerViewTest {

    /**
     * Long-pressing the top row and dragging it down past two rows moves it one place per step:
     * each step reports the whole new order, and the list keeps the last one for the home screen.
     */
    @Test
    public void dragReportsEachNewOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragRecyclerView list = new DragRecyclerView(activity, null);
        activity.setContentView(list);
        final List<String> reports = new ArrayList<>();
        list.setOnChangeItemPositionListener(new DragRecyclerView.OnChangeItemPositionListener() {
            @Override
            public void changeItem(String[] order) {
                reports.add(Arrays.toString(order));
            }
        });
        list.init(activity, new String[]{"1", "2", "3", "5", "6"});
        // Running the pending main-looper work lets the list lay out its rows before the drag
        // reaches for the top one.
        ShadowLooper.idleMainLooper();

        Taps.dragTopRowDown(list, 16);

        // There are two reports, one per row passed: "1" swaps first with "2", then with "3".
        assertEquals(Arrays.asList("[2, 1, 3, 5, 6]", "[2, 3, 1, 5, 6]"), reports);
        // getOrder returns the latest order, the same as the last report.
        assertEquals("[2, 3, 1, 5, 6]", Arrays.toString(list.getOrder()));
    }
}
