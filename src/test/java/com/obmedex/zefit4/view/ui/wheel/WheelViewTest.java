/*
 * Builds a WheelView of twenty text items with the app's item layout and lays it out for five
 * visible rows. It drags the wheel with hand-made touch events, then advances Robolectric's main
 * looper so the wheel can finish settling. A scroll listener records the events in order, which
 * shows both that the finish waits for the settling and which item is current at that point.
 */
package com.obmedex.zefit4.view.ui.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.obmedex.zefit4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The item a wheel settles on after a drag, which the country and time-zone screens read when the
 * scroll finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * A slow drag up by 2.6 rows brings the item three rows further into the band; the wheel
     * reports the start, then, once it has settled, the finish with that item current.
     */
    @Test
    public void dragSettlesOnNearestItemAndReportsItWhenFinished() {
        Context context = RuntimeEnvironment.getApplication();
        String[] items = new String[20];
        for (int i = 0; i < items.length; i++) {
            items[i] = "item " + i;
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, items);
        adapter.setItemResource(R.layout.custom_wheel_text_item_center);
        adapter.setItemTextResource(R.id.tv_wheel_text);
        final WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(5);
        // Starting on item 5 leaves enough items below for the wheel to move three rows down the
        // list.
        wheel.setCurrentItem(5);
        // The height is left unspecified so the wheel chooses its own height for five rows; row is
        // then one fifth of that height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 400, wheel.getMeasuredHeight());
        float row = wheel.getHeight() / 5f;
        final List<String> events = new ArrayList<>();
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                events.add("started");
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                events.add("finished on " + w.getCurrentItem());
            }
        });

        // The drag starts 10 px above the bottom edge and moves up by 2.6 rows, which keeps it
        // inside the view.
        float fromY = wheel.getHeight() - 10;
        float toY = fromY - 2.6f * row;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        // There is one move a second after the press, and a release a second later with no further
        // movement. This keeps the release speed low, so the wheel settles rather than flinging.
        wheel.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 200, toY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 200, toY, 0));
        // Right after the release only the start has been reported, because the finish comes after
        // the settling animation.
        assertEquals(Arrays.asList("started"), events);

        // Moving the main looper's clock on by one second lets the posted settling steps run. The
        // 2.6 rows round to 3, so item 5 becomes item 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("started", "finished on 8"), events);
        assertEquals(8, wheel.getCurrentItem());
    }
}
