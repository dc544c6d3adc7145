/*
 * Runs HeightWeightUtil's shared INSTANCE under Robolectric, so the app starts and its height
 * table is loaded before each test. One test looks heights up in both directions. The other saves
 * an extra entry, drops it from the in-memory map, and expects init to bring it back.
 */
package com.obmedex.zefit4.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Heights through the table copied from R.raw.heighttable at start (GlobalApplication).
 */
@RunWith(RobolectricTestRunner.class)
public class HeightWeightUtilTest {

    /** Centimetres to feet.inches by the table, and that text back to the same centimetres. */
    @Test
    public void heightConvertsBothWaysByTheTable() {
        assertEquals("5.11", HeightWeightUtil.INSTANCE.heightMetricToInch(180));
        // The reverse lookup must give exactly 180 back, since the allowed delta is 0.
        assertEquals(180f, HeightWeightUtil.INSTANCE.heightInchToMetric("5.11"), 0f);
        assertEquals("4.11", HeightWeightUtil.INSTANCE.heightMetricToInch(151f));
        assertEquals(151f, HeightWeightUtil.INSTANCE.heightInchToMetric("4.11"), 0f);
    }

    /** A saved height entry is in the table that init loads again at the next start. */
    @Test
    public void savedHeightEntryIsLoadedAgainByInit() {
        HeightWeightUtil.INSTANCE.setHeightProperty("300.0", "9.10");
        HeightWeightUtil.INSTANCE.saveProperties();
        // Removing the key from the map first means only init's reload can make the next assertion
        // pass.
        HeightWeightUtil.INSTANCE.getMap().remove("300.0");
        HeightWeightUtil.INSTANCE.init();
        try {
            assertEquals("9.10", HeightWeightUtil.INSTANCE.getHeightProperty("300.0"));
        } finally {
            // Removing the key again keeps the extra entry out of the shared singleton's map for
            // any later test.
            HeightWeightUtil.INSTANCE.getMap().remove("300.0");
        }
    }
}
