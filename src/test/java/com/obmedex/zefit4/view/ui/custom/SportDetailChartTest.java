/*
 * Builds SportDetailChart views on Robolectric's application context and checks the geometry the
 * chart computes from setData. It reads the chart's fields goalLine, scaleStep and scaleTop, and
 * the result of computeBars, directly.
 */
package com.obmedex.zefit4.view.ui.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.RectF;

import com.obmedex.zefit4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scale and the bars the detail screens' chart computes from the values it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class SportDetailChartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The axis is four round steps of the shown unit covering the largest value and, in a week or
     * month, the goal turned into the values' units; a day's hours ignore the day's goal.
     */
    @Test
    public void scaleCoversLargestValueAndWeekGoalInShownUnits() {
        String[] metres = {"3200", "7340", "0", "0", "0", "0", "0"};
        SportDetailChart week = new SportDetailChart(context, 1, 1, R.color.color_activity_detail_distance, "km");
        week.setData(7340, metres, 1, 9, 0, null);
        // The goal of 9 comes back as 9000, in the same unit as the metre values. Being larger
        // than the top value 7340, it sets the axis: 9000 over four steps gives round steps of
        // 2500 and a top of 10000.
        assertEquals(9000f, week.goalLine, 0.01f);
        assertEquals(2500f, week.scaleStep, 0.01f);
        assertEquals(10000f, week.scaleTop, 0.01f);

        week.setData(7340, metres, 1, 9, 1, null);
        // With the fifth argument set to 1, the same data expect a top of ten miles written in
        // metres, to within half a metre.
        assertEquals(10 * 1609.344f, week.scaleTop, 0.5f);

        SportDetailChart day = new SportDetailChart(context, 0, 0, R.color.color_activity_detail_step, "steps");
        day.setData(1234, new String[]{"1234", "0"}, 0, 8000, 0, null);
        // The day chart draws no goal line although a goal of 8000 was passed. Its top of 2000
        // covers the largest value, 1234.
        assertEquals(0f, day.goalLine, 0f);
        assertEquals(2000f, day.scaleTop, 0f);
    }

    /**
     * Each value gets an equal slot with its bar centred, rising from the bottom by value / top of
     * the height; a value that is not a number gets an empty bar.
     */
    @Test
    public void barsShareTheWidthAndRiseByValueOverScaleTop() {
        SportDetailChart week = new SportDetailChart(context, 1, 0, R.color.color_activity_detail_step, "steps");
        week.setData(10000, new String[]{"5000", "10000", "x", "0", "2500", "0", "0"}, 0, 0, 0, null);
        // A 700 by 400 area with seven values gives slots 100 wide.
        RectF[] bars = week.computeBars(new RectF(0, 0, 700, 400));

        assertEquals(7, bars.length);
        // Slot 1 runs from 100 to 200; the bar from 120 to 180 is 60 wide and centred in it.
        assertEquals(120f, bars[1].left, 0.01f);
        assertEquals(180f, bars[1].right, 0.01f);
        // 5000 of a top of 10000 is half the height, so the bar's top is at 200. The full value
        // 10000 reaches 0, and 2500 reaches 300.
        assertEquals(200f, bars[0].top, 0.01f);
        assertEquals(0f, bars[1].top, 0.01f);
        // The text "x" gives a bar of no height, with its top on the bottom edge at 400.
        assertEquals(400f, bars[2].top, 0.01f);
        assertEquals(300f, bars[4].top, 0.01f);
        assertEquals(400f, bars[4].bottom, 0.01f);
    }
}
