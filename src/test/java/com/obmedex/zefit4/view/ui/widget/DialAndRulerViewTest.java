/*
 * Lays out a HeightRulerView, a WeightDialView and an AutomaticTimeView at fixed sizes and feeds
 * them made-up touch streams. dragLeft gives one slow horizontal drag, and turn moves a finger
 * round the view's centre. Each listener appends to a list or string, so the assertions check both
 * the values reported and how many reports each gesture makes. Distances come from the views' own
 * constants: DP_PER_CM times the display density for the ruler, and DEGREES_PER_UNIT or
 * STEP_DEGREES for the dials.
 */
package com.obmedex.zefit4.view.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.obmedex.zefit4.utils.HeightWeightUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The values the profile screens' height ruler and weight dial report for a drag or a turn, in
 * each unit, and the steps the watch-hand dial of the time calibration reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DialAndRulerViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Multiplying by this turns the ruler's dp constants into pixels, which is the unit touch
     * coordinates use.
     */
    private final float density = context.getResources().getDisplayMetrics().density;

    /**
     * Dragging the ruler left by 10.2 cm brings 180 cm under the mark; after the switch to feet
     * and inches the same 180 cm is 5'11" (height table), and one more inch reports 6'0".
     */
    @Test
    public void rulerReportsCentimetresThenFeetAndInchesAfterUnitSwitch() {
        // The ruler's feet and inches come from HeightWeightUtil's table, so the table is loaded
        // before the test.
        HeightWeightUtil.INSTANCE.init();
        HeightRulerView ruler = layOut(new HeightRulerView(context), 600, 200);
        final List<String> reports = new ArrayList<>();
        ruler.setOnHeightChangeListener(new HeightRulerView.OnHeightChangeListener() {
            @Override
            public void heightChange(float cmHeight) {
                reports.add(cmHeight + " cm");
            }

            @Override
            public void heightChange(int inchFoot, int inchInch) {
                reports.add(inchFoot + " ft " + inchInch + " in");
            }
        });
        ruler.setHeightValue(170, 0);
        // Pixels per centimetre of ruler.
        float cm = HeightRulerView.DP_PER_CM * density;

        // The 10.2 cm of drag lands on 10 whole centimetres: 170 + 10 = 180.
        dragLeft(ruler, 10.2f * cm);
        ruler.setUnit(1);
        // The 1.2 inches of drag land on one whole inch, so 5 ft 11 in becomes 6 ft 0 in.
        dragLeft(ruler, 1.2f * cm * HeightRulerView.CM_PER_INCH);

        // Exactly two reports means each drag reports once, and neither setHeightValue nor setUnit
        // reports.
        assertEquals(Arrays.asList("180.0 cm", "6 ft 0 in"), reports);
    }

    /**
     * 10.5 steps clockwise from 70 kg give 80 kg; in pounds (176.37 lb) 2.5 steps back give
     * 175 lb; back in kilograms (175 lb is 79.38 kg) 1.5 steps up give 80 kg.
     */
    @Test
    public void weightDialTurnsWholeUnitsAndKeepsTheWeightAcrossUnitSwitch() {
        WeightDialView dial = layOut(new WeightDialView(context), 400, 400);
        final List<Float> reports = new ArrayList<>();
        dial.setOnWeightChangeListener(new WeightDialView.OnWeightChangeListener() {
            @Override
            public void weightChange(float w) {
                reports.add(w);
            }
        });
        dial.setWeightValue(70f, 0);

        // last reads only the final report, so values reported during the turn are not checked.
        turn(dial, 10.5f * WeightDialView.DEGREES_PER_UNIT);
        assertEquals(80f, last(reports), 0f);
        // Switching the unit keeps the weight and shows it in pounds, so the next turn starts from
        // the converted weight.
        dial.setUnit(1);
        turn(dial, -2.5f * WeightDialView.DEGREES_PER_UNIT);
        assertEquals(175f, last(reports), 0f);
        dial.setUnit(0);
        turn(dial, 1.5f * WeightDialView.DEGREES_PER_UNIT);
        assertEquals(80f, last(reports), 0f);
    }

    /**
     * One call per whole step of turn in each direction, carried over between directions, and
     * stop when the finger lifts.
     */
    @Test
    public void automaticTimeDialReportsEachStepAndStopOnRelease() {
        AutomaticTimeView dial = layOut(new AutomaticTimeView(context), 400, 400);
        final StringBuilder calls = new StringBuilder();
        dial.setRotateCallBack(new AutomaticTimeView.RotateCallBack() {
            @Override
            public void clockwise() {
                calls.append('+');
            }

            @Override
            public void counterClockwise() {
                calls.append('-');
            }

            @Override
            public void stop() {
                calls.append('.');
            }
        });

        // 31.5 degrees clockwise, then 12.6 back: 10 steps one way, 3 the other.
        turn(dial, 10.5f * AutomaticTimeView.STEP_DEGREES, -4.2f * AutomaticTimeView.STEP_DEGREES);

        // First come ten clockwise steps. The half step left over then offsets the turn back, 0.5
        // − 4.2 = −3.7, giving three counter-clockwise steps. The release adds the single stop.
        assertEquals("++++++++++---.", calls.toString());
    }

    private static <V extends View> V layOut(V view, int width, int height) {
        // Exact specs give the view exactly the size asked for. layout sets getWidth and
        // getHeight, which both gesture helpers read.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private static float last(List<Float> values) {
        // Throws IndexOutOfBoundsException when no report was made, which fails the test.
        return values.get(values.size() - 1);
    }

    /**
     * One slow horizontal drag to the left by distance px.
     */
    private static void dragLeft(View view, float distance) {
        // The drag starts 10 px inside the right edge, at half the height.
        float x = view.getWidth() - 10;
        float y = view.getHeight() / 2f;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // There is a single move a second after the press, and a release a second later at the
        // same point. This keeps the release speed low, so no fling follows.
        view.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x - distance, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x - distance, y, 0));
    }

    /**
     * One finger going round the centre from 12 o'clock, turning by each given angle in turn
     * (degrees, clockwise positive) in moves of at most 5 degrees, then lifting.
     */
    private static void turn(View view, float... turns) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        // The finger stays at 0.8 of the smaller half-size, well inside the view.
        float radius = Math.min(cx, cy) * 0.8f;
        // Because screen y grows downwards, −90 degrees points straight up from the centre, and
        // rising angles go clockwise on screen.
        double angle = -90;
        long time = 0;
        view.onTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, cx, cy - radius, 0));
        for (float turn : turns) {
            double end = angle + turn;
            // The exact comparison ends the loop because min or max clamps the last move to end
            // itself. For example, a turn of 31.5 degrees gives six moves of 5 degrees and one of
            // 1.5.
            while (angle != end) {
                angle = turn > 0 ? Math.min(end, angle + 5) : Math.max(end, angle - 5);
                double rad = Math.toRadians(angle);
                // Each move comes 100 ms after the last, so the view sees a steady, time-ordered
                // stream.
                view.onTouchEvent(MotionEvent.obtain(0, time += 100, MotionEvent.ACTION_MOVE,
                        cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), 0));
            }
        }
        // The finger is lifted at the starting point.
        view.onTouchEvent(MotionEvent.obtain(0, time + 100, MotionEvent.ACTION_UP, cx, cy - radius, 0));
    }
}
